/*
 * Builds a centred, non-cancellable waiting dialog for a fragment activity, with an optional
 * message line. The builder looks up the message view once in its constructor. setMessage fills
 * the view or hides it for null, and create hides it if it is still empty.
 */
package com.talromex.soldier.util;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.ivying.base.BaseDialog;
import com.ivying.base.BaseDialogFragment;
import com.talromex.soldier.R;

/** 等待对话框 */
public final class WaitDialog {

  public static final class Builder extends BaseDialogFragment.Builder<Builder> {

    private TextView mMessageView;

    public Builder(FragmentActivity activity) {
      super(activity);

      setThemeStyle(R.style.TransparentDialogStyle);
      setContentView(R.layout.dialog_wait);

      // 进入和退出动画
      setAnimStyle(android.R.style.Animation_Toast);

      // 重力方向
      setGravity(Gravity.CENTER);

      // 不能被取消
      setCancelable(false);

      mMessageView = (TextView) findViewById(R.id.tv_dialog_wait_message);
    }

    public Builder setMessage(@StringRes int id) {
      return setMessage(getText(id));
    }

    public Builder setMessage(CharSequence text) {
      mMessageView.setText(text);
      mMessageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
      return this;
    }

    @Override
    public BaseDialog create() {
      // Covers a message that was never set or was set to an empty string, so no blank line is
      // shown.
      if ("".equals(mMessageView.getText().toString())) {
        mMessageView.setVisibility(View.GONE);
      }
      return super.create();
    }
  }
}
