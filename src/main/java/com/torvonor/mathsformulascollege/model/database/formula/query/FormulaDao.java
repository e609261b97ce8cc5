package com.torvonor.mathsformulascollege.model.database.formula.query;

import java.util.List;

/**
 * Dao to query the formula information.
 */
public interface FormulaDao {

    /**
     * Returns formulas whose section has the given type, ordered by category id and then by
     * section position.
     */
    List<FormulaRow> findFormulasByType(int type);
}
