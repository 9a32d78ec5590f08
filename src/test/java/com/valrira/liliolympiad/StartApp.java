/*
 * Drives the launcher activity through its first run in a single Robolectric test. It stores the
 * account token and builds the splash screen, then grants its three permissions and feeds it a
 * result. It then builds whichever activity the splash started and prints the visible texts of
 * both screens.
 */
package com.valrira.liliolympiad;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.liliolympiad.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of the test run): launches the launcher activity against
 * the backend already running on this machine, prints its screen, grants its permissions as the
 * user would and prints the home screen it goes on to.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Signs the app in with the token the Backend rule also uses. commit() writes it
        // synchronously, so the splash sees it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("token", Backend.TOKEN).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // Three zeros, each PERMISSION_GRANTED, one for each permission granted above. The names
        // array is left empty.
        splash.onRequestPermissionsResult(1, new String[0], new int[3]);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Builds the next activity from the class named in the started intent and passes that
        // intent on, so the run follows wherever the splash leads.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Fifty rounds of idling the main looper and sleeping 40 ms, at least 2 s in all, give the
        // home screen's network callbacks time to arrive before its texts are printed. A condition
        // that is always true makes waitFor idle once and return.
        for (int i = 0; i < 50; i++) {
            Backend.waitFor(() -> true);
            Thread.sleep(40);
        }
        print(home);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and prints each shown, non-empty TextView. Only ViewGroups
     * are descended into.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
