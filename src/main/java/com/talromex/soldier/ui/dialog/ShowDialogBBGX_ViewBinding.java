/*
 * Implements ButterKnife's Unbinder for ShowDialogBBGX. When ButterKnife.bind is given the dialog
 * and its inflated layout, the two-argument constructor looks up the four TextViews by ID and
 * stores them in the dialog's fields. unbind clears those fields.
 */
package com.talromex.soldier.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class ShowDialogBBGX_ViewBinding implements Unbinder {
    private ShowDialogBBGX target;

    public ShowDialogBBGX_ViewBinding(ShowDialogBBGX target) {
        // Used when no view is given; it searches the dialog window's decor view, which only holds
        // the views after the content has been set.
        this(target, target.getWindow().getDecorView());
    }

    public ShowDialogBBGX_ViewBinding(ShowDialogBBGX target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the source or is not a TextView,
        // naming the field in the message.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvGxContent = Utils.findRequiredViewAsType(source, R.id.tv_gx_content, "field 'tvGxContent'", TextView.class);
        target.tvLjgx = Utils.findRequiredViewAsType(source, R.id.tv_ljgx, "field 'tvLjgx'", TextView.class);
        target.tvYhzs = Utils.findRequiredViewAsType(source, R.id.tv_yhzs, "field 'tvYhzs'", TextView.class);
    }

    @Override
    public void unbind() {
        ShowDialogBBGX target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvGxContent = null;
        target.tvLjgx = null;
        target.tvYhzs = null;
    }
}
