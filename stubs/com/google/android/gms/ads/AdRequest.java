// Stand-in for the AdMob SDK (an ad service, not rebuilt): no ad is served here. A load never
// fills and a show shows nothing; tests drive the project's ad listeners by their own calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
