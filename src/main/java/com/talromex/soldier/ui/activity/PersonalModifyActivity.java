/*
 * Lets the signed-in user edit their profile name, position and avatar. initView calls
 * getuserinfo, which fills the three views and caches the server's photo value, name and position
 * in imagepath, name and zhiwei. Tapping the avatar runs picture(): the chosen image is previewed
 * at once and uploaded as multipart, and the server's reply replaces imagepath. On submit,
 * non-empty edit text overrides the cached name and zhiwei. All three values must then be
 * non-empty before setuserinfo sends them with the token. Those three String fields are the only
 * state shared between the async callbacks and the click handler.
 */
package com.talromex.soldier.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.UploadBean;
import com.talromex.soldier.bean.UserInfoBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.GlideEngine;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.vondear.rxtool.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * desc  : 完善个人信息并设置
 */

public class PersonalModifyActivity extends MyActivity {

    /**
     * ButterKnife fills these four views from the layout by id. The generated binding class throws
     * if any of them is missing or has the wrong type.
     */
    @BindView(R.id.personal_modify_image)
    CircleImageView personal_modify_image;
    @BindView(R.id.personal_modify_name_edit)
    EditText personal_modify_name_edit;
    @BindView(R.id.personal_modify_position_edit)
    EditText personal_modify_position_edit;
    @BindView(R.id.personal_modify_button)
    TextView personal_modify_button;
    /**
     * Holds the server-side photo value as returned by getuserinfo or by the upload, never a local
     * file path. Empty means no avatar, which blocks submit.
     */
    String imagepath = "";
    String name = "";
    String zhiwei = "";
    /**
     * Starts the screen with no extras; everything it shows comes from getuserinfo.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalModifyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_modify;
    }

    @Override
    protected int getTitleId() {
        return R.id.text;
    }

    @Override
    protected void initView() {
        // The profile request starts here and fills the fields only when it returns. A submit
        // tapped before that sees only what the user has typed.
        getuserinfo();
    }

    @Override
    protected void initData() {
        // An empty edit box does not clear the cached value. If the server sent name "A" and the
        // user erases the box, name stays "A" and submit still passes the name check.
        personal_modify_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!personal_modify_name_edit.getText().toString().equals(""))
                name = personal_modify_name_edit.getText().toString();
                if (!personal_modify_position_edit.getText().toString().equals(""))
                    zhiwei = personal_modify_position_edit.getText().toString();

                // The checks run in order name, position, avatar, and the first empty one stops
                // the submit with its own toast.
                if (name.equals("")){
                    Toast.makeText(PersonalModifyActivity.this,"请输入姓名",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (zhiwei.equals("")){
                    Toast.makeText(PersonalModifyActivity.this,"请输入职位",Toast.LENGTH_SHORT).show();
                    return;
                }if (imagepath.equals("")){
                    Toast.makeText(PersonalModifyActivity.this,"请设置头像",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Passes the field values, so a cached server value is sent back when the box was
                // left empty.
                setuserinfo(name,imagepath,zhiwei);

            }
        });
        // Avatar taps go through the picker and upload; the upload's result is read back through
        // imagepath at submit time.
        personal_modify_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picture();
            }
        });
    }
    /**
     * 设置个人信息
     */
    @SuppressLint("CheckResult")
    public void setuserinfo(String name,String imagepath,String zhiwei){
        // The loading indicator shown here is dismissed by showComplete on both the success path
        // and the error path.
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).setUserInfos(SPUtils.getToken(),name,imagepath,zhiwei)
                .compose(RxHelper.<BaseBean>rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        showComplete();
                        // On success the screen finishes, so the new values are never shown here.
                        // A server-side refusal keeps the screen open and shows the server's
                        // message.
                        if (baseBean.isSuccess()){
                            RxToast.success("上传成功");
                            finish();
                        }else {
                            Toast.makeText(PersonalModifyActivity.this,baseBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        Toast.makeText(PersonalModifyActivity.this,"请稍后再试",Toast.LENGTH_SHORT).show();
                        Log.i("Dsaokjmdnkasmd", "accept: "+throwable.getMessage());
                    }
                });
    }




    @SuppressLint("CheckResult")
    public void getuserinfo(){
        // Reads the token straight from the "token" preference key, while setuserinfo gets it
        // through SPUtils.getToken().
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getuserinfo(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.<UserInfoBean>rxSchedulerHelper())
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean userInfoBean) throws Exception {
                        if (userInfoBean.isSuccess()){
                            // The raw photo value is kept unprefixed, so a later submit sends it
                            // back in the same form. Only the Glide load below adds
                            // HttpConstants.imageurl.
                            imagepath  = userInfoBean.getData().getPhoto();
                            Glide.with(PersonalModifyActivity.this).load(HttpConstants.imageurl+userInfoBean.getData().getPhoto()).into(personal_modify_image);
                            personal_modify_name_edit.setText(userInfoBean.getData().getName());
                            name = userInfoBean.getData().getName();
                            Log.i("Asdkjasndj", "accept: "+userInfoBean.getData().getName());
                            personal_modify_position_edit.setText(userInfoBean.getData().getPosition().equals("")?"暂无职位":userInfoBean.getData().getPosition());
                            zhiwei = !userInfoBean.getData().getPosition().equals("")?userInfoBean.getData().getPosition():"暂无职位";
                        }else {
                            Toast.makeText(PersonalModifyActivity.this,userInfoBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network error no field is filled, so the user must type a name and
                        // position and pick an avatar before submit will proceed.
                        Toast.makeText(PersonalModifyActivity.this,"请稍后再试",Toast.LENGTH_SHORT).show();
                        Log.i("Dsaokjmdnkasmd", "accept: "+throwable.getMessage());
                    }
                });

    }
    /**
     * 获取图片路径
     */
    private String getPath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        String path = null;
        if (cursor.moveToFirst()) {
            try {
                // getColumnIndex gives -1 when the column is absent. The exception that getString
                // may then throw is caught here and path stays null.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closes the cursor whether or not a row was read; the null-cursor case has already
        // returned above.
        cursor.close();
        return path;
    }

    private void picture(){
        // Opens the image-only gallery in single-selection mode with a camera button, using
        // GlideEngine to draw thumbnails.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())      /* 选择模式*/
                .imageEngine(GlideEngine.createGlideEngine())    /*设置自定义图片加载引擎*/
                .selectionMode(PictureConfig.SINGLE)            /*多选 or 单选*/
                .isWeChatStyle(true)                       /*是否使用微信图片选择风格*/
                .isCamera(true)                           /*是否显示拍照按钮*/
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Each picked item is previewed, resolved to a file, and uploaded
                        // separately. imagepath ends up holding whichever upload reply arrives
                        // last.
                        for (LocalMedia localMedia : result) {
                            // The preview uses the picker's path directly, before any upload. If
                            // the upload later fails, the preview shows the new image while
                            // imagepath keeps its earlier value.
                            Glide.with(PersonalModifyActivity.this).load(localMedia.getPath()).into(personal_modify_image);
                            String imagePath;
                            if (localMedia.getPath().contains("content://")) {
                                imagePath = getPath(getActivity(), Uri.parse(localMedia.getPath()));
                            } else {
                                imagePath = localMedia.getPath();
                            }
                            // When no file path can be found, this item is skipped with an error
                            // toast and nothing is uploaded for it.
                            if (imagePath == null) {
                                RxToast.error("上传错误！请重新上传！");
                                continue;
                            }
                            File file = new File(imagePath);
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            // The multipart part is named "file" and carries the picker's file
                            // name. The token is sent as a separate form map.
                            MultipartBody.Part itemImg = MultipartBody.Part.createFormData("file", localMedia.getFileName(), requestFile);
                            Map<String, String> params = new HashMap<>();
                            params.put("token", SPUtils.getInstance().getString("token"));
                            showLoading();
                            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).uploadHeadImage(params, itemImg)
                                    .compose(RxHelper.<UploadBean>rxSchedulerHelper())
                                    .subscribe(new Consumer<UploadBean>() {
                                        @Override
                                        public void accept(UploadBean uploadBean) throws Exception {
                                            showComplete();
                                            // imagepath is cleared before the reply is read. A
                                            // reply with null data therefore leaves it empty, and
                                            // submit then stops at the avatar prompt.
                                            imagepath = "";
                                            if (uploadBean.getData() != null)
                                            imagepath = (String) uploadBean.getData();


                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept (Throwable throwable) throws Exception {
                                            // A failed upload leaves imagepath unchanged, so a
                                            // later submit sends the previous photo value.
                                            RxToast.error("上传错误！请重新上传！");
                                            showComplete();
                                        }
                                    });
                        }
                    }

                    // Cancelling the picker leaves the preview and imagepath as they were.
                    @Override
                    public void onCancel() {
                    }
                });


    }

}
