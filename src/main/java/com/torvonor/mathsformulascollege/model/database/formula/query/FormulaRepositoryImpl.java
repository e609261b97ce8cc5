package com.torvonor.mathsformulascollege.model.database.formula.query;

import java.util.List;

public class FormulaRepositoryImpl implements FormulaRepository {

    private FormulaDao dao;

    public FormulaRepositoryImpl(FormulaDao dao) {
        this.dao = dao;
    }

    @Override
    public List<FormulaRow> findFormulasByType(int type) {
        // Passes straight through, with no caching or mapping.
        return dao.findFormulasByType(type);
    }
}
