package com.renteren.main.xoredge.main;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.parityzone.findqibladirection.R;

/**
 * Binds coordinatorLayout to R.id.cdlout. findRequiredView throws if the layout lacks that id,
 * and the "field 'coordinatorLayout'" text appears in that error.
 */
public class Main2Activity_ViewBinding implements Unbinder {
    public Main2Activity target;

    public Main2Activity_ViewBinding(Main2Activity target, View source) {
        this.target = target;
        target.coordinatorLayout = Utils.castView(Utils.findRequiredView(source,
                R.id.cdlout, "field 'coordinatorLayout'"), R.id.cdlout,
                "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    /** Clears the bound field; a second call throws. */
    @Override
    public void unbind() {
        Main2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
    }
}
