/*
 * Finds each view of a CenterFragment's layout by id, stores it in the matching fragment field,
 * and sends clicks from six views to the fragment's onClick through debouncing listeners. The
 * constructor does every lookup up front, and Butter Knife's required lookups throw when a view is
 * missing or has the wrong type, naming the field or method given in the description string.
 * unbind reverses the work: it nulls the fragment fields, detaches the six listeners and drops
 * this object's own references. unbind may run only once.
 */
package com.talromex.soldier.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CenterFragment_ViewBinding implements Unbinder {
    /**
     * Held from the constructor until unbind; a null value here is what marks the bindings as
     * cleared.
     */
    private CenterFragment target;

    /**
     * This field and the five like it hold the six click-bound views so unbind can detach their
     * listeners. For iv_xiugai, tv_dynamic and problem they are the only references kept, since
     * those views have no fragment field.
     */
    private View view2131757792;

    private View view2131757943;

    private View view2131757965;

    private View view2131757773;

    private View view2131757948;

    private View view2131757787;

    /**
     * source must be the root of the fragment's already inflated layout, because every id below is
     * looked up under it.
     */
    public CenterFragment_ViewBinding(final CenterFragment target, View source) {
        this.target = target;

        View view;
        target.tv_fankui = Utils.findRequiredViewAsType(source, R.id.tv_fankui, "field 'tv_fankui'", TextView.class);
        target.tv_add_fabu = Utils.findRequiredViewAsType(source, R.id.tv_add_fabu, "field 'tv_add_fabu'", TextView.class);
        target.tv_fenzhan = Utils.findRequiredViewAsType(source, R.id.tv_fenzhan, "field 'tv_fenzhan'", TextView.class);
        target.tv_yaoqing = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing, "field 'tv_yaoqing'", TextView.class);
        target.srfl = Utils.findRequiredViewAsType(source, R.id.srfl, "field 'srfl'", SwipeRefreshLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // The view is found once and then cast, because the same instance serves both as the
        // image_head field and as a click source.
        view = Utils.findRequiredView(source, R.id.image_head, "field 'image_head' and method 'onClick'");
        target.image_head = Utils.castView(view, R.id.image_head, "field 'image_head'", CircleImageView.class);
        view2131757943 = view;
        // Butter Knife's debouncing listener ignores further clicks on any debounced view until
        // its posted re-enable runs on the main thread, so a fast double tap reaches onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same onClick with the clicked view, so the fragment
                // has to tell the sources apart by the view it receives.
                target.onClick(v);
            }
        });
        target.tv_zhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tv_zhiwei'", TextView.class);
        target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
        target.tv_daimianshi = Utils.findRequiredViewAsType(source, R.id.tv_daimianshi, "field 'tv_daimianshi'", TextView.class);
        target.tv_pass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tv_pass'", TextView.class);
        target.image_type = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'image_type'", ImageView.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.tv_gongsiName = Utils.findRequiredViewAsType(source, R.id.tv_gongsiName, "field 'tv_gongsiName'", TextView.class);
        target.tv_guimo = Utils.findRequiredViewAsType(source, R.id.tv_guimo, "field 'tv_guimo'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
        // The field name differs from the layout id here; the description string names the field,
        // so an error message points at mUserHeader.
        target.mUserHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'mUserHeader'", ImageView.class);
        target.mLinear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'mLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_business_certification, "field 'tv_business_certification' and method 'onClick'");
        target.tv_business_certification = Utils.castView(view, R.id.tv_business_certification, "field 'tv_business_certification'", TextView.class);
        view2131757792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_wanshan = Utils.findRequiredViewAsType(source, R.id.tv_wanshan, "field 'tv_wanshan'", TextView.class);
        target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
        target.tv_bangzhu = Utils.findRequiredViewAsType(source, R.id.tv_bangzhu, "field 'tv_bangzhu'", TextView.class);
        target.guanyu = Utils.findRequiredViewAsType(source, R.id.guanyu, "field 'guanyu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_position_manage, "field 'mTvPositionManage' and method 'onClick'");
        target.mTvPositionManage = Utils.castView(view, R.id.tv_position_manage, "field 'mTvPositionManage'", TextView.class);
        view2131757948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
        target.mRlRelat = Utils.findRequiredViewAsType(source, R.id.rl_relat, "field 'mRlRelat'", RelativeLayout.class);
        target.lin_one = Utils.findRequiredViewAsType(source, R.id.lin_one, "field 'lin_one'", LinearLayout.class);
        target.lin_two = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'lin_two'", LinearLayout.class);
        target.lin_three = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'lin_three'", LinearLayout.class);
        target.tv_select_shenfen = Utils.findRequiredViewAsType(source, R.id.tv_select_shenfen, "field 'tv_select_shenfen'", TextView.class);
        // Bound for clicks only; the fragment gets no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_xiugai, "method 'onClick'");
        view2131757965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Click-only binding, like iv_xiugai; the view lives only in its listener field.
        view = Utils.findRequiredView(source, R.id.tv_dynamic, "method 'onClick'");
        view2131757773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Click-only binding, like the two above.
        view = Utils.findRequiredView(source, R.id.problem, "method 'onClick'");
        view2131757787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Calling this a second time throws, because the first call leaves target null.
     */
    @Override
    public void unbind() {
        CenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the per-field work, so a later unbind call fails fast on the check above.
        this.target = null;

        // The fragment keeps no view references once unbound, so a destroyed view hierarchy is not
        // held through its fields.
        target.tv_fankui = null;
        target.tv_add_fabu = null;
        target.tv_fenzhan = null;
        target.tv_yaoqing = null;
        target.srfl = null;
        target.tv_name = null;
        target.image_head = null;
        target.tv_zhiwei = null;
        target.tv_sum = null;
        target.tv_daimianshi = null;
        target.tv_pass = null;
        target.image_type = null;
        target.iv_logo = null;
        target.tv_gongsiName = null;
        target.tv_guimo = null;
        target.recycler = null;
        target.setting = null;
        target.mUserHeader = null;
        target.mLinear = null;
        target.tv_business_certification = null;
        target.tv_wanshan = null;
        target.tv_pingjia = null;
        target.tv_bangzhu = null;
        target.guanyu = null;
        target.mTvPositionManage = null;
        target.tv_record = null;
        target.mRlRelat = null;
        target.lin_one = null;
        target.lin_two = null;
        target.lin_three = null;
        target.tv_select_shenfen = null;

        // Each anonymous listener captures target, so a listener left on a view would keep the
        // fragment reachable from that view. Detaching them here, then nulling the fields,
        // releases both sides.
        view2131757943.setOnClickListener(null);
        view2131757943 = null;
        view2131757792.setOnClickListener(null);
        view2131757792 = null;
        view2131757948.setOnClickListener(null);
        view2131757948 = null;
        view2131757965.setOnClickListener(null);
        view2131757965 = null;
        view2131757773.setOnClickListener(null);
        view2131757773 = null;
        view2131757787.setOnClickListener(null);
        view2131757787 = null;
    }
}
