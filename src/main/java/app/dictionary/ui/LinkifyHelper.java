/*
 * Turns regex matches in a TextView's text into clickable, styled spans. The chainable add methods
 * collect rules in order, each pairing a Pattern with an optional style and an optional click
 * listener. linkify copies the view's text, marks every match of every rule with a LinkSpan, and
 * puts the result back with LinkMovementMethod so touches reach the spans. At draw time each span
 * lets its rule's style adjust the paint; on click it reads its own current bounds from the view
 * and hands the covered text to the rule's listener.
 */
package app.dictionary.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * LinkifyHelper is a class that helps applies styles to matches
 * keywords or links by using regular expressions. It also helps
 * to capture their click events for performing actions.
 */
public class LinkifyHelper {

    /**
     * LinkStyle is a wrapper class for styles that can be applied
     * to matched text.
     *
     */
    public static abstract class LinkStyle {
        /**
         * Read by applyStyle implementations; the no-argument constructor leaves it at 0.
         */
        public int linkColor;

        public LinkStyle() {
        }

        public LinkStyle(int linkColor) {
            this.linkColor = linkColor;
        }

        public abstract void applyStyle(TextPaint ds);
    }

    /**
     * LinkRule maps a regex to a particular style.
     */
    public class LinkRule {
        public LinkStyle style;
        public Pattern pattern;
        /**
         * May be null, in which case a click only redraws the widget.
         */
        public OnWordClickListener listener;
        public LinkRule(Pattern pattern, LinkStyle style, OnWordClickListener listener) {
            this.pattern = pattern;
            this.style = style;
            this.listener = listener;
        }
    }

    /**
     * An interface that can be implemented to capture click events.
     */
    public interface OnWordClickListener {
        void onTextClick(String text);
    }

    /**
     * Applied in insertion order by linkify; a rule added twice marks its matches twice.
     */
    public ArrayList<LinkRule> rules;

    public LinkifyHelper() {
        this.rules = new ArrayList<>();
    }

    /**
     * Add a listener for a given pattern.
     * @param pattern A regex.
     * @param style LinkStyle for the given pattern.
     * @param listener Listener for capturing click events.
     * @return LinkifyHelper for chainable method calls.
     */
    public LinkifyHelper addLink(Pattern pattern, final LinkStyle style, OnWordClickListener listener) {
        rules.add(new LinkRule(pattern, style, listener));
        return this;
    }

    /**
     * Add a listener for a given pattern.
     * @param pattern A regex.
     * @param linkColor Color to be applied to the link.
     * @param listener Listener for capturing click events.
     * @return LinkifyHelper for chainable method calls.
     */
    public LinkifyHelper addLinkWithColor(Pattern pattern, final int linkColor, OnWordClickListener listener) {
        // The anonymous style sets the paint's linkColor, which ClickableSpan's default drawing
        // then uses as the text color.
        rules.add(new LinkRule(pattern, new LinkStyle(linkColor) {
            @Override
            public void applyStyle(TextPaint ds) {
                ds.linkColor = this.linkColor;
            }
        }, listener));
        return this;
    }

    /**
     * Applies rules to the input TextView and makes the links
     * clickable.
     * @param textView A TextView.
     */
    public void linkify(TextView textView) {
        CharSequence originalText = textView.getText();
        // Spans never change characters, so every rule matches against the same original text even
        // after earlier rules have added spans.
        SpannableStringBuilder builder = new SpannableStringBuilder(originalText);

        for (final LinkRule rule : rules) {
            Matcher m = rule.pattern.matcher(builder);
            while (m.find()) {
                int start = m.start();
                int end = m.end();

                // Each match gets its own span bound to its rule, so a region matched by two rules
                // carries two spans.
                builder.setSpan(new LinkSpan(rule), start, end, 0);
            }
        }

        textView.setText(builder);
        // Without this movement method, touches never reach ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public class LinkSpan extends ClickableSpan {
        public LinkRule rule;

        public LinkSpan(LinkRule rule) {
            this.rule = rule;
        }

        @Override
        public void onClick(View widget) {
            if (rule.listener != null) {
                // Assumes the span sits in a TextView's Spanned text, which linkify arranges.
                // Bounds are read at click time; for example, a span over "cat" in "a cat" gives
                // start 2, end 5 and sends "cat".
                TextView textView = (TextView) widget;
                Spanned s = (Spanned) textView.getText();
                int start = s.getSpanStart(this);
                int end = s.getSpanEnd(this);

                CharSequence sub = s.subSequence(start,end);
                rule.listener.onTextClick(sub.toString());
            }
            // The widget is redrawn whether or not a listener ran.
            widget.invalidate();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The style runs before super, so a linkColor it sets is the one super applies as the
            // text color, along with the underline.
            if (rule.style != null) {
                rule.style.applyStyle(ds);
            }
            super.updateDrawState(ds);
        }
    }
}
