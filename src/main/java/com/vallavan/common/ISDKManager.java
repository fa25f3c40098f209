/*
 * Groups three callback interfaces for SDK init, login and anti-addiction checks; each reports
 * success with an untyped info object or failure with an ErrorBO.
 */
package com.vallavan.common;

import com.vallavan.common.bo.ErrorBO;

public class ISDKManager {

    public interface ISDKInitCallback{
        void onSuccess(Object info);
        void onFail(ErrorBO errorBO);
    }


    public interface ILoginCallback{
        void onSuccess(Object info);
        void onFail(ErrorBO errorBO);
    }

    public interface IAntiAddictionCallback{
        void onSuccess(Object info);
        void onFail(ErrorBO errorBO);
    }
}
