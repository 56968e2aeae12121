// Stand-in for the AdMob SDK (an ad service, not rebuilt): no ad is served here. A load never
// fills and a show shows nothing; tests drive the project's ad listeners by their own calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
