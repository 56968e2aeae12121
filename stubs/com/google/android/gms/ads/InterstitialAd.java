// Stand-in for the AdMob SDK (an ad service, not rebuilt): no ad is served here. A load never
// fills and a show shows nothing; tests drive the project's ad listeners by their own calls.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** The interstitial made last, which a test may fill in the ad network's place. */
    public static InterstitialAd latest;
    /** How often the app asked to show this ad; nothing is shown here. */
    public int shows;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        latest = this;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Empty; the SDK requests an ad.
     */
    public void loadAd(AdRequest request) {
    }

    /** A test's stand-in for the network filling the ad: the listener hears that it loaded. */
    public void fill() {
        adListener.onAdLoaded();
    }

    /**
     * Only counts; the SDK displays a loaded ad full screen.
     */
    public void show() {
        shows++;
    }
}
