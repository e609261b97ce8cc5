/*
 * Stores the eight section fields, rejects a null title, category title or formula list in the
 * constructor, and derives toString, equals and hashCode from all of them. SectionValueBuilder
 * gathers the same fields with the ints boxed, so an unset value stays null, and build() passes
 * them to SectionData once all eight are present. SectionWithStart rebuilds sections from these
 * getters, so a new field must be added to the constructor, the builder, the three Object methods
 * and every SectionData call.
 */
package com.torvonor.mathsformulascollege.chapters;

import java.util.List;

/**
 * Section record with value-based equals and hashCode.
 */
abstract class SectionValue extends Section {
    /**
     * Checks run in the order title, categoryTitle, formulas, and the first null one throws
     * NullPointerException naming it. The formula list is kept by reference, not copied, so
     * changing it later also changes equals and hashCode.
     */
    SectionValue(int id, String title, int category, String categoryTitle, List<Formula> formulas,
                 int number, int position, int startCount) {
        this.sectionId = id;
        if (title == null) {
            throw new NullPointerException("Null title");
        } else {
            this.title = title;
            this.category = category;
            if (categoryTitle == null) {
                throw new NullPointerException("Null categoryTitle");
            } else {
                this.categoryTitle = categoryTitle;
                if (formulas == null) {
                    throw new NullPointerException("Null formulas");
                } else {
                    this.formulas = formulas;
                    this.number = number;
                    this.position = position;
                    this.startCount = startCount;
                }
            }
        }
    }

    /**
     * Named sectionId here but exposed as getId() and printed as id.
     */
    private final int sectionId;
    private final String title;
    private final int category;
    private final String categoryTitle;
    private final List<Formula> formulas;
    private final int number;
    private final int position;
    private final int startCount;

    @Override
    public int getId() {
        return sectionId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getCategory() {
        return category;
    }

    @Override
    public String getCategoryTitle() {
        return categoryTitle;
    }

    /**
     * Hands out the stored list itself; changing it changes this section's equality and hash.
     */
    @Override @SuppressWarnings("mutable")
    public List<Formula> getFormulas() {
        return formulas;
    }

    @Override
    public int getNumber() {
        return number;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public int getStartCount() {
        return startCount;
    }

    @Override
    public String toString() {
        return "Section{"
                + "id=" + sectionId + ", "
                + "title=" + title + ", "
                + "category=" + category + ", "
                + "categoryTitle=" + categoryTitle + ", "
                + "formulas=" + formulas + ", "
                + "number=" + number + ", "
                + "position=" + position + ", "
                + "startCount=" + startCount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Section) {
            Section that = (Section) o;
            // Compares through the getters, so any Section with equal fields is equal; formulas
            // are compared element by element with Formula.equals.
            return (this.sectionId== that.getId())
                    && (this.title.equals(that.getTitle()))
                    && (this.category == that.getCategory())
                    && (this.categoryTitle.equals(that.getCategoryTitle()))
                    && (this.formulas.equals(that.getFormulas()))
                    && (this.number == that.getNumber())
                    && (this.position == that.getPosition())
                    && (this.startCount == that.getStartCount());
        }
        return false;
    }

    /**
     * Same multiply-by-1000003-then-XOR chain, over all eight fields in declaration order. For
     * example, with sectionId 5: 1 * 1000003 = 1000003, and 1000003 ^ 5 = 1000006.
     * formulas.hashCode() walks every Formula's hashCode, so the cost grows with the list length.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= sectionId;
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= category;
        h$ *= 1000003;
        h$ ^= categoryTitle.hashCode();
        h$ *= 1000003;
        h$ ^= formulas.hashCode();
        h$ *= 1000003;
        h$ ^= number;
        h$ *= 1000003;
        h$ ^= position;
        h$ *= 1000003;
        h$ ^= startCount;
        return h$;
    }

    /**
     * The ints go into boxed fields, so null means not yet set, and every setter returns the
     * builder for chaining.
     */
    static final class SectionValueBuilder extends Section.Builder {
        private Integer sectionId;
        private String title;
        private Integer category;
        private String categoryTitle;
        private List<Formula> formulas;
        private Integer number;
        private Integer position;
        private Integer startCount;

        @Override
        public Section.Builder setId(int id) {
            this.sectionId = id;
            return this;
        }

        /**
         * The String and list setters reject null immediately instead of waiting for build().
         */
        @Override
        public Section.Builder setTitle(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public Section.Builder setCategory(int category) {
            this.category = category;
            return this;
        }

        @Override
        public Section.Builder setCategoryTitle(String categoryTitle) {
            if (categoryTitle == null) {
                throw new NullPointerException("Null categoryTitle");
            }
            this.categoryTitle = categoryTitle;
            return this;
        }

        @Override
        public Section.Builder setFormulas(List<Formula> formulas) {
            if (formulas == null) {
                throw new NullPointerException("Null formulas");
            }
            this.formulas = formulas;
            return this;
        }

        @Override
        public Section.Builder setNumber(int number) {
            this.number = number;
            return this;
        }

        @Override
        public Section.Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /**
         * A value of 0 is a valid setting; only never calling this leaves startCount missing.
         */
        @Override
        public Section.Builder setStartCount(int startCount) {
            this.startCount = startCount;
            return this;
        }

        @Override
        public Section build() {
            // Collects every missing field before failing; a missing setStartCount shows as
            // " startCount".
            String missing = "";
            if (this.sectionId == null) {
                missing += " id";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.category == null) {
                missing += " category";
            }
            if (this.categoryTitle == null) {
                missing += " categoryTitle";
            }
            if (this.formulas == null) {
                missing += " formulas";
            }
            if (this.number == null) {
                missing += " number";
            }
            if (this.position == null) {
                missing += " position";
            }
            if (this.startCount == null) {
                missing += " startCount";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The checks above guarantee that no boxed value is null, so unboxing here cannot
            // throw.
            return new SectionData(
                    this.sectionId,
                    this.title,
                    this.category,
                    this.categoryTitle,
                    this.formulas,
                    this.number,
                    this.position,
                    this.startCount);
        }
    }

}
