/*
 * Lets a logged-in company view and edit its profile. initData fetches the saved record with the
 * stored token and fills the form, the selector fields and the map image. Three selector fields
 * open a bottom picker whose list getdata loads by category code, and type records which field the
 * popup edits. Tapping the logo picks and crops a gallery image through TakePhoto, then upDate
 * uploads it and keeps the returned path in company_logo. The next button validates the form,
 * copies the values into the string fields, and upData submits them along with the region ids that
 * getId resolves from coordinates.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseInfoBean;
import com.talromex.soldier.bean.ClassifyListBeans;
import com.talromex.soldier.bean.EnterpriseEchoBean;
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
import com.vondear.rxtool.view.RxToast;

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

//企业信息回显
public class EnterpriseEchoActivity extends MyActivity implements TakePhoto.TakeResultListener, View.OnClickListener, InvokeListener, CommonPopWindow.ViewClickListener {
    @BindView(R.id.et_lxr)
    EditText et_lxr;
    @BindView(R.id.et_lxdh)
    EditText et_lxdh;
    @BindView(R.id.et_gsgw)
    EditText et_gsgw;
    /**
     * Selector fields show the chosen category name. Their placeholder text 请选择 marks an
     * unselected field in the next-button checks.
     */
    @BindView(R.id.et_gsxz)
    TextView et_gsxz;
    @BindView(R.id.et_hyly)
    TextView et_hyly;
    @BindView(R.id.et_gsrs)
    TextView et_gsrs;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.ed_info)
    EditText ed_info;
    @BindView(R.id.fl_dz)
    RelativeLayout fl_dz;
    @BindView(R.id.tv_address_tv)
    TextView tv_address_tv;
    @BindView(R.id.et_xxdz)
    EditText et_xxdz;
    @BindView(R.id.iv_jtdt)
    ImageView iv_jtdt;
    @BindView(R.id.iv_dptx)
    ImageView iv_dptx;

    /**
     * Values sent by upData. The btn_next handler fills most of them just before submitting, and
     * the initData and getId callbacks fill province, city and district.
     */
    String token = "";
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
     * Built in initView from the screen size and used by picture for every logo pick.
     */
    private CropOptions cropOptions;

    private TakePhoto takePhoto;
