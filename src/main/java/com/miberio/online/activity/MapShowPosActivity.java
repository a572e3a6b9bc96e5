/*
 * Shows one received location on an AMap view and offers to hand it to an external map app.
 * onCreate reads a CustomMapBean from the "map" intent extra into mLatLng and address. After
 * location permission is confirmed, location() configures the map and places a flat marker there.
 * The MapView in the binding works only because the activity forwards its lifecycle calls to it:
 * onCreate, onResume, onPause, onSaveInstanceState and onDestroy. The choose button opens
 * MapChooseDialog, and the chosen index picks which app package is checked and which deep-link URI
 * is started.
 */
package com.miberio.online.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.miberio.online.R;
import com.miberio.online.beans.zim.CustomMapBean;
import com.miberio.online.databinding.ActivityMapShowPosBinding;
import com.miberio.online.dialog.MapChooseDialog;
import com.miberio.online.utils.ActivityManagerUtil;
import com.miberio.online.utils.AppInfoUtils;
import com.miberio.online.utils.DisplayUtil;
import com.miberio.online.utils.PermissionDialogUtil;
import com.miberio.online.utils.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import crossoverone.statuslib.StatusUtil;

import java.util.Arrays;
import java.util.List;

public class MapShowPosActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityMapShowPosBinding mBinding;
    /**
     * These package names serve both as the install check in choose() and, for
     * BAIDUMAP_PACKAGENAME, as the explicit target of the launch intent.
     */
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";//百度地图的包名
    public static final String AUTONAVI_PACKAGENAME = "com.autonavi.minimap";//高德地图包名
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";//腾讯地图包名
    private static final String TAG = "MapActivity";
    /**
     * Only released in onDestroy, and only when non-null.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Obtained from the MapView in location(). The map_btn click handler uses it to recentre the
     * camera.
     */
    AMap aMap;
    UiSettings mUiSettings;
    /**
     * Null when the intent carries no "map" extra; location() and choose() both check for that
     * before using it.
     */
    LatLng mLatLng;
    /**
     * Starts as an empty string and is replaced by the bean's address when an extra is present.
     */
    String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtil.addActivity(this);
        mBinding = ActivityMapShowPosBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        getSupportActionBar().hide();

        StatusUtil.setUseStatusBarColor(this, Color.TRANSPARENT, Color.parseColor("#000000"));
        StatusUtil.setSystemStatus(this, true, true);

        // Pushes the top bar down by the status bar height so it clears the transparent status
        // bar. The cast requires the bar's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.top.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.getStatusBarHeight(this);
        mBinding.top.setLayoutParams(layoutParams);

        CustomMapBean map = (CustomMapBean) getIntent().getSerializableExtra("map");
        if(map != null) {
            // Latitude and longitude arrive as values parsed with Double.valueOf, so a non-numeric
            // string throws NumberFormatException here and onCreate does not complete.
            mLatLng = new LatLng(Double.valueOf(map.getLat()), Double.valueOf(map.getLon()));
            address = map.getAddress();
            mBinding.address.setText(address);
            mBinding.num.setText("" + map.getNum());
        } else {
            // Without a bean the map still loads, but location() returns before adding a marker
            // and choose() refuses to launch.
            ToastUtils.showMidToast("GPS数据获取异常");
        }

        mBinding.mapBtn.setOnClickListener(this::onClick);
        mBinding.mapBack.setOnClickListener(this::onClick);
        mBinding.choose.setOnClickListener(this::onClick);

        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mBinding.map.onCreate(savedInstanceState);

        // Runs after the MapView's onCreate, so the getMap call in location() works on a created
        // view.
        getPermission();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed before the location client is released and the activity is
        // removed from the registry.
        mBinding.map.onDestroy();
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        ActivityManagerUtil.finishSingleActivity(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mBinding.map.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mBinding.map.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mBinding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.choose:{
                choose();
                break;
            }
            case R.id.map_back:{
                finish();
                break;
            }
            case R.id.map_btn:{
                // Zoom is applied first and centring second, matching what location() does when
                // the screen opens.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));//放大等级
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));//当前经纬度
                break;
            }
        }
    }

    private void getPermission() {
        // True only when all four permissions are already granted. Otherwise the dialog asks, and
        // a denial closes the screen.
        Boolean b1 = XXPermissions.hasPermission(this,
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.CHANGE_WIFI_STATE",
                "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"
        );
        if (b1) {
            location();
        } else {
            PermissionDialogUtil permissionDialogUtil = new PermissionDialogUtil();
            permissionDialogUtil.showPermissionDialog(this, Arrays.asList(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.CHANGE_WIFI_STATE",
                    "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
                    "android.permission.ACCESS_WIFI_STATE"
            ), new OnPermission() {

                @Override
                public void hasPermission(List<String> granted, boolean all) {
                    location();
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    finish();
                }
            }, "为了您能正常使用发送位置功能，请允许获取您的位置权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");
        }
    }

    private void location() {
        // 初始化地图控制器对象
        if (aMap == null) {
            // Fetched once and reused, so a second call does not ask the MapView again.
            aMap = mBinding.map.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        // The built-in location and zoom buttons are hidden, and the layout's map_btn handles
        // recentring instead.
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);
        //隐藏地图自带的定位icon
        aMap.setMyLocationEnabled(false);
        // Zoom is set before the null check, so even without a point the map opens at level 17.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));//放大等级
        if (mLatLng == null) {
            return;
        }
        // 初始化标记点对象
        MarkerOptions mk = new MarkerOptions();
        // 绘图位置
        mk.position(mLatLng);
        // 是否可拖动
        mk.draggable(false);
        // 利用自定义视图生成坐标并显示
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.map1);
        // Sizes the marker view to 100 by 120 pixels before fromView renders it into the marker
        // bitmap.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(100, 120));
        mk.icon(BitmapDescriptorFactory.fromView(imageView));
        // 设置平贴地图(否则会呈现3D地图效果)
        mk.setFlat(true);
        aMap.addMarker(mk);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(mLatLng));//当前经纬度
    }

    private void choose() {
        // Guards every launch path, because the URI builders below read mLatLng.latitude directly.
        if (mLatLng == null) {
            ToastUtils.showMidToast("GPS数据获取异常");
            return;
        }
        MapChooseDialog mapChooseDialog = new MapChooseDialog(this);
        mapChooseDialog.showDialog(new MapChooseDialog.OnClickListener() {
            @Override
            public void confirm(int i) {
                // The dialog is hidden before the chosen app is checked and launched. Indexes
                // other than 1, 2 and 3 just close it.
                mapChooseDialog.hideDialog();
                switch (i) {
                    case 1: {
                        // 高德地图
                        if(AppInfoUtils.isInstall(MapShowPosActivity.this, AUTONAVI_PACKAGENAME)) {
                            invokeAuToNaveMap(MapShowPosActivity.this);
                        } else {
                            ToastUtils.showBottomToast("请安装高德地图");
                        }
                        break;
                    }
                    case 2: {
                        // 腾讯地图
                        if(AppInfoUtils.isInstall(MapShowPosActivity.this, QQMAP_PACKAGENAME)) {
                            invokeQQMap(MapShowPosActivity.this);
                        } else {
                            ToastUtils.showBottomToast("请安装腾讯地图");
                        }
                        break;
                    }
                    case 3: {
                        // 百度地图
                        if(AppInfoUtils.isInstall(MapShowPosActivity.this,BAIDUMAP_PACKAGENAME)){
                            invokeBaiDuMap(MapShowPosActivity.this);
                        }else{
                            ToastUtils.showBottomToast("请安装百度地图");
                        }
                        break;
                    }
                }
            }
        });
    }

    //跳转百度地图
    //coord_type = bd09ll  百度，gcj02国测局
    private void invokeBaiDuMap(Context mContext){
        try{
            // Uri.encode keeps the address safe inside the query string; for example "A B" becomes
            // "A%20B". coord_type=gcj02 tells the receiving app which coordinate system the
            // latitude and longitude use.
            Uri mUri = Uri.parse("baidumap://map/geocoder?location=" + mLatLng.latitude + "," + mLatLng.longitude + "&name=" + Uri.encode(address) + "&coord_type=gcj02");
            Intent mIntent = new Intent();
            //防止调用系统包其它应用
            mIntent.setPackage(BAIDUMAP_PACKAGENAME);
            mIntent.setData(mUri);
            mContext.startActivity(mIntent);
        }catch (Exception e){
            ToastUtils.showBottomToast("请检查软件是否已经安装！");
        }
    }

    /***
     * 启动高德地图app
     * @param mContext
     */
    private void invokeAuToNaveMap(Context mContext){
        try{
            //deep link url方式调起导航功能
            Uri mUri2 = Uri.parse("androidamap://route?sourceApplication={" + "你的应用名称" + "}&dlat=" + mLatLng.latitude + "&dlon=" + mLatLng.longitude + "&dname=" + Uri.encode(address) + "&dev=0&m=0&t=0");
            // Uses the VIEW action with the deep-link URI, so resolution depends on an installed
            // app that registers that scheme.
            Intent mIntent2 = new Intent("android.intent.action.VIEW", mUri2);
            mIntent2.addCategory("android.intent.category.DEFAULT");
            mContext.startActivity(mIntent2);
        }catch (Exception e){
            ToastUtils.showBottomToast("请检查软件是否已经安装！");
        }
    }

    /**
     * 启动腾讯地图app
     * @param mContext
     */
    private void invokeQQMap(Context mContext){
        try{
            // No package is set here, so any installed app that handles this URI scheme can
            // receive it.
            Uri mUri2 = Uri.parse("qqmap://map/routeplan?type=drive" + "&to=" + Uri.encode(address) + "&tocoord=" + mLatLng.latitude + "," + mLatLng.longitude + "&referer={com.miberio.online}");
            Intent mIntent2 = new Intent();
            mIntent2.setData(mUri2);
            mContext.startActivity(mIntent2);
        }catch (Exception e){
            ToastUtils.showBottomToast("请检查软件是否已经安装！");
        }
    }
}
