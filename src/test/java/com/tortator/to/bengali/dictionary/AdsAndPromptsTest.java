/*
 * Robolectric tests for the ad controls, the per-screen ad counters, and the update, house-ad,
 * rate and messaging prompts, run against an ApiServer that serves JSON from stubs/api. Each test
 * gets a fresh server and an installed dictionary, then drives screens through AppDriver and
 * checks preferences, shown dialogs and logs. fetchAdsControl removes the cached "adsControl"
 * entry first, so its wait proves that a new fetch arrived; a test that changes a document with
 * api.put must fetch again before opening a screen. Dialogs are found through shown(), which only
 * counts those still on screen.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiServer;
import app.dictionary.ui.FirebaseTokenListener;
import app.dictionary.ui.HouseAdBridge;
import app.dictionary.ui.UpdateCallback;
import app.prefs.PrefsStore;
import com.tortator.to.bengali.dictionary.admobpackage.AdmobInterCustom;
import com.tortator.to.bengali.dictionary.admobpackage.AdmobInterCustomMain;
import com.tortator.to.bengali.dictionary.dialogs.HouseAdDialog;
import com.tortator.to.bengali.dictionary.dialogs.UpdateDialog;
import com.tortator.to.bengali.dictionary.fbpackage.FbBannerAd;
import com.tortator.to.bengali.dictionary.model.AdsControllAll;
import com.tortator.to.bengali.dictionary.model.FbShowedAdsCount;
import com.tortator.to.bengali.dictionary.model.ShowedAdsCount;
import com.tortator.to.bengali.dictionary.utils.Utils;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import english.to.bangla.dictionary.extended.R;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Response;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPromptsTest {

    /**
     * The ads-control document's path relative to the server root, which several tests rewrite
     * with api.put.
     */
    static final String ADS = "adscontrol/e2bextended/AdsControle2bdict.json";
    ApiServer api;
    Context app;
    SharedPreferences prefs;

    @Before
    public void startTheApiStandIn() throws Exception {
        // Each test builds its own server over stubs/api, and the After method stops it.
        api = new ApiServer(new File("stubs/api")).use();
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Runs the setup screen so the dictionary database exists before any screen in the test
        // opens it.
        AppDriver.installDictionary();
    }

    @After
    public void stopTheApiStandIn() {
        api.stop();
    }

    /** Fetches the ads-control document as the app does and waits until it is cached. */
    void fetchAdsControl() throws Exception {
        // Without this removal, a value from an earlier fetch would satisfy the wait below at
        // once.
        prefs.edit().remove("adsControl").commit();
        Utils.getAds(new PrefsStore(app));
        AppDriver.until(() -> prefs.contains("adsControl"));
    }

    String document(String path) throws IOException {
        // Reads a document's text straight from the stubs/api directory as UTF-8, as the starting
        // point for a rewrite.
        return new String(java.nio.file.Files.readAllBytes(new File("stubs/api/" + path).toPath()), "UTF-8");
    }

    static Dialog shown(Class<? extends Dialog> type) {
        // getShownDialogs also holds dialogs that were later dismissed, which is why isShowing is
        // checked as well.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void theAdsControlDocumentIsCachedAndEachScreensBannersFollowItsFlags() throws Exception {
        // The expected numbers come from the served document: a cap of 3 for the details screen's
        // interstitial and 2 for the house ad.
        fetchAdsControl();
        AdsControllAll cached = Utils.getAdsControl(app);
        assertEquals(3L, (long) cached.getAdmobWordDetailsActivityAd().getTimes());
        assertEquals("yes", cached.getFacebookWordDetailsActivityAd().getShowbannerad());
        assertEquals(2L, (long) cached.getHouseAd().getTimes());

        WordDetailsActivity shown = AppDriver.openDetails(5, "BOOK", "বই");
        // With both banner flags on, the first network's view is visible and the second network's
        // container holds one banner.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.adView).getVisibility());
        assertEquals(1, ((LinearLayout) shown.findViewById(R.id.banner_container)).getChildCount());

        // Replacing every quoted "yes" with "no" turns off every flag in the document, and the
        // next fetch caches that version.
        api.put(ADS, document(ADS).replace("\"yes\"", "\"no\""));
        fetchAdsControl();
        WordDetailsActivity plain = AppDriver.openDetails(5, "BOOK", "বই");
        assertEquals(View.GONE, plain.findViewById(R.id.adView).getVisibility());
        assertEquals(0, ((LinearLayout) plain.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void aScreensLoadedInterstitialsShowUpToTheirCapsAndLeavingHomeResetsTheCounts() throws Exception {
        fetchAdsControl();
        WordDetailsActivity screen = AppDriver.openDetails(5, "BOOK", "বই");
        // These are the ads the details screen just built; fill() plays a successful load for
        // each.
        InterstitialAd admob = InterstitialAd.latest;
        com.facebook.ads.InterstitialAd facebook = com.facebook.ads.InterstitialAd.latest;
        admob.fill();
        facebook.fill();
        // 70 frames of 16 ms are 1120 ms of looper time, so both ads are shown exactly once.
        AppDriver.frames(screen, 70); // past the document's delay of a second
        assertEquals(1, admob.shows);
        assertEquals(1, facebook.shows);
        AdmobInterCustom details = ReflectionHelpers.getField(admob, "adListener");
        // The first network's listener carries the cap of 3 taken from the document.
        assertEquals(3, details.pooledFragTimes);
        // The listeners are called as each network would call them on display, and that raises
        // both per-screen counters from 0 to 1.
        details.onAdOpened();
        InterstitialAdListener listener = ReflectionHelpers.getField(facebook, "adListener");
        listener.onInterstitialDisplayed(facebook);
        assertEquals(1L, (long) Utils.getShowedAds(app).getAdmobshowedWordDetailsActivity());
        assertEquals(1L, (long) Utils.getFbShowedAds(app).getFbshowedWordDetailsActivity());

        // Setting both counters to the cap of 3 means the next details screen loads its ads but
        // shows neither.
        ShowedAdsCount capped = Utils.getShowedAds(app);
        capped.setAdmobshowedWordDetailsActivity(3L);
        Utils.setShowedAds(app, capped);
        FbShowedAdsCount fbCapped = Utils.getFbShowedAds(app);
        fbCapped.setFbshowedWordDetailsActivity(3L);
        Utils.setFbShowedAds(app, fbCapped);
        WordDetailsActivity again = AppDriver.openDetails(5, "BOOK", "বই");
        InterstitialAd.latest.fill();
        com.facebook.ads.InterstitialAd.latest.fill();
        AppDriver.frames(again, 70);
        assertEquals(0, InterstitialAd.latest.shows);
        assertEquals(0, com.facebook.ads.InterstitialAd.latest.shows);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home builds its own interstitial, whose listener carries home's cap of 1, and a newly
        // made AdmobInterCustomMain starts at zero shows.
        assertEquals(1, ((AdmobInterCustom) ReflectionHelpers.getField(InterstitialAd.latest, "adListener")).pooledFragTimes);
        assertEquals(0, new AdmobInterCustomMain(home, "MainActivity").times);
        InterstitialAd.latest.fill();
        assertEquals(1, InterstitialAd.latest.shows);
        // Starts a speech engine so that leaving home has one to release.
        Utils.TTs("en", "river", home);
        // Nonzero house-ad and update counts let the asserts below prove that leaving home sets
        // them to zero.
        prefs.edit().putInt("customshowed", 2).putInt("updateShowed", 1).commit();
        // Back on home zeroes the per-screen ad counters and both prompt counts, releases the
        // speech engine, and finishes the screen.
        home.onBackPressed();
        assertEquals(0L, (long) Utils.getShowedAds(app).getAdmobshowedWordDetailsActivity());
        assertEquals(0L, (long) Utils.getFbShowedAds(app).getFbshowedWordDetailsActivity());
        assertEquals(0, prefs.getInt("customshowed", -1));
        assertEquals(0, prefs.getInt("updateShowed", -1));
        assertNull(Utils.tts);
        assertTrue(home.isFinishing());
    }

    @Test
    public void thePageScreensGetTheirAudienceNetworkBannerAndInterstitial() throws Exception {
        fetchAdsControl();
        // Clearing latest makes sure the interstitial read below is the one this page screen
        // built.
        com.facebook.ads.InterstitialAd.latest = null;
        // The url extra carries an asset page followed by ">Grammar", in the form the app passes
        // it.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("url", "file:///android_asset/grammer/gd.html>Grammar")).setup().get();
        assertEquals(1, ((LinearLayout) page.findViewById(R.id.banner_container)).getChildCount());
        // One more banner built against the page adds a second child, so FbBannerAd fills the
        // banner container of the screen it is given.
        new FbBannerAd((Context) page);
        assertEquals(2, ((LinearLayout) page.findViewById(R.id.banner_container)).getChildCount());
        com.facebook.ads.InterstitialAd.latest.fill();
        // Five frames (80 ms) are enough here, so this screen shows its interstitial as soon as it
        // loads.
        AppDriver.frames(page, 5);
        assertEquals(1, com.facebook.ads.InterstitialAd.latest.shows);
    }

    @Test
    public void theKeyHashIsTheHashOfThisAppsOwnSigningCertificate() throws Exception {
        // A known certificate is set on the app's own package so the test can compute the expected
        // hash itself.
        Signature certificate = new Signature("0a0b0c");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {certificate};
        Robolectric.buildActivity(MainActivity.class).setup();
        String hash = java.util.Base64.getEncoder().encodeToString(
                java.security.MessageDigest.getInstance("SHA-1").digest(certificate.toByteArray()));
        // Only the first log under the tag is compared, and it must be the Base64 of the SHA-1
        // digest followed by a newline.
        assertEquals(hash + "\n", ShadowLog.getLogsForTag("hash key").get(0).msg);
    }

    @Test
    public void aNewerVersionOpensTheUpdatePromptWhoseButtonsMarkItSeen() throws Exception {
        // With the served versioning document, a first launch shows no prompt; waiting for the ads
        // fetch and ten frames lets the launch's network work finish first.
        MainActivity same = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.until(() -> prefs.contains("adsControl"));
        AppDriver.frames(same, 10);
        assertNull(shown(UpdateDialog.class));
        // an error status brings no document, and no prompt
        new UpdateCallback(same).onResponse(null, Response.error(404, ResponseBody.create(null, "{}")));
        assertNull(shown(UpdateDialog.class));

        // Serving version 2 makes the next launch show the prompt, so this test expects the app's
        // own version to be lower.
        api.put("adscontrol/e2bextended/versioning.json", "{\"title\": \"Version 2\", \"body\": \"New words\", \"version\": 2}");
        Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.until(() -> shown(UpdateDialog.class) != null);
        Dialog update = shown(UpdateDialog.class);
        assertEquals("Version 2", ((TextView) update.findViewById(R.id.update_dialog)).getText().toString());
        assertEquals("New words", ((TextView) update.findViewById(R.id.update_dialog_body)).getText().toString());
        // Yes opens the store page for this package, records the prompt as seen once, and
        // dismisses it.
        update.findViewById(R.id.update_dialog_yes).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=english.to.bangla.dictionary.extended", store.getDataString());
        assertEquals(1, prefs.getInt("updateShowed", 0));
        assertFalse(update.isShowing());
    }

    @Test
    public void theHouseAdShowsOnHomeAndItsPageClosesItCountingTheShow() throws Exception {
        fetchAdsControl();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The house ad dialog is expected to be showing as soon as setup returns.
        HouseAdDialog houseAd = (HouseAdDialog) shown(HouseAdDialog.class);
        // custompackage is saved after the document arrives, so it is waited for separately.
        AppDriver.until(() -> prefs.getString("custompackage", "").equals("example.bangla.quiz"));

        // the house-ad site's links stay in the page, beside the bridge; any other goes to an outside app
        WebViewClient pages = shadowOf(houseAd.webView).getWebViewClient();
        pages.shouldOverrideUrlLoading(houseAd.webView, "https://ads.example/adscontrol/more.html");
        pages.shouldOverrideUrlLoading(houseAd.webView, "https://elsewhere.example/page");
        assertEquals("https://ads.example/adscontrol/more.html", shadowOf(houseAd.webView).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/page", shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getDataString());

        // The page's script reaches the app through the object registered under the name
        // "Android".
        HouseAdBridge bridge = (HouseAdBridge) shadowOf(houseAd.webView).getJavascriptInterface("Android");
        // openBrowser closes the dialog, counts one house-ad show, and opens the given link
        // outside the app.
        bridge.openBrowser("https://ads.example/quiz");
        assertFalse(houseAd.isShowing());
        assertEquals(1, prefs.getInt("customshowed", 0));
        assertEquals("https://ads.example/quiz", shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getDataString());

        // an error status for its document leaves the house ad standing
        System.setProperty(ApiServer.BASE_URL_PROPERTY, api.baseUrl() + "gone/");
        MainActivity failed = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.until(() -> ShadowLog.getLogsForTag("Utils").stream().anyMatch(log -> log.msg.contains("notSuccessfull")));
        // The short sleep and three frames give a late dismissal the chance to happen before the
        // dialog is checked.
        Thread.sleep(300);
        AppDriver.frames(failed, 3);
        assertTrue(shown(HouseAdDialog.class).isShowing());
    }

    @Test
    public void theHouseAdStaysAwayOfflineAfterItsTimesWhenInstalledOrWhenNotFlagged() throws Exception {
        fetchAdsControl();
        // With both networks down, home does not show the house ad.
        AppDriver.network(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shown(HouseAdDialog.class));
        AppDriver.network(true);

        // A count of 2 equals the house ad's times in the document, so the cap has been reached.
        prefs.edit().putInt("customshowed", 2).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shown(HouseAdDialog.class));
        // Back below the cap, so the next case tests only the installed package.
        prefs.edit().putInt("customshowed", 1).commit();

        // With the promoted package installed and saved as custompackage, home does not offer it
        // again.
        android.content.pm.PackageInfo quiz = new android.content.pm.PackageInfo();
        quiz.packageName = "example.bangla.quiz";
        shadowOf(app.getPackageManager()).installPackage(quiz);
        prefs.edit().putString("custompackage", "example.bangla.quiz").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shown(HouseAdDialog.class));
        shadowOf(app.getPackageManager()).removePackage("example.bangla.quiz");

        // The replace targets the block whose text matches these three lines exactly; "No" hides
        // the house ad while "YES" shows it, so the flag is matched regardless of case.
        api.put(ADS, document(ADS).replace("\"showbannerad\": \"yes\",\n    \"showinterstitialad\": \"yes\",\n    \"times\": 2",
                "\"showbannerad\": \"No\",\n    \"showinterstitialad\": \"yes\",\n    \"times\": 2"));
        fetchAdsControl();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shown(HouseAdDialog.class));
        api.put(ADS, document(ADS).replace("\"showbannerad\": \"yes\",\n    \"showinterstitialad\": \"yes\",\n    \"times\": 2",
                "\"showbannerad\": \"YES\",\n    \"showinterstitialad\": \"yes\",\n    \"times\": 2"));
        fetchAdsControl();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(shown(HouseAdDialog.class) != null);
    }

    @Test
    public void aMissingSectionOfTheDocumentSkipsTheRestOfThatScreensAds() throws Exception {
        // A document holding only the details screen's first-network section: the banner still
        // shows, the second network's container is hidden, and home's counter stays at 0.
        api.put(ADS, "{\"admobWordDetailsActivityAd\": {\"showbannerad\": \"yes\", \"showinterstitialad\": \"no\", \"times\": 3}}");
        fetchAdsControl();
        WordDetailsActivity details = AppDriver.openDetails(5, "BOOK", "বই");
        assertEquals(View.VISIBLE, details.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.banner_container).getVisibility());
        Robolectric.buildActivity(MainActivity.class).setup().get().onBackPressed();
        assertEquals(0L, (long) Utils.getShowedAds(app).getAdmobshowedMainActivity());
    }

    @Test
    public void theRatePromptShowsItsViewOnceItsConditionsHold() throws Exception {
        // a new app starts with no rate prompt made yet
        ReflectionHelpers.setStaticField(hotchemi.android.rate.AppRate.class, "singleton", null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rate library counted this first launch as 1.
        assertEquals(1, app.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0));
        boolean rateShown = false;
        // The rate dialog is found by its message text among all showing dialogs.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            rateShown |= dialog.isShowing() && AppDriver.withText(dialog.getWindow().getDecorView(),
                    "Enjoying the dictionary? Please take a moment to rate it.") != null;
        }
        assertTrue(rateShown);
    }

    @Test
    public void homeSubscribesToTheTopicAndTheTokenListenerLogsTheTokenOrTheFailure() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home subscribes to the "alletob" topic during setup.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("alletob"));

        FirebaseTokenListener listener = new FirebaseTokenListener(home);
        // The expected list holds two failures: one from this call and one logged during home's
        // own launch, with the token last.
        listener.onComplete(Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE")));
        InstanceIdResult issued = new InstanceIdResult() {
            @Override
            public String getId() {
                return "id-1";
            }

            @Override
            public String getToken() {
                return "token-1";
            }
        };
        listener.onComplete(Tasks.forResult(issued));
        // Two frames let any posted logging run before the logs are read.
        AppDriver.frames(home, 2);
        java.util.List<String> logged = new java.util.ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("firebase message")) {
            logged.add(item.msg);
        }
        assertEquals(java.util.List.of("getInstanceId failed", "getInstanceId failed", "token-1"), logged);
    }
}
