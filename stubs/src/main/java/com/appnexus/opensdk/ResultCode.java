// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// The outcome of an ad request.
package com.appnexus.opensdk;

public class ResultCode {
    private final int code;
    private final String message;

    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ResultCode getNewInstance(int code) {
        return new ResultCode(code, "");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
