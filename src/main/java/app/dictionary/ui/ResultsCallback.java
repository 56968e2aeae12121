/*
 * Receives the text blocks a detector finds and shows them in the Sampler's textView. Each
 * non-empty batch is posted to the view's thread. There the block texts are joined one per line,
 * written to the view, and text detection is started again through the sampler. An empty batch
 * changes nothing.
 */
package app.dictionary.ui;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;

import com.tortator.to.bengali.dictionary.Sampler;

public class ResultsCallback implements Detector.Processor<TextBlock> {

    public final Sampler sampler;

    public ResultsCallback(Sampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public void release() {

    }

    @Override
    public void receiveDetections(Detector.Detections<TextBlock> detections) {
        final SparseArray<TextBlock> items = detections.getDetectedItems();
        if (items.size() != 0) {
            // Posting moves the view update onto the thread that owns textView; items is final so
            // the Runnable can capture it.
            sampler.textView.post(new Runnable() {
                @Override
                public void run() {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Blocks are read in SparseArray index order, so blocks "cat" and "dog" give
                    // "cat\ndog\n", ending in a newline.
                    for (int i = 0; i < items.size(); ++i) {
                        TextBlock item = items.valueAt(i);
                        // The block's lines joined with newlines
                        String blockText = item.getValue();
                        stringBuilder.append(blockText);
                        stringBuilder.append("\n");
                    }
                    sampler.textView.setText(stringBuilder.toString());
                    sampler.startTextDetection();
                }
            });
        }
    }
}
