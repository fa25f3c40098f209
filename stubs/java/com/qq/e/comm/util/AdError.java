// Stand-in for the Tencent ad SDK (com.qq.e), an ad service that is not rebuilt here.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    /**
     * Unlike the Tencent SDK's AdError, this stub has no getters, so the code and message cannot
     * be read back.
     */
    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
