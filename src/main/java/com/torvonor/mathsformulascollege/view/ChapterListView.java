/*
 * View contract with one callback that receives a FormulaPage to display.
 */
package com.torvonor.mathsformulascollege.view;

import com.torvonor.mathsformulascollege.chapters.FormulaPage;

public interface ChapterListView extends BaseView {

    void showChapters(FormulaPage formulaPage);

}
