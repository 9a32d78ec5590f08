package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

// Stand-in for ConvenientBanner's page holder (not served by any registry):
// makes a page view and fills it with the item at a position.
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
