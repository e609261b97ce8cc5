/*
 * Keeps the Application and hands it to code in the same package as a Context.
 */
package com.torvonor.mathsformulascollege.di.module;

import android.app.Application;
import android.content.Context;

public class ApplicationContextHolder {
    private final Application application;

    public ApplicationContextHolder(Application application) {
        this.application = application;
    }
    Context getContext(){
        return application;
    }
}
