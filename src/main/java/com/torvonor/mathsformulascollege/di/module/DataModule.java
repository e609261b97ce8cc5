/*
 * Builds the data stack as one chain. A Context yields the FormulaDao from AppDatabase, the DAO is
 * wrapped in FormulaRepositoryImpl as the data source, that source goes into FormulaRepository,
 * and the repository goes into SectionPresenterImpl. Each method needs the previous one's result,
 * and the static provider classes in this package call them and null-check what they return.
 */
package com.torvonor.mathsformulascollege.di.module;

import android.content.Context;

import com.torvonor.mathsformulascollege.model.FormulaRepository;
import com.torvonor.mathsformulascollege.model.database.AppDatabase;
import com.torvonor.mathsformulascollege.model.database.formula.query.FormulaDao;
import com.torvonor.mathsformulascollege.model.database.local.access.FormulaDataSource;
import com.torvonor.mathsformulascollege.model.database.formula.query.FormulaRepositoryImpl;
import com.torvonor.mathsformulascollege.presenter.SectionContract;
import com.torvonor.mathsformulascollege.presenter.SectionPresenterImpl;

public class DataModule {

    FormulaDao provideDao(Context context) {
        return AppDatabase.getInstance(context).getFormulaDao();
    }

    FormulaDataSource provideRepository(FormulaDao formulaDao){
        return new FormulaRepositoryImpl(formulaDao);
    }

    FormulaRepository provideModel(FormulaDataSource dataSource){
        return new FormulaRepository(dataSource);
    }

    SectionContract.SectionPresenter providePresenter(FormulaRepository model){
        return new SectionPresenterImpl(model);
    }
}
