/*
 * Connects the employment-intention screen's views to fields of the activity, sends clicks on four
 * of them to its onViewClicked method, and undoes both on unbind. The constructor looks up each
 * view under the given root, checks its type and stores it in the activity. For the four clickable
 * views it also keeps its own reference, so unbind can detach their listeners later. unbind clears
 * the activity's fields, drops the listeners and nulls the kept references; calling it a second
 * time throws.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class EmploymentIntentionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so a null value is how a repeated
   * unbind is detected.
   */
  private EmploymentIntentionActivity target;

  /**
   * These four View fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View view7f09038e;

  private View view7f09037d;

  private View view7f09048e;

  private View view7f090392;

  public EmploymentIntentionActivity_ViewBinding(EmploymentIntentionActivity target) {
    // Searches from the window's decor view, so the whole window hierarchy is the root for every
    // lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public EmploymentIntentionActivity_ViewBinding(final EmploymentIntentionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    target.mEdPosition = Utils.findRequiredViewAsType(source, R.id.ed_position, "field 'mEdPosition'", EditText.class);
    target.mImageIndustryReturn = Utils.findRequiredViewAsType(source, R.id.image_industry_return, "field 'mImageIndustryReturn'", ImageView.class);
    target.mEdIndustryText = Utils.findRequiredViewAsType(source, R.id.ed_industry_text, "field 'mEdIndustryText'", TextView.class);
    // findRequiredView followed by castView replaces the one-step typed lookup because the untyped
    // view is also needed to attach the listener and to keep for unbind; the description string
    // names both the field and the method for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_profess, "field 'mRlProfess' and method 'onViewClicked'");
    target.mRlProfess = Utils.castView(view, R.id.rl_profess, "field 'mRlProfess'", RelativeLayout.class);
    view7f09038e = view;
    // The same onViewClicked receives clicks from all four views, and each passes itself as v, so
    // the handler must branch on the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImageAddress = Utils.findRequiredViewAsType(source, R.id.image_address, "field 'mImageAddress'", ImageView.class);
    target.mEdAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'mEdAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onViewClicked'");
    target.mRlAddress = Utils.castView(view, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImageMoney = Utils.findRequiredViewAsType(source, R.id.image_money, "field 'mImageMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_high_money, "field 'mTvHighMoney' and method 'onViewClicked'");
    target.mTvHighMoney = Utils.castView(view, R.id.tv_high_money, "field 'mTvHighMoney'", TextView.class);
    view7f09048e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'mImageState'", ImageView.class);
    target.mEdState = Utils.findRequiredViewAsType(source, R.id.ed_state, "field 'mEdState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'mRlStatus' and method 'onViewClicked'");
    target.mRlStatus = Utils.castView(view, R.id.rl_status, "field 'mRlStatus'", RelativeLayout.class);
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlFirstShow = Utils.findRequiredViewAsType(source, R.id.ll_first_show, "field 'mLlFirstShow'", LinearLayout.class);
    target.mBtnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'mBtnGo'", Button.class);
  }

  @Override
  public void unbind() {
    EmploymentIntentionActivity target = this.target;
    // The target is read into a local before the field is nulled, so the clearing below still
    // works after this binding has let go of it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEdPosition = null;
    target.mImageIndustryReturn = null;
    target.mEdIndustryText = null;
    target.mRlProfess = null;
    target.mImageAddress = null;
    target.mEdAddress = null;
    target.mRlAddress = null;
    target.mImageMoney = null;
    target.mTvHighMoney = null;
    target.mImageState = null;
    target.mEdState = null;
    target.mRlStatus = null;
    target.mLlFirstShow = null;
    target.mBtnGo = null;

    // Listeners are removed through the kept references because the activity's fields for these
    // views were set to null just above.
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f09048e.setOnClickListener(null);
    view7f09048e = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
  }
}
