/*
 * Immutable formula data with value semantics. The constructor requires a title and a section
 * title but allows a null link, and toString, equals and hashCode cover all six fields with the
 * null link handled. FormulaValueBuilder collects the same fields with the ints boxed, so unset
 * ones stay null, and build() checks them before creating a FormulaData.
 */
package com.torvonor.mathsformulascollege.chapters;

abstract class FormulaValue extends Formula {

    /**
     * A null title or sectionTitle throws NullPointerException naming it. The link and the int
     * fields are stored as given, including a null link or negative numbers.
     */
    FormulaValue(int id, String title, String link, int section, String sectionTitle, int sectionPosition) {
        this.id = id;
        if (title == null) {
            throw new NullPointerException("Null title");
        } else {
            this.title = title;
            this.link = link;
            this.section = section;
            if (sectionTitle == null) {
                throw new NullPointerException("Null sectionTitle");
            } else {
                this.sectionTitle = sectionTitle;
                this.sectionPosition = sectionPosition;
            }
        }
    }

    private final int id;
    private final String title;
    /**
     * The only field allowed to be null.
     */
    private final String link;
    private final int section;
    private final String sectionTitle;
    private final int sectionPosition;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getLink() {
        return link;
    }

    @Override
    public int getSection() {
        return section;
    }

    @Override
    public String getSectionTitle() {
        return sectionTitle;
    }

    @Override
    public int getSectionPosition() {
        return sectionPosition;
    }

    @Override
    public String toString() {
        return "Formula{"
                + "id=" + id + ", "
                + "title=" + title + ", "
                + "link=" + link + ", "
                + "section=" + section + ", "
                + "sectionTitle=" + sectionTitle + ", "
                + "sectionPosition=" + sectionPosition
                + "}";
    }

    /**
     * Accepts any Formula and compares it through its getters. The link comparison is null-safe,
     * so two null links count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Formula) {
            Formula that = (Formula) o;
            return (this.id == that.getId())
                    && (this.title.equals(that.getTitle()))
                    && ((this.link == null) ? (that.getLink() == null) : this.link.equals(that.getLink()))
                    && (this.section == that.getSection())
                    && (this.sectionTitle.equals(that.getSectionTitle()))
                    && (this.sectionPosition == that.getSectionPosition());
        }
        return false;
    }

    /**
     * Same multiply-by-1000003-then-XOR chain as the other value classes. A null link contributes
     * 0, so hashing never dereferences it.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id;
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= (link == null) ? 0 : link.hashCode();
        h$ *= 1000003;
        h$ ^= section;
        h$ *= 1000003;
        h$ ^= sectionTitle.hashCode();
        h$ *= 1000003;
        h$ ^= sectionPosition;
        return h$;
    }

    static final class FormulaValueBuilder extends FormulaBuilder {
        /**
         * Boxed so that null can mean "never set"; setId(0) still counts as set.
         */
        private Integer id;
        private String title;
        private String link;
        private Integer section;
        private String sectionTitle;
        private Integer sectionPosition;

        @Override
        public FormulaBuilder setId(int id) {
            this.id = id;
            return this;
        }

        @Override
        public FormulaBuilder setTitle(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        /**
         * No null check, because link is optional and build() does not require it.
         */
        @Override
        public FormulaBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        @Override
        public FormulaBuilder setSection(int section) {
            this.section = section;
            return this;
        }

        @Override
        public FormulaBuilder setSectionTitle(String sectionTitle) {
            if (sectionTitle == null) {
                throw new NullPointerException("Null sectionTitle");
            }
            this.sectionTitle = sectionTitle;
            return this;
        }

        @Override
        public FormulaBuilder setSectionPosition(int position) {
            this.sectionPosition = position;
            return this;
        }

        /**
         * Collects every missing required property before failing. For example, a builder where
         * only setTitle and setLink were called fails with "Missing required properties: id
         * section sectionTitle sectionPosition".
         */
        @Override
        public Formula build() {
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.section == null) {
                missing += " section";
            }
            if (this.sectionTitle == null) {
                missing += " sectionTitle";
            }
            if (this.sectionPosition == null) {
                missing += " sectionPosition";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new FormulaData(
                    this.id,
                    this.title,
                    this.link,
                    this.section,
                    this.sectionTitle,
                    this.sectionPosition);
        }
    }

}
