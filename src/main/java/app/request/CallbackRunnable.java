/*
 * A Runnable whose run asks its TokenRefresher to refresh, passing null.
 */
package app.request;

public class CallbackRunnable implements Runnable {
    public final TokenRefresher tokenRefresher;

    public CallbackRunnable(TokenRefresher refresher) {
        this.tokenRefresher = refresher;
    }

    @Override
    public void run() {
        this.tokenRefresher.refresh(null);
    }
}
