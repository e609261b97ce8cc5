/*
 * Robolectric tests that walk from the home screen into a section's chapter screen and then into
 * the formula viewer, checking against the titles in the app's data. openChapters taps a home row
 * and builds ChapterListActivity from the intent that tap produced. formulaList finds a page's
 * list by the section stored in its fragment's arguments. The tests check the selected page and
 * toolbar titles, the list and start position passed to the viewer, state kept across recreation,
 * and that the viewer's result turns the chapter screen to the section of the formula it showed.
 */
package com.torvonor.mathsformulascollege;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.torvonor.mathsformulascollege.chapters.Formula;
import com.torvonor.mathsformulascollege.chapters.Section;
import com.torvonor.mathsformulascollege.view.activity.ChapterListActivity;
import com.torvonor.mathsformulascollege.view.activity.MainActivity;
import com.torvonor.mathsformulascollege.view.activity.ViewFormulaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChapterScreensTest {

    private static final String EXTRA_POSITION = "com.torvonor.mathsformulascollege.EXTRA_POSITION";

    /** From the home screen's list, taps the section at position and opens the chapter screen. */
    private static ActivityController<ChapterListActivity> openChapters(int position) throws Exception {
        MainActivity main = Screens.launchMain().get();
        RecyclerView sections = Screens.list(main, 0);
        // The home list fills in the background, so the test waits until the adapter has rows
        // before tapping one.
        Screens.idleUntil(() -> sections.getAdapter().getItemCount() > 0);
        Screens.tapRow(main, sections, position);
        // Under Robolectric the tap only records the intent it started. The chapter screen is then
        // built from that same intent, so it sees the same extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChapterListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChapterListActivity.class, intent).setup();
    }

    private static RecyclerView formulaList(ChapterListActivity activity, String sectionTitle) {
        // Only fragments the pager has already created are searched. A page that has not been
        // built yet gives the AssertionError below.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            Section section = fragment.getArguments().getParcelable("com.torvonor.mathsformulascollege.EXTRA_SECTION");
            if (section.getTitle().equals(sectionTitle)) {
                // The fragment's root view is the list itself.
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("no page for " + sectionTitle);
    }

    private static List<String> titles(List<Formula> formulas) {
        List<String> titles = new ArrayList<>();
        for (Formula formula : formulas) {
            titles.add(formula.getTitle());
        }
        return titles;
    }

    @Test
    public void sectionOpensItsChapterPageAndAFormulaOpensTheViewer() throws Exception {
        ChapterListActivity chapters = openChapters(1).get();
        ViewPager pager = chapters.findViewById(R.id.viewPager);
        Toolbar toolbar = chapters.findViewById(R.id.toolbar);
        // Tapping home row 1 opens page 1, whose toolbar shows "(2)  Progressions"; the title
        // carries the section's number, not the page index.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("(2)  Progressions", toolbar.getTitle());
        RecyclerView formulas = formulaList(chapters, "Progressions");
        assertEquals(Arrays.asList("Arithmetic Progression", "Geometric Progression"),
                Screens.rowTitles(chapters, formulas));

        pager.setCurrentItem(0);
        assertEquals("(1)  Quadratic Equations", toolbar.getTitle());
        // Returning to page 1 before the tap makes the list found above the one on screen.
        pager.setCurrentItem(1);

        Screens.tapRow(chapters, formulas, 1);
        Intent viewer = shadowOf(chapters).getNextStartedActivity();
        assertEquals(ViewFormulaActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives every formula of the category, from both sections. Tapped row 1 of
        // the second section becomes position 3: the first section's two formulas plus index 1.
        List<Formula> list = viewer.getParcelableArrayListExtra("com.torvonor.mathsformulascollege.EXTRA_FORMULA_LIST");
        assertEquals(Arrays.asList("Quadratic Roots", "Discriminant", "Arithmetic Progression",
                "Geometric Progression"), titles(list));
        assertEquals(3, viewer.getIntExtra(EXTRA_POSITION, -1));

        // Up finishes the chapter screen.
        shadowOf(chapters).clickMenuItem(android.R.id.home);
        assertTrue(chapters.isFinishing());
    }

    @Test
    public void chapterTitleIsTheBareTitleForNumberMinusOneAndSurvivesRecreation() throws Exception {
        // Home row 2 is a section numbered -1, so its toolbar shows the bare title.
        ActivityController<ChapterListActivity> controller = openChapters(2);
        ChapterListActivity chapters = controller.get();
        assertEquals("Basic Identities", ((Toolbar) chapters.findViewById(R.id.toolbar)).getTitle());

        ((ViewPager) chapters.findViewById(R.id.viewPager)).setCurrentItem(1);
        // recreate saves and restores state the way a rotation would. Page 1 and its numbered
        // title must come back.
        ChapterListActivity recreated = controller.recreate().get();
        assertEquals(1, ((ViewPager) recreated.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("(4)  Trigonometric Ratios", ((Toolbar) recreated.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void viewerPagesAcrossSectionsAndBackReturnsToTheShownFormulasSection() throws Exception {
        ChapterListActivity chapters = openChapters(1).get();
        Screens.tapRow(chapters, formulaList(chapters, "Progressions"), 0);
        Intent intent = shadowOf(chapters).getNextStartedActivity();
        ActivityController<ViewFormulaActivity> controller =
                Robolectric.buildActivity(ViewFormulaActivity.class, intent).setup();
        ViewFormulaActivity viewer = controller.get();
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        Toolbar toolbar = viewer.findViewById(R.id.toolbar);
        // Row 0 of Progressions comes after the two formulas of Quadratic Equations, so the viewer
        // starts at position 2.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Arithmetic Progression", toolbar.getTitle());
        // The pages need a size before their images are set, and idling the looper runs the work
        // they posted.
        Screens.layOut(viewer);
        shadowOf(getMainLooper()).idle();
        ImageView image = pager.getChildAt(0).findViewById(R.id.image);
        assertNotNull(image.getDrawable());

        // Back across the boundary into the first section of the category.
        pager.setCurrentItem(1);
        // Paging to 1 crosses into the Quadratic Equations section, and the result must follow it
        // there.
        assertEquals("Discriminant", toolbar.getTitle());
        viewer.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(viewer.isFinishing());

        // The result is handed over by hand with the original intent, and the chapter screen must
        // turn to page 0, the section of Discriminant.
        shadowOf(chapters).receiveResult(intent, Activity.RESULT_OK, shadowOf(viewer).getResultIntent());
        assertEquals(0, ((ViewPager) chapters.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("(1)  Quadratic Equations", ((Toolbar) chapters.findViewById(R.id.toolbar)).getTitle());
    }
}