private int size;//裁剪输出尺寸
    private InvokeParam invokeParam;
    /**
     * Set to 1, 2 or 3 in onClick for the company-type, sector and headcount selectors. getdata
     * and the picker callbacks use it to choose which id field to write, and any other value falls
     * through to the headcount id.
     */
    private int type = 0;
    private String name;
    /**
     * Category list from the last successful getdata response; getChildView hands it to the
     * picker.
     */
    private List<ClassifyListBeans.DataBean> data;
    /**
     * Index values of the selected categories, submitted as company_type, company_sector and
     * person_num.
     */
    private String et_gsxz_id;
    private String et_hyly_id;
    private String et_gsrs_id;
    /**
     * Static map image URL shown in iv_jtdt. It comes from the saved record or is rebuilt after an
     * address pick, and it is sent as the last argument of getBaseInfo.
     */
    private String url;
    private String url1;
    /**
     * Detailed address submitted as address. Only initData and a result from the address screen
     * set it, so text typed directly into et_xxdz is not what upData sends.
     */
    private String et_adds;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_enterprise_echo;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Creates the TakePhoto instance lazily, wrapped by TakePhotoInvocationHandler so its calls
     * first pass through invoke for a permission check. Later calls return the same instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the takePhoto field is set before setup that reads the
        // field directly, such as initView and picture.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    //弹窗
    public void getDialog() {
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Example: on a 1920-pixel-high screen, round(1920 * 0.3) = 576 pixels.
        int windowHeight = Math.round(screenHeight * 0.3f);//弹窗高度为屏幕高度30%
        // The popup is anchored to the company-type field for all three selectors. Its content is
        // filled by getChildView through the listener set here.
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, windowHeight)
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(1)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(et_gsxz);
    }

    //弹窗数据
    public void getdata(String c_id) {
        // Loads a category list for the given code and opens the picker only on success. The first
        // item becomes name, and its index is written to the field chosen by type, so closing the
        // picker without scrolling keeps the first entry.
        showLoading();
        MainService service = RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class);
        service.getClassif(c_id).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<ClassifyListBeans>() {
            @Override
            public void accept(ClassifyListBeans listBeans) throws Exception {
                // The loading view is hidden on both the success and error paths so it never stays
                // up.
                showComplete();
                if (listBeans.isSuccess()) {
                    data = listBeans.getData();
                    name = data.get(0).getName();
                    if (type == 1) {
                        et_gsxz_id = data.get(0).getIndex();
                    } else if (type == 2) {
                        et_hyly_id = data.get(0).getIndex();
                    } else {
                        et_gsrs_id = data.get(0).getIndex();
                    }
                    getDialog();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showComplete();
                RxToast.error("加载失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each selector sets type before loading, so the asynchronous response and the picker know
        // which field they edit.
        switch (v.getId()) {
            case R.id.et_gsxz:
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
            case R.id.iv_dptx:
                // Opens the gallery pick-and-crop flow for the company logo.
                picture(1, 1);
                break;
        }
    }
    /**
     * 从相册选择照片并裁剪
     */
    private void picture(int x, int y) {
        // Each pick writes a new file named by timestamp under temp on external storage, and the
        // folder is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
    }
    @Override
    protected void initView() {
        // Binding must come before the listeners below, which use the bound views.
        ButterKnife.bind(this);
        et_gsxz.setOnClickListener(this);
        et_hyly.setOnClickListener(this);
        et_gsrs.setOnClickListener(this);
        iv_dptx.setOnClickListener(this);
        if (getIntent().getStringExtra("company_id") != null) {
            // company_id is kept only when the intent carries it. upData logs it but does not pass
            // it to getBaseInfo.
            company_id = getIntent().getStringExtra("company_id");
        }
        //裁剪与压缩配置
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
         // Example: a 1080 x 1920 screen gives a square crop output of 1080 x 1080.
         size = Math.min(widthPixels, heightPixels);//获取屏幕宽度高度中的最小值
        // Uses the system crop rather than TakePhoto's own crop.
        cropOptions = new CropOptions.Builder().setOutputX(size).setOutputY(size).setWithOwnCrop(false).create();

        // Compression caps the file at 50 * 1024 = 51200 bytes and the image at 800 pixels.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(config, false);
        //地址
        fl_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EnterpriseEchoActivity.this, ActivityDDXZ.class);
                // Request code 1. onActivityResult switches on the result code 3 from this screen,
                // not on this request code.
                startActivityForResult(intent, 1);
            }
        });
        //下一步
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first empty field or unselected picker gets a
                // toast; nothing is submitted until all of them pass.
                if (et_lxr.getText().toString().equals("")) {
                    Toast.makeText(EnterpriseEchoActivity.this, "请输入名称", Toast.LENGTH_SHORT).show();
                } else if (et_lxdh.getText().toString().equals("")) {
                    Toast.makeText(EnterpriseEchoActivity.this, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                } else if (et_gsgw.getText().toString().equals("")) {
                    Toast.makeText(EnterpriseEchoActivity.this, "请输入官网", Toast.LENGTH_SHORT).show();
                } else if (et_gsxz.getText().toString().equals("请选择")) {
                    Toast.makeText(EnterpriseEchoActivity.this, "请选择公司性质", Toast.LENGTH_SHORT).show();
                } else if (et_hyly.getText().toString().equals("请选择")) {
                    Toast.makeText(EnterpriseEchoActivity.this, "请选择公司领域", Toast.LENGTH_SHORT).show();
                } else if (et_gsrs.getText().toString().equals("请选择")) {
                    Toast.makeText(EnterpriseEchoActivity.this, "请选择公司人数", Toast.LENGTH_SHORT).show();
                } else if (ed_info.getText().toString().equals("")) {
                    Toast.makeText(EnterpriseEchoActivity.this, "请填写公司简介", Toast.LENGTH_SHORT).show();
                } else if (company_logo == null || company_logo.equals("")) {
                    // company_logo is filled by initData from the saved record or by a successful
                    // upload, so an existing logo passes without a new upload.
                    Toast.makeText(EnterpriseEchoActivity.this, "请上传公司logo", Toast.LENGTH_SHORT).show();
                } else {
                    // The token and coordinates are read from SPUtils at submit time. mer_lng and
                    // mer_lat hold what initData stored unless something has written them since.
                    token = SPUtils.getInstance().getString("token");
                    company_name = et_lxr.getText().toString();
                    company_contact = et_lxdh.getText().toString();
                    company_url = et_gsgw.getText().toString();
                    // The ids come from the picker state, not from the text displayed in the
                    // selectors.
                    company_type = et_gsxz_id;
                    company_sector = et_hyly_id;
                    person_num = et_gsrs_id;
                    address = et_adds;
                    company_introduce = ed_info.getText().toString();
                    company_longitude = SPUtils.getInstance().getString("mer_lng");
                    company_latitude = SPUtils.getInstance().getString("mer_lat");
                    upData();
                }
            }
        });
    }

    //编辑公司信息
    public void upData() {
        // Sends all collected fields to getBaseInfo. The province, city and district values are
        // whatever initData or the latest successful getId left in the fields.
        showLoading();
        Log.i("Askdjnajsdnasd", "upData: " + company_id + ".........." + company_name + ".........." + company_contact + ".........." + company_url + ".........." + company_type + ".........." + company_sector + ".........." + person_num + ".........." + province + ".........." + city + district + ".........." + address + ".........." + company_introduce + ".........." + company_longitude + ".........." + company_latitude + ".........." + company_logo);
        Log.d("ssssss", "upData: " + province);
        MainService service = RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class);
        service.getBaseInfo(token, company_name, company_contact, company_url, company_type, company_sector, person_num, province, city, district, address, company_introduce, company_longitude, company_latitude, company_logo,url).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<BaseInfoBean>() {
            @Override
            public void accept(BaseInfoBean baseInfoBean) throws Exception {
                showComplete();

                if (baseInfoBean.isSuccess()) {
                    // On success user_type is stored as 2 and HomePageActivity replaces this
                    // screen; finish removes it from the back stack.
                    SPUtils.getInstance().put("user_type", "2");
                    startActivity(new Intent(EnterpriseEchoActivity.this, HomePageActivity.class));
                    finish();
                } else {
                    // Otherwise the cmd goes to the inherited isToken check and the server's
                    // message is shown.
                    isToken(baseInfoBean.getCmd(), EnterpriseEchoActivity.this);
                    Toast.makeText(EnterpriseEchoActivity.this, baseInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a network or parsing error, only the failure toast is shown and the form
                // keeps its values.
                RxToast.error("上传失败");
                showComplete();
            }
        });
    }

    //回显信息
    @Override
    protected void initData() {
        // Fetches the company's saved profile with the stored token and fills both the views and
        // the fields that upData submits.
        MainService services = RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class);
        services.getEnterprise(SPUtils.getInstance().getString("token")).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<EnterpriseEchoBean>() {
            @Override
            public void accept(EnterpriseEchoBean enterpriseEchoBean) throws Exception {
                if (enterpriseEchoBean.isSuccess()) {
                    Log.i("asdkjansjkdnsa", "accept: " + enterpriseEchoBean.getData().getCompany_longitude());
                // getId runs asynchronously, so when its request succeeds its ids replace the
                // province, city and district assigned a few lines below.
                getId(enterpriseEchoBean.getData().getCompany_longitude(), enterpriseEchoBean.getData().getCompany_latitude());
                    // The coordinates are saved to SPUtils because submit and the static-map
                    // rebuild read them from there.
                    SPUtils.getInstance().put("mer_lng", enterpriseEchoBean.getData().getCompany_longitude());
                    SPUtils.getInstance().put("mer_lat", enterpriseEchoBean.getData().getCompany_latitude());
                    province = enterpriseEchoBean.getData().getProvince();
                    city = enterpriseEchoBean.getData().getCity();
                    district = enterpriseEchoBean.getData().getDistrict();
                    // Ids and names are kept apart. The ids go to the fields upData sends, and the
                    // names go to the selector text, which must differ from 请选择 to pass
                    // validation.
                    et_gsxz_id = enterpriseEchoBean.getData().getCompany_type();
                    et_hyly_id = enterpriseEchoBean.getData().getCompany_sector();
                    et_gsrs_id = enterpriseEchoBean.getData().getPerson_num();
                    et_lxr.setText(enterpriseEchoBean.getData().getCompany_name());
                    et_lxdh.setText(enterpriseEchoBean.getData().getCompany_contact());
                    et_gsgw.setText(enterpriseEchoBean.getData().getCompany_url());
                    et_gsxz.setText(enterpriseEchoBean.getData().getCompany_type_name());
                    et_hyly.setText(enterpriseEchoBean.getData().getCompany_sector_name());
                    et_gsrs.setText(enterpriseEchoBean.getData().getPerson_num_name());
                    ed_info.setText(enterpriseEchoBean.getData().getCompany_introduce());
                    company_logo = enterpriseEchoBean.getData().getCompany_logo();
                    // For display, HttpConstants.imageurl is prefixed to the logo value, while
                    // company_logo keeps the unprefixed value for resubmission.
                    Glide.with(getBaseContext()).load(HttpConstants.imageurl + enterpriseEchoBean.getData().getCompany_logo()).into(iv_dptx);
                     // The map URL is used as stored and kept in url so an unchanged address
                     // resubmits the same image.
                     url = enterpriseEchoBean.getData().getMap_pic_url();
                    Glide.with(getBaseContext()).load(url).into(iv_jtdt);
                    tv_address_tv.setText(enterpriseEchoBean.getData().getLoaction());
                    et_xxdz.setText(enterpriseEchoBean.getData().getAddress());
                    et_adds = enterpriseEchoBean.getData().getAddress();
                    Log.i("sajdnaskjdm", "accept: " + url);
                } else {
                    // On failure the form stays empty and the cmd goes to the inherited isToken
                    // check.
                    isToken(enterpriseEchoBean.getCmd(), EnterpriseEchoActivity.this);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RxToast.error("加载失败");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // TakePhoto resolves the permission outcome and resumes or reports the call stored in
        // invokeParam by invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the permission check must wait for the user, the pending call is kept so
        // onRequestPermissionsResult can finish it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so TakePhoto handles gallery and crop results; the switch then handles
        // the address screen.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 3:
                // Result code 3 carries the chosen address in the dizhi extra. The map URL is
                // rebuilt from mer_lng and mer_lat in SPUtils at zoom 13, size 750*300, with a
                // marker, and the same coordinates go to getId to refresh the region ids.
                et_adds = data.getStringExtra("dizhi");
                et_xxdz.setText(data.getStringExtra("dizhi"));
                url = HttpConstants.staticmap + "?location=" + SPUtils.getInstance().getString("mer_lng") + "," + SPUtils.getInstance().getString("mer_lat") + "&zoom=13&size=750*300&markers=mid,,A:" + SPUtils.getInstance().getString("mer_lng") + "," + SPUtils.getInstance().getString("mer_lat") + "&key=YOUR_AMAP_KEY";
                Glide.with(this).load(url).into(iv_jtdt);
                getId(SPUtils.getInstance().getString("mer_lng"), SPUtils.getInstance().getString("mer_lat"));
                break;
        }
    }

    //根据经纬度获取省市区id
    public void getId(String company_longitude, String company_latitude) {
        // Resolves province, city and district ids for a coordinate pair. The service takes
        // latitude first, so the arguments are passed in reverse of this method's order.
        Log.i("Asdjnasxd", "accept: " + company_longitude + "     " + company_latitude);
        MainService service = RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class);
        service.getID(company_latitude, company_longitude).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<GetIdBean>() {
            @Override
            public void accept(GetIdBean getIdBean) throws Exception {
                if (getIdBean.isSuccess()) {
                    province = getIdBean.getData().getProvince_id();
                    city = getIdBean.getData().getCity_id();
                    district = getIdBean.getData().getCounty_id();
                } else {
                    // The location-failure message is replaced by a prompt to pick the company
                    // address again; any other message is shown as sent.
                    if (getIdBean.getMsg().equals("定位失败~！")) {
                        Toast.makeText(EnterpriseEchoActivity.this, "请重新选择公司地址", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(EnterpriseEchoActivity.this, getIdBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    Log.i("Asdjnasxd", "accept: " + getIdBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            // Errors are ignored here, so the region ids keep their previous values.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    //图片选择
    @Override
    public void takeSuccess(TResult result) {
        // The preview shows the local file right away, before the upload finishes.
        originalPath = result.getImage().getOriginalPath();
        Glide.with(this).load(originalPath).into(iv_dptx);
        upDate(result.getImage());
    }

    /**
     * Uploads the file at the image's original path as multipart field file, under its own file
     * name. On success the returned data string becomes company_logo; on failure company_logo
     * keeps its previous value even though the preview already shows the new image.
     */
    public void upDate(TImage image) {

        File file = new File(image.getOriginalPath());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        showLoading();
        MainService httpService = RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class);
        httpService.getCheckImage(photo).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<UploadBean>() {
            @Override
            public void accept(UploadBean uploadBean) throws Exception {
                showComplete();
                if (uploadBean.isSuccess()) {
                    company_logo = "" + uploadBean.getData().toString();
                    Log.i("dasndasdasd", "accept: " + uploadBean.getData().toString());
                    Toast.makeText(EnterpriseEchoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(EnterpriseEchoActivity.this, uploadBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showComplete();
                Log.i("dsjandkjasd", "Throwable: " + throwable.getMessage());
                RxToast.error("上传失败");
            }
        });
    }

    /**
     * Local path of the last picked image, used for the preview.
     */
    private String originalPath;

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    //选择器
    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {//弹窗
        // Fills the popup built in getDialog. The picker shows data with the first row selected,
        // which matches the defaults getdata already set.
        switch (layoutResId) {
            case R.layout.pop_picker_selector_bottom:
                TextView img_guanbi = (TextView) view.findViewById(R.id.img_guanbi);
                PickerScrollView address = (PickerScrollView) view.findViewById(R.id.address);
                address.setData(data);
                address.setSelected(0);
                address.setOnSelectListener(new PickerScrollView.onSelectListener() {
                    @Override
                    public void onSelect(ClassifyListBeans.DataBean pickers) {
                        // Scrolling updates name and the id for the current type at once; the
                        // selector text changes only when the popup is closed.
                        name = pickers.getName();
                        if (type == 1) {
                            et_gsxz_id = pickers.getIndex();
                        } else if (type == 2) {
                            et_hyly_id = pickers.getIndex();
                        } else {
                            et_gsrs_id = pickers.getIndex();
                        }
                    }
                });

                img_guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing always dismisses the popup; when name is set, it is written to
                        // the selector chosen by type.
                        mPopupWindow.dismiss();
                        if (name == null) {
                            Toast.makeText(EnterpriseEchoActivity.this, "请先选择", Toast.LENGTH_SHORT).show();
                        } else {
                            if (type == 1) {
                                et_gsxz.setText(name);
                            } else if (type == 2) {
                                et_hyly.setText(name);
                            } else {
                                et_gsrs.setText(name);
                            }
                        }
                    }
                });
                break;
        }
    }


}
