package com.miberio.online.adapter.online.holder;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.miberio.online.bean.OnlineChatEmoteBean;
import com.miberio.online.utils.AssetsUtil;

/**
 * Replaces each "[weixin/….gif]" marker in chat text with an inline emote image sized to the
 * view's line height.
 */
public class DataShowUtils {

	public static void readEditView( Context context,String originalContent ,TextView sequence_et){

		//获取要显示的内容
		String content = originalContent;

		int allLenth = content.length();
		//得到编辑框的行高
		int lineHeight = sequence_et.getLineHeight();
		//声明为SpannableString
		SpannableString  ssb = new SpannableString(content);

		//指定搜索字符串的起始下标
		int star = 0 ;
		//指定搜索的起始index
		int index = 0 ;
		while (index < allLenth ) {

			// A marker needs "[weixin/" at or after star and ".gif]" after that; if either
			// is missing, both cursors advance one character until index reaches the end.
			if( content.indexOf("[weixin/", star) == -1 || content.indexOf(".gif]" ,content.indexOf("[weixin/", star))== -1 ){
				//循环计数变量
				star ++;
				index ++;
				continue ;
			}

			//说明这个地方是人脸表情的标记
			//左边标记
			int left_flag =  content.indexOf("[weixin/", star );
			//右边标记
			int right_flag = content.indexOf(".gif]" ,left_flag ) ;

			// 获取要显示给个表情的字符串
			String faceStr = content.substring( left_flag + 1 , right_flag + 4 );

			// 得到表情字符串所对应的表情图片 加载 的对象
			OnlineChatEmoteBean temp = AssetsUtil.getImageFromAssets(context,faceStr);


			// For "[weixin/01.gif]" at 0, right_flag is 10: the asset name was "weixin/01.gif"
			// (1..14), and the span covers 0..15, including both brackets.
			Drawable drawable = new BitmapDrawable(temp.getBitmap());
			// Square of lineHeight pixels, moved 5 pixels down.
			drawable.setBounds(0, 5, lineHeight , lineHeight + 5);

			// 用表情图片替换表情标记
			ssb.setSpan(new ImageSpan(drawable , ImageSpan.ALIGN_CENTER), left_flag, right_flag + 4 + 1,   Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

			//让循环继续下去
			//更新星下标
			star = right_flag ;
			//更新右边下标
			index = right_flag + 1;

		}

		// Text outside the markers keeps no span and shows as written.
		sequence_et.setText(ssb);

	}




	/**
	 * Same parsing as readEditView, for an EditText.
	 */
	public static void readEditView1( Context context ,String originalContent ,EditText sequence_et){

		//获取要显示的内容
		String content = originalContent; 
		//得到内容的长度
		int allLenth = content.length();
		//得到编辑框的行高
		int lineHeight = sequence_et.getLineHeight();
		//声明为SpannableString
		SpannableString  ssb = new SpannableString(content);

		//指定搜索字符串的起始下标
		int star = 0 ;
		//指定搜索的起始index
		int index = 0 ;
		while (index < allLenth ) {

			if( content.indexOf("[weixin/", star) == -1 || content.indexOf(".gif]" ,content.indexOf("[weixin/", star))== -1 ){
				//循环计数变量
				star ++;
				index ++;
				continue ;
			}

			//说明这个地方是人脸表情的标记
			//左边标记
			int left_flag =  content.indexOf("[weixin/", star );
			//右边标记
			int right_flag = content.indexOf(".gif]" ,left_flag ) ;

			// 获取要显示给个表情的字符串
			String faceStr = content.substring( left_flag + 1 , right_flag + 4 );

			// 得到表情字符串所对应的表情图片 加载 的对象
			OnlineChatEmoteBean temp = AssetsUtil.getImageFromAssets(context,faceStr);


			Drawable drawable = new BitmapDrawable(temp.getBitmap());
			drawable.setBounds(0, 5, lineHeight , lineHeight + 5);

			// 用表情图片替换表情标记
			ssb.setSpan(new ImageSpan(drawable , ImageSpan.ALIGN_CENTER), left_flag, right_flag + 4 + 1,   Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

			//让循环继续下去
			//更新星下标
			star = right_flag ;
			//更新右边下标
			index = right_flag + 1;

		}

		sequence_et.setText(ssb);

	}

}
