/*
 * Integer error codes reported by the ad SDK, held as named constants so callers can compare
 * response codes without bare numbers.
 */
package com.vallavan.adlib.pangle;

//从广告SDK定义的错误码
public class TTAdErrorCode {

    public static final int DAILY_LIMIT = 40020;    //开发者日级流量控制

    public static final int REQUEST_LIMIT = 40007;  //开发者请求访问被限制

    public static final int SERVER_ERROR = 50001;    //开发者请求出现了服务器错误

    public static final int NO_SUITABLE = 20001;    //当前广告无合适，目前无可投放广告
}
