/*
 * Sets the viewer's toolbar, pager and ad view fields from the given root view when
 * ButterKnife.bind is called for this activity, and clears them again on unbind.
 * findRequiredViewAsType throws, naming the field, if a view is missing or has another type.
 * unbind works only once; a second call throws IllegalStateException because target is cleared
 * first.
 */
package com.torvonor.mathsformulascollege.view.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.torvonor.mathsformulascollege.R;

public class ViewFormulaActivity_ViewBinding implements Unbinder {
    private ViewFormulaActivity target;

    public ViewFormulaActivity_ViewBinding(ViewFormulaActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
        ViewFormulaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewPager = null;
        target.adView = null;
    }
}
