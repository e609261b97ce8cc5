/*
 * Serves FormulaDataSource by passing each type lookup straight to the FormulaDao it was built
 * with, adding no caching or transformation.
 */
package com.torvonor.mathsformulascollege.model.database.formula.query;

import com.torvonor.mathsformulascollege.model.database.local.access.FormulaDataSource;

import java.util.List;

public class FormulaRepositoryImpl implements FormulaDataSource {

    private FormulaDao dao;

    public FormulaRepositoryImpl(FormulaDao dao) {
        this.dao = dao;
    }

    @Override
    public List<FormulaRow> findFormulasByType(int type) {
        return dao.findFormulasByType(type);
    }
}
