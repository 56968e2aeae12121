// Stand-in for the Audience Network SDK (an ad service, not rebuilt): no ad is served here. A
// load never fills and a show shows nothing; tests drive the project's ad listeners by their own calls.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    /** The interstitial made last, which a test may fill in the ad network's place. */
    public static InterstitialAd latest;
    /** How often the app asked to show this ad; nothing is shown here. */
    public int shows;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        latest = this;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Empty; the SDK requests an ad.
     */
    public void loadAd() {
    }

    /** A test's stand-in for the network filling the ad: it is loaded and the listener hears so. */
    public void fill() {
        loaded = true;
        adListener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return !loaded;
    }

    /**
     * Only counts and returns false; the SDK shows a loaded ad full screen.
     */
    public boolean show() {
        shows++;
        return false;
    }
}
