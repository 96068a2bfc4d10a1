/*
 * Binds and releases the six views HomePageActivity marks with BindView. The constructor looks
 * each one up by id under the activity's decor view, or a given root, and assigns it to the
 * matching field; unbind nulls those fields so the activity no longer holds them.
 */
package com.talromex.soldier.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;
import com.talromex.soldier.util.NoScrollViewPager;

public class HomePageActivity_ViewBinding implements Unbinder {
    private HomePageActivity target;

    public HomePageActivity_ViewBinding(HomePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is absent or of the wrong type, naming the
        // field in the message.
        target.vpHomePager = Utils.findRequiredViewAsType(source, R.id.vp_home_pager, "field 'vpHomePager'", NoScrollViewPager.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
        target.tvTeaching = Utils.findRequiredViewAsType(source, R.id.tvTeaching, "field 'tvTeaching'", TextView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
        target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", TextView.class);
        target.tvDemo = Utils.findRequiredViewAsType(source, R.id.tvDemo, "field 'tvDemo'", TextView.class);
    }

    @Override
    public void unbind() {
        HomePageActivity target = this.target;
        // A second unbind fails because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpHomePager = null;
        target.tvHome = null;
        target.tvTeaching = null;
        target.tvMine = null;
        target.llMessage = null;
        target.tvDemo = null;
    }
}
