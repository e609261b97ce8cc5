/*
 * Supplies the home screen's two tabs, building one SectionListFragment per position. Each tab's
 * section type is its position plus one.
 */
package com.torvonor.mathsformulascollege.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torvonor.mathsformulascollege.view.fragment.SectionListFragment;

/**
 * The home screen's two tabs: section type 1, then section type 2.
 */
public class SectionPagerAdapter extends FragmentPagerAdapter {

    /**
     * This array sets both the number of tabs and their titles. Adding a title adds a tab whose
     * type is its index plus one.
     */
    private static final String[] TITLES = {"Junior College", "Engineering"};

    public SectionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 becomes type 1 and position 1 becomes type 2. FragmentPagerAdapter keeps the
        // fragments it has created, so this runs once per tab while the fragment manager holds
        // them.
        return SectionListFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
