/*
 * An output stream that stores nothing and only counts bytes, per GraphRequest in progressMap and
 * in total in totalWritten. setCurrentRequest picks the request that later writes are charged to.
 */
package app.request;

import android.os.Handler;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class RequestCountingStream extends OutputStream implements ProgressListener
{
    public final Handler handler;
    public GraphRequest currentRequest;
    public RequestProgress currentProgress;
    public int totalWritten;

    /**
     * The first bytes for a request create its RequestProgress and enter it in the map; later
     * writes add to its progressTotal. With no current request, the bytes are kept under a null
     * key, which HashMap allows.
     */
    public void addBytes(long diff)
    {
        if (this.currentProgress == null)
        {
            this.currentProgress = new RequestProgress(this.handler, this.currentRequest);
            this.progressMap.put(this.currentRequest, this.currentProgress);
        }
        this.currentProgress.progressTotal += diff;
        this.totalWritten = (int) (this.totalWritten + diff);
    }

    public final Map<GraphRequest, RequestProgress> progressMap = new HashMap<>();

    public RequestCountingStream(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public void setCurrentRequest(GraphRequest request)
    {
        this.currentRequest = request;
        this.currentProgress = this.currentRequest != null ? this.progressMap.get(this.currentRequest) : null;
    }

    @Override
    public void write(int oneByte)
    {
        addBytes(1L);
    }

    @Override
    public void write(byte[] buf)
    {
        addBytes(buf.length);
    }

    @Override
    public void write(byte[] buf, int offset, int length)
    {
        addBytes(length);
    }
}
