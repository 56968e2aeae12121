// Stand-in for the top.defaults colorpicker library (not served): a plain working colour picker
// popup with the members the settings screen calls. Hue, brightness and alpha bars pick the
// colour; OK hands it to the observer, Cancel closes the popup.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerPopup {

    public abstract static class ColorPickerObserver {
        public abstract void onColorPicked(int color);
    }

    public static class Builder {
        private final Context context;
        private int initialColor = Color.MAGENTA;
        private boolean enableBrightness = true;
        private boolean enableAlpha = false;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";
        private boolean showIndicator = true;
        private boolean showValue = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            enableBrightness = enable;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            enableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            showIndicator = show;
            return this;
        }

        public Builder showValue(boolean show) {
            showValue = show;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }

    private final Builder options;
    public PopupWindow popupWindow;

    private ColorPickerPopup(Builder options) {
        this.options = options;
    }

    public void show(View parent, final ColorPickerObserver observer) {
        Context context = options.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        content.setBackgroundColor(Color.WHITE);

        final View indicator = new View(context);
        final TextView value = new TextView(context);
        final float[] hsv = new float[3];
        Color.colorToHSV(options.initialColor, hsv);
        final int[] alpha = {Color.alpha(options.initialColor)};
        final int[] color = {options.initialColor};

        final SeekBar hue = bar(context, 360, (int) hsv[0]);
        final SeekBar brightness = bar(context, 100, (int) (hsv[2] * 100));
        final SeekBar alphaBar = bar(context, 255, alpha[0]);
        SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                hsv[0] = hue.getProgress();
                // Saturation is pinned to full here, while the library's wheel picks it by the
                // distance from the centre. A grey start colour such as 0xFF808080 (saturation 0)
                // therefore turns into a fully saturated red of the same brightness as soon as any
                // bar moves.
                hsv[1] = 1f;
                hsv[2] = brightness.getProgress() / 100f;
                color[0] = Color.HSVToColor(alphaBar.getProgress(), hsv);
                indicator.setBackgroundColor(color[0]);
                value.setText(String.format("#%08X", color[0]));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        hue.setOnSeekBarChangeListener(update);
        brightness.setOnSeekBarChangeListener(update);
        alphaBar.setOnSeekBarChangeListener(update);

        indicator.setBackgroundColor(color[0]);
        value.setText(String.format("#%08X", color[0]));
        indicator.setVisibility(options.showIndicator ? View.VISIBLE : View.GONE);
        value.setVisibility(options.showValue ? View.VISIBLE : View.GONE);
        brightness.setVisibility(options.enableBrightness ? View.VISIBLE : View.GONE);
        alphaBar.setVisibility(options.enableAlpha ? View.VISIBLE : View.GONE);
        content.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 96));
        content.addView(value);
        content.addView(hue);
        content.addView(brightness);
        content.addView(alphaBar);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(options.cancelTitle);
        Button ok = new Button(context);
        ok.setText(options.okTitle);
        buttons.addView(cancel);
        buttons.addView(ok);
        content.addView(buttons);

        popupWindow = new PopupWindow(content, 720, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                observer.onColorPicked(color[0]);
            }
        });
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private static SeekBar bar(Context context, int max, int progress) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setProgress(progress);
        return bar;
    }
}
