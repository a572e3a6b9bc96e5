/*
 * Bottom popup offering two ways to share an invitation, both built on the same link: the bean's
 * download URL with its invitation code appended as the channelId query parameter. The poster
 * option renders that link as a 350 by 350 QR image with the app logo and writes it to qrcode.jpg
 * under DCIM. Only if the write succeeds does it open InvitePosterDialog, which reads the image
 * back from that path. The copy option puts the link on the clipboard, and either choice dismisses
 * this popup first.
 */
package com.miberio.online.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.animation.Animation;

import com.miberio.online.R;
import com.miberio.online.beans.InvitationCodeBean;
import com.miberio.online.utils.QrCodeUtils;
import com.miberio.online.utils.ToastUtils;

import java.io.File;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 描述：邀请好友弹窗
 */
public class InviteFriendDialog extends BasePopupWindow {

    public InviteFriendDialog(Context context, InvitationCodeBean shareInfoBean) {
        super(context);

        setContentView(R.layout.dialog_invite_friend);
        setOverlayMask(true);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.tvCreateInvitePoster).setOnClickListener(view -> {
            dismiss();

            // This path must match the one InvitePosterDialog computes, because the poster loads
            // the QR image from this file. Above Android 10 the app-specific DCIM folder is used;
            // older versions write to the shared public DCIM folder.
            String qrCodePath = "";
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                qrCodePath = getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "qrcode.jpg";
            } else {
                qrCodePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + "qrcode.jpg";
            }
            if (QrCodeUtils.createQRImage(shareInfoBean.getDownloadUrl() + "?channelId=" + shareInfoBean.getInvitationCode(),
                    350, 350,
                    BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.logo),
                    qrCodePath)) {
                new InvitePosterDialog(context, shareInfoBean).showPopupWindow();
            } else {
                // A false result from the QR writer is reported to the user as missing storage
                // permission.
                ToastUtils.showBottomToast("请打开应用的存储权限");
            }
        });
        findViewById(R.id.tvCopyInviteLink).setOnClickListener(view -> {
            dismiss();
            copyBoard(context, shareInfoBean.getDownloadUrl() + "?channelId=" + shareInfoBean.getInvitationCode());
            ToastUtils.showBottomToast("链接已复制到粘贴板");
        });
    }

    public static void copyBoard(Context context, String copyContent) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", copyContent);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }


}
