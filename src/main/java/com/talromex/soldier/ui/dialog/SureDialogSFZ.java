/*
 * Builds a simple confirmation dialog from the sure_dialog_sfz layout with a title, content text,
 * photo and confirm button. Callers reach these views through the getters to fill them, and attach
 * the confirm action with setSureListener. Only the one-argument constructor inflates the layout
 * and fills the view fields; the other constructors leave them null and set no content view. The
 * setters swap the stored references but do not change what the dialog displays.
 */
package com.talromex.soldier.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talromex.soldier.R;
import com.vondear.rxui.view.dialog.RxDialog;

public class SureDialogSFZ extends RxDialog {

    /**
     * These four stay null unless initview ran, that is, unless the Context-only constructor was
     * used.
     */
    TextView tvTitle;
    TextView tvContent;
    ImageView ivPhoto;
    TextView tvSure;

    /**
     * Needs tvSure already set, either from the one-argument constructor or from setTvSure; the
     * listener replaces any earlier one on that view.
     */
    public void setSureListener(View.OnClickListener listener) {
        this.tvSure.setOnClickListener(listener);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public void setTvContent(TextView tvContent) {
        this.tvContent = tvContent;
    }

    public ImageView getIvPhoto() {
        return ivPhoto;
    }

    public void setIvPhoto(ImageView ivPhoto) {
        this.ivPhoto = ivPhoto;
    }

    public TextView getTvSure() {
        return tvSure;
    }

    public void setTvSure(TextView tvSure) {
        this.tvSure = tvSure;
    }

    /**
     * The only constructor that calls initview, so use it whenever the dialog should show its
     * layout.
     */
    public SureDialogSFZ(Context context) {
        super(context);
        initview();
    }

    public SureDialogSFZ(Context context, float widthRatio, int themeResId) {
        super(context, widthRatio, themeResId);
    }

    public SureDialogSFZ(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SureDialogSFZ(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sure_dialog_sfz, (ViewGroup) null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        ivPhoto = view.findViewById(R.id.iv_photo);
        tvSure = view.findViewById(R.id.tv_sure);
        // The inflated view becomes the whole content; the IDs above must exist in sure_dialog_sfz
        // for the fields to be non-null.
        setContentView(view);
    }
}
