/*
 * Declares one query: every formula row that belongs to a given section type.
 */
package com.torvonor.mathsformulascollege.model.database.local.access;

import com.torvonor.mathsformulascollege.model.database.formula.query.FormulaRow;

import java.util.List;

/**
 * Has the same contract as the DAO: rows for one section type.
 */
public interface FormulaDataSource {

    List<FormulaRow> findFormulasByType(int type);
}
