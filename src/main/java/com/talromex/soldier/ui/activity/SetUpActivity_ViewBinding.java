/*
 * Connects SetUpActivity's annotated fields to the views in its layout and sends clicks on seven
 * of those views to the activity's onViewClicked. The constructor finds each view by id, checks
 * its type and stores it in the activity's field. For clickable views, it also keeps its own
 * reference and installs a debouncing listener that forwards the click. unbind reverses all of
 * this once: it nulls the activity's fields and detaches every listener it installed. The activity
 * and its listeners must therefore not be used after unbind.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private SetUpActivity target;

  /**
   * Each of the seven view fields keeps a clickable view only so that unbind can remove the
   * listener set on it. They are assigned in the same order as the setOnClickListener calls in the
   * constructor.
   */
  private View view7f0903c1;

  private View view7f0903c2;

  private View view7f0903bb;

  private View view7f0903bf;

  private View view7f0903bd;

  private View view7f0903bc;

  private View view7f090388;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TitleBar. The quoted
    // text only names the field in that error message.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TitleBar.class);
    target.mSetUpIdentity = Utils.findRequiredViewAsType(source, R.id.set_up_identity, "field 'mSetUpIdentity'", ImageView.class);
    // Views that carry both a field and a click handler are found once with findRequiredView and
    // then cast. This lets one lookup feed both the field and the listener.
    view = Utils.findRequiredView(source, R.id.set_up_identity_switch, "field 'mSetUpIdentitySwitch' and method 'onViewClicked'");
    target.mSetUpIdentitySwitch = Utils.castView(view, R.id.set_up_identity_switch, "field 'mSetUpIdentitySwitch'", TextView.class);
    view7f0903c1 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks. Because that flag is shared by all such listeners, a fast double tap on
    // any two bound views reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target, so each installed listener keeps a reference to
        // the activity until unbind replaces it with null.
        target.onViewClicked(p0);
      }
    });
    target.mSetUpPhoneImage = Utils.findRequiredViewAsType(source, R.id.set_up_phone_image, "field 'mSetUpPhoneImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_up_phone, "field 'mSetUpPhone' and method 'onViewClicked'");
    target.mSetUpPhone = Utils.castView(view, R.id.set_up_phone, "field 'mSetUpPhone'", TextView.class);
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSetUpPhoneWeChatImage = Utils.findRequiredViewAsType(source, R.id.set_up_phone_WeChat_image, "field 'mSetUpPhoneWeChatImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_up_WeChat, "field 'mSetUpWeChat' and method 'onViewClicked'");
    target.mSetUpWeChat = Utils.castView(view, R.id.set_up_WeChat, "field 'mSetUpWeChat'", TextView.class);
    view7f0903bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_up_edition, "field 'mSetUpEdition' and method 'onViewClicked'");
    target.mSetUpEdition = Utils.castView(view, R.id.set_up_edition, "field 'mSetUpEdition'", TextView.class);
    view7f0903bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain image views get no listener, so they have no saved view field to clean up later.
    target.mSetUpCacheImage = Utils.findRequiredViewAsType(source, R.id.set_up_cache_image, "field 'mSetUpCacheImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_up_cache, "field 'mSetUpCache' and method 'onViewClicked'");
    target.mSetUpCache = Utils.castView(view, R.id.set_up_cache, "field 'mSetUpCache'", TextView.class);
    view7f0903bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_up_button, "field 'mSetUpButton' and method 'onViewClicked'");
    target.mSetUpButton = Utils.castView(view, R.id.set_up_button, "field 'mSetUpButton'", TextView.class);
    view7f0903bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row layout is bound as a RelativeLayout. If the layout declares it as a different type,
    // the cast throws at bind time.
    view = Utils.findRequiredView(source, R.id.rl_identity, "field 'mRlIdentity' and method 'onViewClicked'");
    target.mRlIdentity = Utils.castView(view, R.id.rl_identity, "field 'mRlIdentity'", RelativeLayout.class);
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // A second call throws instead of doing nothing, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are touched; the local copy keeps the activity
    // reachable for the nulling below.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree. Code that reads these
    // fields afterwards gets null.
    target.mText = null;
    target.mSetUpIdentity = null;
    target.mSetUpIdentitySwitch = null;
    target.mSetUpPhoneImage = null;
    target.mSetUpPhone = null;
    target.mSetUpPhoneWeChatImage = null;
    target.mSetUpWeChat = null;
    target.mSetUpEdition = null;
    target.mSetUpCacheImage = null;
    target.mSetUpCache = null;
    target.mSetUpButton = null;
    target.mRlIdentity = null;

    // Removing each listener drops the reference it holds to the activity through the captured
    // target. Then the saved view is released.
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f0903bc.setOnClickListener(null);
    view7f0903bc = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
  }
}
