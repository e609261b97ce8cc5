/*
 * Shows an info image under a toolbar whose up arrow closes the screen, and logs the screen each
 * time it resumes.
 */
package com.torvonor.mathsformulascollege.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvonor.mathsformulascollege.R;
import com.torvonor.mathsformulascollege.view.widget.TouchImageView;

public class InfoActivity extends BaseAnalyticsActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.image)
    TouchImageView image;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        unbinder = ButterKnife.bind(this);

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logging in onResume counts every return to the screen, not just the first creation.
        trackScreen("info_screen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();

            return true;
        }
        // Other menu items are reported as unhandled without consulting the superclass.
        return false;
    }

    private void setupViews() {
        toolbar.setTitle(R.string.info);

        setSupportActionBar(toolbar);
        // Called after setSupportActionBar, which makes getSupportActionBar return the action bar
        // built on this toolbar.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        image.setPosition(0.0F, 0.0F);
    }
}
