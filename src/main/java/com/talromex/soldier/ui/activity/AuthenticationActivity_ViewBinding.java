/*
 * Binds AuthenticationActivity's annotated view fields and its onViewClicked handler to the views
 * under a root view. The constructor looks up each required view by id and casts it to the field's
 * type. For the four clickable views it also keeps the view and attaches a debouncing listener
 * that forwards to onViewClicked. unbind() reverses this by nulling each field and detaching those
 * listeners, and it may run only once per binding.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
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

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here means the bindings are already gone.
   */
  private AuthenticationActivity target;

  /**
   * The four view fields keep the clickable views, so unbind() can remove their listeners after
   * the target fields are nulled.
   */
  private View view7f09009c;

  private View view7f090098;

  private View view7f0901dd;

  private View view7f0901f5;

  /**
   * Uses the window's decor view as the root, so the layout must already be set for the lookups to
   * find their ids.
   */
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has the wrong type; the quoted string names the
    // field in that error.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TitleBar.class);
    target.mAuthenticationYy = Utils.findRequiredViewAsType(source, R.id.authentication_yy, "field 'mAuthenticationYy'", TextView.class);
    target.mAuthenticationOne = Utils.findRequiredViewAsType(source, R.id.authentication_one, "field 'mAuthenticationOne'", TextView.class);
    target.mRelativerl = Utils.findRequiredViewAsType(source, R.id.relativerl, "field 'mRelativerl'", RelativeLayout.class);
    target.mAuthenticationNameEdit = Utils.findRequiredViewAsType(source, R.id.authentication_name_edit, "field 'mAuthenticationNameEdit'", EditText.class);
    // Done in two steps, find and then cast, so the same view can be stored in the field and also
    // given a click listener; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.authentication_time, "field 'mAuthenticationTime' and method 'onViewClicked'");
    target.mAuthenticationTime = Utils.castView(view, R.id.authentication_time, "field 'mAuthenticationTime'", TextView.class);
    view7f09009c = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the date label does
    // not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAuthenticationImage = Utils.findRequiredViewAsType(source, R.id.authentication_image, "field 'mAuthenticationImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.authentication_button, "field 'mAuthenticationButton' and method 'onViewClicked'");
    target.mAuthenticationButton = Utils.castView(view, R.id.authentication_button, "field 'mAuthenticationButton'", TextView.class);
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_head, "field 'mImageHead' and method 'onViewClicked'");
    target.mImageHead = Utils.castView(view, R.id.image_head, "field 'mImageHead'", ImageView.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.xian = Utils.findRequiredViewAsType(source, R.id.xian, "field 'xian'", TextView.class);
    target.rela_two = Utils.findRequiredViewAsType(source, R.id.rela_two, "field 'rela_two'", RelativeLayout.class);
    target.tv_two_shibai = Utils.findRequiredViewAsType(source, R.id.tv_two_shibai, "field 'tv_two_shibai'", TextView.class);
    target.tv_two_bon = Utils.findRequiredViewAsType(source, R.id.tv_two_bon, "field 'tv_two_bon'", TextView.class);
    target.tv_one_bon = Utils.findRequiredViewAsType(source, R.id.tv_one_bon, "field 'tv_one_bon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_select, "field 'imageview_select' and method 'onViewClicked'");
    target.imageview_select = Utils.castView(view, R.id.imageview_select, "field 'imageview_select'", ImageView.class);
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind() fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mAuthenticationYy = null;
    target.mAuthenticationOne = null;
    target.mRelativerl = null;
    target.mAuthenticationNameEdit = null;
    target.mAuthenticationTime = null;
    target.mAuthenticationImage = null;
    target.mAuthenticationButton = null;
    target.mImageHead = null;
    target.linear = null;
    target.relative = null;
    target.tv_commit = null;
    target.xian = null;
    target.rela_two = null;
    target.tv_two_shibai = null;
    target.tv_two_bon = null;
    target.tv_one_bon = null;
    target.imageview_select = null;

    // Removing the listeners drops their link back to the activity, so the views no longer reach
    // it through onViewClicked.
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
  }
}
