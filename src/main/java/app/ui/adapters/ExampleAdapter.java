/*
 * Shows a section's example sentences as numbered rows, with an "EXAMPLES" heading on the first
 * row only, and highlights the query in each row. DetailsAdapter sets mdataList and the static
 * query, then notifies. The texts are shown as given, without the filtering DefinitionAdapter's
 * rows get. Each position has its own view type, so a holder is made per row.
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

public class ExampleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be set before the list asks for its size, because getItemCount reads it directly.
     */
    public ArrayList<String> mdataList;
    /**
     * Shared by all instances and read on every bind to build the link patterns.
     */
    public static String query;

    public ExampleAdapter() {
    }

    @Override
    public int getItemCount() {
        return mdataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.example_layout, parent, false);
        return new ExampleItemViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ExampleItemViewHolder) holder).setExampleDetails(mdataList.get(position), position);

    }

    public static class ExampleItemViewHolder extends RecyclerView.ViewHolder {

        public TextView headingText;
        public TextView numberText;
        public TextView examText;

        public void setExampleDetails(String exItem, int position) {
            DebugLog.logDebug("setDefDetails: ", exItem, "ExampleAdapter");
            // Later rows hide the heading with GONE, so it takes no space and those rows show only
            // a number and text.
            if (position == 0) {
                headingText.setVisibility(View.VISIBLE);
                headingText.setText("EXAMPLES");
            } else {
                headingText.setVisibility(View.GONE);
            }

            // Position 0 shows "1".
            numberText.setText(String.format("%d", (position + 1)));
            examText.setText(exItem);

            // Two patterns are built from the query, one by pattern and one by patternEnd, and
            // both spans share the opaque colour #FF0654.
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
            // Applied after setText, so the links fall on this row's example.
            linkify.linkify(examText);



        }

        /**
         * Views, fonts, size and colour are set up once per holder; binds only change text and
         * visibility.
         */
        public ExampleItemViewHolder(@NonNull View itemView) {
            super(itemView);
            headingText = itemView.findViewById(R.id.heading);
            numberText = itemView.findViewById(R.id.exam_number);
            examText = itemView.findViewById(R.id.exam_text);
            Utils.setCustomFont(itemView.getContext(), headingText, "fonts/Roboto-Bold.ttf");
            Utils.setCustomFont(itemView.getContext(), examText, "fonts/Roboto-Regular.ttf");
            Utils.setFontSize(headingText,itemView.getContext());
            Utils.setFontSize(examText,itemView.getContext());
            Utils.setTextColor(examText, itemView.getContext());
        }

    }
}
