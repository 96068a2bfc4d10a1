/*
 * Complaint form that takes text and images and sends them to one of two endpoints. Each image
 * pick is uploaded at once, and the returned URIs build up in `imagepath` as a list with a comma
 * after each entry. The commit button requires non-empty text and a non-empty `imagepath`. It then
 * strips the trailing comma and sends the complaint: `Updata` handles the position/company case
 * when the intent extra "type" is "1", and `updata2` handles every other value. Intent extras are
 * read once in `initView`, and the submit methods reuse those fields.
 */
package com.talromex.soldier.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.UploadBeans;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.GlideEngine;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.adapter.BoosImageAdapter;
import com.talromex.soldier.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TousuContextActivity extends MyActivity implements View.OnClickListener {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.editetxt)
    EditText editetxt;

    @Override
    protected int getLayoutId() {
        return R.layout.tousu_context_actiivty;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    /**
     * Adapter data for the image strip. It starts with the placeholder "0", whose tile opens the
     * picker. Picked paths are inserted at index 0, so the placeholder stays last.
     */
    List<String> imagelist = new ArrayList<>();
    private BoosImageAdapter boosAdapter;
    /**
     * Parts from the latest pick; a new list is made on each pick, so each upload sends only the
     * newly picked files.
     */
    private List<MultipartBody.Part> partlist;
    /**
     * Accumulates uploaded URIs across every pick as "uri1,uri2,"; nothing in this screen resets
     * it.
     */
    private String imagepath = "";
    private String position_id;
    private String company_id;
    private String id;
    private String user_id = "";
    private String resume_id = "";
    private String complaint_type;
    /**
     * Selects the submit endpoint in `onClick`; "1" chooses `Updata`.
     */
    private String type = "";

    @Override
    protected void initView() {
        // `getStringExtra` returns null for an absent extra, so these assignments replace even the
        // "" initial values with null when an extra is missing.
        company_id = getIntent().getStringExtra("company_id");
        user_id = getIntent().getStringExtra("userid");
        resume_id = getIntent().getStringExtra("resume_id");
        complaint_type = getIntent().getStringExtra("complaint_type");
        position_id = getIntent().getStringExtra("position_id");
        id = getIntent().getStringExtra("id");
        type=getIntent().getStringExtra("type");
        tv_commit.setOnClickListener(this);
        // The placeholder is added before the adapter is built, so the strip always shows at least
        // the add tile.
        imagelist.add("0");
        partlist = new ArrayList<>();
        boosAdapter = new BoosImageAdapter(getActivity(), imagelist);
        recycler.setAdapter(boosAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        boosAdapter.setOnClickListener(new BoosImageAdapter.OnClickListener() {
            @Override
            public void OnClickListener(String i) {
                // Only the placeholder tile reacts; clicks on already picked images do nothing
                // here.
                if (i.equals("0")) {
                    prictu();
                }
            }
        });
    }

    /**
     * Opens an image-only gallery that also offers the camera, cropping and compression. Each pick
     * allows up to 5 images. The result is turned into upload parts and sent at once through
     * `upDate`.
     */
    public void prictu() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                // multiple selection
                .selectionMode(2)
                .maxSelectNum(5)
                .isWeChatStyle(true)
                .isCamera(true)
                .isDragFrame(true)
                .enableCrop(true)
                .compress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Each pick starts a new part list, so files uploaded earlier are not sent
                        // again.
                        partlist = new ArrayList<>();
                        for (LocalMedia localMedia : result) {
                            // The path is added first and then removed if it cannot be resolved.
                            // Example: starting from ["0"], picking A then B gives [B, A, "0"]; if
                            // B's path resolves to null, B is removed and the list is [A, "0"].
                            imagelist.add(0, localMedia.getPath());

                            String path;
                            // Content URIs are resolved to a file path through `getPath`, and any
                            // other path is used as it is.
                            if (localMedia.getPath().contains("content://")) {
                                path = getPath(getActivity(), Uri.parse(localMedia.getPath()));
                            } else {
                                path = localMedia.getPath();
                            }
                            if (path == null) {
                                imagelist.remove(0);
                                continue;
                            }
                            File file = new File(path);
                            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            // Every file goes under the same form field name "file[]", so the
                            // server receives them as one array.
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), body);
                            partlist.add(part);
                        }
                        boosAdapter.notifyDataSetChanged();
                        upDate(partlist);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * Looks up the file path for a content URI by reading the MediaStore DATA column of the first
     * row. It returns null when the query gives no cursor or no rows, or when reading the column
     * throws. A missing column makes `getColumnIndex` return -1, which leads to that throw.
     */
    private String getPath(Context context, Uri uri) {
        String filePath = null;

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);

        if (cursor == null) return null;

        if (cursor.moveToFirst()) {

            try {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                filePath = cursor.getString(index);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Reached on every path where the query returned a cursor, so the cursor is closed whether
        // or not a path was found.
        cursor.close();
        return filePath;
    }

    /**
     * Uploads the picked files. On success it appends each returned URI plus a comma to
     * `imagepath`. On failure it shows the server's message. On a network error it only hides the
     * loading view, and `imagepath` stays unchanged.
     */
    public void upDate(List<MultipartBody.Part> partlist) {
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getCheckImages(partlist).compose(RxHelper.<UploadBeans>rxSchedulerHelper()).subscribe(new Consumer<UploadBeans>() {
            @Override
            public void accept(UploadBeans uploadBeans) throws Exception {
                showComplete();
                if (uploadBeans.isSuccess()) {
                    if (uploadBeans.getData() != null) {
                        for (int i = 0; i < uploadBeans.getData().size(); i++) {
                            imagepath += uploadBeans.getData().get(i).getUri() + ",";
                        }
                    }

                    Toast.makeText(getActivity(), "上传成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), uploadBeans.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showComplete();
                Log.i("dsjandkjasd", "Throwable: " + throwable.getMessage());
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The checks run in order: empty text, then no uploaded image, then the endpoint choice. Only
     * the first failing check shows a toast.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit) {
            if (editetxt.getText().toString().equals("")) {
                Toast.makeText(this, "请输入投诉", Toast.LENGTH_SHORT).show();
            } else {
                // A non-empty `imagepath` means at least one upload returned a URI. This also
                // keeps the `substring` calls in the submit methods from running on an empty
                // string.
                if (imagepath.equals("")) {
                    Toast.makeText(this, "请输入图片", Toast.LENGTH_SHORT).show();
                } else {
                    if (type.equals("1")){
                        Updata();
                    }else {
                        updata2();
                    }

                }
            }
        }
    }

    /**
     * Sends a position complaint with `position_id`, `company_id`, `complaint_type`, the text and
     * the image URIs. The trailing comma is cut, so "a,b," becomes "a,b". On success it shows a
     * toast and closes. On failure it hands the response cmd to `isToken` and then shows the
     * server message.
     */
    public void Updata() {
        showLoading();

        Log.i("asdjonasojkdm", "Updata: " + position_id + "  " + company_id + "  " + id + "   " + editetxt.getText().toString());
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getComplaint(SPUtils.getInstance().getString("token"), position_id, company_id, complaint_type, editetxt.getText().toString(), imagepath.substring(0, imagepath.length() - 1))
                .compose(RxHelper.<BaseBean>rxSchedulerHelper()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                showComplete();
                if (baseBean.isSuccess()) {
                    Toast.makeText(TousuContextActivity.this, "已反馈", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    isToken(baseBean.getCmd(),TousuContextActivity.this );
                    Toast.makeText(TousuContextActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    Log.i("saldkaskdm", "accept: 1");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showComplete();
                Log.i("dashbdsad", "accept: " + throwable.getMessage());
            }
        });

    }

    /**
     * Follows the same flow as `Updata`, but sends `resume_id` and `user_id` through
     * `getToudiList` in place of `position_id` and `company_id`.
     */
    public void updata2() {
        showLoading();
        Log.i("asdjonasojkdm", "Updata: " + resume_id + "  " + user_id + "     " + editetxt.getText().toString() + "     " + imagepath.substring(0, imagepath.length() - 1));
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getToudiList(SPUtils.getInstance().getString("token"), resume_id, user_id, complaint_type, editetxt.getText().toString(), imagepath.substring(0, imagepath.length() - 1))
                .compose(RxHelper.<BaseBean>rxSchedulerHelper()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                showComplete();
                if (baseBean.isSuccess()) {
                    Toast.makeText(TousuContextActivity.this, "已反馈", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    isToken(baseBean.getCmd(),TousuContextActivity.this );
                    Toast.makeText(TousuContextActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    Log.i("saldkaskdm", "accept: 1");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showComplete();
                Log.i("dashbdsad", "accept: " + throwable.getMessage());
            }
        });
    }
}
