/*
 * Connects each view field of FeedbackActivity to its view in the layout, and disconnects them
 * again. A constructor takes the activity and either its window decor view or a given source view,
 * looks up each id under that root and casts it to the field's type. unbind then nulls the same
 * eight fields.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.tv_zixun = Utils.findRequiredViewAsType(source, R.id.tv_zixun, "field 'tv_zixun'", TextView.class);
    target.tv_jianyi = Utils.findRequiredViewAsType(source, R.id.tv_jianyi, "field 'tv_jianyi'", TextView.class);
    target.tv_qita = Utils.findRequiredViewAsType(source, R.id.tv_qita, "field 'tv_qita'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.ed_fankui = Utils.findRequiredViewAsType(source, R.id.ed_fankui, "field 'ed_fankui'", EditText.class);
    target.ed_emil = Utils.findRequiredViewAsType(source, R.id.ed_emil, "field 'ed_emil'", EditText.class);
    target.ed_qq = Utils.findRequiredViewAsType(source, R.id.ed_qq, "field 'ed_qq'", EditText.class);
    target.tv_fankuileibiao = Utils.findRequiredViewAsType(source, R.id.tv_fankuileibiao, "field 'tv_fankuileibiao'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target also serves as the bound flag: a second call to unbind finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zixun = null;
    target.tv_jianyi = null;
    target.tv_qita = null;
    target.tv_commit = null;
    target.ed_fankui = null;
    target.ed_emil = null;
    target.ed_qq = null;
    target.tv_fankuileibiao = null;
  }
}
