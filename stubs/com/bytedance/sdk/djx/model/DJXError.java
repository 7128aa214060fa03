/*
 * Stand-in for the drama SDK, which can't be had here: why a request failed.
 */
package com.bytedance.sdk.djx.model;

public class DJXError {
    public static final int EMPTY_KEYWORD = 1;

    public final int code;
    public final String msg;

    public DJXError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
