/*
 * Reads the formula list and start position from the intent and shows each formula as a
 * FormulaFragment page in a pager. Every time the page changes, updateSelection sets the toolbar
 * title and replaces the activity result. The selected position is saved across recreation. A
 * banner ad loads in the background; once it appears, a local broadcast is sent so the pages can
 * refit their images.
 */
package com.torvonor.mathsformulascollege.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torvonor.mathsformulascollege.R;
import com.torvonor.mathsformulascollege.chapters.Formula;
import com.torvonor.mathsformulascollege.view.fragment.FormulaFragment;

import java.util.List;

/**
 * Pages through the formulas of one section group, starting at EXTRA_POSITION; on leaving it
 * returns the shown formula's section position.
 */
public class ViewFormulaActivity extends BaseAnalyticsActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.adView)
    AdView adView;

    private Unbinder unbinder;

    private List<Formula> formulas;

    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_formula);

        // The list is read only from the intent, which survives recreation. The caller must supply
        // it, because the pager and updateSelection index into it.
        formulas = getIntent().getParcelableArrayListExtra("com.torvonor.mathsformulascollege.EXTRA_FORMULA_LIST");
        // After recreation the saved position wins over the intent's. For example, a viewer opened
        // at 3 and paged to 1 comes back on page 1 after a rotation, not on 3.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("com.torvonor.mathsformulascollege.EXTRA_POSITION");
        } else {
            selectedPosition = getIntent().getIntExtra("com.torvonor.mathsformulascollege.EXTRA_POSITION", 0);
        }

        unbinder = ButterKnife.bind(this);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad can finish loading after onDestroy has unbound the views, when adView is
                // null; this check skips the update in that case.
                if (adView != null) {
                    adView.setVisibility(View.VISIBLE);
                    // The formula images refit to the space the banner leaves.
                    LocalBroadcastManager.getInstance(ViewFormulaActivity.this)
                            .sendBroadcast(new Intent("com.torvonor.mathsformulascollege.EVENT_AD_CHANGED"));
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());

        // setupViews needs the bound views and the loaded list, so it runs last.
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The ad is destroyed before unbind clears the field that refers to it.
        adView.destroy();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this activity instead of opening a parent screen, so the result already set
        // by updateSelection is delivered to the caller.
        if (item.getItemId() == android.R.id.home) {
            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("com.torvonor.mathsformulascollege.EXTRA_POSITION", selectedPosition);
    }

    private void setupViews() {
        // The page change listener is added only after setCurrentItem, so the selection of the
        // first page reaches no listener. Calling updateSelection here sets the title and result
        // for that first page, even if the user leaves at once.
        updateSelection();

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // FragmentStatePagerAdapter keeps fragments only for pages near the current one and saves
        // the state of the rest, which keeps memory bounded for long lists.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return FormulaFragment.newInstance(formulas.get(position));
            }

            @Override
            public int getCount() {
                return formulas.size();
            }
        });
        // false jumps straight to the start page without the scroll animation.
        viewPager.setCurrentItem(selectedPosition, false);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateSelection();
            }
        });
    }

    private void updateSelection() {
        // For example, with the list Quadratic Roots, Discriminant, Arithmetic Progression,
        // Geometric Progression and position 1, the title becomes Discriminant and the result
        // carries Discriminant's section position.
        Formula formula = formulas.get(selectedPosition);
        toolbar.setTitle(formula.getTitle());
        // However the screen is left, the chapter screen turns to the shown formula's section.
        Intent data = new Intent();
        data.putExtra("com.torvonor.mathsformulascollege.EXTRA_SECTION_POSITION", formula.getSectionPosition());
        // Each call replaces the previous result, so only the formula shown last counts.
        setResult(RESULT_OK, data);
    }
}
