/*
 * Lets the user pick a nearby place from a list. Once location permission is confirmed, a one-shot
 * AMap location fix is requested, and its coordinates feed an asynchronous POI search within 1000
 * metres of that point. Each search callback replaces datalist, pushes it into the CommonAdapter
 * and scrolls the RecyclerView back to the top. The adapter renders each PoiItem and shows a check
 * mark on the row whose index equals mCurPoiItemPos. The activity registers itself with
 * ActivityManagerUtil in onCreate and removes itself in onDestroy.
 */
package com.miberio.online.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.databinding.ActivityMapChoosePosBinding;
import com.miberio.online.utils.ActivityManagerUtil;
import com.miberio.online.utils.DisplayUtil;
import com.miberio.online.utils.PermissionDialogUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapChoosePosActivity extends AppCompatActivity implements View.OnClickListener, AMapLocationListener {
    private static final String TAG = "MapActivity";
    /**
     * Stays null until location() runs, and on the denied-permission path it is never created,
     * which is why onDestroy checks it before releasing it.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    ActivityMapChoosePosBinding mBinding;
    /**
     * Replaced as a whole by the search callbacks. convert reads this outer field rather than the
     * adapter's own data, so every update must go through both this field and setData, as the
     * callbacks do.
     */
    List<PoiItem> datalist = new ArrayList<>();
    CommonAdapter mCommonAdapter;
    PoiSearch mPoiSearch;
    /**
     * -1 matches no adapter position (positions start at 0), so no row shows the check mark until
     * this is set to a real index.
     */
    int mCurPoiItemPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtil.addActivity(this);
        mBinding = ActivityMapChoosePosBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Throws a NullPointerException if the activity theme supplies no action bar.
        getSupportActionBar().hide();

        StatusUtil.setUseStatusBarColor(this, Color.TRANSPARENT, Color.parseColor("#000000"));
        StatusUtil.setSystemStatus(this, true, true);

        // Sizes the spacer view to the status bar height so the title row is not drawn under the
        // transparent status bar set just above. The cast requires the spacer's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.viewTitleStatusHeight.getLayoutParams();
        layoutParams.height = DisplayUtil.getStatusBarHeight(this);
        mBinding.viewTitleStatusHeight.setLayoutParams(layoutParams);

        mBinding.back.setOnClickListener(this::onClick);
        mBinding.search.setOnClickListener(this::onClick);
        mBinding.back.setOnClickListener(this::onClick);

        mCommonAdapter = new CommonAdapter<PoiItem>(this, R.layout.item_map, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // Indexes the outer datalist, so position must stay within that list's size.
                PoiItem bean = MapChoosePosActivity.this.datalist.get(position);
                TextView address = (TextView) holder.getView(R.id.address);
                TextView mileage = (TextView) holder.getView(R.id.mileage);
                TextView num = (TextView) holder.getView(R.id.num);
                holder.getView(R.id.view1).setVisibility(View.GONE);
                mileage.setVisibility(View.GONE);

                ImageView choose = (ImageView) holder.getView(R.id.choose);
                if (mCurPoiItemPos == position) {
                    choose.setVisibility(View.VISIBLE);
                } else {
                    choose.setVisibility(View.GONE);
                }

                address.setText(bean.toString());
                // Distances under 100 metres get a fixed "within 100m" label. For example, 42
                // gives "100m内" and 350 gives "350m".
                if(bean.getDistance() < 100) {
                    mileage.setText("100m内");
                } else {
                    mileage.setText(bean.getDistance() + "m");
                }
                num.setText(bean.getSnippet());
            }
        };
        SlideInDownAnimator slideInDownAnimator = new SlideInDownAnimator();
        mBinding.recyclerView.setItemAnimator(slideInDownAnimator);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);
        // Runs last, so the adapter and RecyclerView already exist before any location or search
        // callback writes to them.
        getPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Pairs with addActivity in onCreate so the shared activity registry drops this instance.
        ActivityManagerUtil.finishSingleActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled here; clicks from any other view that routes here fall
        // through and do nothing.
        switch (v.getId()){
            case R.id.back:{
                finish();
                break;
            }
        }
    }

    private void getPermission() {
        // True only when all four location and Wi-Fi permissions are already granted; otherwise
        // the user is asked through the dialog.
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
            permissionDialogUtil.showPermissionDialog(this
                    , Arrays.asList(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.CHANGE_WIFI_STATE",
                            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
                            "android.permission.ACCESS_WIFI_STATE"
                    )
                    , new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // Starts locating whatever the value of all is, so a partial grant
                            // still goes ahead.
                            location();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // Closing the screen on denial means location() is never reached and
                            // mLocationClient stays null.
                            finish();
                        }
                    }, "为了您能正常使用发送位置功能，请允许获取您的位置权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");
        }
    }

    private void location() {
        try{
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否只定位一次
            mLocationOption.setOnceLocation(true);
            //设置是否允许模拟位置，不允许模拟位置
            mLocationOption.setMockEnable(false);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            // Setup failures are only printed, so the screen stays open with an empty list.
            e.printStackTrace();
        }
    }

    //定位回调
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 marks a successful fix. Any other code is dropped silently, and
            // no search starts.
            if (aMapLocation.getErrorCode() == 0) {
                Log.d(TAG, "定位：11111");
                getNearAddressByLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
        }
    }

    /**
     * Searches by keyword plus the category filter, with no bound and a null city code, so results
     * are not tied to the current position.
     */
    private void getNearAddressByKeyword(String keyWord) {
        Log.e(TAG,"执行逻辑: 关键词");

        mPoiSearch = null;
        // Pipe-separated POI categories that limit which kinds of places the search returns.
        String searchType = "商务住宅|餐饮服务|公司企业|政府机构及社会团体|科教文化服务|医疗保健服务|住宿服务";
        PoiSearch.Query query = new PoiSearch.Query(keyWord, searchType, null);
        try {
            mPoiSearch = new PoiSearch(getApplicationContext(), query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            /**
             * POI信息查询回调方法
             */
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // Swaps in the new result list and scrolls to the first row so the top hit is
                // visible.
                datalist = result.getPois();
                mCommonAdapter.setData(datalist);
                mCommonAdapter.notifyDataSetChanged();
                mBinding.recyclerView.scrollToPosition(0);
            }

            /**
             * POI信息查询回调方法
             */
            @Override
            public void onPoiItemSearched(PoiItem result, int rCode) {
            }
        });
        //异步搜索
        mPoiSearch.searchPOIAsyn();
    }

    private void getNearAddressByLocation(double lat, double lon) {
        Log.e(TAG,"执行逻辑: location");

        mPoiSearch = null;
        //keyWord表示搜索关键字，cityCode表示查询城市区号
        String searchType = "商务住宅|餐饮服务|公司企业|政府机构及社会团体|科教文化服务|医疗保健服务|住宿服务";
        // Empty keyword, so results are driven only by the category filter and the search bound
        // set below.
        PoiSearch.Query query = new PoiSearch.Query("", searchType, null);
        //设置查询页码
        query.setPageNum(0);
        //构造 LatLonPoint 类型参数
        LatLonPoint lp = new LatLonPoint(lat, lon);
        //设置中心点和搜索半径（单位：米）
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(lp, 1000);
        try {
            mPoiSearch = new PoiSearch(getApplicationContext(), query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mPoiSearch.setBound(bound);
        //设置监听
        mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            /**
             * POI信息查询回调方法
             */
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // A null result keeps the list already shown instead of clearing it.
                if (result == null) {
                    return;
                }
                datalist = result.getPois();
                mCommonAdapter.setData(datalist);
                mCommonAdapter.notifyDataSetChanged();
                mBinding.recyclerView.scrollToPosition(0);
            }

            /**
             * POI信息查询回调方法
             */
            @Override
            public void onPoiItemSearched(PoiItem result, int rCode) {
            }
        });
        //异步搜索
        mPoiSearch.searchPOIAsyn();
    }
}
