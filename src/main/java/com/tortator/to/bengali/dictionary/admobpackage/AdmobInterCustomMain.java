/*
 * Loads one AdMob interstitial for the main screen and shows it as soon as it loads, using an
 * anonymous listener instead of extending AdListener. It reads the saved main-screen count into
 * times and sets a cap of 1 and a delay of 0. The listener shows the ad without comparing these,
 * and nothing here writes the count back.
 */
package com.tortator.to.bengali.dictionary.admobpackage;

import android.util.Log;

import app.prefs.PrefsStore;
import app.common.dictionary.support.core.status.ActivityStatus;

import com.tortator.to.bengali.dictionary.MainActivity;
import com.tortator.to.bengali.dictionary.model.ShowedAdsCount;
import com.tortator.to.bengali.dictionary.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import english.to.bangla.dictionary.extended.R;

public class AdmobInterCustomMain{
    public static final String TAG = AdmobInterCustomMain.class.getSimpleName();
    public long times;
    public String fragment;
    public InterstitialAd mInterstitialad;
    public MainActivity ctx;
    public PrefsStore tinyDB;
    public ShowedAdsCount showedAdsCount;
    public ActivityStatus activityStatus;
    public long pooledFragTimes;
    public long delay  = 0;


    public AdmobInterCustomMain(MainActivity ctx, String fragment) {
        this.ctx = ctx;

        showedAdsCount = Utils.getShowedAds(this.ctx);
        // With no saved counts, the main-screen value starts at zero. This object is not stored
        // here.
        if (showedAdsCount == null) {
            showedAdsCount = new ShowedAdsCount();
            showedAdsCount.setAdmobshowedMainActivity(0L);
        }
        times = showedAdsCount.getAdmobshowedMainActivity();
        pooledFragTimes = 1;
        delay = 0;

        // The ad unit id comes from the admobInterstitials string resource, the same one
        // AdmobInterCustom uses.
        mInterstitialad = new InterstitialAd(this.ctx);
        mInterstitialad.setAdUnitId(this.ctx.getResources().getString(R.string.admobInterstitials));
        AdRequest mRequest = new AdRequest.Builder().build();
        mInterstitialad.loadAd(mRequest);

        mInterstitialad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows only while the app's own package is in the foreground. Otherwise this loaded
                // ad is never shown.
                if (ActivityStatus.isInForeground(ctx, ctx.getPackageName())) {
                    mInterstitialad.show();
                } else {
                    Log.d(TAG, "onAdLoaded: activity in background");
                }
            }
        });

    }

}
