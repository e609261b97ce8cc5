/*
 * Finds the required chapterRecyclerView view in the inflated layout and stores it in the
 * fragment's recyclerView field; unbind nulls that field again along with its own reference to the
 * fragment.
 */
package com.torvonor.mathsformulascollege.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.mathsformulascollege.R;

public class ChapterListFragment_ViewBinding implements Unbinder {
  private ChapterListFragment target;

  public ChapterListFragment_ViewBinding(ChapterListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chapterRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChapterListFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
