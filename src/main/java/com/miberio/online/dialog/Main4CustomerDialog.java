/*
 * Shows a styled dialog with a QR code drawn from a content string, plus a cancel button and a
 * save button. showDialog inflates the layout, renders the code into the ImageView through
 * createCode, and wires the buttons. Save reads the bitmap back out of the ImageView and writes it
 * to the gallery, asking for storage permissions first when they are missing. One Dialog instance
 * is created per object and reused by every showDialog call.
 */
package com.miberio.online.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miberio.online.R;
import com.miberio.online.utils.DisplayUtil;
import com.miberio.online.utils.PermissionDialogUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.SystemMediaUtil;
import com.miberio.online.utils.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Arrays;
import java.util.List;

public class Main4CustomerDialog {

    Dialog dialog;
    Context context;

    /**
     * The Dialog is built once with the MyDialog style; later showDialog calls only swap its
     * content view.
     */
    public Main4CustomerDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    /**
     * Each call inflates a new layout and replaces the dialog content, so views and listeners from
     * an earlier call are dropped. The activity is needed only for the permission prompt in
     * savePicture. An empty or null content leaves the QR unrendered and turns the save button
     * into a toast.
     */
    public void showDialog(final Activity activity, final String content) {
        View view = View.inflate(context, R.layout.dialog_main4_customer, null);
        ImageView qr =  view.findViewById(R.id.qr);
        ImageView cancelView =  view.findViewById(R.id.cancel);
        TextView saveView =  view.findViewById(R.id.save);

        // Encoding is skipped for empty content, so the ImageView keeps whatever the layout gives
        // it.
        if(!StringUtil.isEmpty(content)){
            createCode(content,qr);
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same emptiness test as above, so savePicture only runs after createCode was at
                // least attempted on qr.
                if(!StringUtil.isEmpty(content)){
                    savePicture(activity,qr);
                }else {
                    ToastUtils.showMidToast("数据获取异常");
                }
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }


    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setNull() {
        dialog = null;
    }


    /**
     * Encodes words as a QR BitMatrix whose width and height are 235dp converted to pixels by
     * DisplayUtil.dip2Px. BarcodeEncoder turns the matrix into a Bitmap, which is set on qr. On
     * WriterException the trace is printed and qr is left unchanged.
     */
    public void createCode(String words, ImageView qr) {
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            BitMatrix matrix = writer.encode(words, BarcodeFormat.QR_CODE, DisplayUtil.dip2Px(235), DisplayUtil.dip2Px(235));
            BarcodeEncoder encoder = new BarcodeEncoder();
            Bitmap bitmap = encoder.createBitmap(matrix);
            qr.setImageBitmap(bitmap);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存
     */
    private void savePicture(final Activity activity, final ImageView qr) {

        // The cast relies on qr holding a bitmap, which setImageBitmap in createCode wraps in a
        // BitmapDrawable.
        BitmapDrawable bmpDraw = (BitmapDrawable) qr.getDrawable();
        final Bitmap bitmap = bmpDraw.getBitmap();

        // With both storage permissions already granted, the image is saved at once. A null return
        // from saveImageToGallery is treated as failure, and each outcome gets its own toast.
        if (XXPermissions.hasPermission(context, new String[]{Permission.WRITE_EXTERNAL_STORAGE,Permission.READ_EXTERNAL_STORAGE})) {
            String url = SystemMediaUtil.saveImageToGallery(context,bitmap);
            if(url==null){
                ToastUtils.ToastShort(context,"图片保存失败");
            }else {
                ToastUtils.ToastShort(context,"图片已保存到手机");
            }
        } else {
            new PermissionDialogUtil().showPermissionDialog(activity, Arrays.asList(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE), new OnPermission() {

                @Override
                public void hasPermission(List<String> granted, boolean all) {
                    // Runs the same save-and-toast as the granted branch; the all flag is not
                    // checked here.
                    String url = SystemMediaUtil.saveImageToGallery(context,bitmap);
                    if(url==null){
                        ToastUtils.ToastShort(context,"图片保存失败");
                    }else {
                        ToastUtils.ToastShort(context,"图片已保存到手机");
                    }
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    // On denial nothing is saved and only a toast is shown.
                    ToastUtils.ToastShort(context,"缺少必要权限,请授予权限");
                }
            }, "为了您能使用发送图片、视频、更换头像等功能，请允许获取您的相机/相册权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");
        }
    }
}
