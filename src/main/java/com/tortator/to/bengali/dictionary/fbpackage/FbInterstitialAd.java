/*
 * Loads one full-screen interstitial for a named screen and shows it only while that screen's
 * display cap is not yet reached. The constructor maps the screen name to a section number. It
 * then reads that screen's persisted shown count into times and its configured cap into
 * pooledFragTimes, and starts loading. When loading finishes and the app is in the foreground, a
 * delayed task shows the ad. Each display writes times + 1 back to storage, so the next instance
 * for that screen reads the higher count.
 */
package com.tortator.to.bengali.dictionary.fbpackage;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.prefs.PrefsStore;
import app.common.dictionary.support.core.status.ActivityStatus;

import com.tortator.to.bengali.dictionary.model.AdsControllAll;
import com.tortator.to.bengali.dictionary.model.FbShowedAdsCount;
import com.tortator.to.bengali.dictionary.utils.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import english.to.bangla.dictionary.extended.R;

public class FbInterstitialAd {
    public static String TAG = "FbInterstitialAd.class";
    public ActivityStatus activityStatus;
    public AdsControllAll adsControl;
    public Context ctx;
    public long delay;
    public String fragment;
    public InterstitialAd interstitialAd;
    /**
     * Configured maximum number of displays for this screen; it stays 0 for an unknown screen
     * name, which blocks every display.
     */
    public long pooledFragTimes;
    public FbShowedAdsCount showedAdsCount;
    public PrefsStore tinyDB;
    /**
     * Shown count, read once at construction; the display callback stores times + 1 but does not
     * change this field.
     */
    public long times;

    public FbInterstitialAd(Context context, String fragment) {
        this.ctx = context;
        AudienceNetworkAds.initialize(context);
        this.tinyDB = new PrefsStore(context);
        this.adsControl = Utils.getAdsControl(context);
        this.activityStatus = new ActivityStatus();
        this.showedAdsCount = Utils.getFbShowedAds(context);
        // With nothing stored yet, every screen starts from zero displays.
        if (this.showedAdsCount == null) {
            this.showedAdsCount = new FbShowedAdsCount();
            this.showedAdsCount.setFbshowedMainActivity(0L);
            this.showedAdsCount.setFbshowedFavouriteActivity(0L);
            this.showedAdsCount.setFbshowedSettingsActivty(0L);
            this.showedAdsCount.setFbshowedWordDetailsActivity(0L);
        }
        this.fragment = fragment;
        // Section codes are 0 main, 1 settings, 2 favourites and 3 word details; any other name
        // keeps -1 and leaves times and pooledFragTimes at 0.
        int section = -1;
        switch (fragment) {
            case "SettingsActivity":
                section = 1;
                break;
            case "FavouriteActivity":
                section = 2;
                break;
            case "MainActivity":
                section = 0;
                break;
            case "WordDetailsActivity":
                section = 3;
                break;
            default:
                break;
        }
        if (section == 0) {
            this.times = this.showedAdsCount.getFbshowedMainActivity();
            // getTimes returns a Long that is unboxed here, so the matching config entry and its
            // times value must be non-null.
            this.pooledFragTimes = this.adsControl.getFacebookMainActivityAd().getTimes();
        } else if (section == 1) {
            this.times = this.showedAdsCount.getFbshowedSettingsActivty();
            this.pooledFragTimes = this.adsControl.getFacebookSettigsActivityAd().getTimes();
        } else if (section == 2) {
            this.times = this.showedAdsCount.getFbshowedFavouriteActivity();
            this.pooledFragTimes = this.adsControl.getFacebookSettigsActivityAd().getTimes();
        } else if (section == 3) {
            this.times = this.showedAdsCount.getFbshowedWordDetailsActivity();
            this.pooledFragTimes = this.adsControl.getFacebookWordDetailsActivityAd().getTimes();
        }
        this.interstitialAd =
                new InterstitialAd(context, context.getResources().getString(R.string.facebookInterstitial));
        this.interstitialAd.loadAd();
        this.interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(FbInterstitialAd.TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(FbInterstitialAd.TAG, "Interstitial ad displayed.");
                // Example: with 2 stored displays and a cap of 3, the ad shows because 2 < 3, and
                // 3 is saved. The next instance for this screen reads 3 and shows nothing.
                long shownCount = times + 1;
                int shownSection;
                // The section is worked out again from the same name, so the count goes back into
                // the same counter it was read from.
                switch (fragment) {
                    case "SettingsActivity":
                        shownSection = 1;
                        break;
                    case "FavouriteActivity":
                        shownSection = 2;
                        break;
                    case "MainActivity":
                        shownSection = 0;
                        break;
                    case "WordDetailsActivity":
                        shownSection = 3;
                        break;
                    default:
                        shownSection = -1;
                        break;
                }
                if (shownSection == 0) {
                    showedAdsCount.setFbshowedMainActivity(shownCount);
                } else if (shownSection == 1) {
                    showedAdsCount.setFbshowedSettingsActivty(shownCount);
                } else if (shownSection == 2) {
                    showedAdsCount.setFbshowedFavouriteActivity(shownCount);
                } else if (shownSection == 3) {
                    showedAdsCount.setFbshowedWordDetailsActivity(shownCount);
                }
                // Persists the whole counter object, including the counts of the other screens as
                // this instance read them.
                Utils.setFbShowedAds(context, showedAdsCount);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(FbInterstitialAd.TAG, "Interstitial ad is loaded and ready to be displayed!");
                // A load that finishes while the app is in the background is not shown, and this
                // listener does not retry it.
                if (ActivityStatus.isInForeground(context, context.getPackageName())) {
                    showAdWithDelay(delay);
                    return;
                }
                Log.d(FbInterstitialAd.TAG, "onAdLoaded: app is in background");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(FbInterstitialAd.TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(FbInterstitialAd.TAG, "Interstitial ad impression logged!");
            }
        });
    }

    /**
     * Posts on a Handler bound to the thread that calls it, here the one delivering onAdLoaded;
     * the delay is in milliseconds.
     */
    private void showAdWithDelay(long delayMillis) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rechecks the ad's state after the delay, since it can be invalidated in between,
                // and repeats the foreground check because the user may have left the app.
                if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated() && times < pooledFragTimes) {
                    if (ActivityStatus.isInForeground(ctx,
                            ctx.getPackageName())) {
                        interstitialAd.show();
                    } else {
                        Log.d(FbInterstitialAd.TAG, "onAdLoaded: activity in background");
                    }
                }
            }
        }, delayMillis);
    }
}
