/*
 * Shows a QR code and lets the user save it to the gallery. The "position" extra (default 1)
 * selects the mode. Mode 1 encodes the "url" extra under a title. Mode 2 encodes the "groupId"
 * extra and shows the group name in a top view. The save button takes the bitmap from the
 * ImageView, writes it as a JPEG under the cache directory, and inserts it into MediaStore.
 * Success is judged by whether the insert returned a non-empty URI string.
 */
package com.miberio.online.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityMain4SettingQrBinding;
import com.miberio.online.utils.DisplayUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Main4SettingQrActivity extends BaseActivity {
    ActivityMain4SettingQrBinding mBinding;
    int position;
    String groupId;
    @Override
    protected View getView() {
        mBinding = ActivityMain4SettingQrBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // A missing extra gives 1; a value other than 1 or 2 leaves the title and image as the
        // layout set them.
        position = getIntent().getIntExtra("position",1);
        if(position == 1){
            mBinding.baseTitle.tvActionBar.setText("我的二维码");
            mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
            String url = getIntent().getStringExtra("url");
            if(!StringUtil.isEmpty(url)){
                // An empty URL skips encoding, so the ImageView keeps the layout's drawable.
                createCode(url);
            }
        }else if(position == 2){
            groupId = getIntent().getStringExtra("groupId");
            mBinding.baseTitle.tvActionBar.setVisibility(View.GONE);
            mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
            mBinding.top.setVisibility(View.VISIBLE);
            String groupName = getIntent().getStringExtra("groupName");
            mBinding.groupName.setText(groupName);
            if(!StringUtil.isEmpty(groupId)){
                createCode(groupId);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // instanceof is also false for a null drawable, so this check covers an image that
                // was never set.
                if(!(mBinding.img.getDrawable() instanceof BitmapDrawable)){
                    ToastUtils.showMidToast("操作异常，请重新尝试！");
                    return;
                }
                Bitmap bitmap = ((BitmapDrawable) mBinding.img.getDrawable()).getBitmap();
                String s = saveImageToGallery(context,bitmap);
               // s is the string MediaStore returned, or null when an IOException was caught.
               if(StringUtil.isEmpty(s)){
                    ToastUtils.showMidToast("操作异常，请重新尝试！");
                }else{
                    ToastUtils.showMidToast("保存成功！");
                }
            }
        });
    }

    //创建本地文件保存图片
    private String saveImageToGallery(Context context, Bitmap bitmap) {
        try {
            // A "luoGallery" subfolder of the app cache directory; mkdir's result is not checked,
            // and a failure shows up as an IOException below.
            File file = new File(this.getCacheDir(), "luoGallery");
            if (!file.exists()) {
                file.mkdir();
            }
            // The current millisecond time gives each file its own name, for example
            // "1700000000000.jpg".
            String fileName = System.currentTimeMillis() + ".jpg";
            File file1 = new File(file, fileName);
            file1.createNewFile();
            FileOutputStream fos = new FileOutputStream(file1);
            // JPEG at quality 100, written fully before the stream is flushed and closed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            String absolutePath = file1.getAbsolutePath();
            // insertImage copies the file into the shared image store and returns its content URI
            // as a String, or null.
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    absolutePath, fileName, null);
            // The scan broadcast points at the cache folder path, not at the inserted item.
            context.sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse(this.getCacheDir().toString() + "/luoGallery"))
            );
            return url;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //生成二维码的方法
    public  void createCode(String words) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // 参数含义 : 1.二维码的内容 2.编码类型 3.生成图片宽 4.生成图片高
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.MARGIN,1); //去白边
            // The width and height are both 235 dp converted to pixels. The MARGIN hint of 1 sets
            // the quiet zone to one module.
            BitMatrix encode = multiFormatWriter.encode(words, BarcodeFormat.QR_CODE, DisplayUtil.dip2Px(235.0F), DisplayUtil.dip2Px(235.0F),hints);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(encode);
            mBinding.img.setImageBitmap(bitmap);// 显示到一个ImageView上面
        } catch (WriterException e) {
            // On an encoding error no bitmap is set, so the image stays as it was.
            e.printStackTrace();
        }
    }
}
