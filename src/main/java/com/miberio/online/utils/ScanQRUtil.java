package com.miberio.online.utils;

import android.app.Activity;
import android.content.Intent;

import com.miberio.online.activity.ScanActivity;

/**
 * 扫一扫: opens ScanActivity for a result and reads the scanned text back.
 */
public class ScanQRUtil {
    public static final int REQUEST_CODE_SCAN = 0x0100;

    public static void openScanActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ScanActivity.class), REQUEST_CODE_SCAN);
    }

    /**
     * @return the scanned text, null when the result is not a finished scan
     */
    public static String onScanningResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SCAN || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return data.getStringExtra(ScanActivity.SCAN_RESULT);
    }
}
