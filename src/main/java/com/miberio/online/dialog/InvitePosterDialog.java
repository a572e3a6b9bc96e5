/*
 * Centred popup showing the invitation poster: the QR image written by InviteFriendDialog, the
 * card image loaded from the bean's URL, the copywriting text and the invitation code. The QR file
 * is read once in the constructor, so it must already exist when the popup is built. Long-pressing
 * the poster saves a snapshot of it to the album and copies the bare invitation code, not the full
 * link, to the clipboard.
 */
package com.miberio.online.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.miberio.online.R;
import com.miberio.online.beans.InvitationCodeBean;
import com.miberio.online.utils.BitmapUtils;
import com.miberio.online.utils.GlideUtils;

import java.io.File;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class InvitePosterDialog extends BasePopupWindow {
    ImageView imageView;
    private String dir = "/DCIM";

    public InvitePosterDialog(Context context, InvitationCodeBean shareInfoBean) {
        super(context);

        setContentView(R.layout.dialog_invite_poster);
        setOverlayMask(true);
        setPopupGravity(Gravity.CENTER);
        imageView = (ImageView) findViewById(R.id.imageView);


        // Uses the same version split and file name as InviteFriendDialog does when writing the QR
        // image. If the file is absent, decodeFile returns null and the image view is left empty.
        String qrCodePath = "";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            qrCodePath = getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "qrcode.jpg";
        } else {
            qrCodePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + "qrcode.jpg";
        }
        Bitmap bm = BitmapFactory.decodeFile(qrCodePath);

        imageView.setImageBitmap(bm);

        GlideUtils.loadImg(context, shareInfoBean.getCard(), (ImageView) findViewById(R.id.iv_invite_card));
        ((TextView) findViewById(R.id.tvCopywriting)).setText(shareInfoBean.getCopywriting());
        ((TextView) findViewById(R.id.tv_code)).setText("邀请码：" + shareInfoBean.getInvitationCode());

        findViewById(R.id.scl_poster).setOnLongClickListener(v -> {
            BitmapUtils.saveBitmapToAlbum(context, BitmapUtils.returnViewSnapshot(findViewById(R.id.scl_poster)));
            copyBoard(context, shareInfoBean.getInvitationCode());
            // Returning true consumes the long press, so no click handling follows it on the
            // poster.
            return true;
        });
    }

    /**
     * The popup slides in from the bottom even though it is centred, and its dismiss animation
     * slides it back down.
     */
    @Override
    protected android.view.animation.Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected android.view.animation.Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    public static void copyBoard(Context context, String copyContent) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", copyContent);
        clipboard.setPrimaryClip(clip);
    }
}
