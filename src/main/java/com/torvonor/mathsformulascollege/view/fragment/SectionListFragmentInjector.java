/*
 * Assigns the presenter to the fragment's package-private presenter field from outside the
 * fragment.
 */
package com.torvonor.mathsformulascollege.view.fragment;

import com.torvonor.mathsformulascollege.presenter.SectionContract;

public final class SectionListFragmentInjector {
  public static void injectPresenter(SectionListFragment fragment, SectionContract.SectionPresenter presenter) {
    fragment.presenter = presenter;
  }
}
