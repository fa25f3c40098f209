/*
 * Mutable two-field bean; both values are strings, so numeric SDK codes travel as text, and either
 * may stay null when built with the empty constructor.
 */
package com.vallavan.common.bo;

/**
 * An SDK failure as the game shell passes it on: the SDK's code and its message.
 */
public class ErrorBO {
    private String code;
    private String message;

    public ErrorBO() {
    }

    public ErrorBO(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
