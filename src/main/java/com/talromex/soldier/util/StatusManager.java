/*
 * Each instance holds one loading dialog and one hint TextView, both created lazily on first need
 * and reused afterwards. showLoading opens the dialog. showComplete closes it and hides the hint.
 * showLayout, through which showEmpty and showError pass, first calls showComplete and then shows
 * the hint centred, with an optional drawable above the text.
 */
package com.talromex.soldier.util;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ivying.base.BaseDialog;

/**
 * 界面状态：加载中对话框，以及空数据、出错等提示
 */
public final class StatusManager {

    private BaseDialog mDialog;
    private TextView mHintView;

    public void showLoading(FragmentActivity activity) {
        // The dialog is built once, with the activity of the first call. Later calls reuse it even
        // when they pass a different activity.
        if (mDialog == null) {
            mDialog = new WaitDialog.Builder(activity).setMessage("加载中...").create();
        }
        // Skipping show while the dialog is already up makes repeated calls harmless.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void showComplete() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        showhied();
    }

    public void showEmpty(ViewGroup layout) {
        showLayout(layout, null, "暂无数据");
    }

    public void showError(ViewGroup layout) {
        showLayout(layout, null, "请求出错，请稍后再试");
    }

    public void showhied() {
        if (mHintView != null) {
            mHintView.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves both resource ids through the layout's own context, then delegates to the
     * Drawable/CharSequence overload.
     */
    public void showLayout(ViewGroup layout, @DrawableRes int drawableId, @StringRes int stringId) {
        showLayout(layout, ContextCompat.getDrawable(layout.getContext(), drawableId), layout.getContext().getString(stringId));
    }

    /**
     * 在布局中间显示图片和文字
     */
    public void showLayout(ViewGroup layout, Drawable drawable, CharSequence text) {
        showComplete();
        // The hint goes into the layout's parent, not the layout itself, with centred FrameLayout
        // params. It is created only once, so later calls with another layout only change its text
        // and image; the view stays where it was first added.
        if (mHintView == null) {
            mHintView = new TextView(layout.getContext());
            mHintView.setGravity(Gravity.CENTER);
            ((ViewGroup) layout.getParent()).addView(mHintView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Setting the drawable as the top compound drawable places the image above the text. A
        // null drawable, as showEmpty and showError pass, leaves only the text.
        mHintView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        mHintView.setText(text);
        mHintView.setVisibility(View.VISIBLE);
    }
}
