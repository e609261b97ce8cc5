/*
 * Builds the single AppComponent when the process starts, giving it the application as its context
 * holder and a new DataModule. Screens fetch it through getAppComponent to inject themselves.
 */
package com.torvonor.mathsformulascollege;

import android.app.Application;

import com.torvonor.mathsformulascollege.di.component.AppComponent;
import com.torvonor.mathsformulascollege.di.module.ApplicationContextHolder;
import com.torvonor.mathsformulascollege.di.module.DataModule;

public class FormulaApplication extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = new AppComponent(new ApplicationContextHolder(this), new DataModule());
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
