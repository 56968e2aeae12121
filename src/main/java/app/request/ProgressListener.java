/*
 * Lets a byte-counting stream be told which request its bytes belong to.
 */
package app.request;

/**
 * A stream that counts its bytes per request.
 */
public interface ProgressListener {
    void setCurrentRequest(GraphRequest request);
}
