/*
 * Loads one AdMob interstitial per instance and shows it once loaded, but only while a per-screen
 * count of opened ads is below a cap. The constructor reads the saved counts and the ad-control
 * settings through Utils and picks the count, cap and delay for the screen name passed in. It then
 * starts loading with this object as the listener. When onAdLoaded fires, displayInterstitial runs
 * after the delay. When the ad opens, onAdOpened writes the count plus one back for the same
 * screen and saves it, so later instances see the raised count.
 */
package com.tortator.to.bengali.dictionary.admobpackage;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.prefs.PrefsStore;
import app.common.dictionary.support.core.status.ActivityStatus;

import com.tortator.to.bengali.dictionary.model.AdsControllAll;
import com.tortator.to.bengali.dictionary.model.ShowedAdsCount;
import com.tortator.to.bengali.dictionary.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import english.to.bangla.dictionary.extended.R;

public class AdmobInterCustom extends AdListener {
    public static final String TAG = AdmobInterCustom.class.getSimpleName();
    /**
     * Opens already counted for this screen, read once in the constructor. The field itself is
     * never raised, so each instance adds at most one to the saved count.
     */
    public long times;
    public String fragment;
    public InterstitialAd mInterstitialad;
    public Context ctx;
    public PrefsStore tinyDB;
    public AdsControllAll adsControl;
    public ShowedAdsCount showedAdsCount;
    public ActivityStatus activityStatus;
    /**
     * Cap on opens for this screen: 1 for MainActivity, otherwise the times value from that
     * screen's entry in the ad-control settings.
     */
    public long pooledFragTimes;
    /**
     * Milliseconds to wait before showing: 0 for MainActivity, and for the other three screens
     * taken from the main-activity entry of the ad-control settings.
     */
    public long delay = 0;
    public AdmobInterCustom(Context ctx, String fragment) {
        this.ctx = ctx;
        activityStatus = new ActivityStatus();
        adsControl = Utils.getAdsControl(this.ctx);
        showedAdsCount = Utils.getShowedAds(this.ctx);

        // With no saved counts, every screen starts at zero. This new object is stored only once
        // an ad opens.
        if (showedAdsCount == null) {
            showedAdsCount = new ShowedAdsCount();
            showedAdsCount.setAdmobshowedMainActivity(0L);
            showedAdsCount.setAdmobshowedFavouriteActivity(0L);
            showedAdsCount.setAdmobshowedWordDetailsActivity(0L);
            showedAdsCount.setAdmobshowedSettingsActivty(0L);
            showedAdsCount.setAdmobshowedRewardActivity(0L);
        }

        this.fragment = fragment;
        // A name outside the four cases leaves times, cap and delay at 0, so times <
        // pooledFragTimes is false and the ad is never shown.
        switch (this.fragment) {

            case "MainActivity":
                times = showedAdsCount.getAdmobshowedMainActivity();
                pooledFragTimes = 1;
                delay = 0;
                break;

            case "SettingsActivity":
                times = showedAdsCount.getAdmobshowedSettingsActivty();
                pooledFragTimes = adsControl.getAdmobSettigsActivityAd().getTimes();
                delay = adsControl.getAdmobMainActivityAd().getDelay();
                break;

            case "FavouriteActivity":
                times = showedAdsCount.getAdmobshowedFavouriteActivity();
                pooledFragTimes = adsControl.getAdmobFavourateActivityAd().getTimes();
                delay = adsControl.getAdmobMainActivityAd().getDelay();
                break;

            case "WordDetailsActivity":
                times = showedAdsCount.getAdmobshowedWordDetailsActivity();
                pooledFragTimes = adsControl.getAdmobWordDetailsActivityAd().getTimes();
                delay = adsControl.getAdmobMainActivityAd().getDelay();
                break;
        }

        mInterstitialad = new InterstitialAd(this.ctx);
        mInterstitialad.setAdUnitId(this.ctx.getResources().getString(R.string.admobInterstitials));
        AdRequest mRequest = new AdRequest.Builder().build();
        mInterstitialad.loadAd(mRequest);
        mInterstitialad.setAdListener(this);

    }

    public void displayInterstitial() {
        // For example, with a cap of 3, a count of 2 shows the ad and a count of 3 skips it. The
        // app's own package must be in the foreground for show() to be called.
        if (times < pooledFragTimes) {
            if (ActivityStatus.isInForeground(ctx, ctx.getPackageName())) {
                mInterstitialad.show();
            } else {
                Log.d(TAG, "onAdLoaded: activity in background");
            }
        }
    }

    /**
     * The Handler is built on the current thread's looper, so the cap and foreground checks in
     * displayInterstitial run after the delay, not at load time.
     */
    private void showAdWithDelayAdmob() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                displayInterstitial();
            }
        }, delay);

    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        Log.d(TAG, "onAdFailedToLoad: ad failed to load" + i);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d(TAG, "onAdLoaded: ad loaded called");
        showAdWithDelayAdmob();
    }

    @Override
    public void onAdOpened() {
        // Stores times + 1 rather than incrementing the saved value. For example, times 2 saves 3,
        // and against a cap of 3 that stops later instances for this screen from showing.
        long countAfterShown = times + 1;
        switch (this.fragment) {
            case "MainActivity":
                showedAdsCount.setAdmobshowedMainActivity(countAfterShown);
                break;

            case "SettingsActivity":
                showedAdsCount.setAdmobshowedSettingsActivty(countAfterShown);
                break;

            case "FavouriteActivity":
                showedAdsCount.setAdmobshowedFavouriteActivity(countAfterShown);
                break;

            case "WordDetailsActivity":
                showedAdsCount.setAdmobshowedWordDetailsActivity(countAfterShown);
                break;
        }

        // Persists the whole counts object, including the other screens' values as they were read
        // at construction.
        Utils.setShowedAds(ctx, showedAdsCount);
        super.onAdOpened();
    }
}
