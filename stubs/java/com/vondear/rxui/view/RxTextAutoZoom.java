/* Stand-in for com.vondear.rxui (RxUI library), written for this app: only the members it calls. */
package com.vondear.rxui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.vondear.rxtool.RxKeyboardTool;

import java.util.HashMap;
import java.util.Map;

/**
 * 单行文字放不下时自动缩小字号，最小到 setMinTextSize 的值
 */
public class RxTextAutoZoom extends EditText {

    private final float mMaxTextSize;
    private float mMinTextSize;
    private Map<String, Float> mSizeCache;

    public RxTextAutoZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
        mMinTextSize = mMaxTextSize / 2;
    }

    /** 开启后同一段文字只计算一次字号 */
    public void setEnableSizeCache(boolean enable) {
        mSizeCache = enable ? new HashMap<String, Float>() : null;
    }

    /** 单位 px */
    public void setMinTextSize(float minTextSize) {
        mMinTextSize = minTextSize;
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    private void fitText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0 || mMinTextSize == 0) {
            return;
        }
        String text = getText().toString();
        Float size = mSizeCache == null ? null : mSizeCache.get(text);
        if (size == null) {
            Paint paint = new Paint(getPaint());
            size = mMaxTextSize;
            paint.setTextSize(size);
            while (size > mMinTextSize && paint.measureText(text) > width) {
                size = Math.max(mMinTextSize, size - 1);
                paint.setTextSize(size);
            }
            if (mSizeCache != null) {
                mSizeCache.put(text, size);
            }
        }
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /** 点到页面其他地方时，输入框失去焦点并收起键盘 */
    public static void setNormalization(final Activity activity, View rootView, final RxTextAutoZoom view) {
        rootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                view.clearFocus();
                RxKeyboardTool.hideSoftInput(activity);
                return false;
            }
        });
    }
}
