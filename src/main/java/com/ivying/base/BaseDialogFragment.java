/*
 * Builds a themed BaseDialog from a content view and shows it through a DialogFragment, so the
 * fragment manager handles showing and closing. The Builder collects settings, and create applies
 * them to a new dialog and its window. show wraps that dialog in a fresh fragment by handing it
 * over in a field. Because the dialog lives only in that field, a fragment recreated by the system
 * has none and closes itself instead of showing an empty dialog.
 */
package com.ivying.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 以 DialogFragment 显示 BaseDialog，随 Activity 的生命周期关闭
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Set directly by Builder.show before the fragment is shown and kept in no saved state, so it
     * is null after the system recreates the fragment.
     */
    private BaseDialog mDialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null dialog means the fragment was rebuilt. Showing is turned off and the fragment
        // removed; the default dialog is returned only because this method may not return null.
        if (mDialog == null) {
            // 重建后没有原对话框：不再显示
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        return mDialog;
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final FragmentActivity mActivity;
        private View mContentView;
        private int mThemeId = android.R.style.Theme_Material_Light_Dialog_NoActionBar;
        private int mAnimations;
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;

        private BaseDialog mDialog;
        private BaseDialogFragment mDialogFragment;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public B setThemeStyle(int id) {
            mThemeId = id;
            return (B) this;
        }

        public B setContentView(int layoutId) {
            // Inflating with a null parent drops the layout params declared on the XML root view.
            return setContentView(LayoutInflater.from(mActivity).inflate(layoutId, null));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public B setAnimStyle(int id) {
            mAnimations = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            // Needs a content view set first; with none it throws NullPointerException.
            return mContentView.findViewById(id);
        }

        public Context getContext() {
            return mActivity;
        }

        public FragmentActivity getActivity() {
            return mActivity;
        }

        public CharSequence getText(@StringRes int id) {
            return mActivity.getText(id);
        }

        /**
         * 创建对话框
         */
        public BaseDialog create() {
            // Each call builds a new dialog and replaces mDialog. After show, setter changes apply
            // only if create is called again.
            mDialog = new BaseDialog(mActivity, mThemeId);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // One flag drives both back-press cancelling and closing on an outside touch.
            mDialog.setCanceledOnTouchOutside(mCancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = mWidth;
                // Height is always wrap_content; only width comes from the builder.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = mGravity;
                params.windowAnimations = mAnimations;
                window.setAttributes(params);
            }
            return mDialog;
        }

        /**
         * 显示对话框
         */
        public BaseDialog show() {
            // Reuses a dialog already built by create, so calling create and then show does not
            // build it twice.
            if (mDialog == null) {
                create();
            }
            // A new fragment on each call. After two shows, both fragments carry the same tag and
            // dismiss reaches only the latest.
            mDialogFragment = new BaseDialogFragment();
            mDialogFragment.mDialog = mDialog;
            // DialogFragment applies its own cancelable flag to the dialog it shows, so without
            // this its default of true would override mCancelable.
            mDialogFragment.setCancelable(mCancelable);
            // The tag is the builder class name, shared by every dialog shown this way.
            mDialogFragment.show(mActivity.getSupportFragmentManager(), Builder.class.getName());
            return mDialog;
        }

        public void dismiss() {
            if (mDialogFragment != null) {
                // Allowing state loss lets this run after onSaveInstanceState, where a plain
                // dismiss of the fragment would throw.
                mDialogFragment.dismissAllowingStateLoss();
            } else if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
