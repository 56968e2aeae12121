/*
 * Finds the banner view with the adView id and asks AdMob to load one ad request into it. Three
 * constructors lead there. The Context-and-View constructor also starts MobileAds initialization
 * with a listener that does nothing, then looks the banner up inside the given parent view without
 * changing its visibility. The Activity and MainActivity constructors look it up in the activity's
 * own layout and make it VISIBLE before loading.
 */
package com.tortator.to.bengali.dictionary.admobpackage;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tortator.to.bengali.dictionary.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import english.to.bangla.dictionary.extended.R;

public class AdmobBannerCustom {

    public AdView mAdView;
    public Context ctx;
    public Activity activity;
    public View view;

    /**
     * Initialization is started before the banner is set up, but the listener ignores the status,
     * so the load request goes out right away rather than after initialization completes.
     */
    public AdmobBannerCustom(Context ctx, View parent) {
        this.ctx = ctx;
        this.view = parent;

        OnInitializationCompleteListener onInitializationCompleteListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        };

        MobileAds.initialize(ctx, onInitializationCompleteListener);
        setupAdmobBanner(parent);
    }

    public AdmobBannerCustom(Activity activity) {
        this.activity = activity;
        setupAdmobBanner(activity);
    }

    private void setupAdmobBanner(Activity activity) {
        mAdView = activity.findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    public AdmobBannerCustom(MainActivity ctx) {
        this.ctx = ctx;
        mAdView = ctx.findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void setupAdmobBanner(View parent) {
        mAdView = parent.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

}
