/*
 * Shows a camera barcode view, decodes a single code and returns its text to the caller as an
 * activity result, then closes.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.view.View;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityScanBinding;

/**
 * 扫一扫: opened by ScanQRUtil for a result; hands the scanned text back as SCAN_RESULT.
 */
public class ScanActivity extends BaseActivity {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    ActivityScanBinding mBinding;

    @Override
    protected View getView() {
        mBinding = ActivityScanBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("扫一扫");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        // decodeSingle stops after the first decoded code, so exactly one result is handed back.
        mBinding.dbv.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, result.getText()));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scanner's camera follows the activity lifecycle: resumed here, paused in onPause.
        mBinding.dbv.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.dbv.pause();
    }
}
