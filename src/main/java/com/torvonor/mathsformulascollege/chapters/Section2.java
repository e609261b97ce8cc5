package com.torvonor.mathsformulascollege.chapters;

import android.os.Parcelable;

import java.util.List;

/**
 * Immutable section record; new instances come from builder().
 */
public abstract class Section2 implements Parcelable {
    public static Builder builder() {
        return new SectionValue.SectionValueBuilder();
    }

    public abstract int getId();

    public abstract String getTitle();

    public abstract int getLevel();

    public abstract String getSubtitle();

    public abstract List<Formula> getFormulas();

    public abstract int getFirstIndex();

    public abstract int getLastIndex();

    public abstract int getFormulaCount();

    /**
     * Returns a copy that differs only in formula count.
     */
    public abstract Section2 withIndex(int startCount);

    public abstract static class Builder {
        public abstract Builder setId(int id);

        public abstract Builder setTitle(String title);

        public abstract Builder setLevel(int category);

        public abstract Builder setSubtitle(String categoryTitle);

        public abstract Builder setFormulas(List<Formula> formulas);

        public abstract Builder setFirstIndex(int number);

        public abstract Builder setLastIndex(int position);

        public abstract Builder setFormulaCount(int startCount);

        public abstract Section2 build();
    }
}
