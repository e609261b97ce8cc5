/*
 * Static entry point that asks DataModule for the section presenter built on the given repository
 * and throws NullPointerException if the module returns null.
 */
package com.torvonor.mathsformulascollege.di.module;

import com.torvonor.mathsformulascollege.model.FormulaRepository;
import com.torvonor.mathsformulascollege.presenter.SectionContract;

import dagger.internal.Preconditions;

public final class PresenterProvider {
    public static SectionContract.SectionPresenter providePresenter(DataModule dataModule, FormulaRepository model) {
        return Preconditions.checkNotNull(dataModule.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
