// Stand-in for the Audience Network SDK (an ad service, not rebuilt): no ad is served here. A
// load never fills and a show shows nothing; tests drive the project's ad listeners by their own calls.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
