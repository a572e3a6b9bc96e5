/*
 * Settings screen that shows the user's chosen cities and circle, both read from SPDataHandler
 * storage. Each row starts its own chooser activity, passing it the current selection. A single
 * result launcher tells the two apart by the returned "position" extra (1 for cities, 2 for
 * circle) and stores the returned "data". showData then rereads storage to refresh both rows.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.miberio.online.base.BaseActivity;
import com.miberio.online.bean.address.City;
import com.miberio.online.beans.MyCircleBean;
import com.miberio.online.databinding.ActivityMain2DemandHallSettingBinding;
import com.miberio.online.sp.SPDataHandler;
import com.miberio.online.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Main2DemandHallSettingActivity extends BaseActivity {
    ActivityMain2DemandHallSettingBinding mBinding;
    /**
     * Starts empty and is replaced from storage by showData before any chooser can be opened.
     */
    List<City> mCityList = new ArrayList<>();
    MyCircleBean.RowsBean mCircleBean;

    @Override
    protected View getView() {
        mBinding = ActivityMain2DemandHallSettingBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("设置");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        // Called here so both rows show the stored values as soon as the screen opens.
        showData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mBinding.choose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Main2Choose1Activity.class);
                // The current selection goes to the chooser so it can start from what is already
                // chosen.
                intent.putExtra("mCityList", (Serializable) mCityList);
                activityResultLauncher.launch(intent);
            }
        });

        mBinding.choose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Main2Choose2Activity.class);
                intent.putExtra("mCircleBean", mCircleBean);
                activityResultLauncher.launch(intent);
            }
        });
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, before it is started, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // A result without "position" gives -1, which matches neither branch; showData
                    // still runs and simply redisplays the stored values.
                    int position = result.getData().getIntExtra("position", -1);
                    if (position == 1) {
                        mCityList = (List<City>) result.getData().getSerializableExtra("data");
                        SPDataHandler.saveCitys(context, mCityList);
                    } else if (position == 2) {
                        mCircleBean = (MyCircleBean.RowsBean) result.getData().getSerializableExtra("data");
                        SPDataHandler.saveCircle(context, mCircleBean);
                    }

                    // Rereading from storage keeps the rows matching exactly what SPDataHandler
                    // saved.
                    showData();
                }
            });



    /**
     * Joins the city labels with commas, so "A" and "B" give "A,B". A null list shows an empty
     * row, and so does a missing circle.
     */
    private void showData() {
        mCircleBean = SPDataHandler.getCircle(context);
        mCityList = SPDataHandler.getCitys(context);
        String data = "";
        if (mCityList != null) {
            for (City city : mCityList) {
                if (StringUtil.isEmpty(data)) {
                    data += city.getLabel();
                } else {
                    data += ","+city.getLabel();
                }
            }
        }
        mBinding.choose1Tv.setText(data);

        if (mCircleBean != null) {
            mBinding.choose2Tv.setText(mCircleBean.getCircleName());

        } else {
            mBinding.choose2Tv.setText("");
        }

    }
}
