/*
 * Models the common fields of each server answer, which Gson fills from JSON. Subclasses add their
 * payload, and the is-methods compare code with the fixed values.
 */
package com.welvovel.app.network.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every answer of the app's servers (see the protocol note in ApiService).
 * The flags are read from "code"; original is the raw JSON body, filled by RetrofitClient.
 */
public class BaseResponse {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_INVALID_TOKEN = 401;
    public static final int CODE_REQUIRED_SUBSCRIBE = 402;
    public static final int CODE_REQUIRED_CAPTCHA = 403;

    /**
     * Starts at CODE_SUCCESS, and the public no-arg constructor lets Gson keep that value, so an
     * answer without "code" counts as success.
     */
    @SerializedName("code")
    private int code = CODE_SUCCESS;
    @SerializedName("description")
    private String description;
    @SerializedName("message")
    private String message;
    @SerializedName("gwtransid")
    private String gwtransid;
    @SerializedName("forceUpdate")
    private boolean forceUpdate;
    /**
     * Transient, so Gson neither reads nor writes it; only setOriginal fills it, after parsing.
     */
    private transient String original;

    public BaseResponse() {
    }

    public int getCode() {
        return code;
    }

    /**
     * Only code 0 counts as success; any other value, listed here or not, is a failure.
     */
    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isInvalidToken() {
        return code == CODE_INVALID_TOKEN;
    }

    public boolean isRequiredCaptcha() {
        return code == CODE_REQUIRED_CAPTCHA;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public String getGwtransid() {
        return gwtransid;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }
}
