/*
 * Base for screens with the toolbar's overflow menu. It inflates menu_toolbar and routes taps on
 * its three items either to InfoActivity or to a new PdfOpener for formulas.pdf. Any other item
 * falls through to the superclass.
 */
package com.torvonor.mathsformulascollege.view.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.torvonor.mathsformulascollege.R;
import com.torvonor.mathsformulascollege.preferences.PdfOpener;

/**
 * A screen with the toolbar's overflow menu: Info, and opening or sharing the formulas PDF.
 */
public abstract class ToolbarActivity extends BaseAnalyticsActivity {

    private static final String PDF_NAME = "formulas.pdf";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_info:
                startActivity(new Intent(this, InfoActivity.class));
                return true;
            case R.id.action_open_pdf:
                // The open and share items each build a new PdfOpener; the only difference between
                // them is the third argument, 1 for open and 2 for share.
                new PdfOpener(this, PDF_NAME, 1).open();
                return true;
            case R.id.action_share_pdf:
                new PdfOpener(this, PDF_NAME, 2).open();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
