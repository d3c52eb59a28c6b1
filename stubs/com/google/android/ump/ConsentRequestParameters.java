package com.google.android.ump;

// Stand-in for the consent SDK's ConsentRequestParameters: no settings.
public class ConsentRequestParameters {

    public static class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
