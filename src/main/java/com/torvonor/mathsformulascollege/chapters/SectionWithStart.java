package com.torvonor.mathsformulascollege.chapters;

import java.util.List;

abstract class SectionWithStart extends SectionValue {
    SectionWithStart(int id, String title, int category, String categoryTitle, List<Formula> formulas,
                     int number, int position, int startCount) {
        super(id, title, category, categoryTitle, formulas, number, position, startCount);
    }

    @Override
    public final Section withStartCount(int startCount) {
        // Copy with only the start count replaced. The formulas list is shared with the original,
        // not copied.
        return new SectionData(getId(), getTitle(), getCategory(), getCategoryTitle(), getFormulas(), getNumber(),
                getPosition(), startCount);
    }
}
