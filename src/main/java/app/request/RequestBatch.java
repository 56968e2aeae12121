/*
 * Holds a batch's callback list and an optional handler; Callback2 declares nothing, and only
 * ProgressCallback members carry a progress method.
 */
package app.request;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests sent together; progress callbacks run on callbackHandler when it is set.
 */
public class RequestBatch {

    public interface Callback2 {
    }

    public interface ProgressCallback extends Callback2 {
        void onProgress(RequestBatch batch, long current, long max);
    }

    public final List<Callback2> callbacks = new ArrayList<>();
    public Handler callbackHandler;
}
