/*
 * Holds one row of the formula query, with a setter and getter per column. FormulaDaoImpl creates
 * it empty and fills every field from the cursor.
 */
package com.torvonor.mathsformulascollege.model.database.formula.query;

public class FormulaRow {
    private int id;

    /**
     * The formula's own title, not the section's.
     */
    private String title;

    private String link;

    private int sectionId;

    /**
     * Title of the formula's section, read from the column aliased section.
     */
    private String section;

    private int sectionNumber;

    /**
     * The section's position, which is the query's second sort key.
     */
    private int sectionPosition;

    /**
     * Id of the section's category, which is the query's first sort key.
     */
    private int category;

    private String categoryTitle;

    /**
     * Position of the category, taken from c.position, not the formula's place within its section.
     */
    private int position;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSection() {
        return section;
    }

    public void setSectionPosition(int sectionPosition) {
        this.sectionPosition = sectionPosition;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setSectionNumber(int sectionNumber) {
        this.sectionNumber = sectionNumber;
    }

    public int getSectionNumber() {
        return sectionNumber;
    }
}
