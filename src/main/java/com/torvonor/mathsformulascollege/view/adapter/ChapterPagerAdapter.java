/*
 * Pages through a group's sections, building a ChapterListFragment for each position when it is
 * first needed. The section list is used as passed, so its order is the page order. The
 * constructor without a list gives a pager with no pages.
 */
package com.torvonor.mathsformulascollege.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torvonor.mathsformulascollege.chapters.Section;
import com.torvonor.mathsformulascollege.view.fragment.ChapterListFragment;

import java.util.Collections;
import java.util.List;

/**
 * One ChapterListFragment page per section of a group.
 */
public class ChapterPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Section> sections;

    public ChapterPagerAdapter(FragmentManager fragmentManager) {
        this(fragmentManager, Collections.emptyList());
    }

    public ChapterPagerAdapter(FragmentManager fragmentManager, List<Section> sections) {
        super(fragmentManager);
        this.sections = sections;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when a page has no fragment yet. Fragments of pages far from the current one
        // are removed and are made again here when the user returns to them.
        return ChapterListFragment.newInstance(sections.get(position));
    }

    @Override
    public int getCount() {
        return sections.size();
    }
}
