// Stand-in for the Audience Network SDK (an ad service, not rebuilt): no ad is served here. A
// load never fills and a show shows nothing; tests drive the project's ad listeners by their own calls.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
