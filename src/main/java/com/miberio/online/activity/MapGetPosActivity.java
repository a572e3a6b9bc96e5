/*
 * Lets the user pick a nearby place on an AMap map and hands it back to the calling screen. Once
 * location permission is granted, it starts continuous location. The first successful fix centres
 * the map and runs a nearby POI search. Map pans, keyword searches and load-more paging all fill
 * one shared list. Tapping a row enables the send button, which returns lat, lon, name and num
 * extras through setResult. Most UI events go through the numbered actions of
 * getNearAddressByView, while mPageNum, mCurKeyword, mSearchLat/mSearchLon and isLoaderMore decide
 * what the next page fetches and whether results replace or extend the list. A Handler resizes the
 * map and list panes step by step.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.databinding.ActivityMapGetPosBinding;
import com.miberio.online.utils.ActivityManagerUtil;
import com.miberio.online.utils.DisplayUtil;
import com.miberio.online.utils.KeyboardUtil;
import com.miberio.online.utils.PermissionDialogUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the map's LocationSource, so the location layer receives fixes pushed from
 * onLocationChanged. It also listens to its own AMapLocationClient and handles the clicks
 * registered in onCreate.
 */
public class MapGetPosActivity extends AppCompatActivity implements LocationSource,AMapLocationListener, View.OnClickListener {

    AMap aMap;
    UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Its convert reads the datalist field directly, so when the field is reassigned to a new
     * result list, rows bind from that list.
     */
    CommonAdapter mCommonAdapter;
    MyLocationStyle mMyLocationStyle;
    /**
     * The latest fix with error code 0, or null until one arrives; map_btn and cancel check it
     * before searching around it.
     */
    AMapLocation mCurAMapLocation;
    PoiSearch mPoiSearch;
    GestureDetector myGestureDetector;
    /**
     * Rows shown by the adapter; a new search replaces it, and load-more appends to it.
     */
    List<PoiItem> datalist = new ArrayList<>();
    /**
     * Index into datalist of the chosen row, or -1 for none. clearChosenPlace resets it whenever
     * the list is replaced or emptied, so it never points into an older list.
     */
    int mCurPoiItemPos = -1;
    /**
     * Loaded the first time a pan ends and reused for every later pan.
     */
    Animation shake;

    private static final String TAG = "MapActivity";
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明mListener对象，定位监听器
    private OnLocationChangedListener mListener = null;
    //标识，用于判断是否只显示一次定位信息和用户重新定位
    private boolean isFirstLoc = true;
    ActivityMapGetPosBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with finishSingleActivity in onDestroy.
        ActivityManagerUtil.addActivity(this);
        mBinding = ActivityMapGetPosBinding.inflate(getLayoutInflater());
        View root = mBinding.getRoot();
        setContentView(root);
        getSupportActionBar().hide();
        StatusUtil.setUseStatusBarColor(this, 0, Color.parseColor("#000000"));
        StatusUtil.setSystemStatus(this, true, true);
        // Moves the top bar down by the status bar height from DisplayUtil, so it starts below the
        // status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.top.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.getStatusBarHeight(this);
        mBinding.top.setLayoutParams(layoutParams);

        // Only paging is on, so the list can grow through onLoadMore but never reloads by
        // pull-down.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(true);

        mBinding.mapBtn.setOnClickListener(this);
        mBinding.down.setOnClickListener(this);
        mBinding.mapBack.setOnClickListener(this);
        mBinding.mapSend.setOnClickListener(this);
        mBinding.searchParent2.setOnClickListener(this);
        mBinding.cancel.setOnClickListener(this);

