// Stand-in for the MaterialSearchBar library (not served): a plain working search bar with the
// members the home screen calls. Its text field reports a keyboard search as onSearchConfirmed, its
// speech button onButtonClicked(BUTTON_SPEECH), and its list shows the suggestion adapter's rows.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BaseRecyclerAdapter;
import app.adapters.LastRequestAdapter;

import java.util.List;

public class MaterialSearchBar extends LinearLayout {

    public static final int BUTTON_SPEECH = 1;

    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }

    private final EditText searchEdit;
    private final RecyclerView suggestionList;
    private BaseRecyclerAdapter adapter;
    private OnSearchActionListener listener;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);

        LinearLayout row = new LinearLayout(context);
        searchEdit = new EditText(context);
        searchEdit.setHint("Search");
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        row.addView(searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView speechButton = new TextView(context);
        speechButton.setText("Speak");
        speechButton.setPadding(24, 24, 24, 24);
        row.addView(speechButton);
        addView(row);

        suggestionList = new RecyclerView(context);
        suggestionList.setLayoutManager(new LinearLayoutManager(context));
        suggestionList.setVisibility(GONE);
        addView(suggestionList);

        speechButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onButtonClicked(BUTTON_SPEECH);
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // This fires for every editor action and only reports the text, while the
                // library's bar also hides its suggestion list and adds the text to its default
                // last-searches adapter on a confirmed search.
                if (listener != null) listener.onSearchConfirmed(searchEdit.getText());
                return true;
            }
        });
        searchEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener != null) listener.onSearchStateChanged(hasFocus);
            }
        });

        // Until a custom adapter is set, the last searches are listed: a tap fills the text, the
        // delete icon removes the row.
        final LastRequestAdapter lastRequests = new LastRequestAdapter(LayoutInflater.from(context));
        // The library's default suggestions adapter is replaced here by the app's
        // LastRequestAdapter.
        lastRequests.listener = new BaseRecyclerAdapter.OnItemActionListener() {
            @Override
            public void onItemDelete(int pos, View view) {
                lastRequests.removeItem(pos, view.getTag());
            }

            @Override
            public void onItemClick(int pos, View view) {
                setText((String) view.getTag());
            }
        };
        setCustomSuggestionAdapter(lastRequests);
    }

    public void setCustomSuggestionAdapter(BaseRecyclerAdapter suggestionAdapter) {
        adapter = suggestionAdapter;
        suggestionList.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                suggestionList.setVisibility(adapter.getItemCount() > 0 ? VISIBLE : GONE);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
    }

    public void setOnSearchActionListener(OnSearchActionListener onSearchActionListener) {
        listener = onSearchActionListener;
    }

    public void updateLastSuggestions(List suggestions) {
        adapter.setItems(suggestions);
    }

    public void addTextChangeListener(TextWatcher textWatcher) {
        searchEdit.addTextChangedListener(textWatcher);
    }

    public String getText() {
        return searchEdit.getText().toString();
    }

    public void setText(String text) {
        searchEdit.setText(text);
    }

    public void setCardViewElevation(int elevation) {
        setElevation(elevation);
    }
}
