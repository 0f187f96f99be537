// Stand-in for Google's consent SDK (user-messaging-platform): not served here, and its server can't be reached.
package com.google.android.ump;

/** An error of a consent request or form. */
public class FormError {
    private final int code;
    private final String message;

    FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error's code. */
    public int getErrorCode() {
        return code;
    }

    /** The error's message. */
    public String getMessage() {
        return message;
    }
}
