/*
 * Declares two request-sending overloads, one for plain requests and one for post requests, each
 * able to fail with an ApiException or a transport exception.
 */
package com.welrenex;

public interface ApiService {
    public static enum RequestType {
	PING, GET_CLIENT_CONFIG, GET_POST_CONFIG, CREATE_ACCOUNT, LOG_EVENT, LOG_ERROR, GET_ALL_COUNTRIES, GET_ALL_CULTURES, GET_OWNED_PROF, SAVE_MAN_ASS, SET_PRIM_PIC, VALIDATE_CREDS
    }

    public ApiResponse sendRequest(ApiRequest req) throws ApiException,
	    ApiTransport.TransportException;
    public ApiPostResponse sendRequest(ApiPostRequest req) throws ApiException,
	    ApiTransport.TransportException;
}
