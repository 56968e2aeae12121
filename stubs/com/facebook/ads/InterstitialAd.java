// Stand-in for the Audience Network SDK (an ad service, not rebuilt): no ad is served here. A
// load never fills and a show shows nothing; tests drive the project's ad listeners by their own calls.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return true;
    }

    public boolean show() {
        return false;
    }
}
