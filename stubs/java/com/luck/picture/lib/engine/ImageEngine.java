/* Stand-in for the PictureSelector image-loading engine: how a picker would draw a thumbnail. */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
