package com.valrira.liliolympiad.view.TabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The design library's TabLayout with an indicator that can fit the tab text and a settable
 * gravity for the tab titles.
 */
public class TabLayout extends android.support.design.widget.TabLayout {
    private int textGravity = Gravity.CENTER;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true: the indicator is as wide as the tab's text instead of the whole tab.
     */
    public void setIndicatorAutoFitText(boolean autoFitText) {
        setTabIndicatorFullWidth(!autoFitText);
    }

    public void setGravityForText(int gravity) {
        textGravity = gravity;
        ViewGroup strip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            applyTextGravity(strip.getChildAt(i));
        }
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        applyTextGravity(((ViewGroup) getChildAt(0)).getChildAt(position));
    }

    private void applyTextGravity(View tabView) {
        ViewGroup group = (ViewGroup) tabView;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                ((TextView) group.getChildAt(i)).setGravity(textGravity);
            }
        }
    }
}
