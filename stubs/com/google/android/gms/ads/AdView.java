// Stand-in for the AdMob SDK (an ad service, not rebuilt): no ad is served here. A load never
// fills and a show shows nothing; tests drive the project's ad listeners by their own calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the SDK requests an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