        // Binds one POI per row: its text as the address, a distance label and the snippet. A
        // check icon appears only on the row at mCurPoiItemPos.
        mCommonAdapter = new CommonAdapter<PoiItem>(this, R.layout.item_map, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                PoiItem aMapLocation = datalist.get(position);

                TextView address = (TextView) holder.getView(R.id.address);
                TextView mileage = (TextView) holder.getView(R.id.mileage);
                TextView num = (TextView) holder.getView(R.id.num);
                ImageView choose = (ImageView) holder.getView(R.id.choose);

                if (mCurPoiItemPos == position) {
                    choose.setVisibility(View.VISIBLE);
                } else {
                    choose.setVisibility(View.GONE);
                }

                address.setText(aMapLocation.toString());
                // A distance of 40 shows the within-100 m label, and 250 shows "250m". The cut-off
                // is strictly below 100, so exactly 100 prints "100m".
                if (aMapLocation.getDistance() < 100) {
                    mileage.setText("100m内");
                } else {
                    mileage.setText(aMapLocation.getDistance() + "m");
                }
                num.setText(aMapLocation.getSnippet());
            }
        };

        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);

        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mBinding.map.onCreate(savedInstanceState);

        // Map controls, location and every listener in setListener are set up only after this
        // permission step succeeds.
        getPermission();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is stopped before it is destroyed so no further fixes are delivered
        // to this finished screen.
        mBinding.map.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();

        }
        ActivityManagerUtil.finishSingleActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.map.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.map.onPause();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state in the bundle, so the call must be forwarded just like the
        // other lifecycle calls above.
        mBinding.map.onSaveInstanceState(outState);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.map_btn:
                if (mCurAMapLocation != null) {
                    // Re-centres on the last fix and searches around it; taps before the first fix
                    // do nothing.
                    getNearAddressByView(7, mCurAMapLocation.getLatitude(), mCurAMapLocation.getLongitude(), null);
                }
                break;
            case R.id.down:
                // Drops any pending grow step before queuing a new one, so a single resize chain
                // runs.
                mHandler.removeMessages(2);
                mHandler.sendEmptyMessage(2);
                KeyboardUtil.hideSoftInput(this);
                break;
            case R.id.map_back:
                finish();
                break;
            case R.id.cancel:
                getNearAddressByView(6, 0, 0, null);
                break;
            case R.id.map_send:
                Intent intent = getIntent();
                // Reads the chosen row. The send button is enabled only by the item-click listener
                // and disabled by clearChosenPlace whenever the list changes, so mCurPoiItemPos is
                // a valid index by the time it can be tapped.
                String lat = "" + datalist.get(mCurPoiItemPos).getLatLonPoint().getLatitude();
                String lon = "" + datalist.get(mCurPoiItemPos).getLatLonPoint().getLongitude();
                String address = datalist.get(mCurPoiItemPos).toString();
                String num = datalist.get(mCurPoiItemPos).getSnippet();
                // Every extra is a string. Through the "" + concatenation, a null snippet arrives
                // as the text "null".
                intent.putExtra("lat", "" + lat);
                intent.putExtra("lon", "" + lon);
                intent.putExtra("name", "" + address);
                intent.putExtra("num", "" + num);
                // The result goes back through the launching intent, with the extras added to it.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.search_parent2:
                getNearAddressByView(3, 0, 0, null);
                break;
        }
    }

    private void getPermission() {
        // The check and the dialog cover the same four permissions, listed in a different order.
        if (!XXPermissions.hasPermission(this,
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.CHANGE_WIFI_STATE",
                "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS")) {
            PermissionDialogUtil permissionDialogUtil = new PermissionDialogUtil();
            permissionDialogUtil.showPermissionDialog(this, Arrays.asList(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.CHANGE_WIFI_STATE",
                    "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
                    "android.permission.ACCESS_WIFI_STATE"
            ), new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean all) {
                    // Runs location() whatever the all flag says, so a partial grant still starts
                    // location.
                    location();
                }

                @Override
                public void noPermission(List<String> denied, boolean never) {
                    // Refusal closes the screen, since nothing here works without a position.
                    finish();
                }
            }, "为了您能正常使用发送位置功能，请允许获取您的位置权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");
        } else {
            location();
        }
    }


    private void location() {
        // The map object is fetched once and kept for the life of the screen.
        if (aMap == null) {
            aMap = mBinding.map.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        // Registering this as LocationSource makes the map call activate with the listener that
        // onLocationChanged later feeds.
        aMap.setLocationSource(this);// 设置定位监听
        mUiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        mUiSettings.setZoomControlsEnabled(false);//设置默认缩放条是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));//设置缩放等级

        mMyLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类

        mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map1));//设置定位标志的图标
        mMyLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的边框颜色的方法。
        mMyLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度范围的填充颜色。


        // Places the icon so that its point at half width and 57.6% of its height sits on the fix.
        mMyLocationStyle.anchor(0.5f, 0.576f);

        aMap.setMyLocationStyle(mMyLocationStyle.myLocationType(5));
        // If client setup throws, the stack trace is printed and setListener still runs, so the
        // map stays usable without fixes.
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置需要返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否只定位一次
            mLocationOption.setOnceLocation(false);
            //设置是否允许模拟位置
            mLocationOption.setMockEnable(false);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            // 给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run after aMap is set, because it registers the gesture listener on it.
        setListener();
    }

    /**
     * Wires all interactive handlers: map gestures, vertical swipes over the list area, the search
     * box (text, IME action, touch, focus), row clicks and load-more. Most of them just pick an
     * action code for getNearAddressByView.
     */
    public void setListener() {
        AMapGestureListener myListener = new AMapGestureListener() {
            @Override
            public void onDoubleTap(float v, float v1) {

            }

            @Override
            public void onSingleTap(float x, float y) {
            }

            @Override
            public void onFling(float x, float y) {
                // A fling end triggers action 2, which searches around the point under the map's
                // centre.
                getNearAddressByView(2, 0, 0, null);   // 滑动结束后以地图中心点搜索附近地址
            }

            @Override
            public void onScroll(float x, float y) {
            }

            @Override
            public void onLongPress(float x, float y) {
            }

            @Override
            public void onDown(float x, float y) { // 手指按下地图时调用，可通过该回调获取手指第一次落在屏幕上的坐标。
            }

            @Override
            public void onUp(float x, float y) { // 手指松开时，可通过该回调获取手指最后离开屏幕的坐标。
                String keyWord = mBinding.search.getText().toString();
                // Action 1 only restores the large map when the list is expanded; it does not read
                // the keyword.
                getNearAddressByView(1, 0, 0, keyWord); // 列表展开时恢复地图大小
            }

            @Override
            public void onMapStable() {
            }
        };
        aMap.setAMapGestureListener(myListener);


        // Keeps the y of ACTION_DOWN and the last ACTION_MOVE, then judges the swipe on ACTION_UP.
        // Down at y=300 and up after moving to 340 gives +40, more than 25 downward, so action 9
        // grows the map; moving to 260 gives −40, so action 8 shrinks it. Moves of 25 or less do
        // nothing.
        mBinding.scrolview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if ((mCurPosY - mPosY) > 0 && (Math.abs(mCurPosY - mPosY) > 25)) {
                            getNearAddressByView(9, 0, 0, null);
                        } else if ((mCurPosY - mPosY) < 0 && (Math.abs(mCurPosY - mPosY) > 25)) {
                            getNearAddressByView(8, 0, 0, null);
                        }
                        break;
                }
                // Returning false leaves the event to the view, so it still scrolls normally.
                return false;
            }
        });

        // Same swipe rule as above, with its own coordinate fields so the two views don't mix
        // their touch points.
        mBinding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosY1 = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosY1 = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if ((mCurPosY1 - mPosY1) > 0 && (Math.abs(mCurPosY1 - mPosY1) > 25)) {
                            getNearAddressByView(9, 0, 0, null);
                        } else if ((mCurPosY1 - mPosY1) < 0 && (Math.abs(mCurPosY1 - mPosY1) > 25)) {
                            getNearAddressByView(8, 0, 0, null);
                        }
                        break;
                }
                return false;
            }
        });

        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // isCancel suppresses exactly one text change, the one from the cancel action
                // clearing the box, and is reset after every change.
                if (!isCancel) {
                    String keyword = editable.toString();
                    getNearAddressByView(4, 0, 0, keyword);
                }
                isCancel = false;
            }
        });

        mBinding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mBinding.search.getText().toString();
                    // Passes the last search centre so an empty keyword can fall back to a nearby
                    // search there. Returning false lets the IME apply its default handling as
                    // well.
                    getNearAddressByView(5, mSearchLat, mSearchLon, keyword);
                }
                return false;
            }
        });

        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                // Records the choice and redraws every row, so the check icon moves to the tapped
                // row, then enables the send button.
                mCurPoiItemPos = i;
                mCommonAdapter.notifyDataSetChanged();
                KeyboardUtil.hideSoftInput(MapGetPosActivity.this);
                mBinding.mapSend.setEnabled(true);
                mBinding.mapSend.setBackgroundResource(R.drawable.btn_comfirm_select_radiu5);
                mBinding.mapSend.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        mBinding.search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Runs on every touch of the box; action 10 clears and re-requests focus so the
                // focus listener fires even if the box already had focus.
                getNearAddressByView(10, 0, 0, null);
                return false;
            }
        });


        mBinding.search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("MapActivity", "执行逻辑：" + hasFocus);
                if (hasFocus) {
                    // A hidden down view means the map is still large, so only then is the list
                    // expanded.
                    if (mBinding.down.getVisibility() == View.GONE) {
                        mHandler.sendEmptyMessage(HANDLERMAPTOSMALL);
                        mHandler.sendEmptyMessage(HANDLERMAPTOSMALL);
                    }
                    mBinding.searchParent1.setVisibility(View.VISIBLE);
                    mBinding.searchParent2.setVisibility(View.GONE);

                    KeyboardUtil.showSoftInput(MapGetPosActivity.this, mBinding.search);

                    // Focusing an empty box empties the list and the choice, so old nearby results
                    // don't linger under a new search.
                    if (StringUtil.isEmpty(mBinding.search.getText().toString())) {
                        datalist.clear();
                        mCommonAdapter.setData(datalist);
                        mCommonAdapter.notifyDataSetChanged();
                        clearChosenPlace();
                    }
                }
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is bumped before the call, and isLoaderMore makes the result
                // callback append instead of replace.
                mPageNum++;
                isLoaderMore = true;
                // Load-more continues whichever search ran last. A non-empty mCurKeyword means a
                // keyword search; otherwise it is a nearby search around the last search centre.
                if (!StringUtil.isEmpty(mCurKeyword)) {
                    getNearAddressByKeyword(mCurKeyword);
                } else {
                    getNearAddressByLocation(mSearchLat, mSearchLon);
                }
            }
        });

    }


    /**
     * Drops the chosen place and greys out the send button until another one is picked.
     */
    private void clearChosenPlace() {
        // Used wherever datalist is replaced or emptied, keeping mCurPoiItemPos and the send
        // button consistent with the list.
        mCurPoiItemPos = -1;
        mBinding.mapSend.setEnabled(false);
        mBinding.mapSend.setBackgroundResource(R.drawable.btn_cancel_select_radiu5);
        mBinding.mapSend.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * 单文件控制控件形态
     * 0表示默认地图居中定位逻辑
     * 1手指离开地图
     * 2表示滑动地图结束后在视图模型中心点中心
     * 3表示点击搜索框逻辑
     * 4搜索框文字改变
     * 5标识搜索框点击可搜索逻辑
     * 6表示点击取消
     * 7表示点击定位按钮
     * 8标识尽量缩小地图
     * 9标识尽量放大地图
     * 10搜索框直接获取焦点
     */
    public void getNearAddressByView(int position, double lat, double lon, String keyWord) {
        // The lat, lon and keyWord arguments are read only by some actions: 0, 5 and 7 use
        // lat/lon, while 4 and 5 use keyWord.
        Log.d(TAG, "执行逻辑：" + position + " " + lat + "  " + keyWord);
        // Every view action but the list swipes (8 and 9, which only resize the map) resets
        // isLoaderMore, so the next search result replaces the list. Only onLoadMore sets it back
        // to true. The POI callbacks read the flag when results arrive, not when the search starts.
        if (position != 8 && position != 9) {
            isLoaderMore = false;
        }
        switch (position) {
            case 0: //默认
                // Each action that starts a new search resets mPageNum to 1 and sets mCurKeyword.
                // That way load-more continues the same search from page 2.
                mPageNum = 1;
                mCurKeyword = null;
                getNearAddressByLocation(lat, lon);
                break;
            case 1: //手指离开地图
                if (mBinding.down.getVisibility() == View.VISIBLE) {
                    mHandler.removeMessages(HANDLERMAPTOBIG);
                    mHandler.sendEmptyMessage(HANDLERMAPTOBIG);
                    KeyboardUtil.hideSoftInput(MapGetPosActivity.this);
                }
                break;
            case 2: //滑动结束
                mBinding.searchParent1.setVisibility(View.GONE);
                mBinding.searchParent2.setVisibility(View.VISIBLE);
                // The centre is taken in map view pixels; a 1080×1200 view gives (540, 600), which
                // the projection turns into the LatLng that the search uses.
                int x = (int) (mBinding.map.getWidth() / 2f);
                int y = (int) (mBinding.map.getHeight() / 2f);
                Point point = new Point(x, y);
                LatLng latLng = aMap.getProjection().fromScreenLocation(point);
                mPageNum = 1;
                mCurKeyword = null;
                getNearAddressByLocation(latLng.latitude, latLng.longitude);
                if (shake == null) {
                    shake = AnimationUtils.loadAnimation(this, R.anim.anim_map_center);
                }
                // Clearing first restarts the marker animation from its beginning even when flings
                // come faster than it runs.
                mBinding.mapMarker.clearAnimation();
                mBinding.mapMarker.startAnimation(shake);
                break;
            case 3: //点击搜索框逻辑
                mBinding.search.setText("");
                mBinding.search.requestFocus();
                break;
            case 4://文字变化
                // Typing alone never searches. A non-empty keyword just shows the list again,
                // while an empty one clears it; searching waits for the IME search action.
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mBinding.result.setVisibility(View.GONE);
                if (StringUtil.isEmpty(keyWord)) {
                    datalist.clear();
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                    clearChosenPlace();
                }
                break;
            case 5:// 在控件上执行搜索
                KeyboardUtil.hideSoftInput(MapGetPosActivity.this);
                mHandler.removeMessages(HANDLERMAPTOBIG);
                mHandler.sendEmptyMessage(HANDLERMAPTOBIG);
                // With an empty keyword this warns and falls back to a nearby search around
                // lat/lon, which is the last search centre.
                if (!StringUtil.isEmpty(keyWord)) {
                    mPageNum = 1;
                    mCurKeyword = keyWord;
                    getNearAddressByKeyword(keyWord);
                } else {
                    ToastUtils.showBottomToast("请输入查询关键词！");
                    mPageNum = 1;
                    mCurKeyword = null;
                    getNearAddressByLocation(lat, lon);
                }
                break;
            case 6://点击取消
                clearChosenPlace();
                if (mBinding.down.getVisibility() == View.VISIBLE) {
                    mHandler.removeMessages(HANDLERMAPTOBIG);
                    mHandler.sendEmptyMessage(HANDLERMAPTOBIG);
                }
                mBinding.searchParent1.setVisibility(View.GONE);
                mBinding.searchParent2.setVisibility(View.VISIBLE);
                KeyboardUtil.hideSoftInput(MapGetPosActivity.this);
                // Set before setText("") so the text watcher skips the action 4 that clearing
                // would otherwise trigger.
                isCancel = true;
                mBinding.search.setText("");
                mPageNum = 1;
                mCurKeyword = null;
                // Falls back to the user's own position, not to the last search centre, and skips
                // the search before any fix.
                if (mCurAMapLocation != null) {
                    getNearAddressByLocation(mCurAMapLocation.getLatitude(), mCurAMapLocation.getLongitude());
                }
                break;
            case 7: //点击定位按钮
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));//设置缩放等级
                // Reads mCurAMapLocation without a check; map_btn, the only caller, checks it
                // first.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mCurAMapLocation.getLatitude(), mCurAMapLocation.getLongitude())));
                mPageNum = 1;
                mCurKeyword = null;
                getNearAddressByLocation(lat, lon);
                break;
            case 8: //使得地图缩小
                // Starts shrinking only while the map is large; once down is visible the map is
                // already at its smallest.
                if (mBinding.down.getVisibility() == View.GONE) {
                    mHandler.removeMessages(HANDLERMAPTOSMALL);
                    mHandler.sendEmptyMessage(HANDLERMAPTOSMALL);
                }
                break;
            case 9://使得地图放大
                // Growing happens only when the list is scrolled to the top, so a downward swipe
                // mid-list just scrolls the list.
                if (!mBinding.recyclerView.canScrollVertically(-1)) { // 检查是否滚动到顶部
                    mHandler.removeMessages(HANDLERMAPTOBIG);
                    mHandler.sendEmptyMessage(HANDLERMAPTOBIG);
                }
                break;
            case 10://搜索框直接获取焦点
                // Clearing focus first makes the next requestFocus report a fresh focus gain to
                // the focus listener.
                mBinding.search.clearFocus();
                mBinding.search.requestFocus();
                break;
        }
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map hands over its location-layer listener here; it stays null until this is called
        // and after deactivate.
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Only error code 0 counts as a fix. Because the client keeps reporting every 2000 ms,
            // mCurAMapLocation tracks the latest good one.
            if (aMapLocation.getErrorCode() == 0) {
                mCurAMapLocation = aMapLocation;
                if (isFirstLoc) {
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    // Only the first fix is passed to the map's location layer and starts action
                    // 0; later fixes just refresh mCurAMapLocation.
                    mListener.onLocationChanged(aMapLocation);
                    getNearAddressByView(0, aMapLocation.getLatitude(), aMapLocation.getLongitude(), null);
                    isFirstLoc = false;
                }

            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                // A toast is shown for each failed fix, so with continuous location it can repeat
                // every interval.
                ToastUtils.showBottomToast("定位失败");
            }
        }
    }


    /**
     * Message codes for mHandler; the down click in onClick sends the literal 2, which equals
     * HANDLERMAPTOBIG.
     */
    final int HANDLERMAPTOSMALL = 1;
    final int HANDLERMAPTOBIG = 2;
    /**
     * mapWeight and viewWeight start at 0.6/0.4 and always change by the same 0.1 in opposite
     * directions, so their sum stays about 1.
     */
    float mapWeight = 0.6f;
    /**
     * Touch start and latest y for the list swipe, with mPosY/mCurPosY doing the same for the
     * scroll view.
     */
    float mPosY1;
    float mCurPosY1;
    float mPosY;
    float mCurPosY;
    float viewWeight = 0.4f;
    boolean isCancel = false;
    /**
     * True only between onLoadMore and the next view action other than 8 or 9. The POI callbacks
     * read it when results arrive.
     */
    boolean isLoaderMore = false;
    String mCurKeyword;
    /**
     * One-based page for the next POI query: 1 for a new search, raised by each load-more.
     */
    int mPageNum = 1;
    /**
     * Centre of the last nearby search, written by getNearAddressByLocation and reused by
     * load-more and by the empty-keyword fallback.
     */
    double mSearchLat;
    double mSearchLon;
    // 逐步调整地图与列表的权重，实现地图缩小/放大的动画
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case HANDLERMAPTOSMALL:
                    // Keeps shifting 0.1 of weight from map to list while mapWeight is at least
                    // 0.4. When a step finds it below that, the chain ends.
                    if (mapWeight >= 0.4f) {
                        mapWeight -= 0.1f;
                        viewWeight += 0.1f;
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.mapParent.getLayoutParams();
                        layoutParams.weight = mapWeight;
                        mBinding.mapParent.setLayoutParams(layoutParams);
                        layoutParams = (LinearLayout.LayoutParams) mBinding.scrolview.getLayoutParams();
                        layoutParams.weight = viewWeight;
                        mBinding.scrolview.setLayoutParams(layoutParams);
                        mHandler.removeMessages(HANDLERMAPTOSMALL);
                        mHandler.sendEmptyMessage(HANDLERMAPTOSMALL);
                    } else {
                        // down becomes visible only at the end of a shrink; other code treats its
                        // visibility as meaning the map is small.
                        mBinding.down.setVisibility(View.VISIBLE);
                    }
                    break;
                case HANDLERMAPTOBIG:
                    // The mirror of the shrink loop: it keeps growing the map while mapWeight is
                    // at most 0.6, then hides down.
                    if (mapWeight <= 0.6f) {
                        mapWeight += 0.1f;
                        viewWeight -= 0.1f;
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.mapParent.getLayoutParams();
                        layoutParams.weight = mapWeight;
                        mBinding.mapParent.setLayoutParams(layoutParams);
                        layoutParams = (LinearLayout.LayoutParams) mBinding.scrolview.getLayoutParams();
                        layoutParams.weight = viewWeight;
                        mBinding.scrolview.setLayoutParams(layoutParams);
                        mHandler.removeMessages(HANDLERMAPTOBIG);
                        mHandler.sendEmptyMessage(HANDLERMAPTOBIG);
                    } else {
                        mBinding.down.setVisibility(View.GONE);
                    }
                    break;
            }
            return false;
        }
    });

    //关键词搜索
    private void getNearAddressByKeyword(String keyWord) {
        Log.e("MapActivity", "执行逻辑: 关键词");
        // Each call builds a new PoiSearch with its own listener, so results are handled by the
        // callback created here.
        mPoiSearch = null;
        // Keyword query limited to the category names joined by "|", with the city argument left
        // null.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "汽车服务" +
                "|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", null);
        query.setPageNum(mPageNum);

        try {
            mPoiSearch = new PoiSearch(getApplicationContext(), query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                Log.e("MapActivity", "执行逻辑: 关键词：" + mPageNum);
                Log.e("MapActivity", "执行逻辑: 关键词：" + (poiResult != null && poiResult.getPois() != null ? poiResult.getPois().size() : 0));
                // Ends the load-more footer for every outcome, including empty or null results.
                mBinding.refreshLayout.finishLoadMore();
                if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() != 0) { //数据不为空
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                    mBinding.result.setVisibility(View.GONE);
                    // On load-more the new page is appended to the rows. Otherwise the page
                    // becomes the whole list, the choice is cleared and the list scrolls back to
                    // the top.
                    if (isLoaderMore) {
                        datalist.addAll(poiResult.getPois());
                        mCommonAdapter.setData(datalist);
                        mCommonAdapter.notifyDataSetChanged();
                    } else {
                        datalist = poiResult.getPois();
                        clearChosenPlace();
                        mCommonAdapter.setData(datalist);
                        mCommonAdapter.notifyDataSetChanged();
                        mBinding.recyclerView.scrollToPosition(0);
                    }
                } else { // 数据为空
                    // An empty first page hides the list and shows the result view. An empty later
                    // page keeps the rows already loaded.
                    if (!isLoaderMore) {
                        mBinding.recyclerView.setVisibility(View.GONE);
                        mBinding.result.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        mPoiSearch.searchPOIAsyn();//异步搜索


    }

    //根据位置搜索周边地址
    private void getNearAddressByLocation(double lat, double lon) {
        Log.e("MapActivity", "执行逻辑: location");
        mPoiSearch = null;
        // An empty keyword with the same categories, limited by the bound set below to a circle
        // around lat/lon.
        PoiSearch.Query query = new PoiSearch.Query("", "汽车服务" +
                "|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", null);
        query.setPageNum(mPageNum);
        // Saved before the request, so load-more and the IME fallback reuse this centre even if
        // the search fails.
        mSearchLat = lat;
        mSearchLon = lon;
        // 设置中心点
        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        //以中心点为原点，设置搜索范围
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(latLonPoint, 1000);
        try {
            mPoiSearch = new PoiSearch(getApplicationContext(), query);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        mPoiSearch.setBound(searchBound);
        //设置异步搜索结果监听
        mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                mBinding.refreshLayout.finishLoadMore();
                // A null result leaves the list untouched. A non-null but empty list, unlike in
                // the keyword search, replaces the rows with nothing.
                if (poiResult == null || poiResult.getPois() == null) {
                    return;
                }
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mBinding.result.setVisibility(View.GONE);
                if (isLoaderMore) {
                    datalist.addAll(poiResult.getPois());
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                } else {
                    datalist = poiResult.getPois();
                    clearChosenPlace();
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                    mBinding.recyclerView.scrollToPosition(0);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                //暂时不实现
            }
        });
        mPoiSearch.searchPOIAsyn();//异步搜索
    }


}
