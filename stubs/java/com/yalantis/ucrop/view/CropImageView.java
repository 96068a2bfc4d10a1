/* Stand-in for com.yalantis.ucrop (uCrop library), written for this app: only the members it calls. */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 布局里的头像图片控件（Glide 直接加载进来）
 */
public class CropImageView extends ImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
