/*
 * Wraps a PopupWindow configured through a Builder. build inflates the layout, creates a focusable
 * popup with the chosen size and background that closes on an outside touch, and hands the
 * inflated view to the listener so callers can fill it in. showAsBottom optionally dims the host
 * window to the builder's alpha, and the dismiss listener restores full opacity. The Context
 * passed to build must be an Activity, because both dimming and restoring cast it.
 */
package com.talromex.soldier.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout id. The ViewClickListener gets the inflated view to fill in;
 * with background dark on, the activity window fades to the given alpha while it shows.
 */
public class CommonPopWindow {

    private final PopupWindow mPopupWindow;
    private final Builder mBuilder;
    private final Context mContext;

    private CommonPopWindow(Context context, Builder builder) {
        mContext = context;
        mBuilder = builder;
        // Inflated with no parent, so the root's own layout params are ignored and the size comes
        // from the builder.
        View contentView = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        // The last argument makes the popup focusable, so it receives key events such as back.
        mPopupWindow = new PopupWindow(contentView, builder.width, builder.height, true);
        mPopupWindow.setBackgroundDrawable(builder.background);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including when dimming was off, and sets alpha back to
                // 1 either way.
                setWindowAlpha(1f);
            }
        });
        // The listener runs during construction, before the popup is shown, so it can bind texts
        // and click handlers on the content.
        if (builder.listener != null) {
            builder.listener.getChildView(mPopupWindow, contentView, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Shows the popup along the bottom edge of the window that holds parent.
     */
    public CommonPopWindow showAsBottom(View parent) {
        // For example, setBackgroundAlpha(0.5f) with dark enabled leaves the activity window half
        // transparent until the popup is dismissed.
        if (mBuilder.darkEnable) setWindowAlpha(mBuilder.alpha);
        // Gravity.BOTTOM with zero offsets places the popup on the bottom edge; parent only
        // supplies the window to attach to.
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return this;
    }

    private void setWindowAlpha(float alpha) {
        // Throws ClassCastException if the context given to build was not an Activity.
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public interface ViewClickListener {
        void getChildView(PopupWindow mPopupWindow, View view, int layoutResId);
    }

    public static class Builder {
        private int layoutResId;
        /**
         * Width and height stay wrap content until setSize is called.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private Drawable background;
        private ViewClickListener listener;
        private boolean darkEnable;
        /**
         * The default alpha of 1 means no visible dimming when dark is enabled without
         * setBackgroundAlpha.
         */
        private float alpha = 1f;

        public Builder setView(int layoutResId) {
            // setView must be called before build; with the default 0, the inflate in the
            // constructor fails.
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean darkEnable) {
            this.darkEnable = darkEnable;
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public CommonPopWindow build(Context context) {
            // Each build inflates a new view and a new popup, so one builder can make several
            // popups that share its listener.
            return new CommonPopWindow(context, this);
        }
    }
}
