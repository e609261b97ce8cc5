/*
 * Builds a scrolling list of one Section's formulas inside its host activity. The Section comes
 * from newInstance's arguments on first creation, and from the saved instance state after the
 * fragment is recreated, because onSaveInstanceState writes it back under the same key. The list's
 * recyclerView is bound with ButterKnife in onViewCreated and released in onDestroyView. The
 * adapter is built from section.getFormulas(), and its click listener hands the section's position
 * and the tapped row index to the activity.
 */
package com.torvonor.mathsformulascollege.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvonor.mathsformulascollege.R;
import com.torvonor.mathsformulascollege.chapters.Formula;
import com.torvonor.mathsformulascollege.chapters.Section;
import com.torvonor.mathsformulascollege.view.activity.ChapterListActivity;
import com.torvonor.mathsformulascollege.view.adapter.ChapterListRecyclerViewAdapter;

import java.util.List;

/**
 * Shows the formulas of one Section as a vertical list; tapping a row asks the hosting
 * ChapterListActivity to open that formula.
 */
public class ChapterListFragment extends Fragment {

    @BindView(R.id.chapterRecyclerView)
    RecyclerView recyclerView;
    private List<Formula> formulas;
    private Section section;
    private ChapterListRecyclerViewAdapter adapter;

    private Unbinder unbinder;

    /**
     * Stores the Section under the same key that onViewCreated and onSaveInstanceState use; a
     * different key would leave section null.
     */
    public static Fragment newInstance(Section section) {
        ChapterListFragment fragment = new ChapterListFragment();
        Bundle args = new Bundle();
        args.putParcelable("com.torvonor.mathsformulascollege.EXTRA_SECTION", section);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chapter_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state takes precedence over the arguments, so a recreated fragment uses the
        // Section it last saved.
        if (savedInstanceState != null) {
            section = savedInstanceState.getParcelable("com.torvonor.mathsformulascollege.EXTRA_SECTION");
        } else {
            Bundle args = getArguments();
            if (args != null) {
                section = args.getParcelable("com.torvonor.mathsformulascollege.EXTRA_SECTION");
            }
        }
        // A Section must have come from saved state or arguments by this point, because it is
        // dereferenced here.
        formulas = section.getFormulas();
        // Binding must come before setupRecyclerView, which uses the recyclerView field; that
        // field is null until ButterKnife assigns it.
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("com.torvonor.mathsformulascollege.EXTRA_SECTION", section);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyclerView; the next onViewCreated binds the new view again.
        unbinder.unbind();
    }

    private void setupRecyclerView() {
        adapter = new ChapterListRecyclerViewAdapter(formulas);
        // The value from getActivity() must be a ChapterListActivity or this cast throws ClassCastException;
        // the click passes section.getPosition() together with the row position.
        adapter.setOnItemClickListener(position -> ((ChapterListActivity) getActivity()).openFormula(section.getPosition(), position));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Draws a grey horizontal divider between the vertically stacked rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.horizontal_divider_grey));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }
}
