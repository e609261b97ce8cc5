/*
 * Shows the chapters of one group as swipeable pages, with the toolbar titled after the current
 * chapter and a banner ad below. onCreate takes a FormulaPage and a chapter index from saved state
 * or from the launching intent, picks the group that chapter belongs to, and works out which page
 * to open. setupViews then builds the pager and keeps selectedPosition and the title in step with
 * swipes. openFormula starts ViewFormulaActivity, whose result can move the pager to another page.
 */
package com.torvonor.mathsformulascollege.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.content.res.AppCompatResources;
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
import com.torvonor.mathsformulascollege.chapters.FormulaPage;
import com.torvonor.mathsformulascollege.chapters.Section;
import com.torvonor.mathsformulascollege.view.adapter.ChapterPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChapterListActivity extends ToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.adView)
    AdView adView;

    private AdRequest adRequest;

    private Unbinder unbinder;

    /**
     * Data for every chapter group, kept across recreation through the saved-state bundle.
     */
    private FormulaPage chapterIndex;

    private List<Section> chapters;

    private int chapterPosition;

    /**
     * Index of the current page within chapters, also used to pick the toolbar title.
     */
    private int selectedPosition;

    private ChapterPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list);

        adRequest = new AdRequest.Builder().build();

        // Restored state takes precedence, so a recreated activity keeps the page the user was on
        // instead of recomputing it from the intent.
        if (savedInstanceState != null) {
            chapterIndex = savedInstanceState.getParcelable("com.torvonor.mathsformulascollege.EXTRA_DATA");
            chapterPosition = savedInstanceState.getInt("com.torvonor.mathsformulascollege.EXTRA_POSITION");
            selectedPosition = savedInstanceState.getInt("com.torvonor.mathsformulascollege.SELECTED_POSITION");
        } else {
            Intent intent = getIntent();
            chapterIndex = intent.getParcelableExtra("com.torvonor.mathsformulascollege.EXTRA_DATA");
            chapterPosition = intent.getIntExtra("com.torvonor.mathsformulascollege.EXTRA_POSITION", 0);

            // the selected page is the chapter's distance from the start of its group
            selectedPosition = chapterIndex.getGroupStarts().get(chapterIndex.getSections().get(chapterPosition).getPosition()) - chapterPosition;
            // A negative difference is flipped: a group starting at 10 with chapter 13 gives -3,
            // which becomes 3.
            if (selectedPosition < 0) {
                selectedPosition *= -1;
            }
        }
        // The chapter's position value indexes its group, so chapters holds only that group's
        // sections. Both branches need chapterIndex to be non-null at this point.
        chapters = chapterIndex.getSectionGroups().get(chapterIndex.getSections().get(chapterPosition).getPosition());

        // Binding comes after setContentView and before any use of toolbar, viewPager or adView.
        unbinder = ButterKnife.bind(this);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The null check covers a load that finishes after unbind has cleared the field.
                if (adView != null) {
                    adView.setVisibility(View.VISIBLE);
                }
            }
        });
        adView.loadAd(adRequest);

        // Runs last because updateTitle reads both chapters and the bound toolbar.
        setupViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The ad is destroyed before unbind, which sets adView to null.
        adView.destroy();
        unbinder.unbind();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves under the same keys that onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("com.torvonor.mathsformulascollege.EXTRA_DATA", chapterIndex);
        outState.putInt("com.torvonor.mathsformulascollege.EXTRA_POSITION", chapterPosition);
        outState.putInt("com.torvonor.mathsformulascollege.SELECTED_POSITION", selectedPosition);
    }

    private void setupViews() {
        updateTitle();

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setOverflowIcon(AppCompatResources.getDrawable(this, R.drawable.overflow));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        pagerAdapter = new ChapterPagerAdapter(getSupportFragmentManager());
        pagerAdapter = new ChapterPagerAdapter(getSupportFragmentManager(), chapters);
        viewPager.setAdapter(pagerAdapter);
        // false jumps to the computed page without a scroll animation.
        viewPager.setCurrentItem(selectedPosition, false);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int currentPage, float currentPositionOffset, int currentPositionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracking the swipe keeps the title, the saved state and openFormula on the page
                // now shown.
                selectedPosition = position;
                updateTitle();
            }
        });
    }

    private void updateTitle() {
        Section chapter = chapters.get(selectedPosition);

        // A number of -1 shows the title alone; otherwise number 3 with title Limits becomes "(3)
        // Limits".
        if (chapter.getNumber() == -1) {
            toolbar.setTitle(chapter.getTitle());
        } else {
            toolbar.setTitle(String.format("(%d)  %s", chapter.getNumber(), chapter.getTitle()));
        }
    }

    public void openFormula(int pagePosition, int position) {
        Section selectedChapter = chapters.get(selectedPosition);

        Intent intent = new Intent(this, ViewFormulaActivity.class);
        // The group at pagePosition must be an ArrayList at runtime for this cast to succeed.
        intent.putParcelableArrayListExtra("com.torvonor.mathsformulascollege.EXTRA_FORMULA_LIST", (ArrayList<? extends Parcelable>) chapterIndex.getFormulaGroups().get(pagePosition));
        // The start index is the chapter's start count plus position. Example: 12 and 3 give 15.
        intent.putExtra("com.torvonor.mathsformulascollege.EXTRA_POSITION", selectedChapter.getStartCount() + position);

        // Request code 100 is the one that onActivityResult matches.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return moves the pager, and a result without the section extra selects
        // page 0.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            selectedPosition = data.getIntExtra("com.torvonor.mathsformulascollege.EXTRA_SECTION_POSITION", 0);
            viewPager.setCurrentItem(selectedPosition, false);
        }
    }
}
