/*
 * Static entry point that asks DataModule for the FormulaRepository built on the given data source
 * and throws NullPointerException if it gets null.
 */
package com.torvonor.mathsformulascollege.di.module;

import com.torvonor.mathsformulascollege.model.FormulaRepository;
import com.torvonor.mathsformulascollege.model.database.local.access.FormulaDataSource;

import dagger.internal.Preconditions;

public final class ModelProvider {
    public static FormulaRepository provideModel(DataModule dataModule, FormulaDataSource dataSource) {
        return Preconditions.checkNotNull(dataModule.provideModel(dataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
