package com.tortator.to.bengali.dictionary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.PrefsStore;

import com.tortator.to.bengali.dictionary.admobpackage.AdmobBannerCustom;
import com.tortator.to.bengali.dictionary.utils.Utils;

import english.to.bangla.dictionary.extended.R;

import org.apache.commons.lang3.StringUtils;

public class WebViewActivity extends AppCompatActivity  {
    public WebView webView;
    public String url;
    public PrefsStore prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStyle(this);
        setContentView(R.layout.activity_web_view);

        this.prefs = new PrefsStore(this);




        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Utils.setToolbarColor(this,toolbar);

        if(getIntent().hasExtra("url")) {
            String title = getIntent().getStringExtra("url");
            url = StringUtils.substringBefore(title,">");
            getSupportActionBar().setTitle(StringUtils.substringAfter(title,">"));
        }

        webView = findViewById(R.id.webview);
        if (Utils.haveNetworkConnection(this)) {
            // The connection was checked just above, so this is VISIBLE unless the connection
            // drops between the two calls.
            webView.setVisibility(Utils.haveNetworkConnection(WebViewActivity.this)?View.VISIBLE:View.GONE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebClient());
            webView.loadUrl(url);

        }else if(url.contains("file:///")){
                //load local pages
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebClient());
            webView.loadUrl(url);
        }
        // Ad setup runs whether or not a page was loaded.
        Utils.getAds(prefs);
        Utils.setupAdsControl(this, "SettingsActivity");

        new AdmobBannerCustom(this);
    }

    //to prevent web pages from loading internet browser
    public class WebClient extends WebViewClient {

        /**
         * Returning true keeps every link inside this WebView. Offline, a local page still loads;
         * any other link shows a toast and recreate() starts the activity again from its original
         * intent.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (Utils.haveNetworkConnection(WebViewActivity.this) || url.contains("file:///")) {
                view.loadUrl(url);
            }else{
                Toast.makeText(WebViewActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                recreate();

            }

            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view,url);
        }


        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError resourceError){
    }

    }


}
