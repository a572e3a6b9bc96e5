/*
 * Add-friend hub that shows the user's own id, opens the account search screen, shows a QR dialog
 * for that id and starts a QR scan. The id is fetched once in initData and written into the myid
 * view. The QR dialog reads it back from that view, so it shows whatever text is there if opened
 * before the request returns. A scan result comes back through onActivityResult and opens the
 * scanned user's profile.
 */
package com.miberio.online.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityMain1AddFriendBinding;
import com.miberio.online.dialog.Main1AddFriendQRDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.PermissionDialogUtil;
import com.miberio.online.utils.ScanQRUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class Main1AddFriendActivity extends BaseActivity {

    ActivityMain1AddFriendBinding mBinding;

    @Override
    protected View getView() {
        mBinding = ActivityMain1AddFriendBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("添加朋友");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        getMyId();
    }

    @Override
    protected void initListerner() {
        mBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Main1AddFriend1Activity.class);
                // The search box is passed as a shared element named "edt" so it carries over into
                // Main1AddFriend1Activity, which plays it back when it closes with
                // finishAfterTransition.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, mBinding.edt, "edt");
                Bundle bundle = options.toBundle();
                startActivity(intent, bundle);
            }
        });
        mBinding.qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the id from the view rather than from a field, so it is the server value
                // only after getMyId has succeeded.
                String myid = mBinding.myid.getText().toString();
                new Main1AddFriendQRDialog(context, mActivity)
                        .showDialog(myid, userInfo.getNickName(), userInfo.getHeadImg());

            }
        });
        mBinding.scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With camera access already granted the scanner opens directly; otherwise the
                // permission dialog asks, and its callback opens the scanner on grant or shows a
                // toast on denial.
                if (XXPermissions.hasPermission(context, Manifest.permission.CAMERA)) {
                    ScanQRUtil.openScanActivity(mActivity);
                } else {
                    new PermissionDialogUtil().showPermissionDialog(
                            mActivity,
                            Manifest.permission.CAMERA,
                            new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean all) {
                                    ScanQRUtil.openScanActivity(mActivity);
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    ToastUtils.showBottomToast("没有相机权限，无法扫描");
                                }
                            },
                            "为了您能使用发送图片、视频、更换头像等功能，请允许获取您的相机/相册权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");


                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for every activity result, so any result for which onScanningResult gives an
        // empty id, such as a cancelled scan, shows the error toast.
        String myid = ScanQRUtil.onScanningResult(requestCode, resultCode, data);
        if (!StringUtil.isEmpty(myid)) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            // addMode "0" marks a friend found by scan, while the account search passes "1"; the
            // where and myid extras match that path.
            intent.putExtra("addMode", "0");
            intent.putExtra("where", 1);
            intent.putExtra("myid", myid);
            startNewActicty(intent);
        } else {
            ToastUtils.showMidToast("数据异常");
        }
    }

    private void getMyId() {
        UserRequest.getMyId(context, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                // On failure the view keeps its layout text, which the QR dialog then uses as the
                // id.
                mBinding.myid.setText(data);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }
}
