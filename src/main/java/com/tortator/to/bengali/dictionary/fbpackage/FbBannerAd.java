/*
 * Builds a 50-dp-high banner from the ad id in the string resources, adds it to the LinearLayout
 * with id banner_container and starts loading it. The three constructors differ in where that
 * container is searched for and in their setup. The view-based one adds a listener that logs
 * errors. The other two initialize the ads SDK first and make the container visible.
 */
package com.tortator.to.bengali.dictionary.fbpackage;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import english.to.bangla.dictionary.extended.R;

public class FbBannerAd {
    public Activity activity;
    public AdView adView;
    public Context ctx;
    public View view;

    /**
     * Searches for the container inside the given view, so that view must already hold
     * banner_container; addView on a missing container throws NullPointerException.
     */
    public FbBannerAd(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
        this.adView =
                new AdView(activity, activity.getResources().getString(R.string.facebookBannerId), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) view.findViewById(R.id.banner_container)).addView(this.adView);
        this.adView.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("tag", "onError: " + adError.getErrorMessage());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        this.adView.loadAd();
    }

    /**
     * Looks the container up in the activity's content, so setContentView must have run before
     * this constructor.
     */
    public FbBannerAd(Activity activity) {
        this.activity = activity;
        AudienceNetworkAds.initialize(this.activity);
        this.adView = new AdView(this.activity, this.activity.getResources().getString(R.string.facebookBannerId),
                AdSize.BANNER_HEIGHT_50);
        this.adView.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = activity.findViewById(R.id.banner_container);
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.addView(this.adView);
        this.adView.loadAd();
    }

    /**
     * The context is the activity whose layout holds the container.
     */
    public FbBannerAd(Context context) {
        this.ctx = context;
        // The decor view is the window's root, so banner_container is found anywhere in the
        // activity's layout; a context that is not an Activity fails this cast.
        this.view = ((Activity) context).getWindow().getDecorView();
        AudienceNetworkAds.initialize(this.ctx);
        this.adView = new AdView(this.ctx, this.ctx.getResources().getString(R.string.facebookBannerId),
                AdSize.BANNER_HEIGHT_50);
        LinearLayout linearLayout = this.view.findViewById(R.id.banner_container);
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.addView(this.adView);
        this.adView.loadAd();
    }
}
