// Stand-in for the Audience Network SDK (an ad service, not rebuilt): no ad is served here. A
// load never fills and a show shows nothing; tests drive the project's ad listeners by their own calls.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Empty here; the SDK initializes itself.
     */
    public static void initialize(Context context) {
    }
}
