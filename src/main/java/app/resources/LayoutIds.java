/*
 * Exposes a generated layout resource id as a constant that other packages can use.
 */
package app.resources;

import english.to.bangla.dictionary.extended.R;

/**
 * Layout ids of the search bar's rows.
 */
public final class LayoutIds {
    public static final int item_last_request = R.layout.item_last_request;
}
