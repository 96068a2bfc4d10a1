/*
 * Lets the user edit a profile's gallery images and its video. The shared display list holds the
 * original images' full URLs, then the local paths of images picked here, then a trailing "0"
 * placeholder that opens the picker; the adapter shows at most four cells. Picked images are sent
 * as multipart parts, and the returned URIs plus the remaining original names are joined with
 * commas and posted through upDate with type "1". Deletions rebuild that string and post it with
 * type "0". Picking a video first fetches an id and upload credentials from an init endpoint, then
 * runs the VOD upload client, whose success lets the commit button post the video id.
 */
package com.talromex.soldier.ui.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.UploadBeans;
import com.talromex.soldier.bean.VideoUploadBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.GlideEngine;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.DataUtils;
import com.talromex.soldier.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Views are bound by PerfectBoosInfoActivity_ViewBinding. The fields list, imageList, partlist and
 * data must stay index-aligned, because deletion maps one display position onto them.
 */
public class PerfectBoosInfoActivity extends MyActivity {
    @BindView(R.id.recycler_image)
    RecyclerView recycler_image;//图片
    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.image_video)
    ImageView mImageVideo;//上传视频
    @BindView(R.id.commit_tv)
    TextView commit_tv;//提交
    @BindView(R.id.image_delete)
    ImageView image_delete;

    /*阿里云视频*/
    VODUploadClientImpl uploader;    // 定义上传对象
    /**
     * Saved in onUploadStarted so that onUploadRetry can reapply the same credentials to the same
     * file.
     */
    UploadFileInfo uploadFileInfos;

    /*图片list*/
    private List<MultipartBody.Part> partlist;
    /**
     * Holds original image URLs, then picked local paths, then the "0" placeholder, which always
     * stays last.
     */
    private List<String> list;
    private ImageAdapters imageAdapters;
    /**
     * Holds the server-side image names from the intent, without the URL prefix. These bare names
     * are what get posted back.
     */
    private ArrayList<String> imageList;
    /**
     * Comma-joined image string, rebuilt from scratch before each post.
     */
    private String imagepath = "";
    String videoId = "";
    /**
     * Becomes 1 once any image has been picked. Deletion then has to split positions between
     * imageList and partlist.
     */
    private int isori = 0;
    String uploadAuth = "";
    String uploadAddress = "";
    /**
     * Result of the last successful batch upload. It is null until one succeeds, and deletion
     * treats it as aligned with partlist.
     */
    private List<UploadBeans.DataBean> data;

    /**
     * Set to 1 when no video is shown or the video is removed, and back to 0 when a VOD upload
     * succeeds.
     */
    private int video_type = 0;
    /**
     * Set to 1 only by onUploadSucceed. The commit button posts videoId only while it is 1.
     */
    private int is_video = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.perfactboos_activity;
    }

    @Override
    protected void initView() {
        uploader = new VODUploadClientImpl(this);
        partlist = new ArrayList<>();
        list = new ArrayList<>();
        // Placeholder cell. It is added first so the original images can be inserted in front of
        // it.
        list.add("0");
        imageList = getIntent().getStringArrayListExtra("imageList");
        // Inserting at index 0 while walking backwards keeps the original order. For example,
        // imageList ["a","b"] yields [url+"a", url+"b", "0"]. The intent is expected to carry this
        // extra.
        for (int i = imageList.size() - 1; i >= 0; i--) {
            list.add(0, HttpConstants.imageurl + imageList.get(i));
        }
        Log.i("dsakjdnajsd", "initView: " + getIntent().getStringExtra("video_pic"));
        // The video_pic extra is expected to be present, and an empty value means no video. A
        // value containing "http" is shown with a delete button; any other non-empty value is
        // shown without one.
        if (!getIntent().getStringExtra("video_pic").equals("")) {
            if (getIntent().getStringExtra("video_pic").contains("http")) {
                image_delete.setVisibility(View.VISIBLE);
            } else {
                image_delete.setVisibility(View.GONE);
            }
            Glide.with(this).load(getIntent().getStringExtra("video_pic")).into(mImageVideo);
        } else {
            video_type = 1;
            image_delete.setVisibility(View.GONE);
        }
        // Clears only local state and restores the upload icon, with no server call. With is_video
        // at 0, commit afterwards just closes the screen.
        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video_type = 1;
                is_video = 0;
                image_delete.setVisibility(View.GONE);
                Glide.with(PerfectBoosInfoActivity.this).load(R.mipmap.shangchuan).into(mImageVideo);
            }
        });
        imageAdapters = new ImageAdapters(this, list);
        recycler_image.setAdapter(imageAdapters);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_image.setLayoutManager(manager);
        imageAdapters.setOnClickListener(new ImageAdapters.OnClickListener() {
            @Override
            public void onClickListen(String item) {
                // Only the placeholder cell opens the image picker; tapping a real image does
                // nothing.
                if (item.equals("0")) {
                    prictu();
                }
            }
        });
        // Maps a display position back to its source list and reposts the remaining images.
        // Example: imageList ["a","b"] plus picks p1 and p2 gives display [A,B,p1,p2,"0"].
        // Deleting position 3 removes partlist[1] and data[1], because 3 - 2 = 1.
        imageAdapters.setOncliDelete(new ImageAdapters.oncliDelete() {
            @Override
            public void oncliDelete(int position) {
                imagepath = "";
                list.remove(position);
                // With no picks yet, display positions match imageList one-to-one.
                if (isori == 0) {
                    imageList.remove(position);
                    for (int j = 0; j < imageList.size(); j++) {
                        imagepath = imagepath + imageList.get(j) + ",";
                    }
                } else {
                    if (position <= imageList.size() - 1) {
                        imageList.remove(position);
                    } else {
                        partlist.remove(position - imageList.size());
                        if (data != null) {
                            data.remove(position - imageList.size());
                        }
                    }
                    // data is only set after a successful batch upload. While it is null only the
                    // original names are appended here.
                    if (data != null) {
                        for (int j = 0; j < data.size(); j++) {
                            imagepath = imagepath + data.get(j).getUri() + ",";
                        }
                    }
                    for (int j = 0; j < imageList.size(); j++) {
                        imagepath = imagepath + imageList.get(j) + ",";
                    }
                }
                imageAdapters.notifyDataSetChanged();
                // Drops the trailing comma, so "a,b," becomes "a,b". An empty string is posted
                // when no image remains.
                upDate(imagepath.length() > 0 ? imagepath.substring(0, imagepath.length() - 1) : "", "", "0");
            }
        });
        mTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Image changes are already posted as they happen, so commit only needs to send the video
        // id once a VOD upload has succeeded.
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_video == 1) {
                    upDate("", videoId, "1");
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The video picker allows exactly one selection. Each chosen video triggers an init
        // request and then a VOD upload.
        mImageVideo.setOnClickListener(v ->
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isWeChatStyle(true)
                        .recordVideoSecond(20)
                        .cropCompressQuality(100)
                        .hideBottomControls(false)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> list) {
                                for (LocalMedia localmedia : list) {
                                    String path;
                                    // Content URIs are resolved to a file path through getPath,
                                    // which returns null when the lookup finds nothing.
                                    if (localmedia.getPath().contains("content://")) {
                                        path = getPath(getActivity(), Uri.parse(localmedia.getPath()));
                                    } else {
                                        path = localmedia.getPath();
                                    }
                                    Log.i("admsndkasd", "onResult: " + HttpConstants.base + "vod-php-upload-demo/vod_upload_oss_init.php");
                                    Log.i("admsndkasd", "onResult: " + DataUtils.getFileName(path));
                                    showLoading();
                                    // The init response supplies videoId, uploadAuth and
                                    // uploadAddress, which onUploadStarted later attaches to the
                                    // file.
                                    OkHttpUtils.post().url(HttpConstants.base + "vod-php-upload-demo/vod_upload_oss_init.php")
                                            .addParams("originName", DataUtils.getFileName(path))
                                            .build()
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    showComplete();
                                                    Toast.makeText(PerfectBoosInfoActivity.this, "请稍候再试", Toast.LENGTH_SHORT).show();
                                                    Log.i("daskjlmdasd", "onError: " + e.getMessage());

                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    // Stores the local video path under "video_pic" and
                                                    // shows it as the cover before the VOD upload
                                                    // begins.
                                                    SPUtils.getInstance().put("video_pic", path);
                                                    Glide.with(PerfectBoosInfoActivity.this).load(path).into(mImageVideo);
                                                    image_delete.setVisibility(View.VISIBLE);
                                                    VideoUploadBean bean = JSON.parseObject(response, VideoUploadBean.class);
                                                    videoId = bean.getData().getVideoId();
                                                    uploadAuth = bean.getData().getUploadAuth();
                                                    uploadAddress = bean.getData().getUploadAddress();
                                                    Log.i("admsndkasd", "onResult: " + videoId);
                                                    Log.i("dsalkdmnkasnmdk", "onResponse: " + videoId);
                                                    // The callback is set before addFile and start so
                                                    // that onUploadStarted can supply the credentials.
                                                    uploader.init(callback);        // 设置回调
                                                    VodInfo info = new VodInfo();
                                                    info.setCateId(1);
                                                    info.setTitle(DataUtils.getFileName(path));
                                                    info.setDesc("描述");
                                                    info.setIsProcess(true);
                                                    uploader.addFile(path,
                                                            info);
                                                    // 1048576 bytes is a 1 MiB part size.
                                                    uploader.setPartSize(1048576);
                                                    uploader.start();
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
        );
    }

    /**
     * s is the comma-joined image list and videoId the uploaded video's id. type "0" means a
     * deletion and "1" means an upload. Failures hide the loading state, log and show a message.
     */
    public void upDate(String s, String videoId, String type) {
        // Posts the token, the image string and videoId. RxHelper's scheduler composition delivers
        // results to the consumers below. On success with type "1", the response cmd is also
        // passed to isToken.
        showLoading();
        Log.i("dakjlsmdasmd", "accept: " + s + "    " + videoId);
        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getupimagedataInfo(SPUtils.getInstance().getString("token"), s, videoId)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        showComplete();
                        if (bean.isSuccess()) {
                            if (type.equals("0")) {
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                            } else {
                                isToken(bean.getCmd(), PerfectBoosInfoActivity.this);
                                Toast.makeText(getActivity(), "上传成功", Toast.LENGTH_SHORT).show();
                            }
                            // Only a video commit closes the screen. Image-only posts pass an
                            // empty videoId, and deletions pass type "0", so both keep it open.
                            if (!(videoId.equals("")) && !(type.equals("0"))) {
                                finish();
                            }
                        } else {
                            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showComplete();
                        Toast.makeText(getActivity(), "请稍候再试", Toast.LENGTH_SHORT).show();
                        Log.i("dsjandkjasd", "Throwable: " + e.getMessage());
                    }
                });
    }

    /**
     * Opens the image picker for up to four images per batch, with the camera allowed.
     */
    public void prictu() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(4)
                .isWeChatStyle(true)
                .isCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> results) {
                        // Removes the placeholder so new paths land before it; it is re-added
                        // after the loop.
                        list.remove(list.size() - 1);
                        Log.i("sadjkasld", "onResult: " + results.size());
                        for (LocalMedia localmedia : results) {
                            // Marks that picks exist, which switches deletion to the split
                            // mapping.
                            isori = 1;
                            list.add(localmedia.getPath());
                            String s;
                            if (localmedia.getPath().contains("content://")) {
                                s = getPath(PerfectBoosInfoActivity.this, Uri.parse(localmedia.getPath()));
                            } else {
                                s = localmedia.getPath();
                            }
                            File file = new File(s);
                            // Each file becomes a "file[]" multipart form part named after the
                            // file.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
                            // partlist is never cleared here, so each batch sends every picked
                            // file that is still shown.
                            partlist.add(part);
                        }
                        list.add("0");
                        imageAdapters.notifyDataSetChanged();
                        // Uploads all parts accumulated so far, not just this batch.
                        upDate(partlist);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * 获取真实路径
     */
    final String getPath(final Context context, final Uri uri) {
        String filePath = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToFirst()) {
            try {
                filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return filePath;
    }

    /**
     * Batch-uploads the image parts. On success it stores the returned entries in data and builds
     * the string as uploaded URIs followed by the original names, so data [u1] and imageList ["a"]
     * give "u1,a". That string is then posted with type "1". A failure only hides the loading
     * state and logs.
     */
    public void upDate(List<MultipartBody.Part> partlist) {
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getCheckImages(partlist)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<UploadBeans>() {
                    @Override
                    public void accept(UploadBeans beans) throws Exception {
                        showComplete();
                        if (beans.isSuccess()) {
                            imagepath = "";
                            data = beans.getData();
                            for (int i = 0; i < data.size(); i++) {
                                imagepath = imagepath + data.get(i).getUri() + ",";
                            }
                            for (int i = 0; i < imageList.size(); i++) {
                                imagepath = imagepath + imageList.get(i) + ",";
                            }
                            // Skips the post when neither list contributed a name.
                            if (!imagepath.equals("")) {
                                Log.i("sdkjasndksa", "accept: " + imagepath);
                                upDate(imagepath.substring(0, imagepath.length() - 1), "", "1");
                            }
                        } else {
                            Toast.makeText(PerfectBoosInfoActivity.this, beans.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showComplete();
                        Log.i("dsjandkjasd", "Throwable: " + e.getMessage());
                    }
                });
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }


    /**
     * Receives the VOD client's events. UI work is posted to the main thread through
     * runOnUiThread.
     */
    VODUploadCallback callback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            video_type = 0;
            is_video = 1;
            Log.i("dsakjndasjkdnm", "onUploadSucceed: 22");
            // The new thread only posts back to the UI thread, so in effect this hides the loading
            // state on the main thread.
            new Thread() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {

                        public void run() {
                            showComplete();
                        }
                    });
                }
            }.start();
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            Log.i("Dsalkjdnmasmd", "onUploadFailed: " + message + "   " + code);
            // Stops the client before hiding the loading state and showing the retry message.
            uploader.stop();
            runOnUiThread(new Runnable() {

                public void run() {
                    showComplete();
                    Toast.makeText(PerfectBoosInfoActivity.this, "请稍候再试", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            Log.i("dsakjlndlkasjmnd", "onUploadProgress: " + uploadedSize);
        }

        @Override
        public void onUploadTokenExpired() {
            uploadAuth = "此处需要设置重新刷新凭证之后的值";
            uploader.resumeWithAuth(uploadAuth);
        }

        @Override
        public void onUploadRetry(String code, String message) {
            // Reapplies the file info saved in onUploadStarted, with the stored auth and address.
            uploader.setUploadAuthAndAddress(uploadFileInfos, uploadAuth, uploadAddress);
        }

        @Override
        public void onUploadRetryResume() {
        }

        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            Log.i("daskjndajsmndm", "onUploadStarted: 开始上传");
            // Saves the file info for retries and attaches the credentials returned by the init
            // request.
            uploadFileInfos = uploadFileInfo;
            uploader.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);

        }
    };

    /**
     * Renders the activity's shared list by reference. The activity mutates the list and calls
     * notifyDataSetChanged itself.
     */
    public static class ImageAdapters extends RecyclerView.Adapter<ImageAdapters.Mywang> {
        List<String> list;
        Context context;
        oncliDelete oncliDelete;
        OnClickListener onClickListener;

        public void setOncliDelete(ImageAdapters.oncliDelete oncliDelete) {
            this.oncliDelete = oncliDelete;
        }

        public ImageAdapters(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public Mywang onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Mywang(LayoutInflater.from(context).inflate(R.layout.boos_image_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Mywang holder, int position) {
            // The "0" placeholder shows the upload icon with no delete button; every other entry
            // is loaded as an image with a delete button.
            if (!list.get(position).equals("0")) {
                holder.image_delete.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position)).into(holder.image);
            } else {
                holder.image_delete.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.shangchuan).into(holder.image);
            }

            /*点击事件*/
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions are captured at bind time, so this relies on the activity calling
                    // notifyDataSetChanged after every change to rebind.
                    onClickListener.onClickListen(list.get(position));
                }
            });

            /*点击删除*/
            holder.image_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oncliDelete.oncliDelete(position);
                }
            });
        }

        public void setOnClickListener(ImageAdapters.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public interface OnClickListener {
            void onClickListen(String item);
        }

        @Override
        public int getItemCount() {
            // Caps the grid at four cells. Four images plus "0" is size 5, so four images show and
            // the placeholder is hidden. Three images plus "0" shows all four cells, placeholder
            // included.
            if (list.size() >= 5) {
                return 4;
            } else {
                return list.size();
            }
        }

        public interface oncliDelete {
            void oncliDelete(int position);
        }

        /**
         * Holds the image and delete views inflated from boos_image_item.
         */
        class Mywang extends RecyclerView.ViewHolder {
            ImageView image;
            ImageView image_delete;

            public Mywang(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image);
                image_delete = itemView.findViewById(R.id.image_delete);
            }
        }
    }
}
