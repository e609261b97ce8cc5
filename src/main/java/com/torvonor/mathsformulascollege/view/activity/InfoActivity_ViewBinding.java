/*
 * Assigns InfoActivity's toolbar and image fields from the layout, throwing when a view is missing
 * or has another type. unbind nulls them and throws if called twice.
 */
package com.torvonor.mathsformulascollege.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.mathsformulascollege.R;
import com.torvonor.mathsformulascollege.view.widget.TouchImageView;

public class InfoActivity_ViewBinding implements Unbinder {
    private InfoActivity target;

    public InfoActivity_ViewBinding(InfoActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TouchImageView.class);
    }

    @Override
    public void unbind() {
        InfoActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.toolbar = null;
        target.image = null;
    }
}
