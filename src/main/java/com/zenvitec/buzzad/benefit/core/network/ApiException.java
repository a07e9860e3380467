/*
 * The constructor sets the error type: a message alone or a wrapped cause gives UNKNOWN, and an
 * explicit type is kept with its enum name as the message.
 */
package com.zenvitec.buzzad.benefit.core.network;

/**
 * A failed request to the ad server, with the kind of failure when it is known.
 */
public class ApiException extends Exception {
    public enum ErrorType {
        SERVER_ERROR, EMPTY_RESPONSE, UNKNOWN
    }

    public final ErrorType errorType;

    public ApiException(String message) {
        super(message);
        this.errorType = ErrorType.UNKNOWN;
    }

    public ApiException(ErrorType errorType) {
        super(errorType.name());
        this.errorType = errorType;
    }

    public ApiException(Throwable cause) {
        super(cause);
        this.errorType = ErrorType.UNKNOWN;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
