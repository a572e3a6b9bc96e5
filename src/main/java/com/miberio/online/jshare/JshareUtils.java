/*
 * Builds a platform-picker share board and sends titles, text, links or images through the JShare
 * API when a platform is picked. Each show method creates a click listener that fills ShareParams
 * from its arguments. It then creates the cached ShareBoard if there is none yet, fills it with
 * the platforms from JShareInterface.getPlatformList() minus an excluded set, and shows it. For
 * Wechat and WechatMoments the bitmap is loaded on a new thread and the share is posted back to
 * the UI thread; other platforms pass the image as a URL. createSnsPlatform maps platform names to
 * the label keys and icon names the board displays.
 */
package com.miberio.online.jshare;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.facebook.Facebook;
import cn.jiguang.share.facebook.messenger.FbMessenger;
import cn.jiguang.share.jchatpro.JChatPro;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.twitter.Twitter;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

import com.miberio.online.utils.AssetsUtil;
import com.miberio.online.utils.BitmapUtils;
import com.miberio.online.utils.ToastUtils;

import java.util.List;

public class JshareUtils {

	private static final String TAG = "JshareUtils";

	/**
	 * Whichever show method runs first on this instance creates the board, and its platforms and
	 * click callback are set only then. Later calls of any show method reuse that board, with a
	 * callback still bound to the first call's arguments.
	 */
	private ShareBoard mShareBoard;

