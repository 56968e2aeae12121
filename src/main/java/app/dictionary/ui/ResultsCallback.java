package app.dictionary.ui;

import android.util.SparseArray;

import com.tortator.to.bengali.dictionary.Sampler;

public class ResultsCallback implements c.f.b.b.o.b_2.b_3<c.f.b.b.o.e.b_2> {

    public final Sampler sampler;

    public ResultsCallback(Sampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(c.f.b.b.o.b_2.a_2<c.f.b.b.o.e.b_2> detections) {
        final SparseArray<c.f.b.b.o.e.b_2> items = detections.a;
        if (items.size() != 0) {
            sampler.textView.post(new Runnable() {
                @Override
                public void run() {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < items.size(); ++i) {
                        c.f.b.b.o.e.b_2 item = items.valueAt(i);
                        c.f.b.b.i.k.h_2[] lines = item.a;
                        String blockText;
                        if (lines.length == 0) {
                            blockText = "";
                        } else {
                            // Join the block's lines with newlines
                            StringBuilder blockBuilder = new StringBuilder(lines[0].f);
                            for (int j = 1; j < item.a.length; j++) {
                                blockBuilder.append("\n");
                                blockBuilder.append(item.a[j].f);
                            }
                            blockText = blockBuilder.toString();
                        }
                        stringBuilder.append(blockText);
                        stringBuilder.append("\n");
                    }
                    sampler.textView.setText(stringBuilder.toString());
                    sampler.textView.getText().toString();
                    sampler.startTextDetection();
                }
            });
        }
    }
}
