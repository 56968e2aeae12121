package app.ui.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefsStore;

import com.tortator.to.bengali.dictionary.FavourateActivity;
import com.tortator.to.bengali.dictionary.utils.Utils;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Home screen list. Each row's type comes from its label text in items, not from its position.
 */
public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static PrefsStore historyStore;
    public ArrayList<String> items;
    /**
     * Labels other than "English Corner" and "History" get defaultViewType and the heading layout.
     */
    public int cornerViewType = 1;
    public int defaultViewType = 2;
    public int historyViewType = 3;

    // Constructor to initialize historyStore
    public MainAdapter(PrefsStore prefsStore) {
        // The store goes into a static field, so every instance uses the store passed to the
        // latest constructor.
        historyStore = prefsStore;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Determine the item view type and return the corresponding ViewHolder
        if (viewType == cornerViewType) {
            View mainActWebView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mainactwev_item, parent, false);
            return new WebViewHolder(mainActWebView);
        } else if (viewType == historyViewType) {
            View historyWebView = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_recyclerivew, parent, false);
            return new HistoryViewHolder(historyWebView);
        } else {
            View mainActRecView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mainactrecylcer_item, parent, false);
            return new HeadingViewHolder(mainActRecView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Bind the data to the appropriate view based on the view type
        if (getItemViewType(position) == cornerViewType) {
            // Configure WebView for the corner view type
            WebView webView = ((WebViewHolder) holder).webView;
            webView.getSettings().setBuiltInZoomControls(true);
            // Handling link clicks here keeps navigation inside the row's WebView.
            webView.setWebViewClient(new OverrideWebViewClient());
            // This runs on every bind, so the page loads again each time the row is bound.
            webView.loadUrl("https://www.corner.example");
        } else if (getItemViewType(position) == historyViewType) {
            // Set up the history RecyclerView for the history view type
            HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(historyHolder.historyTitle.getContext(),
                    RecyclerView.HORIZONTAL, false);
            historyHolder.historyRecycler.setLayoutManager(linearLayoutManager);
            HistoryAdapter historyAdapter = new HistoryAdapter();
            historyHolder.historyRecycler.setAdapter(historyAdapter);
            // Get and reverse the list of history items
            ArrayList<String> historyList = historyStore.getStringList("historyList");
            // HistoryAdapter.items keeps this reversed order, and HistoryPopupListener reads and
            // removes entries by position in this order.
            Collections.reverse(historyList);
            HistoryAdapter.items = historyList;
            historyAdapter.notifyDataSetChanged();
        } else {
            // The heading text is fixed; the label only decides the view type.
            // Set the text for the heading view type
            ((HeadingViewHolder) holder).headingText.setText("Favourites");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Labels are compared ignoring case. A null entry in items throws here.
     */
    @Override
    public int getItemViewType(int position) {
        // Return the view type based on the text of the item at the given position
        if (items.get(position).equalsIgnoreCase("English Corner")) {
            return cornerViewType;
        } else if (items.get(position).equalsIgnoreCase("History")) {
            return historyViewType;
        } else {
            return defaultViewType;
        }
    }

    // ViewHolder for a heading in the RecyclerView
    public static class HeadingViewHolder extends RecyclerView.ViewHolder {
        public TextView headingText;

        public HeadingViewHolder(@NonNull View itemView) {
            super(itemView);
            // Initialize the heading text view and set a listener for navigation
            headingText = itemView.findViewById(R.id.heading);
            Utils.setCustomFont(itemView.getContext(), headingText, "fonts/Roboto-Bold.ttf");
            // Tapping any heading row opens FavourateActivity.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), FavourateActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    // ViewHolder for a WebView in the RecyclerView
    public static class WebViewHolder extends RecyclerView.ViewHolder {
        public WebView webView;

        public WebViewHolder(@NonNull View itemView) {
            super(itemView);
            // Initialize the WebView with the provided layout
            webView = itemView.findViewById(R.id.mainactitemWebview);
        }
    }

    // ViewHolder for a history RecyclerView in the RecyclerView
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView historyTitle;
        public RecyclerView historyRecycler;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Initialize the history title and RecyclerView with the provided layout
            historyTitle = itemView.findViewById(R.id.history_text);
            historyRecycler = itemView.findViewById(R.id.history_recycler);
            Utils.setCustomFont(itemView.getContext(), historyTitle, "fonts/Roboto-Bold.ttf");
        }
    }

    // Custom WebViewClient to override URL loading within the WebView
    public static class OverrideWebViewClient extends WebViewClient {
        /**
         * Returning true after loadUrl marks the link as handled by this WebView, so it is not
         * passed to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Ensure the WebView loads the URL
            view.loadUrl(url);
            return true;
        }
    }
}
