/*
 * Shows an in-house ad page in a WebView inside a dialog opened from MainActivity. onCreate reads
 * how many times the ad has been closed, starts an asynchronous Retrofit request whose reply
 * stores the advertised package under custompackage, and then wires up the WebView. A JavaScript
 * bridge exposed to the page as Android calls back when the page asks to close; that raises the
 * saved customshowed count and dismisses the dialog. The page loads only while a network
 * connection exists, and the nested WebViewClient decides which links stay in the view.
 */
package com.tortator.to.bengali.dictionary.dialogs;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import app.dictionary.ui.HouseAdBridge;
import app.common.dictionary.support.core.housead.HouseAdListener;
import app.prefs.PrefsStore;

import com.tortator.to.bengali.dictionary.MainActivity;
import com.tortator.to.bengali.dictionary.model.CustomAdModel;
import com.tortator.to.bengali.dictionary.network.RetrofitApi;
import com.tortator.to.bengali.dictionary.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import english.to.bangla.dictionary.extended.R;

import java.net.URLDecoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HouseAdDialog extends AlertDialog implements View.OnClickListener {

    public static final String TAG = HouseAdDialog.class.getSimpleName();
    public static final String HOUSE_AD_PAGE = "https://ads.example/adscontrol/housead.html";
    /**
     * The API base address can be set with the dictionary.api system property. Retrofit requires
     * it to end with a slash.
     */
    public String baseUrl = System.getProperty("dictionary.api", "https://api.example/");
    public AppCompatButton yes;
    public AppCompatButton no;
    public TextView title;
    public TextView details;
    public TextView notext;
    public TextView yestext;
    public ImageView adimage;
    public String adlink;
    public PrefsStore tinyDB;
    /**
     * Close count read in onCreate. The bridge callback saves this value plus one, so a stored 4
     * becomes 5 on close.
     */
    public int customshowed = 0;
    public HouseAdListener houseAdInterface;
    public Context context;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_ad);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tinyDB = new PrefsStore(context);
        customshowed = tinyDB.preferences.getInt("customshowed", 0);
        // Refreshes the advertised package that MainActivity checks before showing this dialog.
        startRetrofit();


        webView = findViewById(R.id.customAdWebview);
        // setMainActivityWebview needs webView, so the lookup must come first.
        setMainActivityWebview();
    }

    public HouseAdDialog(@NonNull MainActivity context) {
        super(context);
        this.context = context;
    }

    private void startRetrofit() {
        // Lenient parsing lets Gson accept JSON that is not strictly well formed.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        RetrofitApi retrofitApi = retrofit.create(RetrofitApi.class);
        Call<CustomAdModel> call = retrofitApi.getHouseAd();

        // enqueue runs the call off the main thread and delivers the callbacks later, so onCreate
        // does not wait for the package to be stored.
        call.enqueue(new Callback<CustomAdModel>() {
            @Override
            public void onResponse(Call<CustomAdModel> call, Response<CustomAdModel> response) {
                // An error status brings no document.
                if (response.body() == null)
                    return;

                String title = response.body().getAdtitle();
                String detais = response.body().getAddescription();
                adlink = response.body().getAdlink();
                String imadge = response.body().getAdimage();
                // This value overwrites any previous custompackage entry; on failure the previous
                // entry stays.
                tinyDB.putString("custompackage", response.body().getCustompackage());

                String adtitle = URLDecoder.decode(imadge);

                Log.d("tag", "onResponse: customad" + title + detais + adlink);
            }

            @Override
            public void onFailure(Call<CustomAdModel> call, Throwable t) {
                Log.d("tag", "onFailure: customad" + t.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    public void setMainActivityWebview() {
        // The bridge is registered under the name Android before any page loads, so the page's
        // script can reach it from the first load.
        webView.addJavascriptInterface(new HouseAdBridge(context, new HouseAdListener() {
            @Override
            public void onHouseAdClose() {
                // Saves customshowed + 1 using the value read in onCreate, so repeated close calls
                // within one dialog write the same number.
                tinyDB.putInt("customshowed", customshowed + 1);
                dismiss();
            }
        }), "Android");
        // Without a connection, the WebView is hidden and no page is requested.
        webView.setVisibility(Utils.haveNetworkConnection(context) ? View.VISIBLE : View.GONE);


        if (Utils.haveNetworkConnection(context)) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new HouseAdWebViewClient());
            webView.loadUrl(HOUSE_AD_PAGE);
        }
    }

    /**
     * Keeps the house-ad site's pages inside this WebView, beside the bridge; other links go to an
     * outside app.
     */
    public class HouseAdWebViewClient extends WebViewClient {
        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        }


        @Override
        public void onLoadResource(WebView webview, String s1) {
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Returning true means the WebView never handles the URL on its own. When online, a page of
         * the house-ad site loads here and any other goes to an outside app; offline, a toast
         * shows and the current page stays.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (Utils.haveNetworkConnection(context)) {
                // Only scheme and host are compared, case-insensitively, so any path on the same
                // site stays in the view. For example, an https link to the same host loads here,
                // while an http link to it goes to an outside app.
                Uri site = Uri.parse(HOUSE_AD_PAGE);
                Uri target = Uri.parse(url);
                if (site.getScheme().equalsIgnoreCase(target.getScheme())
                        && site.getHost().equalsIgnoreCase(target.getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        // ACTION_VIEW lets the system pick an app for the link. If no app can
                        // handle it, the exception is swallowed and nothing happens.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                    }
                }
            } else {
                Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
            }

            return true;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }
}
