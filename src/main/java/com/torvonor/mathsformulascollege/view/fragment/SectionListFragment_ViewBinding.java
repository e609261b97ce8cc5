/*
 * Fills the fragment's recyclerView, progressBar and container fields from the inflated layout,
 * and nulls all three on unbind. Every lookup is required, so a layout missing any of these ids
 * fails at bind time.
 */
package com.torvonor.mathsformulascollege.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.mathsformulascollege.R;

public class SectionListFragment_ViewBinding implements Unbinder {
  private SectionListFragment target;

  public SectionListFragment_ViewBinding(SectionListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.formulaRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // container is stored as a plain View, so no type check is made, unlike the other two fields.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  public void unbind() {
    SectionListFragment target = this.target;
    // A repeated unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.container = null;
  }
}
