package com.torvonor.mathsformulascollege.model.database.formula.query;

import java.util.List;

/**
 * Has the same contract as the DAO: rows for one section type.
 */
public interface FormulaRepository {

    List<FormulaRow> findFormulasByType(int type);
}
