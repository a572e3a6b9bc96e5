/*
 * Lets the signed-in user view and edit their own profile. getUserInfo fetches the profile and
 * fills the bound views; it runs on every onResume and again after each edit request succeeds
 * (avatar upload, sex, region, WeChat binding), so the screen always shows what the server
 * returned. Nickname, ID and signature edits are passed to Main4SettingModifyActivity and appear
 * through the refetch in onResume. Region choices come from a bundled JSON asset that a background
 * thread parses into parallel object and label lists for a three-level picker. A broadcast
 * receiver, registered in initView and unregistered in onDestroy, carries the WeChat login code
 * back into the bind request.
 */
package com.miberio.online.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.OptionsPickerView;
import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.bean.address.Area;
import com.miberio.online.bean.address.City;
import com.miberio.online.bean.address.Province;
import com.miberio.online.beans.UploadBean;
import com.miberio.online.beans.UserInfoMyBean;
import com.miberio.online.databinding.ActivityMain4SettingBinding;
import com.miberio.online.dialog.Main1AddFriendQRDialog;
import com.miberio.online.dialog.Main4SettingSexSelectDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.ActivityManagerUtil;
import com.miberio.online.utils.AppInfoUtils;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.PermissionDialogUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.wxapi.WechatPayManager;
import com.miberio.online.zim.ZIMManager;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import im.zego.zim.callback.ZIMUserAvatarUrlUpdatedCallback;
import im.zego.zim.callback.ZIMUsersInfoQueriedCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMUserFullInfo;
import im.zego.zim.enums.ZIMErrorCode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class Main4SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in getView; every other method reads its views through this binding and assumes it is
     * already set.
     */
    ActivityMain4SettingBinding mBinding;
    OptionsPickerView optionsPickerView;
    /**
     * Non-null only after initView has registered it, which is what onDestroy checks before
     * unregistering.
     */
    private WxLoginCallBackReceiver wxLoginCallBackReceiver;

    /**
     * Row i of citys and areas belongs to provinces.get(i), and row j inside a citys row matches
     * row j inside the same areas row, so one index triple finds all three objects.
     */
    ArrayList<Province> provinces = new ArrayList<>();
    ArrayList<ArrayList<City>> citys = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<Area>>> areas = new ArrayList<>();

    /**
     * Labels in exactly the same shape as the object lists above; the picker shows these, and the
     * indexes it returns are then applied to the object lists.
     */
    ArrayList<String> provincesStr = new ArrayList<>();
    ArrayList<ArrayList<String>> citysStr = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> areasStr = new ArrayList<>();
    /**
     * Remark from the last successful getUserInfo, passed to the signature editor; it stays empty
     * until the first fetch succeeds.
     */
    String signName = "";
    /**
     * Written by the parsing thread and read on the main thread in onClick; volatile so that once
     * true is seen, the list writes made before it are visible too.
     */
    private volatile boolean addressLoaded = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // hence the null check.
        if (wxLoginCallBackReceiver != null) {
            unregisterReceiver(wxLoginCallBackReceiver);
        }
    }


    @Override
    protected View getView() {
        mBinding = ActivityMain4SettingBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("个人信息");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        IntentFilter filter = new IntentFilter();
        filter.addAction("wxLoginCallBackReceiver");
        wxLoginCallBackReceiver = new WxLoginCallBackReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the action string
        // must match the one WxLoginCallBackReceiver checks.
        registerReceiver(wxLoginCallBackReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume is how edits made in the modify screens show up here; type 1
        // skips the ZIM avatar push.
        getUserInfo(1);
    }

    @Override
    protected void initData() {
        // Address parsing runs off the main thread, so provinces, citys and areas fill in after
        // the screen is shown. The picker does not open until this finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //解析地址数据
                initJsonData();
                initAddressData();
                // Set even when parsing failed, because both methods catch their own exceptions;
                // the lists may then be empty or only partly filled.
                addressLoaded = true;
            }
        }).start();

    }

    @Override
    protected void initListerner() {
        mBinding.header.setOnClickListener(this::onClick);
        mBinding.nickname.setOnClickListener(this::onClick);
        mBinding.setid.setOnClickListener(this::onClick);
        mBinding.pwd.setOnClickListener(this::onClick);
        mBinding.bindWx.setOnClickListener(this::onClick);
        mBinding.qr.setOnClickListener(this::onClick);
        mBinding.sex.setOnClickListener(this::onClick);
        mBinding.address.setOnClickListener(this::onClick);
        mBinding.signature.setOnClickListener(this::onClick);
        mBinding.logout.setOnClickListener(this::onClick);
        mBinding.logoff.setOnClickListener(this::onClick);
        mBinding.youngMode.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // Header is not part of the else-if chain below, but it matches none of those branches, so
        // each click still runs one action.
        if (v.equals(mBinding.header)) {
            selectImageBefore();
        }
        if (v.equals(mBinding.nickname)) {
            startNewActicty(new Intent(context, Main4SettingModifyActivity.class).putExtra("title", "设置昵称").putExtra("data", mBinding.nicknameTv.getText().toString()));
        } else if (v.equals(mBinding.setid)) {
            startNewActicty(new Intent(context, Main4SettingModifyActivity.class).putExtra("title", "设置ID").putExtra("data", mBinding.idTv.getText().toString()));
        } else if (v.equals(mBinding.pwd)) {
            startNewActicty(new Intent(context, Main4SettingModifyPwdActivity.class));
        } else if (v.equals(mBinding.bindWx)) {
            // Binding starts only while the label shows the unbound text that getUserInfo writes;
            // tapping an already bound account does nothing.
            if (mBinding.wxTv.getText().equals("未绑定")) {
                if (AppInfoUtils.isInstall(context, "com.tencent.mm")) {
                    WechatPayManager.doWxLogin(context);
                } else {
                    ToastUtils.showBottomToast("请安装微信客户端");
                }
            }
        } else if (v.equals(mBinding.qr)) {
            String s = mBinding.idTv.getText().toString();
            // The ID comes from the displayed text, while nickname and avatar come from the cached
            // userInfo, not from the last fetch.
            new Main1AddFriendQRDialog(context, mActivity).showDialog(s, userInfo.getNickName(), userInfo.getHeadImg());
        } else if (v.equals(mBinding.sex)) {
            chooseSex();
        } else if (v.equals(mBinding.address)) {
            // Taps made before the background parse finishes are ignored without any message.
            if (addressLoaded) {
                showAddressView();
            }
        } else if (v.equals(mBinding.signature)) {
            startNewActicty(new Intent(context, Main4SettingModifyActivity.class).putExtra("title", "设置个性签名").putExtra("data", signName));
        } else if (v.equals(mBinding.logout)) {
            logout();
        } else if (v.equals(mBinding.logoff)) {
            logoff();
        } else if (v.equals(mBinding.youngMode)) {
            startNewActicty(new Intent(context, YoungModeActivity.class).putExtra("title", "青少年模式"));
        }
    }

    private void bandWeChat(String code) {
        // The code arrives through the broadcast receiver; on success the profile is refetched so
        // the WeChat label shows the bound account.
        UserRequest.bandWeChat(context, code, "" + userInfo.getUserid(), new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showMidToast("绑定成功");
                getUserInfo(1);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    private void logout() {
        // Local sign-out happens only after the server confirms; on failure the user stays signed
        // in and just sees the error text.
        UserRequest.logout(context, userInfo.getToken(), new BaseObserverMsg<String>(context, true) {
            @Override
            public void onSuccessMsg(String data, String msg) {
                // Clears stored user data, logs out of and destroys the ZIM instance, calls
                // ActivityManagerUtil.finishActivity, then opens the login screen, in that order.
                BaseApplication.getInstance().clearUserInfo();
                ZIMManager.sharedInstance().logout();
                ZIMManager.sharedInstance().destroy();
                ActivityManagerUtil.finishActivity();
                startNewActicty(new Intent(context, Login1Activity.class));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("" + errorMsg);
            }
        });
    }

    private void logoff() {
        // On success account deletion reuses logout, so a deleted account goes through the same
        // server call and local teardown.
        UserRequest.logoff(context, userInfo.getUserid(), new BaseObserverMsg<String>(context, true) {
            @Override
            public void onSuccessMsg(String data, String msg) {
                logout();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("" + errorMsg);
            }
        });
    }


    private void chooseSex() {
        Main4SettingSexSelectDialog sexSelectDialog = new Main4SettingSexSelectDialog(context);
        sexSelectDialog.showDialog(new Main4SettingSexSelectDialog.OnClickListener() {
            @Override
            public void select1() {
                // Field type 3 with "0" or "1"; these are the same codes getUserInfo maps to 男 and
                // 女.
                edieUserInfo(3, "0");
                sexSelectDialog.hideDialog();
            }

            @Override
            public void select2() {
                edieUserInfo(3, "1");
                sexSelectDialog.hideDialog();
            }
        });
    }

    private void showAddressView() {
        //弹出选择器
        optionsPickerView = new OptionsPickerView(context);
        optionsPickerView.setTitle("选择所在地");
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // The picker was built from the label lists, which were filled in step with the
                // object lists, so the same three indexes select the matching Province, City and
                // Area.
                Province p = provinces.get(options1);
                City c = citys.get(options1).get(options2);
                Area a = areas.get(options1).get(options2).get(options3);
                edieUserInfoArea(a, c, p);
            }
        });
        //三级联动效果
        optionsPickerView.setPicker(provincesStr, citysStr, areasStr, true);
        //设置默认选中的三级项目
        optionsPickerView.setSelectOptions(2, 0, 0);
        //显示
        optionsPickerView.show();
    }

    /**
     * Hands the parsed asset from initJsonData to initAddressData on the same background thread;
     * stays null if reading or parsing failed.
     */
    JSONArray jsonArray;

    private void initJsonData() {
        try {
            StringBuffer sb = new StringBuffer();
            InputStream input = getAssets().open("localtions.json");
            // The buffer is sized by available(); each read is decoded as UTF-8 and appended until
            // read returns -1.
            byte[] b = new byte[input.available()];

            while (true) {
                int len = input.read(b);
                if (len == -1) {
                    break;
                } else {
                    sb.append(new String(b, 0, len, "utf-8"));
                }
            }

            input.close();
            // The asset must be a top-level JSON array; any exception leaves jsonArray null.
            jsonArray = new JSONArray(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //遍历省市区所有的数据
    private void initAddressData() {
        try {
            // If jsonArray is null the length call throws, and the catch below ends parsing with
            // all lists still empty.
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject obj1 = (JSONObject) jsonArray.get(i);
                if (obj1 != null) {
                    Province p = new Province();
                    // getString and getInt throw on a missing key, which ends the whole parse
                    // through the catch at the bottom.
                    p.setLabel(obj1.getString("label"));
                    p.setValue(obj1.getInt("value"));
                    provinces.add(p);
                    provincesStr.add(p.getLabel());
                    if (obj1.has("children")) {
                        JSONArray arr2 = obj1.getJSONArray("children");
                        if (arr2 != null) {
                            ArrayList<City> cityList = new ArrayList<City>();
                            ArrayList<String> cityListStr = new ArrayList<String>();
                            ArrayList<ArrayList<Area>> areaList1 = new ArrayList<ArrayList<Area>>();
                            ArrayList<ArrayList<String>> areaList1Str = new ArrayList<ArrayList<String>>();
                            for (int j = 0; j < arr2.length(); ++j) {
                                JSONObject obj2 = (JSONObject) arr2.get(j);
                                if (obj2 != null) {
                                    City c = new City();
                                    c.setLabel(obj2.getString("label"));
                                    c.setValue(obj2.getInt("value"));
                                    cityList.add(c);
                                    cityListStr.add(c.getLabel());
                                    if (obj2.has("children")) {
                                        JSONArray arr3 = obj2.getJSONArray("children");
                                        if (arr3 != null) {
                                            ArrayList<Area> areaList2 = new ArrayList<Area>();
                                            ArrayList<String> areaList2Str = new ArrayList<String>();
                                            for (int k = 0; k < arr3.length(); ++k) {
                                                JSONObject obj3 = (JSONObject) arr3.get(k);
                                                if (obj3 != null) {
                                                    Area a = new Area();
                                                    a.setLabel(obj3.getString("label"));
                                                    a.setValue(obj3.getInt("value"));
                                                    areaList2.add(a);
                                                    areaList2Str.add(a.getLabel());
                                                }
                                            }
                                            areaList1.add(areaList2);
                                            areaList1Str.add(areaList2Str);
                                        }
                                    } else {
                                        // A city without children still gets an empty area row, so
                                        // area rows stay aligned with city rows by index.
                                        areaList1.add(new ArrayList<Area>());
                                        areaList1Str.add(new ArrayList<String>());
                                    }
                                }
                            }
                            // citys, areas and their string lists get an entry for every
                            // province; one without a "children" array gets empty lists.
                            citys.add(cityList);
                            areas.add(areaList1);
                            citysStr.add(cityListStr);
                            areasStr.add(areaList1Str);
                        }
                    } else {
                        citys.add(new ArrayList<City>());
                        areas.add(new ArrayList<ArrayList<Area>>());
                        citysStr.add(new ArrayList<String>());
                        areasStr.add(new ArrayList<ArrayList<String>>());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * type 0 also sends the avatar path to ZIM after the views are filled; any other value only
     * refreshes the views.
     */
    private void getUserInfo(Integer type) {
        UserRequest.getUserInfo(context, new BaseObserver<UserInfoMyBean>(context, true) {
            @Override
            public void onSuccess(UserInfoMyBean data) {
                if (data != null) {
                    String headImg = data.getHeadImg();
                    // Avatar source: an empty value shows the local default drawable, a value
                    // starting with http is loaded as given, and anything else is treated as
                    // relative, e.g. "a/b.png" loads Constants.baseImgUrl + "a/b.png"; all three
                    // cases use corner radius 10.
                    if (StringUtil.isEmpty(headImg)) {
                        //加载本地
                        mBinding.img.setImageResource(R.drawable.all_default_header);
                    } else if (headImg.startsWith("http")) {
                        //加载远程全路径
                        GlideUtils.loadRadiusImg(context, headImg, mBinding.img, R.drawable.all_default_header, 10);
                    } else {
                        //加载远程
                        GlideUtils.loadRadiusImg(context, Constants.baseImgUrl + headImg, mBinding.img, R.drawable.all_default_header, 10);
                    }
                    mBinding.nicknameTv.setText(data.getNickName());//昵称
                    mBinding.idTv.setText(data.getMyId());

                    // "0" and "1" are the codes chooseSex sends; any other value shows 未知.
                    if (data.getSex().equals("0")) {
                        mBinding.sexResult.setText("男");
                    } else if (data.getSex().equals("1")) {
                        mBinding.sexResult.setText("女");
                    } else {
                        mBinding.sexResult.setText("未知");
                    }

                    mBinding.addressResult.setText(data.getProvince() + " " + data.getCity() + " " + data.getArea() + " " + data.getAddress());
                    signName = data.getRemark();
                    // An empty WeChat number or phone shows the 未绑定 text; the WeChat tap handler
                    // depends on this exact label.
                    if (!StringUtil.isEmpty(data.getWxNum())) {
                        mBinding.wxTv.setText(data.getWxNum());
                    } else {
                        mBinding.wxTv.setText("未绑定");
                    }
                    if (!StringUtil.isEmpty(data.getPhone())) {
                        mBinding.phoneResult.setText(data.getPhone());
                    } else {
                        mBinding.phoneResult.setText("未绑定");
                    }

                    // Only edieUserInfo's success passes 0, so the ZIM update follows avatar and
                    // sex edits, and it sends the raw headImg, which may be a relative path.
                    if (type == 0) {
                        ZIMManager.sharedInstance().updateUserAvatar(headImg, new ZIMUserAvatarUrlUpdatedCallback() {
                            @Override
                            public void onUserAvatarUrlUpdated(String userAvatarUrl, ZIMError errorInfo) {
                                // The ZIM user info query runs only when the avatar update reports
                                // SUCCESS.
                                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                                    List<String> userIDList = new ArrayList<>();
                                    userIDList.add(userInfo.getUserid() + "");
                                    ZIMManager.sharedInstance().queryUsersInfo(userIDList, new ZIMUsersInfoQueriedCallback() {
                                        @Override
                                        public void onUsersInfoQueried(ArrayList<ZIMUserFullInfo> userInfoList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {

                                        }
                                    });
                                }
                            }
                        });

                    }


                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failed fetch leaves the views showing whatever the previous fetch wrote.
                ToastUtils.showMidToast("数据加载异常：" + errorMsg);
            }
        });
    }


    /**
     * type picks the server field; in this class 0 is the avatar URL from uploadFile and 3 is sex.
     */
    private void edieUserInfo(int type, String content) {
        UserRequest.editUserInfo(context, userInfo.getUserid() + "", type, content, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                getUserInfo(0);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    private void edieUserInfoArea(Area area, City city, Province province) {
        // Sends the picked Area, City and Province objects; the refresh uses type 1, so ZIM is not
        // touched after a region change.
        UserRequest.editUserInfoArea(context, userInfo.getUserid() + "", area, city, province, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                getUserInfo(1);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    private void uploadFile(String file) {
        // A new avatar takes two requests, an upload that returns the file URL and an edit with
        // field type 0, followed by a refresh with type 0 that also updates ZIM.
        UserRequest.uploadFile(context, file, new BaseObserver<UploadBean>(context, true) {
            @Override
            public void onSuccess(UploadBean data) {
                edieUserInfo(0, data.getFileUrl());
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    /**
     * Request code that links the Matisse result to onActivityResult.
     */
    private static final int IMAGE = 1;

    private void selectImageBefore() {
        // If the permission is already held the picker opens at once; otherwise
        // PermissionDialogUtil shows the rationale text and the picker opens only from
        // hasPermission.
        if (XXPermissions.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            selectImage();
        } else {
            new PermissionDialogUtil().showPermissionDialog(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean all) {
                    selectImage();
                }
                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    ToastUtils.showBottomToast("没有权限无法读取相册");
                }
            }, "为了您能使用发送图片、视频、更换头像等功能，请允许获取您的相机/相册权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");
        }
    }

    public void selectImage() {
        Set<MimeType> mimeTypes = MimeType.ofImage();
        // maxSelectable(1) limits the result to at most one path, and forResult(IMAGE) sends it to
        // onActivityResult.
        Matisse.from(mActivity)
                .choose(mimeTypes)
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .showPreview(false)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new GlideEngine())
                .forResult(IMAGE);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored; only the first returned path is
        // uploaded.
        if (requestCode == IMAGE && resultCode == Activity.RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() >= 1) {
                uploadFile(paths.get(0));
            }
        }
    }

    /**
     * An inner class, so it can call bandWeChat on this activity; the sender is expected to put
     * status 1 and a code extra when the login succeeds.
     */
    class WxLoginCallBackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("wxLoginCallBackReceiver")) {
                // A missing status extra defaults to 0, which, like any value other than 1, skips
                // binding.
                int status = intent.getIntExtra("status", 0);
                if (status == 1) {
                    String code = intent.getStringExtra("code");
                    bandWeChat(code);
                }
            }

        }
    }

}
