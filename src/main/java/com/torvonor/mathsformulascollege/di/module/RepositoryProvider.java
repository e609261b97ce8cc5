/*
 * Static entry point that asks DataModule for the FormulaDataSource wrapping the given DAO and
 * throws NullPointerException with the given message if the module returns null.
 */
package com.torvonor.mathsformulascollege.di.module;

import com.torvonor.mathsformulascollege.model.database.formula.query.FormulaDao;
import com.torvonor.mathsformulascollege.model.database.local.access.FormulaDataSource;

import dagger.internal.Preconditions;

public final class RepositoryProvider {

    public static FormulaDataSource provideRepository(DataModule dataModule, FormulaDao formulaDao) {
        return Preconditions.checkNotNull(dataModule.provideRepository(formulaDao), "Cannot return null from a non-@Nullable @Provides method");
    }
}
