/*
 * Shows one row per meaning group. Each row's group string is split into a non-Latin part and an
 * English word list, and the query is highlighted in the English part. DetailsAdapter sets
 * mdataList to at most four groups and sets the static query before notifying. Per-position view
 * types give each row its own holder.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dictionary.ui.LinkifyHelper;
import app.meaning.MeanGroupSplitter;

import com.tortator.to.bengali.dictionary.utils.Utils;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows meaning groups. Each bind writes into the TextViews of the holder being bound.
 */
public class MeaningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by DetailsAdapter after the adapter is attached; getItemCount reads it directly.
     */
    public ArrayList<String> mdataList;
    public static String query;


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
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.word_details_items, parent, false);
        return new MeaningDetailViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MeaningDetailViewHolder) holder).setMeandetails(mdataList.get(position));
    }

    public static class MeaningDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView banglaText;
        public TextView wordText;

        /**
         * The item is split into groups again, and a trailing group equal to "<br> ," is dropped.
         * splitMeanGroups must return at least one group, because the last element is read without
         * a size check.
         */
        public void setMeandetails(String item) {
            Log.d("MeaningAdapter", "setMeandetails: string case " + Utils.pattern(query));
            ArrayList<String> meangroup = MeanGroupSplitter.splitMeanGroups(item);
            if (meangroup.get(meangroup.size()-1).equalsIgnoreCase("<br> ,")){
                meangroup.remove(meangroup.size()-1);

            }
            // Each group overwrites both TextViews, so only the last group stays visible; an item
            // with one group shows just that group.
            for (String ite : meangroup) {
                Log.d("MeaningAdapter", "setMeandetails: ite fromdefs " + ite);
                // Text before "<br>" loses every ASCII letter and angle bracket, and text after it
                // has each comma turned into " / ". For "ab12<br>run,sprint" this gives "12" and
                // "run / sprint" before capitalizeAll.
                String banglaMeans = StringUtils.substringBefore(ite, "<br>").replaceAll("[a-zA-Z<>]", "");
                String wordMeaning = StringUtils.substringAfter(ite, "<br>");
                wordMeaning = wordMeaning.replaceAll(",", " / ");
                banglaText.setText(banglaMeans.trim());
                wordText.setText(Utils.capitalizeAll(wordMeaning.trim()));
            }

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
            // Only wordText gets links, after its final text is set; banglaText is left without
            // links.
            linkify.linkify(wordText);



        }

        /**
         * Both views use the regular font, and only wordText gets the configured text colour.
         */
        public MeaningDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            banglaText = itemView.findViewById(R.id.meanBanglaTv);

            wordText = itemView.findViewById(R.id.meanWordTv);


            Utils.setCustomFont(itemView.getContext(), banglaText, "fonts/Roboto-Regular.ttf");
            Utils.setCustomFont(itemView.getContext(), wordText, "fonts/Roboto-Regular.ttf");
            Utils.setFontSize(banglaText, itemView.getContext());
            Utils.setFontSize(wordText, itemView.getContext());
            Utils.setTextColor(wordText, itemView.getContext());
        }

    }
}
