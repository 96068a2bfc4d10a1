/*
 * A business-license verification screen that shows, edits and submits three values: the license
 * image, the operator's name and the license validity date. initData reads the "type" intent extra
 * to choose between the editable form (linear) and the status panel (relative). For types 2–4 it
 * calls getdata, which loads the saved record from the server into both panels. The image is
 * uploaded on its own through picture(), and the server path that comes back is kept in
 * licenseImage. The submit click then sends licenseImage, operator and licenseDate in one request.
 * The idselect flag follows the imageview_select toggle; while it is true the date picker is
 * blocked and the literal "1" is sent as the date, which is the same value getdata reads as
 * "toggle on".
 */
package com.talromex.soldier.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.AuthInfobean;
import com.talromex.soldier.bean.BusinessCertificationBean;
import com.talromex.soldier.bean.UploadBean;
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

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;

/*
认证资料
 */
public class AuthenticationActivity extends MyActivity implements InvokeListener {


    @BindView(R.id.text)
    TitleBar mText;
    @BindView(R.id.authentication_yy)
    TextView mAuthenticationYy;
    @BindView(R.id.authentication_one)
    TextView mAuthenticationOne;
    @BindView(R.id.relativerl)
    RelativeLayout mRelativerl;
    @BindView(R.id.authentication_name_edit)
    EditText mAuthenticationNameEdit;
    @BindView(R.id.authentication_time)
    TextView mAuthenticationTime;
    @BindView(R.id.authentication_image)
    ImageView mAuthenticationImage;
    @BindView(R.id.authentication_button)
    TextView mAuthenticationButton;
    @BindView(R.id.image_head)
    ImageView mImageHead;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.xian)
    TextView xian;
    @BindView(R.id.rela_two)
    RelativeLayout rela_two;
    @BindView(R.id.tv_two_shibai)
    TextView tv_two_shibai;
    @BindView(R.id.tv_two_bon)
    TextView tv_two_bon;
    @BindView(R.id.tv_one_bon)
    TextView tv_one_bon;
    @BindView(R.id.imageview_select)
    ImageView imageview_select;


    /**
     * Set by invoke() only when the permission check answers WAIT, so the pending request is kept
     * while the permission dialog is open.
     */
    private InvokeParam invokeParam;

    /**
     * The relative image path from the loaded record, as the server returns it; getdata copies it
     * straight into licenseImage.
     */
    private String business_license_img;

    /**
     * The server-side path of the license image that submit sends. It is filled by getdata or by a
     * successful upload, and while it is empty, submit stops with an error toast.
     */
    String licenseImage;
    /**
     * The date text in "yyyy-MM-dd" form from the picker, or the stored date. It is cleared when
     * the stored date is "1" and set to "1" at submit while idselect is true.
     */
    String licenseDate;
    /**
     * The operator name; submit reads it fresh from the edit text before validating.
     */
    String operator;

    /**
     * True while the toggle is on. It blocks the date picker and makes submit skip the date check
     * and send "1".
     */
    boolean idselect=false;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected int getTitleId() {
        return R.id.text;
    }

    @Override
    protected void initData() {
        // Type "1" shows the empty form. "2" shows the status panel. "3" shows a read-only form.
        // "4" shows the status panel without the xian/rela_two row. Any other value leaves the
        // layout's default visibility and loads nothing.
        String type = getIntent().getStringExtra("type");
        if (type.equals("1")){
            relative.setVisibility(View.GONE);
            linear.setVisibility(View.VISIBLE);
        }else if (type.equals("2")){
            linear.setVisibility(View.GONE);
            relative.setVisibility(View.VISIBLE);
            getdata();

        }else if (type.equals("3")){
            linear.setVisibility(View.VISIBLE);
            relative.setVisibility(View.GONE);
            // For type 3, hiding submit and disabling the name field are only part of the
            // read-only state; onViewClicked also returns early for date and image clicks when the
            // type is "3".
            mAuthenticationButton.setVisibility(View.GONE);
            mAuthenticationNameEdit.setEnabled(false);
            getdata();

        }else if (type.equals("4")){
            linear.setVisibility(View.GONE);
            relative.setVisibility(View.VISIBLE);
            xian.setVisibility(View.GONE);
            rela_two.setVisibility(View.GONE);
            getdata();

        }

        // Leaves the status panel for the form and re-enables what type 3 turned off. Values
        // already loaded by getdata stay in the fields, so the user edits the stored record
        // instead of starting blank.
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relative.setVisibility(View.GONE);
                linear.setVisibility(View.VISIBLE);
                mAuthenticationButton.setVisibility(View.VISIBLE);
                mAuthenticationNameEdit.setEnabled(true);
            }
        });
    }

    @Override
    protected void initView() {

    }

    /**
     * Fetches the saved verification record with the stored token. On success it fills the form
     * fields, the local copies used by submit, the reject reason and the two timestamps. On
     * failure it passes cmd to isToken and toasts the server message; a transport error toasts the
     * exception message.
     */
    public void getdata(){
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getAuthinfoBean(SPUtils.getInstance().getString("token")).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<AuthInfobean>() {
                    @Override
                    public void accept(AuthInfobean infobean) throws Exception {
                        if (infobean.isSuccess()){
                            Log.i("dsajdnajskd", "accept: "+HttpConstants.imageurl+infobean.getData().getBusiness_license_img());
                            // The image is shown by prefixing HttpConstants.imageurl, but
                            // licenseImage keeps the bare path, because submit sends the path in
                            // the same form the server returned it.
                            business_license_img=infobean.getData().getBusiness_license_img();
                            licenseImage=business_license_img;
                            Glide.with(AuthenticationActivity.this).load(HttpConstants.imageurl+infobean.getData().getBusiness_license_img()).into(mImageHead);
                            mAuthenticationNameEdit.setText(infobean.getData().getOperator());
                            // A stored date of "1" turns the toggle on and clears licenseDate.
                            // Submit writes "1" back as long as idselect stays true, so an
                            // untouched record is re-sent unchanged.
                            if (infobean.getData().getBusiness_license_date().equals("1")){
                                idselect=true;
                                imageview_select.setImageResource(R.mipmap.select_t);
                                mAuthenticationTime.setText("全部");
                                licenseDate="";
                            }else {
                                idselect=false;
                                imageview_select.setImageResource(R.mipmap.select_f);
                                mAuthenticationTime.setText(infobean.getData().getBusiness_license_date());
                                licenseDate=infobean.getData().getBusiness_license_date();
                            }
                            operator=infobean.getData().getOperator();

                            tv_two_shibai.setText("驳回原因:"+infobean.getData().getReject_why());
                            // audit_time and add_time come as strings of seconds, which MonthDay
                            // turns into a year-month-day label.
                            tv_two_bon.setText(MonthDay(infobean.getData().getAudit_time()));
                            tv_one_bon.setText(MonthDay(infobean.getData().getAdd_time()));



                        }else {
                            isToken(infobean.getCmd(),AuthenticationActivity.this);
                            RxToast.error(infobean.getMessage());

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxToast.error(throwable.getMessage());
                    }
                });

    }
    /**
     * Turns a seconds-since-epoch string into a year-month-day string in the default time zone.
     * For example, "86400" becomes 86,400,000 ms, one day after the epoch.
     */
    public static String MonthDay(String data) {
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy年MM月dd日");
        long time = Long.valueOf(data);
        // The value kept is the one from Integer.parseInt, so the input must fit in an int or a
        // NumberFormatException is thrown.
        time = Integer.parseInt(data);
        // Scaling to milliseconds is required because Date takes milliseconds, not seconds.
        time *= 1000;
        String result = simpleDateFormat.format(new Date(time));
        return result;
    }

    /**
     * One handler serves all four clickable views and branches on the view id.
     */
    @OnClick({R.id.authentication_time, R.id.authentication_button, R.id.image_head,R.id.imageview_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.authentication_time:
                // Both the read-only type and the toggle block the picker, so licenseDate cannot
                // change while either one holds.
                if (getIntent().getStringExtra("type").equals("3"))return;
                if (idselect)return;
                //时间选择器
                timePicker();
                break;
            case R.id.authentication_button:
                    //认证
                if (TextUtils.isEmpty(licenseImage)) {
                    RxToast.error("请上传营业执照！");
                    return;
                }
                operator = mAuthenticationNameEdit.getText().toString();
                if (TextUtils.isEmpty(operator)) {
                    RxToast.error("请输入经营者的真实信息！");
                    return;
                }
                if (!idselect) {
                    if (TextUtils.isEmpty(licenseDate)) {
                        RxToast.error("请选择营业执照的有效期！");
                        return;
                    }
                }
                if (idselect){
                    // Written before the request, so licenseDate holds "1" from here on even if
                    // the upload fails.
                    licenseDate="1";
                }


                    // A missing company_id extra is sent as an empty string. On success the screen
                    // shows a toast and finishes. A server failure goes through isToken and leaves
                    // the screen open for another try.
                    RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).setAuthentication(SPUtils.getInstance().getString("token"), licenseImage, operator, licenseDate,getIntent().getStringExtra("company_id")==null?"":getIntent().getStringExtra("company_id")).compose(RxHelper.rxSchedulerHelper())
                            .subscribe(new Consumer<BusinessCertificationBean>() {
                                @Override
                                public void accept(BusinessCertificationBean bean) throws Exception {
                                    if (!bean.isSuccess()) {
                                        isToken(bean.getCmd(), AuthenticationActivity.this);
                                        RxToast.error("保存失败！");
                                        return;
                                    }
                                    Log.d("ssssss", "accept: "+bean.toString());
                                    RxToast.success("保存成功！");
                                    finish();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    RxToast.error("网络错误，请重新上传！");
                                }
                            });

                break;
            case R.id.image_head:
                //选取照片
                if (getIntent().getStringExtra("type").equals("3"))return;
                picture();
                break;
            case R.id.imageview_select:
                // The toggle works only while the date label still reads the literal "时间". Once a
                // date has been picked, or getdata has shown a stored date or the all-dates label,
                // clicking the toggle does nothing.
                if (!mAuthenticationTime.getText().equals("时间"))return;
                if (idselect){
                    idselect=false;
                    imageview_select.setImageResource(R.mipmap.select_f);
                }else {
                    idselect=true;
                    imageview_select.setImageResource(R.mipmap.select_t);
                }
                break;

        }
    }

    //选择时间
    private void timePicker() {
        // Builds a year/month/day picker. The chosen day is written to the label and to
        // licenseDate as the same formatted string, so what the user sees is exactly what gets
        // submitted.
        TimePickerView pvTime = new TimePickerBuilder(AuthenticationActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mAuthenticationTime.setText(getTime(date));
                licenseDate=getTime(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true) //是否只显示中间选中项的 label 文字,false则每项 item 全部都带有 label
                .setLineSpacingMultiplier(2.0f) // 设置两横线之间的间隔倍数
                .setContentTextSize(18)
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setDecorView(null).build();
        pvTime.show();
    }

    //获取时间
    private String getTime(Date date) {

        // The pattern zero-pads the month and day to two digits, giving a fixed ten-character
        // string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to PermissionManager as well, so a permission request started through
        // invoke() can finish.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Opens the gallery (with a camera option) for a single image. For each result it shows a
     * preview, resolves a file path, and uploads the file as the multipart part "file" with the
     * token in a map. A successful upload replaces licenseImage with the path the server returns.
     */
    private void picture() {


        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isWeChatStyle(true)
                .isCamera(true)

                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // The preview is loaded before the upload, so after a failed upload
                            // the new picture is still shown while licenseImage keeps its earlier
                            // value.
                            Glide.with(AuthenticationActivity.this).load(media.getPath()).into(mImageHead);
                            String path;
                            if (media.getPath().contains("content://")) {
                                path = getPath(getActivity(), Uri.parse(media.getPath()));
                            } else {
                                path = media.getPath();
                            }
                            if (path == null) {
                                RxToast.error("图片读取失败，请重新选择！");
                                continue;
                            }
                            File file = new File(path);
                            // The loading indicator is shown per upload; the success and error
                            // consumers each call showComplete to dismiss it.
                            showLoading();
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                            MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", media.getFileName(), requestBody);
                            Map<String, String> data = new HashMap<>();
                            data.put("token", SPUtils.getInstance().getString("token"));

                            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).uploadCheckImage(data,fileBody)
                                    .compose(RxHelper.rxSchedulerHelper())
                                    .subscribe(new Consumer<UploadBean>() {
                                        @Override
                                        public void accept(UploadBean bean) throws Exception {
                                            showComplete();

                                            if (!bean.isSuccess()){
                                                isToken(bean.getCmd(),AuthenticationActivity.this);
                                                RxToast.error("上传失败，请重新上传！");
                                                return;
                                            }
                                            // getData() is cast to String because the upload
                                            // answer carries the stored path there.
                                            licenseImage=(String)bean.getData();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            showComplete();
                                            RxToast.error("网络错误，请重新上传！");
                                        }
                                    });

                        }

                    }

                    // Cancelling leaves the current image and licenseImage unchanged.
                    @Override
                    public void onCancel() {

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Called back under the InvokeListener interface: it checks the permission needed by the
     * requested method and keeps the parameter only while the answer is WAIT.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Looks up the content URI and reads the MediaStore DATA column from the first row. It returns
     * null when the query returns no cursor or no row, and also when reading the column throws,
     * since the exception is only printed.
     */
    private String getPath(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        String path = null;

        if (cursor.moveToFirst()) {
            try {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                path = cursor.getString(column_index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The cursor is closed before returning, whether or not a path was read.
        cursor.close();
        return path;
    }
}
