/*
 * Wraps a failed ad load as a checked exception that always carries an error type, either taken
 * from an ApiException cause or given directly by the caller.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.network.ApiException;

/**
 * Why an ad load failed.
 */
public class AdError extends Exception {
    public final ApiException.ErrorType errorType;

    public AdError(Throwable cause) {
        super(cause);
        // Any cause that is not an ApiException, null included, gets UNKNOWN.
        this.errorType = cause instanceof ApiException
                ? ((ApiException) cause).getErrorType() : ApiException.ErrorType.UNKNOWN;
    }

    public AdError(ApiException.ErrorType errorType) {
        // The type's name becomes the exception message.
        super(errorType.name());
        this.errorType = errorType;
    }

    public ApiException.ErrorType getErrorType() {
        return errorType;
    }
}
