package app.dictionary.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import app.dictionary.ui.ads.HouseAdCallback;
import com.tortator.to.bengali.dictionary.WebViewActivity;
import com.tortator.to.bengali.dictionary.dialogs.HouseAdDialog;
import com.tortator.to.bengali.dictionary.utils.Utils;

public class HouseAdBridge {
    public Context context;
    public HouseAdCallback listener;

    public HouseAdBridge(Context context, HouseAdCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @JavascriptInterface
    public void openApp(String value) {
        ((HouseAdDialog.Listener) listener).close();
        Utils.openAppOrPlaystore(context, value);
    }

    @JavascriptInterface
    public void openBrowser(String url) {
        ((HouseAdDialog.Listener) listener).close();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void showToast(String url) {
        ((HouseAdDialog.Listener) listener).close();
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
        ((HouseAdDialog.Listener) listener).close();
        String url = Utils.getFacebookPageURL(context, pageId);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
