/*
 * Checks the upload progress pieces. RequestCountingStream counts bytes per current request.
 * RequestProgressStream forwards bytes to a real stream and reports progress against those counts.
 * The counting stream's progressMap is handed to the progress stream, so both must key on the same
 * GraphRequest objects. Two smaller tests cover AccessTokenStore, which keeps a token as JSON in
 * shared preferences, and CallbackRunnable acting on TokenRefresher. The second test sets the
 * static Settings.notifyInterval.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.request.AccessToken;
import app.request.AccessTokenStore;
import app.request.CallbackRunnable;
import app.request.GraphRequest;
import app.request.RequestBatch;
import app.request.RequestCountingStream;
import app.request.RequestProgressStream;
import app.request.Settings;
import app.request.TokenRefresher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestStreamsTest {

    @Test
    public void theCountingStreamCountsBytesPerRequestAndResumesARequestsCount() {
        GraphRequest first = new GraphRequest();
        GraphRequest second = new GraphRequest();
        // No target stream is given, because only the counts are read.
        RequestCountingStream counter = new RequestCountingStream(null);
        counter.setCurrentRequest(first);
        counter.write(new byte[10]);
        counter.write(1);
        counter.setCurrentRequest(second);
        // An offset write counts its length only, so 5 bytes are counted, not 8.
        counter.write(new byte[8], 2, 5);
        // Coming back to the first request adds to its count instead of restarting it: 10 + 1 + 3
        // = 14. totalWritten sums every write, 14 + 5 = 19.
        counter.setCurrentRequest(first);
        counter.write(new byte[3]);

        assertEquals(14, counter.progressMap.get(first).progressTotal);
        assertEquals(5, counter.progressMap.get(second).progressTotal);
        assertEquals(19, counter.totalWritten);
    }

    @Test
    public void theProgressStreamForwardsEveryWriteAndReportsPerRequestAndPerBatchPastTheThresholds() throws Exception {
        // With an interval of 4, a request report is due once at least 4 bytes have come in since
        // the last report.
        Settings.notifyInterval = 4;
        GraphRequest request = new GraphRequest();
        List<String> requestReports = new ArrayList<>();
        request.callback = (current, max) -> requestReports.add(current + "/" + max);
        RequestCountingStream counter = new RequestCountingStream(null);
        counter.setCurrentRequest(request);
        counter.write(new byte[10]);

        RequestBatch batch = new RequestBatch();
        List<String> batchReports = new ArrayList<>();
        batch.callbacks.add((RequestBatch.ProgressCallback) (b, current, max) -> batchReports.add(current + "/" + max));
        batch.callbackHandler = new Handler(Looper.getMainLooper());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The last argument, 10, is the batch maximum. The request's own maximum of 10 comes from
        // the counting stream's tally above.
        RequestProgressStream stream = new RequestProgressStream(out, batch, counter.progressMap, 10);
        stream.setCurrentRequest(request);
        stream.write(new byte[] {1, 2, 3});
        // Three bytes are below the interval, so there is no report yet.
        assertEquals(List.of(), requestReports);
        stream.write(4);
        // The single byte brings the count to 4 and reports "4/10". The five bytes from offset 1
        // bring it to 9 and report again, since 5 is past the interval.
        stream.write(new byte[] {9, 5, 6, 7, 8, 9}, 1, 5);
        assertEquals(List.of("4/10", "9/10"), requestReports);
        // Batch reports go through callbackHandler, so none shows until the main looper runs.
        assertEquals(List.of(), batchReports);
        shadowOf(Looper.getMainLooper()).idle();
        // Both posted batch reports read 9/10, so each reads the count when it runs, not when it
        // was posted.
        assertEquals(List.of("9/10", "9/10"), batchReports);
        stream.write(new byte[] {10});
        // After the last byte and close, each callback gets a final 10/10, although that last step
        // is only 1 byte, below the interval.
        stream.close();
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, out.toByteArray());
        assertEquals(List.of("4/10", "9/10", "10/10"), requestReports);
        assertEquals(List.of("9/10", "9/10", "10/10"), batchReports);

        // With no handler the batch callback runs at once on the calling thread. A fresh stream
        // with no current request reports its 4 bytes as "4/10".
        batch.callbackHandler = null;
        RequestProgressStream direct = new RequestProgressStream(new ByteArrayOutputStream(), batch, counter.progressMap, 10);
        direct.write(new byte[4]);
        assertEquals("4/10", batchReports.get(3));
    }

    @Test
    public void theTokenStoreSavesATokenAsJsonAndMakesItsCacheOnce() throws Exception {
        Settings.sdkInitialize(RuntimeEnvironment.getApplication());
        AccessTokenStore store = new AccessTokenStore();
        // The token is saved as a JSON object in a fixed preferences file and key, and its "token"
        // field holds the token string.
        store.saveToken(new AccessToken("token-1", "user-1", 5000L));
        String saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
                .getString("com.facebook.AccessTokenManager.CachedAccessToken", "");
        assertEquals("token-1", new JSONObject(saved).getString("token"));
        // The same cached object comes back each time, so the cache is made once.
        assertSame(store.getCachedToken(), store.getCachedToken());
        assertThrows(NullPointerException.class, () -> store.saveToken(null));
    }

    @Test
    public void theCallbackRunnableRefreshesWithNoToken() {
        TokenRefresher refresher = new TokenRefresher();
        refresher.refresh(new AccessToken("token-1", "user-1", 5000L));
        // Running the callback leaves the refresher with a null current token, replacing the one
        // refresh just set.
        new CallbackRunnable(refresher).run();
        assertNull(refresher.currentToken);
    }
}
