/*
 * Shows one numbered row per definition string, with a "DEFINITIONS" heading on the first row
 * only, and highlights the search query in each row's text. DetailsAdapter creates the adapter,
 * fills sourceTexts and sets the shared static query, then notifies it. Both the row count and the
 * bound text come from sourceTexts. Every position gets its own view type, so onCreateViewHolder
 * builds a holder for each row instead of reusing one holder across positions.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dictionary.ui.LinkifyHelper;
import app.text.DebugLog;

import com.tortator.to.bengali.dictionary.utils.Utils;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;

public class DefinitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw texts from the model; DetailsAdapter filters them into sourceTexts, and sourceTexts is
     * what the rows show.
     */
    public ArrayList<String> mdataList;
    public ArrayList<String> sourceTexts = new ArrayList<>();
    /**
     * Static, so every DefinitionAdapter shares one value; it must be set before rows bind,
     * because each bind builds its link patterns from it.
     */
    public static String query;

    @Override
    public int getItemCount() {
        return sourceTexts.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.definition_layout, parent, false);
        return new DefinitionItemViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DefinitionItemViewHolder) holder).setDefDetails(sourceTexts.get(position), position);
    }

    public static class DefinitionItemViewHolder extends RecyclerView.ViewHolder {

        public TextView headingText;
        public TextView numberText;
        public TextView defText;

        public void setDefDetails(String defItem, int position) {
            DebugLog.logDebug("setDefDetails: ", defItem, "DefinitionAdapter");
            // Display "DEFINITIONS" heading only on the first item
            if (position == 0) {
                headingText.setVisibility(View.VISIBLE);
                headingText.setText("DEFINITIONS");
            } else {
                // GONE rather than INVISIBLE, so later rows keep no empty space where the heading
                // would be.
                headingText.setVisibility(View.GONE);
            }
            // Numbers start at 1: position 0 shows "1" and position 4 shows "5".
            numberText.setText(String.format("%d", (position + 1)));
            defText.setText(defItem);

            // A new helper is built on each bind. Both patterns come from the static query, and
            // both spans use the opaque colour parsed from "#FF0654".
            LinkifyHelper linkify = new LinkifyHelper();
            linkify.addLink(Utils.pattern(query), new LinkifyHelper.LinkStyle() {
                @Override
                public void applyStyle(TextPaint textPaint) {
                    textPaint.linkColor = Color.parseColor("#FF0654");
                    textPaint.ascent();
                }

            }, null);
            linkify.addLink(Utils.patternEnd(query), new LinkifyHelper.LinkStyle() {
                @Override
                public void applyStyle(TextPaint textPaint) {
                    textPaint.linkColor = Color.parseColor("#FF0654");
                    textPaint.ascent();
                }

            }, null);
            // Runs after setText, so the patterns match this row's definition and not text the
            // holder showed before.
            linkify.linkify(defText);



        }

        /**
         * Looks up the three views and sets fonts, size and colour once per holder, so each bind
         * only changes text and visibility.
         */
        public DefinitionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            headingText = itemView.findViewById(R.id.heading);
            numberText = itemView.findViewById(R.id.def_number);
            defText = itemView.findViewById(R.id.def_text);
            Utils.setCustomFont(itemView.getContext(), headingText, "fonts/Roboto-Bold.ttf");
            Utils.setCustomFont(itemView.getContext(), defText, "fonts/Roboto-Regular.ttf");
            Utils.setFontSize(headingText, itemView.getContext());
            Utils.setFontSize(defText, itemView.getContext());
            Utils.setTextColor(defText, itemView.getContext());
        }

    }
}
