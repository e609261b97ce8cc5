/*
 * Static helpers the tests share: they launch the home screen with a launcher intent, poll the
 * main looper for background results, and find lists and rows inside fragments. rowTitles and
 * tapRow first lay the window out at 720 by 1280 pixels, because a RecyclerView that has not been
 * measured and laid out has no row views or view holders.
 */
package com.torvonor.mathsformulascollege;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvonor.mathsformulascollege.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's screens in tests as a user would reach them.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the home screen as the launcher does. */
    public static ActivityController<MainActivity> launchMain() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start, post-create, resume and becoming
        // visible.
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** Runs the main looper until the condition holds; background work gets up to five seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 100 tries of 50 ms, five seconds in all; the condition is checked before each
        // sleep, so one that already holds costs nothing.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // Checks once more after the loop, so a timeout fails with this message.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Lays the screen out at a phone's size, as a frame would. */
    public static void layOut(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
    }

    /** The list inside the fragment at index among the activity's fragments. */
    public static RecyclerView list(FragmentActivity activity, int index) {
        // The index follows the order in which the fragment manager lists its fragments.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(index);
        View view = fragment.getView();
        // A fragment whose root view is the list itself is used as it is; otherwise the list is
        // looked up by id inside the root.
        return view instanceof RecyclerView ? (RecyclerView) view
                : (RecyclerView) view.findViewById(R.id.formulaRecyclerView);
    }

    /** The title texts of the list's rows on screen. */
    public static List<String> rowTitles(Activity activity, RecyclerView list) {
        layOut(activity);
        List<String> titles = new ArrayList<>();
        // Only attached children are read, so a list longer than the 1280-pixel screen gives just
        // the rows that fit.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** Taps the row at the adapter position. */
    public static void tapRow(Activity activity, RecyclerView list, int position) {
        layOut(activity);
        // The position must be among the rows laid out, or no view holder is found and the call
        // fails.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
