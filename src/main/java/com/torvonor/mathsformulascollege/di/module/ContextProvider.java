/*
 * Supplies the holder's application context. If that context is null, it throws a
 * NullPointerException with the given message instead of passing null on.
 */
package com.torvonor.mathsformulascollege.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ContextProvider {
    /**
     * Static provider that hands out the holder's application context.
     */
    public static Context provideContext(ApplicationContextHolder holder) {
        return Preconditions.checkNotNull(holder.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
