/*
 * Collects a company profile and submits it to the server: name, contact, website, three coded
 * category choices, address, introduction and logo. Three category pickers share one bottom popup.
 * onClick sets type and calls getdata, whose result fills data and opens the popup, and
 * getChildView then routes each pick to the matching id field and label by that same type. The
 * logo goes through TakePhoto's gallery-and-crop flow, after which upDate uploads the file and
 * keeps the returned value in company_logo. The address comes back from ActivityDDXZ through
 * onActivityResult, which builds the static map url and asks getId for province, city and district
 * ids; btn_next checks every field, copies them into the company_* strings and calls upData.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseInfoBean;
import com.talromex.soldier.bean.ClassifyListBeans;
import com.talromex.soldier.bean.GetIdBean;
import com.talromex.soldier.bean.UploadBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.main.HomePageActivity;
import com.talromex.soldier.ui.view.CommonPopWindow;
import com.talromex.soldier.ui.view.PickerScrollView;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * The activity is its own click, popup, photo-result and permission listener, so every callback
 * reads and writes the fields of this one instance.
 */
public class InformationActivity extends MyActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.fl_dz)
    RelativeLayout fl_dz;
    @BindView(R.id.et_xxdz)
    EditText et_xxdz;
    @BindView(R.id.iv_jtdt)
    ImageView iv_jtdt;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.et_lxr)
    EditText et_lxr;
    @BindView(R.id.et_lxdh)
    EditText et_lxdh;
    @BindView(R.id.et_gsgw)
    EditText et_gsgw;
    @BindView(R.id.et_gsxz)
    TextView et_gsxz;
    @BindView(R.id.et_hyly)
    TextView et_hyly;
    @BindView(R.id.et_gsrs)
    TextView et_gsrs;
    @BindView(R.id.ed_info)
    EditText ed_info;
    @BindView(R.id.iv_dptx)
    ImageView iv_dptx;

    /**
     * Label of the option last highlighted in the picker. getdata sets it to the first entry and
     * the picker's select listener updates it; the popup's close control copies it into the field
     * for the current type.
     */
    private String name;
    /**
     * Indexes of the chosen company type, sector and headcount options, sent as company_type,
     * company_sector and person_num. Each stays null until getdata succeeds for its picker.
     */
    private String et_gsxz_id, et_hyly_id, et_gxrs_id;
    /**
     * Static map image URL built in onActivityResult and sent as the last argument of getBaseInfo.
     * It is null if no address was picked.
     */
    private String url;
    /**
     * Which picker is open: 1 is company type (category "6"), 2 is sector ("4") and 3 is headcount
     * ("7"). Any other value takes the headcount branches.
     */
    private int type;
    //定义提交参数的内容
    String token = "";
    /**
     * These request values are filled by the btn_next branch of onClick, except province, city and
     * district, which come from getId, and company_logo, which comes from upDate.
     */
    String company_id = "";
    String company_name = "";
    String company_contact = "";
    String company_url = "";
    String company_type = "";
    String company_sector = "";
    String person_num = "";
    String province = "";
    String city = "";
    String district = "";
    String address = "";
    String company_introduce = "";
    String company_longitude = "";
    String company_latitude = "";
    String company_logo = "";
    /**
     * Options from the latest getdata call. getChildView hands them to the picker, so they must be
     * set before getDialog runs.
     */
    private List<ClassifyListBeans.DataBean> data;

    @Override
    protected int getLayoutId() {
        return R.layout.information_activity;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        fl_dz.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        et_gsxz.setOnClickListener(this);
        et_hyly.setOnClickListener(this);
        et_gsrs.setOnClickListener(this);
        iv_dptx.setOnClickListener(this);
    }


    /**
     * Square crop built in initData with size equal to the smaller screen dimension; for example a
     * 1080x2340 screen gives a 1080x1080 output.
     */
    private CropOptions cropOptions;

    /**
     * Lazily wraps a TakePhotoImpl in TakePhotoInvocationHandler, so each TakePhoto call first
     * passes through invoke here for permission checks. Results come back to takeSuccess, takeFail
     * and takeCancel.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private TakePhoto takePhoto;
    /**
     * The TakePhoto call held while a permission request is pending. invoke sets it on WAIT and
     * onRequestPermissionsResult hands it back to PermissionManager.
     */
    private InvokeParam invokeParam;

    @Override
    protected void initData() {
        // initData uses the takePhoto field directly, so getTakePhoto() must have run first, as
        // onCreate does.
        size = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        cropOptions = new CropOptions.Builder().setOutputX(size).setOutputY(size).setWithOwnCrop(false).create();// 拍照和裁剪的一些信息
        // Compression limits are 50*1024 = 51200 bytes and 800 pixels.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(config, false);// 设置压缩配置
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto receives the saved state before super.onCreate, so its state is restored ahead
        // of the rest of setup.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its in-progress state along with the activity's own.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dptx:
                picture(1, 1);
                break;
            case R.id.et_gsxz:
                // type must be set before getdata because the network callback and the popup read
                // it to decide which id and label to fill.
                type = 1;
                getdata("6");
                break;
            case R.id.et_hyly:
                type = 2;
                getdata("4");
                break;
            case R.id.et_gsrs:
                type = 3;
                getdata("7");
                break;
            case R.id.btn_next:
                // Checks run in order and only the first missing item is reported. A picker counts
                // as unset while its text still equals the "请选择" placeholder.
                if (et_lxr.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
                } else if (et_lxdh.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                } else if (et_gsgw.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入官网", Toast.LENGTH_SHORT).show();
                } else if (et_gsxz.getText().toString().equals("请选择")) {
                    Toast.makeText(this, "请选择公司性质", Toast.LENGTH_SHORT).show();
                } else if (et_hyly.getText().toString().equals("请选择")) {
                    Toast.makeText(this, "请选择公司领域", Toast.LENGTH_SHORT).show();
                } else if (et_gsrs.getText().toString().equals("请选择")) {
                    Toast.makeText(this, "请选择公司人数", Toast.LENGTH_SHORT).show();
                } else if (ed_info.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写公司简介", Toast.LENGTH_SHORT).show();

                } else if (originalPath == null || company_logo.equals("")) {
                    Toast.makeText(this, "请上传公司logo", Toast.LENGTH_SHORT).show();
                } else {
                    // Token and coordinates come from SPUtils, not from the form; the coordinates
                    // are whatever mer_lng and mer_lat hold at submit time.
                    token = SPUtils.getInstance().getString("token");
                    company_name = et_lxr.getText().toString();
                    company_contact = et_lxdh.getText().toString();
                    company_url = et_gsgw.getText().toString();
                    company_type = et_gsxz_id;
                    company_sector = et_hyly_id;
                    person_num = et_gxrs_id;
                    address = et_xxdz.getText().toString();
                    company_introduce = ed_info.getText().toString();
                    company_longitude = SPUtils.getInstance().getString("mer_lng");
                    company_latitude = SPUtils.getInstance().getString("mer_lat");
                    upData();
                }
                break;
            case R.id.fl_dz:
                // Request code 1. The picked address returns in onActivityResult, which reacts to
                // result code 3.
                startActivityForResult(new Intent(InformationActivity.this, ActivityDDXZ.class), 1);
                break;
        }
    }

    /**
     * Posts all collected fields through getBaseInfo on the schedulers set by RxHelper.
     * showLoading is paired with showComplete in both the success and the error callback.
     */
    public void upData() {
        showLoading();
        Log.i("Askdjnajsdnasd", "upData: " + company_id + ".........." + company_name + ".........."
                + company_contact + ".........." + company_url + ".........." + company_type + ".........."
                + company_sector + ".........." + person_num + ".........." + province + ".........." + city
                + district + ".........." + address + ".........." + company_introduce + ".........."
                + company_longitude + ".........." + company_latitude + ".........." + company_logo
        );
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getBaseInfo(token, company_name, company_contact,
                company_url, company_type, company_sector, person_num, province, city, district, address, company_introduce, company_longitude,
                company_latitude, company_logo, url)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseInfoBean>() {
                    @Override
                    public void accept(BaseInfoBean bean) throws Exception {
                        showComplete();
                        if (bean.isSuccess()) {
                            // On success, user_type and company_index are stored as "2" and the
                            // home page replaces this screen. A failure response only shows its
                            // message and keeps the form.
                            SPUtils.getInstance().put("user_type","2");
                            SPUtils.getInstance().put("company_index","2");
                            startActivity(new Intent(InformationActivity.this, HomePageActivity.class));
                            finish();
                        } else {
                            Toast.makeText(InformationActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        Toast.makeText(InformationActivity.this, "提交失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private String originalPath;
    private int size;

    /**
     * 从相册选择图片并裁剪
     */
    private void picture(int aspectX, int aspectY) {
        // The crop output goes to a new file under temp on external storage, named by the current
        // time in milliseconds. Its parent folder is created if missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/"
                + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
    }

    @Override
    public void takeSuccess(TResult result) {
        // originalPath is set and previewed before the upload runs, so it is non-null even when
        // the upload then fails.
        originalPath = result.getImage().getOriginalPath();
        Glide.with(this).load(originalPath).into(iv_dptx);
        upDate(result.getImage());
    }

    /**
     * Sends the image as multipart part "file". On success the response data, as a string, becomes
     * company_logo, so a new pick replaces the logo only when its upload succeeds.
     */
    public void upDate(TImage result) {
        File file = new File(result.getOriginalPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getCheckImage(body).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<UploadBean>() {
            @Override
            public void accept(UploadBean result) throws Exception {
                showComplete();
                if (result.isSuccess()) {
                    company_logo = "" + result.getData().toString();
                    Toast.makeText(InformationActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(InformationActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showComplete();
                Toast.makeText(InformationActivity.this, "上传失败，请检查网络", Toast.LENGTH_SHORT).show();
                Log.i("dsjandkjasd", "Throwable: " + throwable.getMessage());
            }
        });
    }

    public void getDialog() {
        // Popup height is 30% of screen height, rounded; for example 2340 px gives 702 px. All
        // three pickers anchor it at et_gsxz.
        int height = getResources().getDisplayMetrics().heightPixels;
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(height * 0.3f))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(1f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(et_gsxz);
    }


    @Override
    public void getChildView(PopupWindow popupWindow, View contentView, int layoutResId) {
        if (layoutResId == R.layout.pop_picker_selector_bottom) {
            TextView img_guanbi = (TextView) contentView.findViewById(R.id.img_guanbi);
            PickerScrollView center = (PickerScrollView) contentView.findViewById(R.id.address);
            center.setData(data);
            center.setSelected(0);
            center.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(ClassifyListBeans.DataBean data) {
                    // Scrolling updates only name and the id. The visible label changes only when
                    // the close control is tapped.
                    name = data.getName();
                    if (type == 1) {
                        et_gsxz_id = data.getIndex();
                    } else if (type == 2) {
                        et_hyly_id = data.getIndex();
                    } else {
                        et_gxrs_id = data.getIndex();
                    }

                }
            });
            // Closing dismisses the popup and writes name into the label chosen by type, so the
            // label and the stored id stay matched.
            img_guanbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    if (type == 1) {
                        et_gsxz.setText(name);
                    } else if (type == 2) {
                        et_hyly.setText(name);
                    } else {
                        et_gsrs.setText(name);
                    }

                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, so gallery and crop results reach takeSuccess
        // whatever their request code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 marks an address returned by ActivityDDXZ, with its text in the "dizhi"
        // extra.
        if (resultCode == 3) {
            et_xxdz.setText(data.getStringExtra("dizhi"));
            // The map is centred on and marked at mer_lng,mer_lat. The same URL is later sent by
            // upData.
            url = HttpConstants.staticmap + "?location=" + SPUtils.getInstance().getString("mer_lng") + "," + SPUtils.getInstance().getString("mer_lat") + "&zoom=13&size=750*300&markers=mid,,A:" + SPUtils.getInstance().getString("mer_lng") + "," + SPUtils.getInstance().getString("mer_lat") + "&key=YOUR_AMAP_KEY";
            Glide.with(this).load(url).into(iv_jtdt);
            // Resolves the picked point to the province, city and district ids that upData sends.
            getId(SPUtils.getInstance().getString("mer_lng"), SPUtils.getInstance().getString("mer_lat"));
        }

    }

    /**
     * getID receives lat before lng. A success response stores the three ids and a failure
     * response shows its message. On a network error nothing changes, so the ids keep their
     * earlier values, which are empty at start.
     */
    public void getId(String lng, String lat) {
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getID(lat, lng).compose
                (RxHelper.rxSchedulerHelper()).
                subscribe(new Consumer<GetIdBean>() {
                    @Override
                    public void accept(GetIdBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            province = bean.getData().getProvince_id();
                            city = bean.getData().getCity_id();
                            district = bean.getData().getCounty_id();
                        } else {
                            Toast.makeText(InformationActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * s is the category code passed to getClassif. On success it stores the list, preselects the
     * first entry for the current type and opens the popup. A failure response shows nothing and
     * opens no popup.
     */
    public void getdata(String s) {
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getClassif(s).compose
                (RxHelper.rxSchedulerHelper()).
                subscribe(new Consumer<ClassifyListBeans>() {
                    @Override
                    public void accept(ClassifyListBeans bean) throws Exception {
                        showComplete();
                        if (bean.isSuccess()) {
                            data = bean.getData();
                            name = data.get(0).getName();
                            if (type == 1) {
                                et_gsxz_id = data.get(0).getIndex();
                            } else if (type == 2) {
                                et_hyly_id = data.get(0).getIndex();
                            } else {
                                et_gxrs_id = data.get(0).getIndex();
                            }
                            Log.i("dasljdnjamsd", "getChildView: " + data.get(0).getName());
                            getDialog();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        Toast.makeText(InformationActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * On failure or cancel nothing changes: the preview, originalPath and company_logo keep their
     * previous values.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the grant result to TakePhoto's permission type and passes it with the held
        // invokeParam, so the pending call can go on or be reported.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Runs before each TakePhoto action. When permissions are still being requested (WAIT),
        // the call is kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
