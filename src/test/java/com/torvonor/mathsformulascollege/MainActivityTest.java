/*
 * Robolectric tests of the home screen as the launcher starts it: the toolbar title, the tab
 * texts, the tab chosen before a full destroy coming back on a later launch, the first tab's list
 * after background loading, and the rating prompt that back shows from the tenth launch. Every
 * test starts MainActivity through Screens.launchMain. The rating test clears AppRate's static
 * singleton by reflection, so that the library's settings object is built again for this run.
 */
package com.torvonor.mathsformulascollege;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.torvonor.mathsformulascollege.view.activity.MainActivity;

import hotchemi.android.rate.AppRate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeScreenShowsTitleTabsAndRestoresTheChosenTab() {
        ActivityController<MainActivity> controller = Screens.launchMain();
        MainActivity activity = controller.get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals("Maths Formulas", toolbar.getTitle());
        assertEquals("Junior College", tabs.getTabAt(0).getText());
        assertEquals("Engineering", tabs.getTabAt(1).getText());
        assertEquals(0, tabs.getSelectedTabPosition());
        // Runs posted main-thread work, such as the banner's posted load report, before the ad
        // view's visibility is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

        tabs.getTabAt(1).select();
        // The next launch is a new controller with no saved instance state, so tab 1 can only come
        // back from something that outlives this activity.
        controller.pause().stop().destroy();

        TabLayout restarted = Screens.launchMain().get().findViewById(R.id.tablayout);
        assertEquals(1, restarted.getSelectedTabPosition());
    }

    @Test
    public void juniorCollegeTabListsTypeOneSectionsInCategoryOrder() throws Exception {
        MainActivity activity = Screens.launchMain().get();
        RecyclerView list = Screens.list(activity, 0);

        // The list is filled by background work, so the test polls for up to five seconds until
        // the adapter has rows.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() > 0);

        // The progress view sits beside the list in the same parent and must be hidden once rows
        // are shown.
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.progress).getVisibility());
        // Numbered sections are prefixed with their number in brackets and two spaces, while a
        // section with no number ("Basic Identities") is shown bare.
        assertEquals(Arrays.asList("(1)  Quadratic Equations", "(2)  Progressions",
                "Basic Identities", "(4)  Trigonometric Ratios"), Screens.rowTitles(activity, list));
    }

    @Test
    public void backAsksForARatingFromTheTenthLaunchAndAnyAnswerCloses() throws Exception {
        // The rating library keeps its settings object for the process; this run starts afresh.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // The field is static, so the target object passed to set is null.
        singleton.set(null, null);

        // Launches one to nine close on back with no dialog, and each one is destroyed so that the
        // next run counts as a new launch.
        for (int launch = 1; launch < 10; launch++) {
            ActivityController<MainActivity> controller = Screens.launchMain();
            controller.get().onBackPressed();
            assertTrue(controller.get().isFinishing());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            controller.pause().stop().destroy();
        }

        MainActivity tenth = Screens.launchMain().get();
        tenth.onBackPressed();
        // On the tenth launch back opens the rating dialog instead of finishing.
        assertFalse(tenth.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(tenth.getString(R.string.rate_dialog_title), shadowOf(dialog).getTitle());
        assertEquals("", shadowOf(dialog).getMessage());

        // The neutral button stands for any answer, and after the looper runs the dialog's
        // handling, the activity is finishing.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(tenth.isFinishing());
    }
}
