package com.dralatec.traceback.ads;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a response from the server. Included in the response are: statusCode, body, etc.
 */
public final class HttpResponse {

    /**
     * The body of the response,
     */
    private String body;

    /**
     * The status of the response.
     */
    private HttpStatus status;

    /**
     * The time the request took to return.
     */
    private long duration;

    /**
     * Creates a new response
     * @param body The body of the response.
     * @param statusCode The status code of the response.
     * @param statusMessage The message result of the response.
     * @param duration The time the request took to return.
     */
    public HttpResponse(String body, int statusCode, String statusMessage, long duration) {
        this.body = body;
        this.duration = duration;
        status = new HttpStatus(statusCode, statusMessage);
    }

    /**
     * @return The body of the response.
     */
    public final String getBody() {
        return body;
    }

    /**
     * @return The body of the response parsed to JSON, or an empty {@link JSONObject} if no body was returned.
     * @throws JSONException if the body is not valid JSON.
     */
    public final JSONObject getJson() throws JSONException {
        return TextUtils.isEmpty(body) ? new JSONObject() : new JSONObject(body);
    }

    /**
     * @return The status of the response.
     */
    public final HttpStatus getStatus() {
        return status;
    }

    /**
     * @return The duration the request took to return.
     */
    public final long getDuration() {
        return duration;
    }

    /**
     * Represents the status of the Http response.
     */
    public final static class HttpStatus {

        /**
         * The status code of the response.
         */
        private int code;

        /**
         * The message result of the response.
         */
        private String message;

        /**
         * Creates a new {@link HttpStatus}
         * @param statusCode See {@link #code}.
         * @param statusMessage See {@link #message}.
         */
        public HttpStatus(int statusCode, String statusMessage) {
            this.code = statusCode;
            this.message = statusMessage;
        }

        /**
         * @return The status code of the response.
         */
        public final int getCode() {
            return code;
        }

        /**
         * @return The message result of the response.
         */
        public final String getMessage() {
            return message;
        }
    }
}
