/*
 * Abstract parcelable section that holds its own formula list plus the number, position and
 * start-count fields. builder() returns SectionValue's builder, which requires every field before
 * build() creates a SectionData.
 */
package com.torvonor.mathsformulascollege.chapters;

import android.os.Parcelable;

import java.util.List;

/**
 * Immutable section record; new instances come from builder().
 */
public abstract class Section implements Parcelable {
    public static Builder builder() {
        return new SectionValue.SectionValueBuilder();
    }

    public abstract int getId();

    public abstract String getTitle();

    public abstract int getCategory();

    public abstract String getCategoryTitle();

    public abstract List<Formula> getFormulas();

    public abstract int getNumber();

    public abstract int getPosition();

    public abstract int getStartCount();

    /**
     * Returns a copy that differs only in start count.
     */
    public abstract Section withStartCount(int startCount);

    /**
     * Every setter, setStartCount included, must be called before build(), otherwise build()
     * throws IllegalStateException.
     */
    public abstract static class Builder {
        public abstract Builder setId(int id);

        public abstract Builder setTitle(String title);

        public abstract Builder setCategory(int category);

        public abstract Builder setCategoryTitle(String categoryTitle);

        public abstract Builder setFormulas(List<Formula> formulas);

        public abstract Builder setNumber(int number);

        public abstract Builder setPosition(int position);

        public abstract Builder setStartCount(int startCount);

        public abstract Section build();
    }
}
