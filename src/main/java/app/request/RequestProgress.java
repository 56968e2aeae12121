/*
 * Tracks the bytes written for one request and forwards them to that request's callback, either
 * directly or posted to a handler. report() fires only when progress has passed the last reported
 * value, and then it records that value, so repeated calls with no new bytes stay silent.
 */
package app.request;

import android.os.Handler;

/**
 * One request's upload progress: bytes written (progress) out of progressTotal; maxProgress is the
 * count last reported, and threshold the bytes between two reports.
 */
public class RequestProgress {
    public final Handler handler;
    public final GraphRequest request;
    public final long threshold;
    public long progress, progressTotal, maxProgress;

    public RequestProgress(Handler handler, GraphRequest request) {
        this.handler = handler;
        this.request = request;
        // threshold is read from Settings once, at construction, so later changes to
        // notifyInterval leave this instance unchanged.
        this.threshold = Settings.getNotifyInterval();
    }

    /**
     * Tells the request's callback of new progress, on the handler when there is one.
     */
    public void report() {
        if (progress > maxProgress) {
            // current and max are copied into finals so a posted Runnable delivers the values from
            // report time, not later ones.
            final GraphRequest.OnProgressCallback callback = request != null ? request.callback : null;
            final long current = progress;
            final long max = progressTotal;
            if (callback != null) {
                if (handler == null) {
                    callback.onProgress(current, max);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(current, max);
                        }
                    });
                }
            }
            // maxProgress advances even when there is no callback, so progress already passed is
            // never reported later.
            maxProgress = progress;
        }
    }
}
