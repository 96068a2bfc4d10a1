/*
 * Binds images into a row's ImageViews by view id, using Glide with the application context so the
 * requests are tied to the application rather than to an Activity. Each method returns this so
 * several binds can be chained on one holder.
 */
package com.talromex.soldier.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talromex.soldier.R;
import com.talromex.soldier.common.MyApplication;
import com.talromex.soldier.util.BaseViewHolder;

public class ViewHolder extends BaseViewHolder {

    public ViewHolder(View view) {
        super(view);
    }

    /**
     * Shows the placeholder drawable while url loads, and the same drawable if the load fails.
     */
    public ViewHolder loadImage(int ViewId, String url) {
        ImageView imageView = getView(ViewId);
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(MyApplication.getContext()).load(url)
                .error(R.drawable.picture_image_placeholder)
                .placeholder(R.drawable.picture_image_placeholder);
        drawableRequestBuilder.into(imageView);
        return this;
    }

    /**
     * Sets no placeholder or error drawable, unlike loadImage; loadImageInterestGrade below has
     * the same body.
     */
    public ViewHolder loadImageHeader(int ViewId, String url) {
        ImageView imageView = getView(ViewId);
        Glide.with(MyApplication.getContext()).load(url).into(imageView);
        return this;
    }
    public ViewHolder loadImageInterestGrade(int ViewId, String url) {
        ImageView imageView = getView(ViewId);
        Glide.with(MyApplication.getContext()).load(url).into(imageView);
        return this;
    }
}
