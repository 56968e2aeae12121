/*
 * Holds one public callback that may be null; RequestProgress reads it and reports nothing when it
 * is null.
 */
package app.request;

/**
 * One request of a batch; its callback hears the request's own upload progress.
 */
public class GraphRequest {

    public interface OnProgressCallback {
        void onProgress(long current, long max);
    }

    public OnProgressCallback callback;
}
