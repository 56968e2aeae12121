/*
 * Binds each string of mdataList to a numbered row and shows the heading on row 0 only. Fonts,
 * text size and color are set once per holder through Utils when a row is created, so binding
 * changes only the texts and the heading's visibility. mdataList must be set before the
 * RecyclerView asks for the count, because getItemCount reads its size.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.to.bengali.dictionary.utils.Utils;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;

/**
 * Numbered synonym rows, with a "SYNONYMS" heading on the first row only.
 */
public class SynonymAdapter extends RecyclerView.Adapter<SynonymAdapter.SynonymItemViewHolder> {

    public ArrayList<String> mdataList;
    public static String query;

    @Override
    public int getItemCount() {
        return mdataList.size();
    }

    @NonNull
    @Override
    public SynonymItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.example_layout, parent, false);
        return new SynonymItemViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull SynonymItemViewHolder holder, int position) {
        // Visibility is set both ways because holders are reused, and a holder recycled from row 0
        // would otherwise keep its heading at other positions.
        holder.headingText.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.headingText.setText("SYNONYMS");
        // Positions start at zero, so position 0 shows "1" and position 4 shows "5".
        holder.numberText.setText(String.format("%d", (position + 1)));
        // "[noun]{pome, fruit" shows as "noun: pome, fruit"
        holder.synonymText.setText(mdataList.get(position).replaceFirst("\\[(\\w+)\\]\\{", "$1: ").trim());
    }

    public static class SynonymItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView headingText;
        public final TextView numberText;
        public final TextView synonymText;

        public SynonymItemViewHolder(@NonNull View itemView) {
            super(itemView);
            headingText = itemView.findViewById(R.id.heading);
            numberText = itemView.findViewById(R.id.exam_number);
            synonymText = itemView.findViewById(R.id.exam_text);
            // Styling happens here, once per holder, so onBindViewHolder does not repeat it on
            // every scroll.
            Utils.setCustomFont(itemView.getContext(), headingText, "fonts/Roboto-Bold.ttf");
            Utils.setCustomFont(itemView.getContext(), synonymText, "fonts/Roboto-Regular.ttf");
            Utils.setFontSize(synonymText, itemView.getContext());
            Utils.setTextColor(synonymText, itemView.getContext());
        }
    }
}
