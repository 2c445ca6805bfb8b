package com.soldador.sdk.supper.inter.net;

/**
 * Result of one HTTP exchange. code is the HTTP status, or -1 when the request failed before a
 * reply arrived; errorMessage is set only in that case.
 */
public class Response {

    public int code;
    public String body;
    public String errorMessage;

    public Response(int code, String body, String errorMessage) {
        this.code = code;
        this.body = body;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "Response{" +
                "code=" + code +
                ", body='" + body + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
