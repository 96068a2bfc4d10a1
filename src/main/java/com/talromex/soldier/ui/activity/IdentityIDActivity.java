/*
 * Drives an ID-card verification screen: the user takes or picks a photo of the card front and
 * back, each image is uploaded and then sent for recognition, and the recognized values fill the
 * form before a final submit. Both image flows follow one path: PictureSelector returns a
 * LocalMedia, its path is resolved to a local file, the file is posted as the multipart part
 * "file", and the server path that comes back is stored in face_path or back_path. Back
 * recognition also sets card_validity, endDate and type, which sub() later sends with the saved
 * token and card_index. Each flow opens with showLoading and ends with showComplete on every
 * outcome.
 */
package com.talromex.soldier.ui.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BackBean;
import com.talromex.soldier.bean.FaceBean;
import com.talromex.soldier.bean.IDBean;
import com.talromex.soldier.bean.IDentityBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.GlideEngine;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.dialog.SureDialogSFZ;
import com.talromex.soldier.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IdentityIDActivity extends MyActivity {

    @BindView(R.id.text)
    TitleBar rxTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    int icon = 0;
    @BindView(R.id.iv_sfzzm)
    ImageView ivSfzzm;
    @BindView(R.id.et_zjhm)
    EditText etZjhm;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.iv_sfzfm)
    ImageView ivSfzfm;
    @BindView(R.id.et_yxq)
    EditText etYxq;
    @BindView(R.id.ll_fm)
    LinearLayout llFm;
    Map<String, String> map = new HashMap<>();
    Map<String, String> mapicons = new HashMap<>();
    @BindView(R.id.iv_sfzzm_xj)
    ImageView ivSfzzmXj;
    @BindView(R.id.tv_zmms)
    TextView tvZmms;
    @BindView(R.id.iv_sfzfm_xj)
    ImageView ivSfzfmXj;
    @BindView(R.id.tv_fmms)
    TextView tvFmms;
    /**
     * Empty until the matching step succeeds; onViewClicked checks all four strings before sub()
     * runs, so a path counts as present once its upload succeeds, even if recognition fails.
     */
    String card_validity = "";
    String end_date_type = "0";
    String face_path = "";
    String back_path = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_id;
    }

    @Override
    protected void initView() {

        // Fills every @BindView field and wires the @OnClick handler through the generated
        // IdentityIDActivity_ViewBinding; until this runs, the view fields are null.
        ButterKnife.bind(this);

    }

    private boolean seleced = false;
    private boolean selecedBack = false;

    /**
     * The submit button checks fields in a fixed order (name, ID number, end date, front path,
     * back path). It shows a toast only for the first empty one, and sub() runs only when all five
     * are non-empty.
     */
    @OnClick({R.id.iv_sfzzm, R.id.tv_next, R.id.iv_sfzfm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The end date is read from its edit box like name and number, so a typed date counts.
                card_validity = etYxq.getText().toString();
                if (RxDataTool.isEmpty(etName.getText().toString())) {
                    RxToast.success("姓名不能为空");
                } else if (RxDataTool.isEmpty(etZjhm.getText().toString())) {
                    RxToast.success("身份证号码不能为空");
                } else if (RxDataTool.isEmpty(card_validity)) {
                    RxToast.success("有效期结束日期不能为空");
                } else if (RxDataTool.isEmpty(face_path)) {
                    RxToast.success("身份证正面照不能为空");
                } else if (RxDataTool.isEmpty(back_path)) {
                    RxToast.success("身份证反面照不能为空");
                } else {
                    sub();
                }
                break;
            case R.id.iv_sfzzm:
                // The front photo first shows a confirmation dialog with a sample image. The
                // picker opens only when its confirm button is pressed, and that button closes the
                // dialog first.
                SureDialogSFZ sureDialogSFZ = new SureDialogSFZ(this);
                sureDialogSFZ.show();
                sureDialogSFZ.getTvTitle().setText("拍摄身份证正面");
                sureDialogSFZ.getTvContent().setText("身份证完整、身份证号清晰");
                sureDialogSFZ.getIvPhoto().setImageResource(R.mipmap.icon_sfz_zm);
                sureDialogSFZ.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sureDialogSFZ.cancel();
                        picture();
                    }
                });
                break;
            case R.id.iv_sfzfm:
                // Same two-step flow as the front, with the back-side sample image and text,
                // ending in picture2().
                SureDialogSFZ sureDialog = new SureDialogSFZ(this);
                sureDialog.show();
                sureDialog.getTvTitle().setText("拍摄身份证反面");
                sureDialog.getTvContent().setText("身份证完整、日期和文字清晰");
                sureDialog.getIvPhoto().setImageResource(R.mipmap.icon_sfz_fm);
                sureDialog.setSureListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sureDialog.cancel();
                        picture2();
                    }
                });
                break;
        }
    }

    /**
     * 反面证件
     */
    private void picture2() {
        // Loading starts before the picker opens; onCancel and every upload or recognition result
        // below call showComplete to end it.
        showLoading();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(2)
                .maxSelectNum(1)
                .minSelectNum(1)
                .isEnableCrop(true)//是否裁剪
                .synOrAsy(true)
                .hideBottomControls(false)//是否显示图片长按uCrop 控制条
                .withAspectRatio(3, 2)
                .isWeChatStyle(true)//是否开启微信样式
                .isCamera(true)//是否有拍照按钮
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        selecedBack = true;
                        for (LocalMedia localMedia : list) {
                            Glide.with(IdentityIDActivity.this)
                                    .load(localMedia.getPath())
                                    .centerCrop()
                                    .into(ivSfzfm);
                            String path = "";
                            if (localMedia.getPath().contains("content://")) {
                                path = getPath(getActivity(), Uri.parse(localMedia.getPath()));
                                if (path == null) {
                                    path = copyToCache(getActivity(), Uri.parse(localMedia.getPath()));
                                }
                            } else {
                                path = localMedia.getPath();
                            }
                            File f = new File(path);
                            String filename = "";
                            // With no file name from the picker, the last path segment is used,
                            // e.g. "/storage/emulated/0/DCIM/a.jpg" splits to "a.jpg".
                            if (localMedia.getFileName() == null) {
                                String[] split = path.split("/");
                                filename = split[split.length - 1];
                            } else {
                                filename = localMedia.getFileName();
                            }
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", filename, RequestBody.create(MediaType.parse("multipart/form-data"), f));

                            HashMap<String, String> stringStringHashMap = new HashMap<>();
                            showLoading();
                            // Two chained calls: the upload returns the stored server path in
                            // getData, which is saved to back_path before getImageInfoBack runs
                            // with the token, that path and "back". So a failed recognition still
                            // leaves back_path set.
                            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).uploadCardImage(stringStringHashMap, part).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<IDentityBean>() {
                                @Override
                                public void accept(IDentityBean back) throws Exception {
                                    back_path = back.getData();
                                    Log.d("ssss", "back_path: ===>" + back_path);
                                    RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getImageInfoBack(SPUtils.getInstance().getString("token"), back_path, "back").compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<BackBean>() {
                                        @Override
                                        public void accept(BackBean bean) throws Exception {
                                            // On success the end-date section is shown, the date
                                            // goes into the edit box and into card_validity and
                                            // endDate, and the end-date type goes into type. On
                                            // failure the server message is shown as a toast.
                                            if (bean.isSuccess()) {
                                                llFm.setVisibility(View.VISIBLE);
                                                etYxq.setText(bean.getData().getEnd_date());
                                                card_validity = bean.getData().getEnd_date();
                                                endDate = bean.getData().getEnd_date();
                                                type = bean.getData().getEnd_date_type();
                                                RxToast.success("上传成功");
                                                Log.d("ssss", "accept: ===>" + bean.toString());
                                            } else {
                                                RxToast.error(bean.getMsg());
                                            }
                                            showComplete();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            Log.d("ssss", "throwable: ===>" + throwable.toString());
                                            RxToast.error("识别失败，请重新上传！");
                                            showComplete();
                                        }
                                    });
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    RxToast.error("上传错误！请重新上传！");
                                    showComplete();
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                        showComplete();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The end-date type from back recognition; it stays null until a back recognition succeeds,
     * and sub() sends it as it is.
     */
    private String type;

    /**
     * When type is "1", card_validity is sent as "0" while endDate still carries the recognized
     * end date. Name and ID number come from the edit boxes, so user edits after recognition are
     * what gets submitted.
     */
    private void sub() {
        showLoading();
        if ("1".equals(type)) {
            card_validity = "0";
        }
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).submitCard(SPUtils.getInstance().getString("token"), face_path, SPUtils.getInstance().getString("card_index"), type,
                card_validity, back_path, etName.getText().toString(), etZjhm.getText().toString(), "0", "", endDate).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<IDBean>() {
            @Override
            public void accept(IDBean bean) throws Exception {
                if (bean.isSuccess()) {
                    // The returned card_index replaces the stored one, so a later submit sends it
                    // back. finish() then closes this screen after ExamineActivity starts.
                    SPUtils.getInstance().put("card_index", bean.getData().getCard_index());
                    RxToast.success("认证成功");
                    ExamineActivity.start(IdentityIDActivity.this);
                    finish();
                } else {
                    RxToast.error(bean.getMsg());
                }
                showComplete();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RxToast.success("认证失败");
                showComplete();
            }
        });
    }


    /**
     * 证件正面选择
     */
    private void picture() {
        // Front-side picker; unlike picture2 it also compresses the result and allows free-style
        // cropping.
        showLoading();
        Log.d("ssssss", "currentThread: " + Thread.currentThread().getName());

                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(2)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .isEnableCrop(true).isCompress(true)//是否裁剪
                        .synOrAsy(true)
                        .hideBottomControls(false)//是否显示图片长按uCrop 控制条
                        .withAspectRatio(3, 2)
                        .freeStyleCropEnabled(true)
                        .isWeChatStyle(true)//是否开启微信样式
                        .isCamera(true)//是否有拍照按钮
                        .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        Log.d("sssssss", "sssssss: " + result);
                        showLoading();
                        for (LocalMedia localMedia : result) {
                            Log.d("ssssss", "onResult: " + localMedia.getPath());
                            // Prefers the compressed file, then the cropped file, then the
                            // original. For example, an image that is both cut and compressed
                            // yields its compress path.
                            String mediaPath = localMedia.isCompressed() ? localMedia.getCompressPath()
                                    : localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath();
                            Glide.with(IdentityIDActivity.this).load(mediaPath)
                                    .centerCrop().into(ivSfzzm);
                            Log.d("ssss", "commpa: " + mediaPath);
                            String path = "";
                            if (mediaPath.contains("content://")) {
                                path = getPath(getActivity(), Uri.parse(mediaPath));
                            } else {
                                path = mediaPath;
                            }
                            File f = new File(path);
                            String filename = "";
                            if (localMedia.getFileName() == null) {
                                String[] split = path.split("/");
                                filename = split[split.length - 1];
                            } else {
                                filename = localMedia.getFileName();
                            }
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", filename, RequestBody.create(MediaType.parse("multipart/form-data"), f));

                            HashMap<String, String> stringStringHashMap = new HashMap<>();
                            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).uploadCardImage(stringStringHashMap, part).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<IDentityBean>() {
                                @Override
                                public void accept(IDentityBean back) throws Exception {
                                    // face_path is saved before recognition, so the submit check
                                    // passes once the upload succeeds.
                                    face_path = back.getData();
                                    RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getImageInfoFace(SPUtils.getInstance().getString("token"), face_path, "face").compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<FaceBean>() {
                                        @Override
                                        public void accept(FaceBean bean) throws Exception {
                                            // Recognition fills the name and ID number boxes and
                                            // shows the front section; the user can still edit
                                            // both before submitting.
                                            if (bean.isSuccess()) {
                                                llZm.setVisibility(View.VISIBLE);
                                                etName.setText(bean.getData().getName());
                                                etZjhm.setText(bean.getData().getNum());
                                                RxToast.success("上传成功");
                                            } else {
                                                RxToast.error(bean.getMessage());
                                            }
                                            showComplete();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            Log.d("ssss", "throwable: ===>" + throwable);
                                            RxToast.error("识别失败，请重新上传！");
                                            showComplete();
                                        }
                                    });
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    RxToast.error("上传错误！请重新上传！");
                                    showComplete();
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                        showComplete();
                    }
                });
    }

    /**
     * Queries the URI with no projection and reads the MediaStore DATA column of the first row. It
     * returns null when the cursor is null, has no rows, or reading the column throws; the cursor
     * is closed whenever it was opened.
     */
    private String getPath(final Context context, final Uri uri) {

        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String path = null;
        if (cursor == null) return null;
        if (cursor.moveToFirst()) {
            try {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return path;
    }

    /**
     * Copies the URI's content into a cache file named "sfz_" plus the current millis plus ".jpg",
     * in 8192-byte chunks until read returns -1. try-with-resources closes both streams, and any
     * exception gives null instead of a path.
     */
    private String copyToCache(final Context context, final Uri uri) {
        File out = new File(context.getCacheDir(), "sfz_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The raw recognized end date. It goes to submitCard as the last argument whatever the value
     * of type.
     */
    private String endDate;

    @Override
    protected void initData() {
    }

}
