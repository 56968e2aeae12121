/*
 * Robolectric tests for the app's web screens, with AppDriver launching screens and setting
 * network state. Home cards must open bundled pages with their titles even offline, the page
 * screen must keep followed links in its own WebView, and the home WebView must load the home site
 * online, send other hosts to started activities and register a WebAppBridge as "Android". Started
 * intents are read one per call through nextStarted, so assertions must take them in the order
 * they were started.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.dictionary.ui.WebAppBridge;

import english.to.bangla.dictionary.extended.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Removes and returns the oldest intent the application's shadow recorded, or null when none
     * is left.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theHomeCardsOpenTheBundledPagesWithTheirTitlesAlsoOffline() throws Exception {
        MainActivity home = AppDriver.launchUntil(MainActivity.class);
        AppDriver.network(false);
        // Each row holds the view id name, the asset file to open and the expected title; an
        // unknown id name resolves to 0, so the click would fail on a null view.
        String[][] cards = {{"grammar", "gd.html", "Grammar"}, {"idioms", "idioms.html", "Idioms"},
                {"phrases", "index.html", "Phrases"}};
        for (String[] card : cards) {
            home.findViewById(home.getResources().getIdentifier(card[0], "id", home.getPackageName())).performClick();
            Intent page = nextStarted();
            // Robolectric only records startActivity, so the page screen is built here from the
            // intent the card started.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            // For example, the grammar card must load gd.html from the grammer asset folder, which
            // works with the network off because the page is packaged with the app.
            assertEquals("file:///android_asset/grammer/" + card[1], shadowOf(web.webView).getLastLoadedUrl());
            assertEquals(card[2], web.getSupportActionBar().getTitle());
            assertEquals(View.VISIBLE, web.webView.getVisibility());
        }
    }

    @Test
    public void thePageScreenKeepsLinksInsideWhileOnline() {
        AppDriver.network(true);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "https://pages.example/a>A page")).setup().get();
        ShadowWebView page = shadowOf(web.webView);
        // True means the client took the link itself; the link must then load in the same WebView
        // with no activity started.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web.webView, "https://pages.example/b"));
        assertEquals("https://pages.example/b", page.getLastLoadedUrl());
        assertEquals(null, nextStarted());
    }

    @Test
    public void onlineTheHomeWebViewLoadsTheHomeSiteWithTheAndroidBridge() throws Exception {
        MainActivity home = AppDriver.launchUntil(MainActivity.class);
        ShadowWebView page = shadowOf(home.webView);
        assertEquals("https://dictionary.example", page.getLastLoadedUrl());
        assertEquals(View.GONE, home.findViewById(R.id.noin_layout).getVisibility());

        // A link on the same host stays in the WebView; another host goes to a started activity
        // with that address as its data.
        page.getWebViewClient().shouldOverrideUrlLoading(home.webView, "https://dictionary.example/words");
        assertEquals("https://dictionary.example/words", page.getLastLoadedUrl());
        page.getWebViewClient().shouldOverrideUrlLoading(home.webView, "https://elsewhere.example/");
        assertEquals("https://elsewhere.example/", nextStarted().getDataString());

        WebAppBridge bridge = (WebAppBridge) page.getJavascriptInterface("Android");
        bridge.openApp("some.other.app");
        assertEquals("market://details?id=some.other.app", nextStarted().getDataString());
        bridge.openBrowser("https://news.example/");
        assertEquals("https://news.example/", nextStarted().getDataString());
        // Despite its name, showToast must start an activity whose url extra is the argument
        // unchanged.
        bridge.showToast("file:///android_asset/grammer/gd.html>Grammar");
        assertEquals("file:///android_asset/grammer/gd.html>Grammar", nextStarted().getStringExtra("url"));
        bridge.rateApp("english.to.bangla.dictionary.extended");
        assertEquals("market://details?id=english.to.bangla.dictionary.extended", nextStarted().getDataString());
        // Only the part before '>' becomes the data; here the trailing 12345 is dropped.
        bridge.openFacebook("https://facebook.example/page>12345");
        assertEquals("https://facebook.example/page", nextStarted().getDataString());
    }

    @Test
    public void offlineTheHomeShowsTheNoInternetLayoutAndRetryRebuildsTheScreen() throws Exception {
        AppDriver.installDictionary();
        AppDriver.network(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity offline = controller.get();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.noin_layout).getVisibility());
        assertEquals(View.GONE, offline.webView.getVisibility());
        assertEquals(null, shadowOf(offline.webView).getLastLoadedUrl());

        AppDriver.network(true);
        offline.findViewById(R.id.retry_button).performClick();
        // Frames run before controller.get() is read again, so the checks see the screen after the
        // retry is handled.
        AppDriver.frames(offline, 2);
        MainActivity rebuilt = controller.get();
        assertEquals(View.GONE, rebuilt.findViewById(R.id.noin_layout).getVisibility());
        assertEquals("https://dictionary.example", shadowOf(rebuilt.webView).getLastLoadedUrl());
    }
}
