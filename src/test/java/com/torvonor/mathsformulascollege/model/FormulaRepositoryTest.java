/*
 * Tests how FormulaRepository.loadPage turns flat FormulaRow query results into a FormulaPage.
 * Sections are grouped by category, formulas are grouped per category, and each section gets its
 * group index and a start count. Each formula gets its section's index within the category. The
 * repository is given a function from page type to rows, and the test records the type it asks
 * for. A Parcel round trip checks that a loaded page comes back equal.
 */
package com.torvonor.mathsformulascollege.model;

import android.os.Parcel;

import com.torvonor.mathsformulascollege.chapters.Formula;
import com.torvonor.mathsformulascollege.chapters.FormulaPage;
import com.torvonor.mathsformulascollege.chapters.Section;
import com.torvonor.mathsformulascollege.model.database.formula.query.FormulaRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FormulaRepositoryTest {

    /**
     * Titles, links and category titles are built from the ids, so every field can be traced back
     * to its row.
     */
    private static FormulaRow row(int id, int sectionId, int number, int category) {
        FormulaRow row = new FormulaRow();
        row.setId(id);
        row.setTitle("Formula " + id);
        row.setLink("formulas/" + id + ".png");
        row.setSectionId(sectionId);
        row.setSectionNumber(number);
        row.setSection("Section " + sectionId);
        row.setCategory(category);
        row.setCategoryTitle("Category " + category);
        return row;
    }

    /** Two categories: sections 10 and 11 in category 7, section 20 in category 9. */
    private static FormulaPage loadPage() {
        // Rows 1 and 2 are in section 10 and row 3 is in section 11 with number -1, all in
        // category 7; rows 4 and 5 are in section 20, number 3, in category 9.
        List<FormulaRow> rows = Arrays.asList(row(1, 10, 1, 7), row(2, 10, 1, 7), row(3, 11, -1, 7),
                row(4, 20, 3, 9), row(5, 20, 3, 9));
        List<Integer> types = new ArrayList<>();
        FormulaPage page = new FormulaRepository(type -> {
            types.add(type);
            return rows;
        }).loadPage(2).blockingFirst();
        // The source was asked exactly once, with the page type passed to loadPage.
        assertEquals(Arrays.asList(2), types);
        return page;
    }

    @Test
    public void loadPageGroupsSectionsAndFormulasByCategory() {
        FormulaPage page = loadPage();

        List<Section> sections = page.getSections();
        assertEquals(3, sections.size());
        assertEquals(Arrays.asList(sections.subList(0, 2), sections.subList(2, 3)), page.getSectionGroups());
        // Each group start is the index in the flat section list where a category begins: section
        // 10 at 0 and section 20 at 2.
        assertEquals(Arrays.asList(0, 2), page.getGroupStarts());

        Section second = sections.get(1);
        assertEquals(11, second.getId());
        assertEquals("Section 11", second.getTitle());
        assertEquals(7, second.getCategory());
        assertEquals("Category 7", second.getCategoryTitle());
        assertEquals(-1, second.getNumber());
        // For each section: its category group index, and the number of formulas in the group
        // ahead of it. Section 11 comes after the two formulas of section 10, so it gets 2, while
        // section 20 opens group 1 and gets 0.
        int[][] groupAndCount = {{0, 0}, {0, 2}, {1, 0}};
        for (int i = 0; i < 3; i++) {
            assertEquals(groupAndCount[i][0], sections.get(i).getPosition());
            assertEquals(groupAndCount[i][1], sections.get(i).getStartCount());
        }

        List<List<Formula>> groups = page.getFormulaGroups();
        assertEquals(2, groups.size());
        // Section 11 holds only formula 3, the third formula of group 0.
        assertEquals(Arrays.asList(groups.get(0).get(2)), second.getFormulas());
        // A formula's section position is its section's index within the category: section 10
        // gives 0, section 11 gives 1, and section 20 gives 0 again in category 9.
        int[][] idAndPosition = {{1, 0}, {2, 0}, {3, 1}, {4, 0}, {5, 0}};
        List<Formula> all = new ArrayList<>(groups.get(0));
        all.addAll(groups.get(1));
        for (int i = 0; i < 5; i++) {
            assertEquals(idAndPosition[i][0], all.get(i).getId());
            assertEquals(idAndPosition[i][1], all.get(i).getSectionPosition());
        }
        assertEquals(11, all.get(2).getSection());
        assertEquals("Section 11", all.get(2).getSectionTitle());
        assertEquals("formulas/3.png", all.get(2).getLink());
    }

    @Test
    public void pageReadBackFromParcelIsEqual() {
        FormulaPage page = loadPage();
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(page, 0);
        // Rewinds to the start so that the read sees what was just written.
        parcel.setDataPosition(0);

        // Passes only if FormulaPage's equality compares the page's contents.
        assertEquals(page, parcel.readParcelable(FormulaPage.class.getClassLoader()));
        parcel.recycle();
    }
}
