/* Stand-in for com.youth.banner (Banner library, 1.x API), written for this app: only the members it calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** 把 path 指的图片显示到 imageView */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
