/*
 * Value holder behind a formula page. Four lists (formula groups, sections, section groups, group
 * starts) are null-checked on the way in, returned as they are by the getters, and drive toString,
 * equals and hashCode. Instances come either straight from the constructor through FormulaMemory
 * or from FormulaMemoryValueBuilder, whose setters reject null at once and whose build() reports
 * every unset list together.
 */
package com.torvonor.mathsformulascollege.chapters;

import java.util.List;

abstract class FormulaMemoryValue extends FormulaPage {
    /**
     * A null list throws NullPointerException whose message uses the field name (formulas,
     * sections, sectionCategories, positions), not the parameter name. The lists are stored by
     * reference, so later changes made by the caller show through the getters.
     */
    FormulaMemoryValue(List<List<Formula>> formulaGroups, List<Section> sections,
                       List<List<Section>> sectionGroups, List<Integer> groupStarts) {
        if (formulaGroups == null) {
            throw new NullPointerException("Null formulas");
        }
        this.formulas = formulaGroups;
        if (sections == null) {
            throw new NullPointerException("Null sections");
        }
        this.sections = sections;
        if (sectionGroups == null) {
            throw new NullPointerException("Null sectionCategories");
        }
        this.sectionCategories = sectionGroups;
        if (groupStarts == null) {
            throw new NullPointerException("Null positions");
        }
        this.positions = groupStarts;
    }

    private final List<List<Formula>> formulas;
    private final List<Section> sections;
    private final List<List<Section>> sectionCategories;
    private final List<Integer> positions;

    /**
     * The stored list itself is returned, so a caller that modifies it changes this page's
     * equality and hash.
     */
    @Override @SuppressWarnings("mutable")
    public List<List<Formula>> getFormulaGroups() {
        return formulas;
    }

    @Override @SuppressWarnings("mutable")
    public List<Section> getSections() {
        return sections;
    }

    @Override @SuppressWarnings("mutable")
    public List<List<Section>> getSectionGroups() {
        return sectionCategories;
    }

    @Override @SuppressWarnings("mutable")
    public List<Integer> getGroupStarts() {
        return positions;
    }

    @Override
    public String toString() {
        return "FormulaMemory{"
                + "formulas=" + formulas + ", "
                + "sections=" + sections + ", "
                + "sectionCategories=" + sectionCategories + ", "
                + "positions=" + positions
                + "}";
    }

    /**
     * Equal to any FormulaPage, not only this class, whose four getters return equal lists;
     * List.equals compares size and then elements in order.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FormulaPage) {
            FormulaPage that = (FormulaPage) o;
            return (this.formulas.equals(that.getFormulaGroups()))
                    && (this.sections.equals(that.getSections()))
                    && (this.sectionCategories.equals(that.getSectionGroups()))
                    && (this.positions.equals(that.getGroupStarts()));
        }
        return false;
    }

    /**
     * Mixes the four list hashes in field order: start at 1, multiply by 1000003, then XOR the
     * next hash. With an empty formulas list, whose List hash is 1, the first step gives 1000003 ^
     * 1 = 1000002.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= formulas.hashCode();
        h$ *= 1000003;
        h$ ^= sections.hashCode();
        h$ *= 1000003;
        h$ ^= sectionCategories.hashCode();
        h$ *= 1000003;
        h$ ^= positions.hashCode();
        return h$;
    }

    /**
     * The fields start null, and each setter throws on null, so a null field here always means
     * that setter was never called.
     */
    static final class FormulaMemoryValueBuilder extends Builder {
        private List<List<Formula>> formulas;
        private List<Section> sections;
        private List<List<Section>> sectionCategories;
        private List<Integer> positions;

        @Override
        public Builder setFormulaGroups(List<List<Formula>> formulas) {
            if (formulas == null) {
                throw new NullPointerException("Null formulas");
            }
            this.formulas = formulas;
            return this;
        }

        @Override
        public Builder setSections(List<Section> sections) {
            if (sections == null) {
                throw new NullPointerException("Null sections");
            }
            this.sections = sections;
            return this;
        }

        @Override
        public Builder setSectionGroups(List<List<Section>> sectionGroups) {
            if (sectionGroups == null) {
                throw new NullPointerException("Null sectionCategories");
            }
            this.sectionCategories = sectionGroups;
            return this;
        }

        @Override
        public Builder setGroupStarts(List<Integer> groupStarts) {
            if (groupStarts == null) {
                throw new NullPointerException("Null positions");
            }
            this.positions = groupStarts;
            return this;
        }

        /**
         * Lists every unset property before throwing. For example, calling only setSections gives
         * "Missing required properties: formulas sectionCategories positions".
         */
        @Override
        public FormulaPage build() {
            String missing = "";
            if (this.formulas == null) {
                missing += " formulas";
            }
            if (this.sections == null) {
                missing += " sections";
            }
            if (this.sectionCategories == null) {
                missing += " sectionCategories";
            }
            if (this.positions == null) {
                missing += " positions";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The result is a FormulaMemory, so a built page can be written to a Parcel.
            return new FormulaMemory(
                    this.formulas,
                    this.sections,
                    this.sectionCategories,
                    this.positions);
        }
    }
}
