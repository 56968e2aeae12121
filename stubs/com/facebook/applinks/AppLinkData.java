// Stand-in for the Facebook SDK's deferred app links (a sign-in and analytics service): there is
// no deferred link here, so the handler is told null.
package com.facebook.applinks;

import android.content.Context;

public class AppLinkData {

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    /**
     * Answers null at once; the SDK fetches a deferred link.
     */
    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        completionHandler.onDeferredAppLinkDataFetched(null);
    }
}
