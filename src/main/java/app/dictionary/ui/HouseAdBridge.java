/*
 * Exposes actions to JavaScript in a house-ad web page: each method can be called from page script
 * and opens another app, a browser, an in-app web screen or a Facebook page through the given
 * context. Every action that leaves the ad first tells the HouseAdListener that the ad is closing,
 * so the caller can dismiss it before the new screen starts. rateApp is the one action that does
 * not send that signal.
 */
package app.dictionary.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import app.common.dictionary.support.core.housead.HouseAdListener;
import com.tortator.to.bengali.dictionary.WebViewActivity;
import com.tortator.to.bengali.dictionary.utils.Utils;

public class HouseAdBridge {
    public Context context;
    public HouseAdListener listener;

    public HouseAdBridge(Context context, HouseAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @JavascriptInterface
    public void openApp(String value) {
        // The close signal comes before navigation, so the listener is told even if the launch
        // that follows throws.
        listener.onHouseAdClose();
        Utils.openAppOrPlaystore(context, value);
    }

    @JavascriptInterface
    public void openBrowser(String url) {
        listener.onHouseAdClose();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * Starts WebViewActivity with the url in the "url" extra; no toast is shown.
     */
    @JavascriptInterface
    public void showToast(String url) {
        listener.onHouseAdClose();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void rateApp(String value) {
        Utils.rateAppPlaystore(context, value);
    }

    @JavascriptInterface
    public void openFacebook(String pageId) {
        listener.onHouseAdClose();
        String url = Utils.getFacebookPageURL(context, pageId);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
