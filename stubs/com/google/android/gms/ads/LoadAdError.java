package com.google.android.gms.ads;

// Stand-in for the ads SDK's LoadAdError.
public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    /**
     * Gives only the message; the SDK prints the error as JSON.
     */
    @Override
    public String toString() {
        return message;
    }
}
