/*
 * Shows one requirement fetched by the id in the intent: the poster's name and avatar, circle,
 * member levels, time, content, district names, and either a video cover or a nine-image grid. The
 * bundled localtions.json is read into jsonArray and turned into per-province city lists in citys,
 * which showCityData uses to map district codes to labels. Tapping a grid image opens the
 * ImageWatcher, which pulls pictures through load(). A long press asks whether to save, checks
 * storage permissions, and hands off to savePhoto, which loads a bitmap and posts it to MyHandler
 * to be written to the gallery. While the watcher is open, the back key closes it first.
 */
package com.miberio.online.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.miberio.online.R;
import com.miberio.online.adapter.NineImageAdapter;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.bean.address.Area;
import com.miberio.online.bean.address.City;
import com.miberio.online.bean.address.Province;
import com.miberio.online.beans.GlobalBean;
import com.miberio.online.beans.RequirementListBean;
import com.miberio.online.databinding.ActivityMain2DemandHallDetailBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.GlideSimpleTarget;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.PermissionDialogUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.SystemMediaUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click listener, ImageWatcher long-press listener and ImageWatcher
 * loader, and initView and initListerner register it in each of these roles.
 */
public class Main2DemandHallDetailActivity extends BaseActivity implements View.OnClickListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {

    ActivityMain2DemandHallDetailBinding mBinding;
    /**
     * Defaults to 0 when the intent has no "requirementId" extra, and is sent to the server as a
     * decimal string.
     */
    long requirementId;

    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    /**
     * Stays null until a request succeeds, or after a null response; onClick checks for null
     * before using it.
     */
    RequirementListBean.RequirementBean mRequirementBean;
    /**
     * Holds one list of cities for each province entry that has a "children" array; showCityData
     * compares district codes only against these city entries.
     */
    ArrayList<ArrayList<City>> citys = new ArrayList<>();
    /**
     * Stays null when the asset cannot be opened or parsed, and initAddressData then ends inside
     * its catch without filling citys.
     */
    private JSONArray jsonArray;

    @Override
    protected View getView() {
        mBinding = ActivityMain2DemandHallDetailBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        requirementId = getIntent().getLongExtra("requirementId", 0);

        mBinding.baseTitle.tvActionBar.setText("需求详情");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        // jsonArray must be filled before initAddressData walks it, so these two calls must stay
        // in this order.
        initJsonData();
        initAddressData();


        // These options are only passed to NineImageAdapter, so they affect the grid thumbnails
        // and not the avatar or the video cover.
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();



        mBinding.imageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(context));
        mBinding.imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mBinding.imageWatcher.setOnPictureLongPressListener(this);
        // From here on, every picture the watcher shows is fetched through load() below.
        mBinding.imageWatcher.setLoader(this);

