/*
 * A top-to-bottom linear layout that reports it cannot scroll vertically; DetailsAdapter gives one
 * to each section's nested list.
 */
package app.ui.adapters;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollingLayoutManager extends LinearLayoutManager {
    public NonScrollingLayoutManager(Context context) {
        super(context, VERTICAL, false);

    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
