// Stand-in for the Nimbus SDK (an ad auction service, not rebuilt): an error and its type.
package com.adsbynimbus;

public class NimbusError extends Exception {
    public enum ErrorType { NO_BID, NETWORK_ERROR, RENDERER_ERROR, CONTROLLER_ERROR, NOT_INITIALIZED }

    public final ErrorType errorType;

    public NimbusError(ErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }
}