        // The handler keeps only a weak reference to the activity; onDestroy clears its queue.
        myHandler = new Main2DemandHallDetailActivity.MyHandler(mActivity);
    }
    @Override
    public boolean onKeyBackClick() {
        // While the watcher is visible, the back press is handed to it and consumed by returning
        // true, so the screen stays open.
        if (mBinding.imageWatcher.isShown()) {
            mBinding.imageWatcher.handleBackPressed();
            return true;
        }

        return super.onKeyBackClick();
    }

    @Override
    protected void initData() {
        requirementInfo();
    }

    @Override
    protected void initListerner() {
        mBinding.video.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(mBinding.video)) {
            // The video view is made visible only when urls[0] contains ".mp4", so the first URL
            // is the one handed to PlayVideoActivity as "url".
            if (mRequirementBean == null || mRequirementBean.getUrls() == null || mRequirementBean.getUrls().length <= 0)
                return;
            Intent intent = new Intent(context, PlayVideoActivity.class);
            intent.putExtra("url", mRequirementBean.getUrls()[0]);
            startActivity(intent);
        }
    }

    @Override
    public void onPictureLongPress(ImageView v, final Uri uri, int pos) {
        final BaseTipDialog dialog = new BaseTipDialog(context);
        dialog.showDialog("保存图片", "你确定要保存图片吗?", "取消", "确定", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                dialog.hideDialog();
            }

            @Override
            public void confirm() {
                // When both storage permissions are already held, the save starts at once.
                // Otherwise the permission dialog asks for them and the save runs in
                // hasPermission; on denial a toast is shown and the confirm dialog stays open.
                if (XXPermissions.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // 已经获取到权限
                    if (uri != null) {
                        savePhoto(uri);
                    }
                    dialog.hideDialog();
                } else {
                    PermissionDialogUtil permission = new PermissionDialogUtil();
                    permission.showPermissionDialog(
                            mActivity, Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                            new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    if (uri != null) {
                                        savePhoto(uri);
                                    }
                                    dialog.hideDialog();
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    ToastUtils.ToastShort(context, "缺少必要权限,请授予权限");
                                }
                            },"为了您能使用发送图片、视频、更换头像等功能，请允许获取您的相机/相册权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");
                }

            }
        });
    }

    //保存图片到系统相册
    private void savePhoto(Uri uri) {
        // submit() loads without a target view. Both listener methods return false, so Glide keeps
        // its default handling. A relative uri gets Constants.baseImgUrl, as in load(). A loaded
        // bitmap is handed on as message 1; a failed load is told on the main thread and nothing
        // is saved.
        Glide.with(mActivity)
                .asBitmap()
                .load(uri.toString().startsWith("http") ? uri.toString() : Constants.baseImgUrl + uri.toString())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        mActivity.runOnUiThread(() -> ToastUtils.ToastShort(mActivity, "图片保存失败"));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // MyHandler acts only on what == 1, and it casts obj back to a Bitmap.
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = resource;
                        myHandler.sendMessage(message);
                        return false;
                    }
                }).submit();
    }
    //imageWatcher图片加载
    @Override
    public void load(Context context, Uri uri, final ImageWatcher.LoadCallback lc) {
        // A path starting with "http" is used as is; anything else is joined onto
        // Constants.baseImgUrl, so "/a.jpg" becomes baseImgUrl + "/a.jpg".
        String path = "";
        if (uri.toString().startsWith("http")) {
            path = uri.toString();
        } else {
            path = Constants.baseImgUrl + uri.toString();
        }
        // The watcher's LoadCallback is wrapped in GlideSimpleTarget, which receives the loaded
        // bitmap.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .into(new GlideSimpleTarget(lc));
    }




    private MyHandler myHandler;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps a save that arrives late from being handled after the
        // activity is gone.
        myHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Toasts go through the weakly held activity, while the gallery write uses the outer
     * activity's context field.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity> mActivity;
        private Bitmap bitmap;
        private MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the activity has been collected this returns null and the message is ignored.
            final Activity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == 1) {
                    try {
                        bitmap = (Bitmap) msg.obj;
                        // A null path from saveImageToGallery means the save failed. Any exception
                        // thrown during the save is caught and shown with its message.
                        String path = SystemMediaUtil.saveImageToGallery(context, bitmap);
                        if (path == null) {
                            ToastUtils.ToastShort(activity, "图片保存失败");
                        } else {
                            ToastUtils.ToastShort(activity,"图片已保存到手机");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.ToastShort(activity, "图片保存失败" + e.getMessage());
                    }
                }
            }
        }
    }


    /**
     * Sends the requirement id together with the signed-in user's avatar and nickname. The
     * server's result fills the view in onSuccess or is shown as a toast in onFailure.
     */
    private void requirementInfo() {
        UserRequest.requirementInfo(context, requirementId+"", userInfo.getHeadImg(), userInfo.getNickName(),new BaseObserver<RequirementListBean.RequirementBean>(context, true) {
            @Override
            public void onSuccess(RequirementListBean.RequirementBean data) {
                // The bean is assigned before the null check, so a null response resets it to null
                // and the video tap is then ignored.
                mRequirementBean = data;
                if (data != null) {
                    mBinding.nickname.setText(data.getNickName());
                    String header = data.getHeadImg();
                    // An empty avatar shows the default drawable. Otherwise the URL is used
                    // directly when it starts with "http" and is prefixed with baseImgUrl when it
                    // does not, then drawn with a corner radius of 10.
                    if (StringUtil.isEmpty(header)) {
                        mBinding.header.setImageResource(R.drawable.all_default_header);
                    } else {
                        if (header.startsWith("http")) {
                            GlideUtils.loadRadiusImg(context, header, mBinding.header, R.drawable.all_default_header, 10);
                        } else {
                            GlideUtils.loadRadiusImg(context, Constants.baseImgUrl + header, mBinding.header, R.drawable.all_default_header, 10);
                        }
                    }
                    mBinding.circle.setText(data.getCircleName());
                    // Needs mRequirementBean, which was set above, and citys, which was filled
                    // when the view was built.
                    showCityData();
                    String member = "";
                    // Joins the level names with commas; for example, levels "Gold" and "VIP" give
                    // "Gold,VIP", and an empty list gives an empty text.
                    for (GlobalBean.MembershipLevel levelVO : data.getMembershipLevelList()) {
                        if (StringUtil.isEmpty(member)) {
                            member = levelVO.getLevelName();
                        } else {
                            member += ","+levelVO.getLevelName();
                        }
                    }
                    mBinding.member.setText(member);
                    mBinding.time.setText(data.getTimeDifference());
                    mBinding.content.setText(data.getRequirementContent());

                    String[] urls = data.getUrls();
                    if (urls == null || urls.length == 0) {
                        mBinding.video.setVisibility(View.GONE);
                        mBinding.layoutNine.setVisibility(View.GONE);
                    } else {
                        // Only the first URL is checked. If it contains ".mp4", the requirement is
                        // shown as a video and the image grid stays hidden.
                        if (urls[0].contains(".mp4")) {
                            mBinding.video.setVisibility(View.VISIBLE);
                            mBinding.layoutNine.setVisibility(View.GONE);
                            String videoImgPath = "";
                            if (urls[0].startsWith("http")) {
                                // The cover path is the video URL with the fixed suffix appended.
                                // It gets the same baseImgUrl prefix rule as the other images and
                                // is passed to loadImg with online_vidow_default.
                                videoImgPath = urls[0] + "&vframe/jpg/offset/1";
                            } else {
                                videoImgPath = Constants.baseImgUrl + urls[0] + "&vframe/jpg/offset/1";
                            }

                            GlideUtils.loadImg(context, videoImgPath, mBinding.videoImg, R.drawable.online_vidow_default);
                        } else {
                            mBinding.video.setVisibility(View.GONE);
                            mBinding.layoutNine.setVisibility(View.VISIBLE);

                            mBinding.layoutNine.setSingleImageSize(80, 120);
                            List<String> asList = Arrays.asList(urls);
                            if (asList != null && asList.size() > 0) {
                                mBinding.layoutNine.setAdapter(new NineImageAdapter(context, mRequestOptions, mDrawableTransitionOptions, asList));
                                // The watcher opens from the tapped view and is given all the
                                // grid's image views and the bean's image uri list, so the user
                                // can page between the images.
                                mBinding.layoutNine.setOnImageClickListener((position, view) -> {
                                    //点击放大查看图片
                                    mBinding.imageWatcher.show((ImageView) view, mBinding.layoutNine.getImageViews(), data.getImageUriList());

                                });
                            }

                        }
                    }
                }
            }
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast(errorMsg);
            }
        });
    }



    //将localtions.json转换成数组，保存到jsonArray
    private void initJsonData() {
        try {
            // The buffer is sized from available(). Each read is decoded as UTF-8 and appended
            // until read returns -1.
            StringBuffer sb = new StringBuffer();
            // 读取assets目录下的localtions.json文件
            InputStream myInputStreams = getAssets().open("localtions.json");
            byte[] bytes = new byte[myInputStreams.available()];
            int len = -1;
            while ((len = myInputStreams.read(bytes)) != -1) {
                sb.append(new String(bytes, 0, len, "utf-8"));
            }
            myInputStreams.close();
            //获取到json数组
            jsonArray = new JSONArray(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //将数组数据转换成Model
    private void initAddressData() {
        try {

            // Each province, city and area object needs a string "label" and an int "value", with
            // an optional "children" array. A missing key or a wrong type throws, and the catch
            // below stops parsing with citys only partly filled.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonobject = (JSONObject) jsonArray.get(i);
                if(jsonobject!=null) {
                    Province province = new Province();
                    province.setLabel(jsonobject.getString("label"));
                    province.setValue(jsonobject.getInt("value"));
                    if (jsonobject.has("children")) {
                        JSONArray cityJsonArray = jsonobject.getJSONArray("children");
                        if (cityJsonArray != null) {
                            ArrayList<City> cityLists = new ArrayList<>();
                            ArrayList<String> cityLably = new ArrayList<>();
                            ArrayList<ArrayList<Area>> areaListed = new ArrayList<ArrayList<Area>>();

                            ArrayList<ArrayList<String>> areaListlablyed = new ArrayList<ArrayList<String>>();
                            for (int ii = 0; ii < cityJsonArray.length(); ii++) {
                                JSONObject cityJsonobject = (JSONObject) cityJsonArray.get(ii);
                                if(cityJsonobject!=null) {
                                    City city = new City();
                                    city.setLabel(cityJsonobject.getString("label"));
                                    city.setValue(cityJsonobject.getInt("value"));
                                    cityLists.add(city);
                                    cityLably.add(city.getLabel());
                                    if (cityJsonobject.has("children")) {
                                        JSONArray areaJSONArray = cityJsonobject.getJSONArray("children");
                                        if (areaJSONArray != null) {
                                            ArrayList<Area> areaList = new ArrayList<>();
                                            ArrayList<String> areaLablyList = new ArrayList<>();
                                            for (int m = 0; m < areaJSONArray.length(); m++) {
                                                JSONObject areaJSONArrayobject = (JSONObject) areaJSONArray.get(m);
                                                if(areaJSONArrayobject!=null) {
                                                    Area area = new Area();
                                                    area.setLabel(areaJSONArrayobject.getString("label"));
                                                    area.setValue(areaJSONArrayobject.getInt("value"));
                                                    areaList.add(area);
                                                    areaLablyList.add(area.getLabel());
                                                }

                                            }
                                            areaListed.add(areaList);
                                            areaListlablyed.add(areaLablyList);
                                        }
                                    }
                                }
                            }
                            // Provinces without "children" add nothing here, so positions in citys
                            // need not line up with positions in jsonArray.
                            citys.add(cityLists);
                        }
                    }
                }
            }
            showCityData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Maps each district code to the label of the first city whose value, as text, equals it, and
     * joins the labels with commas. For example, codes "101" and "999", where only city 101
     * "North" exists, give "North". Codes with no match are skipped, and the text is left
     * unchanged when there are no districts.
     */
    private void showCityData() {
        if (citys == null) return;
        String[] districts = mRequirementBean.getDistricts();
        if (districts != null && districts.length > 0) {
            String address = "";
            for (int i = 0; i < districts.length; i++) {

                boolean isFind = false;
                // Once a match is found in one province, the outer loop stops as well, so each
                // code adds at most one label.
                for (ArrayList<City> city : citys) {

                    for (City cc : city) {
                        if (districts[i].equals(cc.getValue()+"")) {
                            if (StringUtil.isEmpty(address)) {
                                address += cc.getLabel();
                            } else {
                                address += ","+ cc.getLabel();
                            }
                            isFind = true;
                            break;
                        }
                    }
                    if (isFind) {
                        break;
                    }
                }
            }

            mBinding.address.setText(address);
        }
    }

}
