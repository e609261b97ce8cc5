/*
 * Static entry point that asks DataModule for the FormulaDao and throws NullPointerException with
 * the given message if the module returns null.
 */
package com.torvonor.mathsformulascollege.di.module;

import android.content.Context;

import com.torvonor.mathsformulascollege.model.database.formula.query.FormulaDao;

import dagger.internal.Preconditions;

public final class DaoProvider {
    public static FormulaDao provideDao(DataModule dataModule, Context context) {
        return Preconditions.checkNotNull(dataModule.provideDao(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
