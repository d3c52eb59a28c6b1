package com.google.android.ump;

// Stand-in for the consent SDK's FormError.
public class FormError {

    private final String message;

    /**
     * Unlike the SDK's FormError, it has no error code.
     */
    public FormError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
