/*
 * Hosts the tabbed home screen: a pager of sections tied to a tab bar, a banner ad that appears
 * once loaded, and a rating prompt. The selected tab is stored in TabPreferences on every page or
 * tab change and restored when the pager is set up. Each change to tab 0 or 1 is logged as a
 * screen view. Back either shows the rating dialog or closes the activity.
 */
package com.torvonor.mathsformulascollege.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torvonor.mathsformulascollege.R;
import com.torvonor.mathsformulascollege.preferences.TabPreferences;
import com.torvonor.mathsformulascollege.view.adapter.SectionPagerAdapter;

public class MainActivity extends ToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.adView)
    AdView adView;

    private AdRequest adRequest;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adRequest = new AdRequest.Builder().build();

        // Bound before the ad listener and setupViews touch any view field.
        unbinder = ButterKnife.bind(this);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad may finish loading after unbind has nulled adView.
                if (adView != null) {
                    adView.setVisibility(View.VISIBLE);
                }
            }
        });
        adView.loadAd(adRequest);

        // Rating prompt thresholds are no waiting days after install and ten launches; monitor()
        // records this launch toward them.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(10)
                .setTitle(R.string.rate_dialog_title)
                .setMessage("")
                .setShowLaterButton(true)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    // Whichever dialog button is pressed also finishes the activity, which
                    // completes the back press that showed the dialog.
                    @Override
                    public void onClickButton(int which) {
                        MainActivity.this.finish();
                    }
                })
                .monitor();

        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The ad is destroyed before unbind sets adView to null.
        adView.destroy();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();

        String screen;
        // Only tabs 0 and 1 have screen names; any other position skips tracking.
        if (tabLayout.getSelectedTabPosition() == 0) {
            screen = "junior_college";
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            screen = "engineering";
        } else {
            return;
        }
        trackScreen(screen);
    }

    private void setupViews() {
        toolbar.setTitle(R.string.app_name);

        setSupportActionBar(toolbar);

        toolbar.setOverflowIcon(AppCompatResources.getDrawable(this, R.drawable.overflow));

        final SectionPagerAdapter pagerAdapter = new SectionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Restores the tab saved by the listeners below.
        final int selectedTabPosition = TabPreferences.getSelectedTab(this);
        viewPager.setCurrentItem(selectedTabPosition);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        trackScreen("junior_college");
                        break;
                    case 1:
                        trackScreen("engineering");
                        break;
                }

                // Stores the pager's current item, so the next onCreate reopens this page.
                TabPreferences.setSelectedTab(
                        MainActivity.this,
                        viewPager.getCurrentItem()
                );
            }
        });

        // Must follow setAdapter, because the tab bar builds its tabs from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        trackScreen("junior_college");
                        break;
                    case 1:
                        trackScreen("engineering");
                        break;
                }

                // Logs the screen name and saves the tab in the same way as the page listener.
                TabPreferences.setSelectedTab(
                        MainActivity.this,
                        viewPager.getCurrentItem()
                );
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the library shows the rating dialog, the activity stays open until a dialog button
        // finishes it; otherwise back closes it at once.
        if (!AppRate.showRateDialogIfMeetsConditions(this)) {
            finish();
        }
    }
}
