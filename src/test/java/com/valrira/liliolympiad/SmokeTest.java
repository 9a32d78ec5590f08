package com.valrira.liliolympiad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.valrira.liliolympiad.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Rule
    public Backend backend = new Backend(data -> data.getAsJsonObject("personal").addProperty("unread", 5));

    @Test
    public void home() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> activity.findViewById(R.id.view_message_dot).getVisibility() == View.VISIBLE);
    }
}
