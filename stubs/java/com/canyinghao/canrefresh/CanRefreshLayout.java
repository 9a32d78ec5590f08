package com.canyinghao.canrefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

// Stand-in for CanRefreshLayout (not served by any registry): pull-to-refresh done
// by the support library's SwipeRefreshLayout.
public class CanRefreshLayout extends SwipeRefreshLayout {

    public interface b_2 {
        void d_();
    }

    public CanRefreshLayout(Context context) {
        super(context);
    }

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final b_2 listener) {
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.d_();
            }
        });
    }

    public void a() {
        setRefreshing(false);
    }
}
