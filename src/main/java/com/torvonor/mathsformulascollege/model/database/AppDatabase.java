/*
 * Room database for the formula, section and category tables. It is opened once per process
 * through getInstance and hands out the formula DAO; AppDatabase_Impl is the concrete class.
 */
package com.torvonor.mathsformulascollege.model.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.torvonor.mathsformulascollege.model.database.formula.query.FormulaDao;

/**
 * The app's formula database; its tables and sample rows come from the asset formulas.sql.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    /**
     * The method is synchronized so two threads cannot each build a database. Only the application
     * context is passed on, so the static instance never holds on to an activity.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "formulas.db")
                    .build();
        }
        return instance;
    }

    public abstract FormulaDao getFormulaDao();
}
