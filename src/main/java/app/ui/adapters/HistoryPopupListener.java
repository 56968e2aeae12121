/*
 * Handles the popup menu of one history row. The details item opens WordDetailsActivity for that
 * entry. The delete item removes the entry from the shared HistoryAdapter.items list, saves the
 * remaining entries to PrefsStore and animates the removal. The position is captured when the
 * listener is built, so it refers to the row as it stood then.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.prefs.PrefsStore;

import com.tortator.to.bengali.dictionary.WordDetailsActivity;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.lang3.StringUtils;

public class HistoryPopupListener implements PopupMenu.OnMenuItemClickListener {


    public final HistoryAdapter adapter;
    public final int position;
    public final Context context;

    public HistoryPopupListener(HistoryAdapter historyAdapter, int pos, Context con) {
        adapter = historyAdapter;
        position = pos;
        context = con;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.hisoption_details:
                // History entries are stored as "word<>common meaning?>word id"
                String query = StringUtils.substringBefore(HistoryAdapter.items.get(position), "<>");
                String commonMean = StringUtils.substringBetween(HistoryAdapter.items.get(position), "<>", "?>");
                // For "apple<>a fruit?>42" this gives query "apple", commonMean "a fruit" and
                // wordId 42. An id part that is not a number makes parseInt throw
                // NumberFormatException.
                int wordId = Integer.parseInt(StringUtils.substringAfter(HistoryAdapter.items.get(position), "?>"));
                Intent intent = new Intent(context, WordDetailsActivity.class);
                intent.putExtra("wordid", wordId);
                intent.putExtra("word", query);
                intent.putExtra("common_mean", commonMean);
                context.startActivity(intent);
                break;
            case R.id.hisoption_delete:
                PrefsStore historyStore = new PrefsStore(context);
                // The shortened list is saved under "historyList" oldest first, the order
                // WordDetailsActivity appends in (items are newest first), then only the removed
                // row is notified.
                HistoryAdapter.items.remove(position);
                // Reversing a copy leaves the displayed list in its own order.
                ArrayList<String> saved = new ArrayList<>(HistoryAdapter.items);
                Collections.reverse(saved);
                historyStore.putStringList("historyList", saved);
                adapter.notifyItemRemoved(position);
                break;
        }
        // Returns false for both handled items and for any other item id.
        return false;
    }

}
