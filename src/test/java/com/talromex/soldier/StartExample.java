/*
 * Walks the path a user takes on first launch and prints the visible text of each screen to
 * standard output. The guide is moved to its last page and its clickable text is tapped. The
 * splash is then started from the intent that tap produced, and once the splash moves on, the role
 * screen and any dialog over it are printed. tick advances the main looper's clock so that delayed
 * work on each screen runs before it is printed.
 */
package com.talromex.soldier;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Not a test: the README's start command. It starts the server stand-in and the app from its
 * launcher under Robolectric, does the host's part (permissions and a location, from AppTest,
 * and the clock) and prints what each screen shows, up to the role choice.
 */
public class StartExample extends AppTest {

    @Test
    public void run() {
        Activity screen = launch();
        show(screen.getWindow().getDecorView(), screen);
        ViewPager pager = screen.findViewById(R.id.vp_launcher);
        // Jumps to the third and last guide page without smooth scrolling; the pager still holds
        // neighbouring pages as children, hence the loop over all of them.
        pager.setCurrentItem(2, false);
        tick();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View text = pager.getChildAt(i).findViewById(R.id.text);
            // Only text views with a click listener are tapped, so pages without one are passed
            // over.
            if (text != null && text.hasOnClickListeners()) {
                System.out.println("> tap 「" + ((TextView) text).getText() + "」");
                text.performClick();
            }
        }
        // The guide starts the splash from the application context, so the intent is taken from
        // the application's shadow.
        Activity splash = start(Shadows.shadowOf(app).getNextStartedActivity());
        show(splash.getWindow().getDecorView(), splash);
        waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Activity roles = next(splash);
        tick();
        show(roles.getWindow().getDecorView(), roles);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog has its own window, so one showing over the role screen is printed separately.
        if (dialog != null && dialog.isShowing()) {
            show(dialog.getWindow().getDecorView(), "dialog");
        }
    }

    /**
     * Runs every main-looper task that falls due within the next second of Robolectric's clock.
     */
    private void tick() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void show(View root, Object screen) {
        // Activities are headed by their class's simple name, anything else by its string, as with
        // the "dialog" label.
        System.out.println("== " + (screen instanceof Activity ? screen.getClass().getSimpleName() : screen));
        print(root);
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole; the walk is depth-first and leaves out empty text.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
