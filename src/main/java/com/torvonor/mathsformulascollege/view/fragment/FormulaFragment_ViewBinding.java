/*
 * Looks up the required image view as a TouchImageView and assigns it to the fragment's image
 * field; unbind clears the field and its own target reference.
 */
package com.torvonor.mathsformulascollege.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.mathsformulascollege.R;
import com.torvonor.mathsformulascollege.view.widget.TouchImageView;

public class FormulaFragment_ViewBinding implements Unbinder {
  private FormulaFragment target;

  public FormulaFragment_ViewBinding(FormulaFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TouchImageView.class);
  }

  @Override
  public void unbind() {
    FormulaFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
