/*
 * Unchecked exception for a failed config call; code holds the HTTP status when there was one.
 */
package io.configservice.client;

/**
 * A config request that failed: in transport, or with a non-2xx status.
 */
public class ApiException extends RuntimeException {
    public final int code;

    public ApiException(Throwable cause) {
        super(cause);
        // 0 means no HTTP status was received, as when reading the response failed.
        this.code = 0;
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
