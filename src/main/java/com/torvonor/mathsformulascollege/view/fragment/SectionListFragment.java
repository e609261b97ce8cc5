/*
 * Lists the sections of one section type. In onViewCreated the presenter is injected and attached.
 * setupViews then colours the background, wires the adapter and either asks the presenter to load
 * the page or reuses a page restored from saved state. The presenter answers through showChapters
 * (ChapterListView), which fills the list and reapplies the scroll offset saved in TabPreferences
 * for this type. Tapping a row logs an analytics event and starts ChapterListActivity. Destroying
 * the view saves the scroll offset, releases the bindings, and detaches and disposes the
 * presenter.
 */
package com.torvonor.mathsformulascollege.view.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvonor.mathsformulascollege.FormulaApplication;
import com.torvonor.mathsformulascollege.R;
import com.torvonor.mathsformulascollege.chapters.FormulaPage;
import com.torvonor.mathsformulascollege.chapters.Section;
import com.torvonor.mathsformulascollege.preferences.TabPreferences;
import com.torvonor.mathsformulascollege.presenter.SectionContract;
import com.torvonor.mathsformulascollege.view.ChapterListView;
import com.torvonor.mathsformulascollege.view.activity.BaseAnalyticsActivity;
import com.torvonor.mathsformulascollege.view.activity.ChapterListActivity;
import com.torvonor.mathsformulascollege.view.adapter.SectionAdapter;

public class SectionListFragment extends Fragment implements ChapterListView {

    /**
     * setupViews gives types 1 and 2 their own background colours.
     */
    public static Fragment newInstance(int sectionType) {
        SectionListFragment fragment = new SectionListFragment();
        Bundle args = new Bundle();
        args.putInt("com.torvonor.mathsformulascollege.EXTRA_TYPE", sectionType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Package-private so that SectionListFragmentInjector can assign it; it must be set before
     * onViewCreated calls attach.
     */
    SectionContract.SectionPresenter presenter;
    @BindView(R.id.formulaRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.container)
    View container;

    private Unbinder unbinder;
    private int sectionType;
    /**
     * Stays null until the presenter delivers a page or saved state restores one; setupViews uses
     * this to decide whether to load.
     */
    private FormulaPage data;
    private SectionAdapter adapter;
    /**
     * The pixel offset from computeVerticalScrollOffset, saved and read per section type.
     */
    private int scrollOffset = 0;

    private void setupViews() {
        // container background
        Resources r = getContext().getResources();
        // White is kept for any type other than 1 or 2.
        int backgroundColor = Color.WHITE;
        switch (sectionType) {
            case 1:
                backgroundColor = r.getColor(R.color.light_yellow);
                break;
            case 2:
                backgroundColor = r.getColor(R.color.light_pink);
                break;
        }
        container.setBackgroundColor(backgroundColor);

        // recycler view
        adapter = new SectionAdapter(getActivity(), sectionType);
        adapter.setOnItemClickListener(
                position -> {
                    Bundle bundle = new Bundle();
                    // Position indexes the same section list that was handed to the adapter.
                    Section section = data.getSections().get(position);
                    bundle.putString("category", section.getCategoryTitle());
                    bundle.putString("section_title", section.getTitle());
                    ((BaseAnalyticsActivity) getActivity()).trackEvent("click_on_list_item_in_section_list", bundle);

                    Intent intent = new Intent(getActivity(), ChapterListActivity.class);
                    intent.putExtra("com.torvonor.mathsformulascollege.EXTRA_POSITION", position);
                    // Sends the whole FormulaPage together with the tapped index.
                    intent.putExtra("com.torvonor.mathsformulascollege.EXTRA_DATA", data);
                    startActivity(intent);
                });

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.horizontal_divider_blue));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Read before the data check, so the value is ready when showChapters applies it.
        scrollOffset = TabPreferences.getScrollPosition(getActivity(), sectionType);

        // While loading, the list is hidden and the progress bar is shown until showChapters swaps
        // them.
        if (data == null) {
            presenter.loadSection(sectionType);
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            adapter.setSections(data.getSections());
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_section_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FormulaApplication)getActivity().getApplication()).getAppComponent().inject(this);
        // Saved state restores both the type and the page; a fresh start has only the type, so
        // data stays null and setupViews triggers a load.
        if (savedInstanceState != null) {
            sectionType = savedInstanceState.getInt("com.torvonor.mathsformulascollege.EXTRA_TYPE");
            data = savedInstanceState.getParcelable("com.torvonor.mathsformulascollege.EXTRA_DATA");
        } else {
            Bundle args = getArguments();
            if (args != null) {
                sectionType = args.getInt("com.torvonor.mathsformulascollege.EXTRA_TYPE");
            }
        }
        // Must come before setupViews, which uses container, recyclerView and progressBar.
        unbinder = ButterKnife.bind(this, view);
        presenter.attach(this);
        setupViews();
    }


    @Override
    public void showChapters(FormulaPage data) {
        this.data = data;
        adapter.setSections(data.getSections());
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm != null) {
            // Places item 0 above the top edge by the saved pixel offset; for example, an offset
            // of 300 puts its top at -300.
            lm.scrollToPositionWithOffset(0, -1 * scrollOffset);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("com.torvonor.mathsformulascollege.EXTRA_TYPE", sectionType);
        outState.putParcelable("com.torvonor.mathsformulascollege.EXTRA_DATA", data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before unbind, which nulls recyclerView.
        TabPreferences.saveScrollPosition(getActivity(), sectionType, recyclerView.computeVerticalScrollOffset());
        unbinder.unbind();
        presenter.detach();
        presenter.dispose();
    }
}
