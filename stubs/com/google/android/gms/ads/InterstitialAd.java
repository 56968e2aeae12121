// Stand-in for the AdMob SDK (an ad service, not rebuilt): no ad is served here. A load never
// fills and a show shows nothing; tests drive the project's ad listeners by their own calls.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
