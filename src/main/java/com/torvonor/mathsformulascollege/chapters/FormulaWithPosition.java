/*
 * Gives FormulaValue a withSectionPosition that builds a new FormulaData from this formula's
 * getters with only the position replaced.
 */
package com.torvonor.mathsformulascollege.chapters;

abstract class FormulaWithPosition extends FormulaValue {

    FormulaWithPosition(int id, String title, String link, int section, String sectionTitle, int sectionPosition) {
        super(id, title, link, section, sectionTitle, sectionPosition);
    }

    @Override
    public final Formula withSectionPosition(int position) {
        return new FormulaData(getId(), getTitle(), getLink(), getSection(), getSectionTitle(), position);
    }
}