	/**
	 * Shares a titled link. The listener is passed to every JShare call, and if it is a
	 * PlatActionClickListener it is first told which platform was picked.
	 */
	public void showBroadView(final Activity activity,final String title,final String content,final String share_url,final String imagePath,
							  final cn.jiguang.share.android.api.PlatActionListener mShareListener) {
		final ShareBoardlistener shareboardlistener = new ShareBoardlistener() {
			@Override
			public void onclick(final SnsPlatform snsPlatform, final String platform) {
				Log.i(TAG, "platform:"+platform);

				if(mShareListener!=null){
					if(mShareListener instanceof PlatActionClickListener){
						((PlatActionClickListener) mShareListener).PlatActionClick(platform);
					}
				}
				final ShareParams shareParams = new ShareParams();
				shareParams.setShareType(3);

				shareParams.setTitle(title);
				shareParams.setText(content);
				shareParams.setUrl(share_url);
				//微信分享
				if(platform.equals(Wechat.Name) || platform.equals(WechatMoments.Name)) {
					// The bitmap is read off the UI thread, and the share is posted back with
					// runOnUiThread, so shareParams holds the image data before share is called.
					new Thread(new Runnable() {
						@Override
						public void run() {
							// The WeChat thumbnail is the bundled logo.png asset, not imagePath.
							final Bitmap thumbBmp = AssetsUtil.getImageFromAssetsFile(activity, "logo.png");
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									shareParams.setImageData(thumbBmp);
									JShareInterface.share(platform, shareParams, mShareListener);
								}
							});
						}
					}).start();
				}else{
					// Other platforms get imagePath as an image URL and share at once on the
					// calling thread.
					shareParams.setImageUrl(imagePath);
					JShareInterface.share(platform, shareParams, mShareListener);
				}

			}
		};
		Log.i(TAG,"111111111");
		// Only the first call builds the board; on later calls the listener created above is never
		// attached.
		if(mShareBoard==null ) {
			Log.i(TAG,"2222222222222");
			mShareBoard = new ShareBoard(activity);
			List<String> platformList = JShareInterface.getPlatformList();
			// Only this method toasts on a null or empty list; the board still gets the callback
			// and is shown with no platforms.
			if(platformList!= null && platformList.size()>0){
				for (String platform_temp:platformList){
					// WechatFavorite and SinaWeiboMessage are left off the board.
					if(platform_temp.equals("WechatFavorite") || platform_temp.equals("SinaWeiboMessage")){//不显示
						continue;
					}
					SnsPlatform snsPlatform = createSnsPlatform(platform_temp);

					mShareBoard.addPlatform(snsPlatform);
				}
			}else{
				ToastUtils.showMidToast("没有获取到平台信息");
			}
			mShareBoard.setShareboardclickCallback(shareboardlistener);

		}
		mShareBoard.show();
	}

	/**
	 * Same link share as showBroadView, but the WeChat bitmap is fetched from imagePath and the
	 * listener gets no PlatActionClick notification.
	 */
	public void showBroadViewForTask(final Activity activity,final String title,final String content,final String share_url,final String imagePath,
							  final cn.jiguang.share.android.api.PlatActionListener mShareListener) {
		final ShareBoardlistener shareboardlistener = new ShareBoardlistener() {
			@Override
			public void onclick(final SnsPlatform snsPlatform, final String platform) {
				Log.i(TAG, "platform:"+platform);
				final ShareParams shareParams = new ShareParams();
				shareParams.setShareType(3);

				shareParams.setTitle(title);
				shareParams.setText(content);
				shareParams.setUrl(share_url);

				if(platform.equals(Wechat.Name) || platform.equals(WechatMoments.Name)) {

					new Thread(new Runnable() {
						@Override
						public void run() {
							// Here the thumbnail comes from imagePath through BitmapUtils, where
							// showBroadView uses the logo asset.
							final Bitmap thumbBmp = BitmapUtils.returnBitmap(imagePath);
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									shareParams.setImageData(thumbBmp);
									JShareInterface.share(platform, shareParams, mShareListener);
								}
							});
						}
					}).start();

				}else{
					shareParams.setImageUrl(imagePath);
					JShareInterface.share(platform, shareParams, mShareListener);
				}

			}
		};

		if(mShareBoard==null) {
			mShareBoard = new ShareBoard(activity);
			List<String> platformList = JShareInterface.getPlatformList();
			if(platformList!= null){
				for (String platform_temp:platformList){
					// This board also drops SinaWeibo, QQ and QZone, on top of the two entries
					// showBroadView hides.
					if(platform_temp.equals("WechatFavorite") || platform_temp.equals("SinaWeiboMessage")
							|| platform_temp.equals("SinaWeibo") || platform_temp.equals("QQ")
							|| platform_temp.equals("QZone")){//不显示
						continue;
					}
					SnsPlatform snsPlatform = createSnsPlatform(platform_temp);

					mShareBoard.addPlatform(snsPlatform);
				}
			}
			mShareBoard.setShareboardclickCallback(shareboardlistener);

		}
		mShareBoard.show();
	}

	/**
	 * Shares an image alone, with no title, text or URL set.
	 */
	public void showBroadViewForPic(final Activity activity,final String imagePath,final PlatActionListener mShareListener) {
		final ShareBoardlistener shareboardlistener = new ShareBoardlistener() {
			@Override
			public void onclick(final SnsPlatform snsPlatform, final String platform) {
				Log.i(TAG, "platform:"+platform);
				final ShareParams shareParams = new ShareParams();
				shareParams.setShareType(2);

				if (platform.equals(Wechat.Name) || platform.equals(WechatMoments.Name)) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							final Bitmap thumbBmp = BitmapUtils.returnBitmap(imagePath);
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									shareParams.setImageData(thumbBmp);
									JShareInterface.share(platform, shareParams, mShareListener);
								}
							});

						}
					}).start();
				}else if(platform.equals("QQ")){
					// For QQ the image path is passed as an image URL through JShare.
					shareParams.setImageUrl(imagePath);
					JShareInterface.share(platform, shareParams, mShareListener);
				}
			}
		};
		if(mShareBoard==null) {
			mShareBoard = new ShareBoard(activity);
			List<String> platformList = JShareInterface.getPlatformList();
			if(platformList!= null){
				for (String platform_temp:platformList){
					Log.i(TAG,"platform_temp:"+platform_temp);
					// SinaWeibo is hidden here in addition to WechatFavorite and SinaWeiboMessage.
					if(platform_temp.equals("WechatFavorite") || platform_temp.equals("SinaWeiboMessage")
							|| platform_temp.equals("SinaWeibo")){//不显示
						continue;
					}
					SnsPlatform snsPlatform = createSnsPlatform(platform_temp);

					mShareBoard.addPlatform(snsPlatform);
				}
			}
			mShareBoard.setShareboardclickCallback(shareboardlistener);

		}
		mShareBoard.show();
	}


	/**
	 * Shares plain text only.
	 */
	public void showBroadViewForText(final Activity activity,final String content,final PlatActionListener mShareListener) {
		final ShareBoardlistener shareboardlistener = new ShareBoardlistener() {
			@Override
			public void onclick(final SnsPlatform snsPlatform, final String platform) {
				Log.i(TAG, "platform:"+platform);
				 final ShareParams params = new ShareParams();
				 params.setShareType(1);
				 params.setText(content);

				// QQ bypasses JShare and goes through shareQQ, so mShareListener gets no callback
				// for QQ shares and params is not used on that path.
				if (platform.equals("QQ")) {
					shareQQ(activity,content);
				} else {
					JShareInterface.share(platform, params, mShareListener);
				}
			}
		};
		if(mShareBoard==null) {
			mShareBoard = new ShareBoard(activity);
			List<String> platformList = JShareInterface.getPlatformList();
			if(platformList!= null){
				for (String platform_temp:platformList){
					Log.i(TAG,"platform_temp:"+platform_temp);
					if(platform_temp.equals("WechatFavorite") || platform_temp.equals("SinaWeiboMessage")
							|| platform_temp.equals("SinaWeibo")){//不显示
						continue;
					}
					SnsPlatform snsPlatform = createSnsPlatform(platform_temp);

					mShareBoard.addPlatform(snsPlatform);
				}
			}
			mShareBoard.setShareboardclickCallback(shareboardlistener);

		}
		mShareBoard.show();
	}

	/**
	 * Sends text directly to the QQ app through an explicit component, independently of JShare.
	 */
	public static void shareQQ(Context mContext,String shareString) {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			intent.putExtra(Intent.EXTRA_TEXT, shareString);
			// NEW_TASK allows a context that is not an Activity to start the activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ComponentName componentName = new ComponentName(
					"com.tencent.mobileqq",
					"com.tencent.mobileqq.activity.JumpActivity");
			intent.setComponent(componentName);
			mContext.startActivity(intent);
		} catch (Exception e) {
			// Any exception, such as the activity not being found when QQ is absent, ends here
			// with a toast asking to install QQ; nothing is rethrown.
			ToastUtils.showBottomToast("您需要安装QQ客户端");
		}
	}

	/**
	 * Listener that also learns which platform was clicked; of the show methods, only
	 * showBroadView calls PlatActionClick, before it builds the share parameters.
	 */
	public interface PlatActionClickListener extends PlatActionListener {
		public void PlatActionClick(String platform);
	}
	/**
	 * Maps a JShare platform name to the resource key for its label and the name of its icon. An
	 * unmatched name such as "Line" keeps itself as the label and gets an empty icon, and JChatPro
	 * also gets an empty icon.
	 */
	public static SnsPlatform createSnsPlatform(String platName){
		String platformName_show = platName;
		String platformIcon = "";
		String platformIcon_Grey = "";
		// Every platform built here gets index 0.
		int index = 0;


		if(platName.equals(Wechat.Name)){
			platformName_show = "jiguang_socialize_text_weixin_key";
			platformIcon = "jiguang_socialize_wechat";

		}else if(platName.equals(WechatMoments.Name)){
			platformName_show = "jiguang_socialize_text_weixin_circle_key";
			platformIcon = "jiguang_socialize_wxcircle";
		}else if(platName.equals(WechatFavorite.Name)){
			platformName_show = "jiguang_socialize_text_weixin_favorite_key";
			platformIcon = "jiguang_socialize_wxfavorite";
		}else if(platName.equals(SinaWeibo.Name)){
			platformName_show = "jiguang_socialize_text_haibao_key";
			platformIcon = "jiguang_socialize_heibao";
		}else if(platName.equals(SinaWeiboMessage.Name)){
			platformName_show = "jiguang_socialize_text_wwechat_key";
			platformIcon = "jiguang_socialize_wwechat";
		}else if(platName.equals(QQ.Name)){
			platformName_show = "jiguang_socialize_text_qq_key";
			platformIcon = "jiguang_socialize_qq";
		}else if(platName.equals(QZone.Name)){
			platformName_show = "jiguang_socialize_text_qq_zone_key";
			platformIcon = "jiguang_socialize_qzone";
		}else if(platName.equals(Facebook.Name)){
			platformName_show = "jiguang_socialize_text_facebook_key";
			platformIcon = "jiguang_socialize_facebook";
		}else if(platName.equals(FbMessenger.Name)){
			platformName_show = "jiguang_socialize_text_messenger_key";
			platformIcon = "jiguang_socialize_messenger";
		}else if(Twitter.Name.equals(platName)){
			platformName_show = "jiguang_socialize_text_twitter_key";
			platformIcon = "jiguang_socialize_twitter";
		}else if(platName.equals(JChatPro.Name)){
			platformName_show = "jiguang_socialize_text_jchatpro_key";
			platformIcon = "";
		}
		// the grey icon reuses the normal icon
		platformIcon_Grey = platformIcon;
		// The five values, label key, raw platform name, icon, grey icon and index, go to
		// ShareBoard's own factory, whose result is returned unchanged.
		SnsPlatform platform = ShareBoard.createSnsPlatform(platformName_show,platName,platformIcon,platformIcon_Grey,index);
		return platform;
	}

}
