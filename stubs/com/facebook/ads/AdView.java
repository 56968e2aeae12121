// Stand-in for the Audience Network SDK (an ad service, not rebuilt): no ad is served here. A
// load never fills and a show shows nothing; tests drive the project's ad listeners by their own calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Empty here; the SDK requests an ad and calls the listener.
     */
    public void loadAd() {
    }
}
