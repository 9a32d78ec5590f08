package bo;

import android.content.Context;
import android.view.View;

// Stand-in for ConvenientBanner's page holder (not served by any registry):
// makes a page view and fills it with the item at a position.
public interface b_2<T> {
    View a(Context context);

    void a(Context context, int position, T data);
}
