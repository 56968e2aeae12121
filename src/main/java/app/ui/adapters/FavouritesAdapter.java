package app.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.to.bengali.dictionary.utils.Utils;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Shows the static favourites list. When that list is empty, a single placeholder row stands in
 * for the items.
 */
public class FavouritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // List to hold the data items for the favorites
    public static ArrayList<String> favourites;

    /**
     * Always returns at least 1, because an empty list still gets one row for the empty message.
     * favourites must be assigned before the first layout, or size() throws.
     */
    @Override
    public int getItemCount() {
        // If there are no favorites, show one item (for displaying a message)
        return favourites.size() == 0 ? 1 : favourites.size();
    }

    /**
     * Type 2 marks the placeholder. It depends only on whether the list is empty, so every
     * position gets the same type, and both onCreateViewHolder and onBindViewHolder test for 2.
     */
    @Override
    public int getItemViewType(int position) {
        // If there are no favorites, return the "empty view" type
        return favourites.size() == 0 ? 2 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a view holder based on the view type (empty view or item view)
        if (viewType == 2) {
            // Create and return an empty view holder
            View emptyLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view, parent, false);
            return new EmptyViewHolder(emptyLayout);
        } else {
            // Create and return a regular item view holder
            View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_item, parent, false);
            return new FavouriteViewHolder(itemLayout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // If the item is not the "empty view" type, bind the data to the view holder
        if (getItemViewType(position) != 2) {
            ((FavouriteViewHolder) holder).setFavouriteDetails(FavouritesAdapter.favourites.get(position));
        }
    }

    // ViewHolder for favorite items (displays details of a single favorite)
    public static class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public TextView wordText;
        public TextView meaningText;

        public FavouriteViewHolder(@NonNull View itemView) {
            super(itemView);
            // Initialize the TextViews
            wordText = itemView.findViewById(R.id.favword);
            meaningText = itemView.findViewById(R.id.favtext);

            // Set custom fonts
            Utils.setCustomFont(itemView.getContext(), wordText, "fonts/Roboto-Bold.ttf");
            Utils.setCustomFont(itemView.getContext(), meaningText, "fonts/Roboto-Regular.ttf");
        }

        // Method to set the favorite details in the view holder
        public void setFavouriteDetails(String favItem) {
            // Entries look like "word]meaning[...". Example: "apple]a fruit[x" shows "apple" and
            // "a fruit". With no "]" the whole entry becomes the word, and with no "[" after it
            // substringBetween gives null.
            Log.d("FavouritesAdapter", "setfavDetails: " + favItem);
            // Extract the word and its meaning using Apache Commons' StringUtils
            String favword = StringUtils.substringBefore(favItem, "]");
            String favmeaning = StringUtils.substringBetween(favItem, "]", "[");
            // Set the meaning and word values in the TextViews
            meaningText.setText(favmeaning);
            wordText.setText(favword);
        }
    }

    // ViewHolder for the empty view when no favorites are available
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public static TextView emptyText;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Initialize the empty text view and set a message
            emptyText = itemView.findViewById(R.id.empty_textview);
            emptyText.setText("No favourite item");
        }
    }
}
