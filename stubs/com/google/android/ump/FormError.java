/*
 * Stand-in for UMP's FormError: an error code and message.
 */
package com.google.android.ump;

public class FormError {
    private final String message;

    /**
     * The code is dropped; the real class keeps it for getErrorCode.
     */
    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
