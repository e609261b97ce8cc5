/*
 * Concrete Room database. createOpenHelper builds the SQLite open helper, whose delegate creates
 * the schema and the sample rows from the formulas.sql asset the first time the database is
 * created. The version 1 and the formulas-1 identity strings let Room check on open that the
 * stored schema matches. The invalidation tracker watches the three tables, clearAllTables empties
 * them in one transaction, and the DAO is created lazily, once per database object.
 */
package com.torvonor.mathsformulascollege.model.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import com.torvonor.mathsformulascollege.model.database.formula.query.FormulaDao;
import com.torvonor.mathsformulascollege.model.database.formula.query.FormulaDaoImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Written in the form that Room's annotation processor generates; Room.databaseBuilder loads it
 * by name.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile FormulaDao _formulaDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        final RoomOpenHelper.Delegate _delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The schema and the sample data are one script of statements ending in ";".
                try (InputStream _input = configuration.context.getAssets().open("formulas.sql")) {
                    // The delimiter is a semicolon followed by optional whitespace and then a
                    // newline or the end of the input. A semicolon in the middle of a line, such
                    // as one inside a string literal, does not split a statement. Each statement
                    // must therefore end its line with its semicolon.
                    Scanner _scanner = new Scanner(_input, "UTF-8").useDelimiter(";\\s*(\\n|$)");
                    while (_scanner.hasNext()) {
                        _db.execSQL(_scanner.next());
                    }
                } catch (IOException e) {
                    // createAllTables cannot throw IOException, so a missing or unreadable asset
                    // fails database creation with an unchecked exception instead.
                    throw new IllegalStateException("Cannot read formulas.sql", e);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `formula`");
                _db.execSQL("DROP TABLE IF EXISTS `section`");
                _db.execSQL("DROP TABLE IF EXISTS `category`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Storing the database and starting the invalidation tracker here is what lets
                // observers of the formula, section and category tables hear about changes.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
            }
        };
        // Both the identity hash and the legacy hash passed to RoomOpenHelper are formulas-1. A
        // database file created under a different string fails Room's check when it is opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, _delegate, "formulas-1", "formulas-1"))
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "formula", "section", "category");
    }

    @Override
    public void clearAllTables() {
        // The writable database is fetched before the transaction begins. endTransaction in the
        // finally block commits only if setTransactionSuccessful ran, so a failed delete rolls
        // back all three deletes.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `formula`");
            _db.execSQL("DELETE FROM `section`");
            _db.execSQL("DELETE FROM `category`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public FormulaDao getFormulaDao() {
        // Double-checked locking: because the field is volatile, the fast path can skip the lock
        // once the DAO exists. The second check inside the lock stops two threads from creating
        // two DAOs.
        if (_formulaDao != null) {
            return _formulaDao;
        } else {
            synchronized (this) {
                if (_formulaDao == null) {
                    _formulaDao = new FormulaDaoImpl(this);
                }
                return _formulaDao;
            }
        }
    }
}
