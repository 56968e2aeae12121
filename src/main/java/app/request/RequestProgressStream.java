/*
 * Passes writes through to a wrapped stream while counting bytes per GraphRequest and for the
 * whole batch. Per-request counts go into the RequestProgress objects of the shared progressMap,
 * chosen by setCurrentRequest. The batch count drives onProgress calls to each ProgressCallback of
 * the batch, made on the batch's handler when it has one. close reports every request and the
 * batch once more so the final counts are delivered.
 */
package app.request;

import android.os.Handler;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class RequestProgressStream extends FilterOutputStream implements ProgressListener
{
    public final RequestBatch batch;
    public final Map<GraphRequest, RequestProgress> progressMap;
    public final long notifyInterval;
    public long bytesWritten, lastReported, reportThreshold;
    public RequestProgress currentProgress;

    public RequestProgressStream(OutputStream out, RequestBatch batch, Map<GraphRequest, RequestProgress> progressMap, long maxProgress)
    {
        super(out);
        this.batch = batch;
        this.progressMap = progressMap;
        // reportThreshold holds the expected total; once bytesWritten reaches it, every write
        // reports.
        this.reportThreshold = maxProgress;
        this.notifyInterval = Settings.getNotifyInterval();
    }

    @Override
    public void setCurrentRequest( GraphRequest request )
    {
        this.currentProgress = request != null ? this.progressMap.get( request ) : null;
    }

    @Override
    public void close() throws IOException
    {
        super.close();
        for (RequestProgress p : this.progressMap.values())
        {
            p.report();
        }
        reportProgress();
    }

    @Override
    public void write(int oneByte) throws IOException
    {
        this.out.write(oneByte);
        addBytes(1L);
    }

    @Override
    public void write(byte[] buffer) throws IOException
    {
        // Writing to out directly rather than through super counts each byte once, since
        // FilterOutputStream's array writes would go back through write(int).
        this.out.write(buffer);
        addBytes(buffer.length);
    }

    @Override
    public void write( byte[] buffer, int offset, int length ) throws IOException
    {
        this.out.write( buffer, offset, length );
        addBytes(length);
    }

    public final void addBytes(long bytes)
    {
        if ( this.currentProgress != null ) {
            this.currentProgress.progress += bytes;
            // A request reports when its progress passes maxProgress plus its threshold, or when
            // it reaches its progressTotal.
            if (this.currentProgress.progress >= this.currentProgress.maxProgress + this.currentProgress.threshold || this.currentProgress.progress >= this.currentProgress.progressTotal)
            {
                this.currentProgress.report();
            }
        }
        this.bytesWritten += bytes;
        // Example: with a notify interval of 100 and nothing reported yet, writes of 60 and 50
        // reach 110, which triggers a report and sets lastReported to 110.
        if (this.bytesWritten >= this.lastReported + this.notifyInterval || this.bytesWritten >= this.reportThreshold)
        {
            reportProgress();
        }
    }

    public final void reportProgress()
    {
        // Reports only when bytes were written since the last report, so close after a final
        // report adds no further call.
        if (this.bytesWritten > this.lastReported)
        {
            for (final RequestBatch.Callback2 callback : this.batch.callbacks)
            {
                if (callback instanceof RequestBatch.ProgressCallback)
                {
                    final Handler callbackHandler = this.batch.callbackHandler;
                    final RequestBatch.ProgressCallback progressCallback = (RequestBatch.ProgressCallback) callback;

                    if (callbackHandler == null)
                    {
                        progressCallback.onProgress(this.batch, this.bytesWritten, this.reportThreshold);
                    } else
                    {
                        // The posted task reads the count when it runs, so it may pass a larger
                        // value than at posting time.
                        callbackHandler.post(new Runnable()
                        {

                            @Override
                            public void run()
                            {
                                progressCallback.onProgress(RequestProgressStream.this.batch, RequestProgressStream.this.bytesWritten, RequestProgressStream.this.reportThreshold);
                            }
                        });
                    }
                }
            }
            this.lastReported = this.bytesWritten;
        }
    }
}
