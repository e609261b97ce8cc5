/*
 * Abstract value holding one section type's data: its sections, the sections grouped by category,
 * the formulas of each group and the index where each group starts. New instances come only from
 * the builder, whose concrete class is FormulaMemoryValue.FormulaMemoryValueBuilder, and
 * subclasses supply the Parcelable methods.
 */
package com.torvonor.mathsformulascollege.chapters;

import android.os.Parcelable;

import java.util.List;

/**
 * All sections of one type with their groups (categories); new instances come from builder().
 */
public abstract class FormulaPage implements Parcelable {
    public static Builder builder() {
        return new FormulaMemoryValue.FormulaMemoryValueBuilder();
    }

    public abstract List<List<Formula>> getFormulaGroups();

    public abstract List<Section> getSections();

    public abstract List<List<Section>> getSectionGroups();

    public abstract List<Integer> getGroupStarts();

    public abstract static class Builder {
        public abstract Builder setFormulaGroups(List<List<Formula>> formulaGroups);

        public abstract Builder setSections(List<Section> sections);

        public abstract Builder setSectionGroups(List<List<Section>> sectionGroups);

        public abstract Builder setGroupStarts(List<Integer> groupStarts);

        public abstract FormulaPage build();
    }
}
