/*
 * Renders a chat conversation's MessageInfo items into list rows, picking one of many layouts per
 * item type and filling it from the wrapped ZIM message. The constructor registers each item type
 * with its layout and measures the screen for audio bubble widths. convert then runs once per
 * bound row: it fills the type-specific views, then the shared avatar, checkbox, nickname and
 * read-status views for message rows, and finally registers click and long-click listeners. Custom
 * messages carry JSON payloads, which a shared Gson parses into beans. Media that has no download
 * URL is fetched through ZIMManager, and the callback writes the downloaded message back into the
 * bean and the row only if the row still shows that message.
 */
package com.miberio.online.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miberio.online.R;
import com.miberio.online.adapter.online.holder.DataShowUtils;
import com.miberio.online.api.Constants;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.beans.zim.CallResultBean;
import com.miberio.online.beans.zim.ChatItemType;
import com.miberio.online.beans.zim.CustomCollectBean;
import com.miberio.online.beans.zim.CustomMapBean;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.beans.zim.CustomSystemBean;
import com.miberio.online.beans.zim.MessageInfo;
import com.miberio.online.utils.FileUtils;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.TimeUtils;
import com.miberio.online.zim.ZIMManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import im.zego.zim.callback.ZIMMediaDownloadedCallback;
import im.zego.zim.entity.ZIMAudioMessage;
import im.zego.zim.entity.ZIMCustomMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMImageMessage;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMRevokeMessage;
import im.zego.zim.entity.ZIMSystemMessage;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMVideoMessage;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMMediaFileType;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessageReceiptStatus;
import im.zego.zim.enums.ZIMMessageType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter whose row layout comes from MessageInfo.getItemType(). The selection-mode
 * flag isCheck applies to all rows and is changed in this class only through notifyCheckbox.
 */
public class OnlineChatAdapter extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> {

    private Context mContext;
    /**
     * Used inside download callbacks in place of mContext. There it is checked with isDestroyed
     * before any view is touched, and it is passed to Glide.with.
     */
    private Activity mActivity;
    private LayoutInflater mInflater;
    boolean isCheck = false;
    private List<MessageInfo> messageInfoList = new ArrayList<>();
    /**
     * One Gson instance is reused for every custom-message payload: call result, collect, map,
     * name card and custom system.
     */
    Gson gson = new Gson();
    /**
     * Audio bubble width bounds in pixels, set once at construction to 16% and 64% of the screen
     * width. On a 1080 px wide screen, 1080 × 0.16 = 172.8 truncates to 172, and 1080 × 0.64 =
     * 691.2 truncates to 691.
     */
    private int mMinItemWidth;
    private int mMaxItemWidth;

    /**
     * The given list becomes the base adapter's data. Screen metrics are read only here, so the
     * width bounds stay fixed for this adapter's lifetime.
     */
    public OnlineChatAdapter(Context context, Activity activity, List<MessageInfo> chatBeanList) {
        super(chatBeanList);
        mContext = context;
        mActivity = activity;
        mInflater = LayoutInflater.from(context);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mMinItemWidth = (int) (outMetrics.widthPixels * 0.16f);
        mMaxItemWidth = (int) (outMetrics.widthPixels * 0.64f);

        // Each item type value is tied to one layout, and the base adapter inflates the layout of
        // whatever type getItemType returns. Message kinds with a side get left and right
        // variants, while the five centered kinds below share one layout whose text view is
        // R.id.msg.
        addItemType(ChatItemType.CHAT_ITEM_TYPE_LEFT_TEXT.value, R.layout.item_online_chat_left_text);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_TEXT.value, R.layout.item_online_chat_right_text);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_LEFT_IMAGE.value, R.layout.item_online_chat_left_image);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_IMAGE.value, R.layout.item_online_chat_right_image);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_LEFT_VIDEO.value, R.layout.item_online_chat_left_video);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_VIDEO.value, R.layout.item_online_chat_right_video);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_LEFT_AUDIO.value, R.layout.item_online_chat_left_audio);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_AUDIO.value, R.layout.item_online_chat_right_audio);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_LEFT_CUSTOM_MAP.value, R.layout.item_online_chat_left_map);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_CUSTOM_MAP.value, R.layout.item_online_chat_right_map);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_LEFT_CUSTOM_NAME.value, R.layout.item_online_chat_left_name);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_CUSTOM_NAME.value, R.layout.item_online_chat_right_name);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_LEFT_CUSTOM_COLLECT.value, R.layout.item_online_chat_left_collect);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_CUSTOM_COLLECT.value, R.layout.item_online_chat_right_collect);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_CUSTOM_TIME.value, R.layout.item_online_chat_l_center);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_CUSTOM_SYSTEM.value, R.layout.item_online_chat_l_center);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_SYSTEM.value, R.layout.item_online_chat_l_center);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_SERVICE_SYSTEM.value, R.layout.item_online_chat_l_center);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_REVOKE.value, R.layout.item_online_chat_l_center);
        // Call-end records also have left and right variants; convert fills them from a
        // ZIMCustomMessage JSON payload.
        addItemType(ChatItemType.CHAT_ITEM_TYPE_LEFT_CUSTOM_END.value, R.layout.item_online_chat_left_video_end);
        addItemType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_CUSTOM_END.value, R.layout.item_online_chat_right_video_end);

    }

    /**
     * Switches every row between normal and multi-select display. notifyDataSetChanged rebinds all
     * rows so that convert shows or hides each checkbox according to the new flag.
     */
    public void notifyCheckbox(boolean isCheck) {
        this.isCheck = isCheck;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo bean) {
        // A null item draws nothing and registers no click listeners.
        if (bean == null) {
            return;
        }
        // The current user is read once per bind. Call records, revokes and custom system notices
        // compare its ID, turned into a string, with IDs from the message to tell the user's own
        // actions from other people's.
        UserInfoBean userInfoBean = BaseApplication.getInstance().readUserInfo();
        if (bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_LEFT_TEXT.value
                || bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_RIGHT_TEXT.value) {
            ZIMTextMessage zimTextMessage = (ZIMTextMessage) bean.getZIMMessage();
            String content = zimTextMessage.message;
            if (!StringUtil.isEmpty(content)) {
                // Text containing the bracketed marker is passed to DataShowUtils.readEditView
                // together with the content view to fill. Other text is set as is, and empty
                // content leaves the view untouched.
                if (content.contains("[weixin/")) {
                    DataShowUtils.readEditView(mContext, content, (TextView) helper.getView(R.id.content));
                } else {
                    helper.setText(R.id.content, content);
                }
            }
        }
        if (bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_LEFT_IMAGE.value
                || bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_RIGHT_IMAGE.value) {
            ZIMImageMessage zimImageMessage = (ZIMImageMessage) bean.getZIMMessage();
            // The spinner is handled only for sent messages. It stays visible until the bean
            // reports a successful send through getIsSendSuccess, then it is hidden.
            if (zimImageMessage.getDirection() == ZIMMessageDirection.SEND) {
                ProgressBar loading = (ProgressBar) helper.getView(R.id.loading);
                if (bean.getIsSendSuccess()) {
                    loading.setVisibility(View.GONE);
                } else {
                    loading.setVisibility(View.VISIBLE);
                }
            }
            ImageView imageView = (ImageView) helper.getView(R.id.image);
            // Tagging the view with the message it is bound to lets the asynchronous download
            // below detect whether the row was rebound to another message before the callback
            // arrived.
            imageView.setTag(R.id.image, zimImageMessage);

            if (!StringUtil.isEmpty(zimImageMessage.getFileDownloadUrl())) {
                String fileName = zimImageMessage.getFileDownloadUrl();

                if (StringUtil.isEmpty(fileName)) {
                    imageView.setImageResource(R.drawable.all_img_error);
                } else {
                    // Absolute http URLs are loaded as given; anything else is treated as a path
                    // relative to Constants.baseImgUrl. In both cases the error drawable is the
                    // fallback.
                    if (fileName.startsWith("http")) {
                        GlideUtils.loadRadiusImg(mContext, fileName, imageView, R.drawable.all_img_error, 10);
                    } else {
                        GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + fileName, imageView, R.drawable.all_img_error, 10);
                    }
                }
            } else {
                Log.d(TAG, "图片显示6：");
                // Without a download URL, the large image is fetched through ZIMManager, and this
                // branch shows nothing until the callback fires.
                ZIMManager.sharedInstance().downloadMediaFile((ZIMMediaMessage) bean.getZIMMessage(), ZIMMediaFileType.LARGE_IMAGE, new ZIMMediaDownloadedCallback() {
                    @Override
                    public void onMediaDownloaded(ZIMMediaMessage message, ZIMError errorInfo) {
                        // A failed download leaves the row as it was.
                        if (errorInfo.code != ZIMErrorCode.SUCCESS) {
                            return;
                        }
                        // Only update if the view still shows this message (views are recycled)
                        ZIMMediaMessage tagZimMessage = (ZIMMediaMessage) imageView.getTag(R.id.image);
                        if (message.getLocalMessageID() == tagZimMessage.getLocalMessageID()) {

                            // The activity check keeps Glide and view updates from running after
                            // the screen is gone. Storing the downloaded message in both the tag
                            // and the bean means later binds of this item use its updated data.
                            if (!mActivity.isDestroyed()) {
                                imageView.setTag(R.id.image, message);
                                bean.setZIMMessage(message);

                                // The picture is loaded from the downloaded message's local file
                                // path and centre-cropped.
                                Glide.with(mActivity).load(Uri.fromFile(new File(message.getFileLocalPath())))
                                        .centerCrop()
                                        .into(imageView);
                            }

                        }
                    }

                    @Override
                    public void onMediaDownloadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize) {

                    }
                });
            }
        }
        if (bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_LEFT_VIDEO.value
                || bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_RIGHT_VIDEO.value) {
            ZIMVideoMessage zimVideoMessage = (ZIMVideoMessage) bean.getZIMMessage();

            // Same send spinner rule as for images: only sent videos show it, until the send
            // succeeds.
            if (zimVideoMessage.getDirection() == ZIMMessageDirection.SEND) {
                ProgressBar loading = (ProgressBar) helper.getView(R.id.loading);
                if (bean.getIsSendSuccess()) {
                    loading.setVisibility(View.GONE);
                } else {
                    loading.setVisibility(View.VISIBLE);
                }
            }

            TextView timeView = helper.getView(R.id.video_time);
            ImageView imageView = (ImageView) helper.getView(R.id.video_image);
            // The tag identifies which video message this view is bound to, for the same
            // recycled-view check as images.
            imageView.setTag(R.id.video_image, zimVideoMessage);

            // The branch tests the video's download URL, but the thumbnail comes from its
            // first-frame URL. If that URL is empty, the default video drawable is shown and the
            // duration is still filled in.
            if (!StringUtil.isEmpty(zimVideoMessage.getFileDownloadUrl())) {
                String fileName = zimVideoMessage.getVideoFirstFrameDownloadUrl();

                if (StringUtil.isEmpty(fileName)) {
                    imageView.setImageResource(R.drawable.online_vidow_default);
                } else {
                    if (fileName.startsWith("http")) {
                        GlideUtils.loadImgNoCropLine(mContext, fileName, imageView, R.drawable.online_vidow_default, 20);
                    } else {
                        GlideUtils.loadImgNoCropLine(mContext, Constants.baseImgUrl + fileName, imageView, R.drawable.online_vidow_default, 20);
                    }
                }
                // Duration is shown as minutes:seconds. A zero is padded below 10 s in the seconds
                // part, so 7 gives "0:07" and 75 gives "1:15".
                long second = zimVideoMessage.getVideoDuration();
                if (second % 60 < 10) {
                    timeView.setText(second / 60 + ":0" + second % 60);
                } else {
                    timeView.setText(second / 60 + ":" + second % 60);
                }
            } else {
                // Without a download URL, the original video file is fetched.
                // FileUtils.getVedioThumbnail then builds a thumbnail from the local file, and the
                // duration is written only after this download returns.
                ZIMManager.sharedInstance().downloadMediaFile((ZIMMediaMessage) bean.getZIMMessage(), ZIMMediaFileType.ORIGINAL_FILE, new ZIMMediaDownloadedCallback() {
                    @Override
                    public void onMediaDownloaded(ZIMMediaMessage message, ZIMError errorInfo) {
                        // As with images, the tag comparison skips rows that now show a different
                        // message.
                        ZIMMediaMessage tagZimMessage = (ZIMMediaMessage) imageView.getTag(R.id.video_image);
                        if (message.getLocalMessageID() == tagZimMessage.getLocalMessageID()) {
                            if (!mActivity.isDestroyed()) {
                                imageView.setTag(R.id.video_image, message);
                                bean.setZIMMessage(message);
                                Bitmap bitmap = FileUtils.getVedioThumbnail(message.getFileLocalPath());
                                imageView.setImageBitmap(bitmap);
                                // The duration is read from the message captured when the row was
                                // bound, not from the downloaded one, and is formatted the same
                                // way as above.
                                long second = zimVideoMessage.getVideoDuration();
                                if (second % 60 < 10) {
                                    timeView.setText(second / 60 + ":0" + second % 60);
                                } else {
                                    timeView.setText(second / 60 + ":" + second % 60);
                                }
                            }

                        }
                    }

                    @Override
                    public void onMediaDownloadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize) {

                    }
                });
            }
        }
        if (bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_LEFT_CUSTOM_END.value
                || bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_RIGHT_CUSTOM_END.value) {
            ZIMCustomMessage zimCustomMessage = (ZIMCustomMessage) bean.getZIMMessage();
            // The call-end JSON supplies the call kind (getCall), the user ID the record belongs
            // to, a numeric result type and a talk time.
            CallResultBean callResultBean = gson.fromJson(zimCustomMessage.message, CallResultBean.class);
            ImageView endTypeImg = helper.getView(R.id.end_type);

            TextView content = helper.getView(R.id.end_content);

            // Call kind "1" picks one of two icons by direction, received or sent. Any other kind
            // uses a third icon whatever the direction.
            if (callResultBean.getCall().equals("1")) {
                if (zimCustomMessage.getDirection() == ZIMMessageDirection.RECEIVE) {
                    endTypeImg.setImageResource(R.drawable.online_chat_video_img1);
                } else {
                    endTypeImg.setImageResource(R.drawable.online_chat_video_img2);
                }
            } else {
                endTypeImg.setImageResource(R.drawable.online_chat_video_img3);
            }

            // When the record's user ID equals the current user's, the short wording is used;
            // otherwise the wording refers to the other party. Types 1 to 3 give a fixed result
            // text and type 4 gives the talk time. Any other number leaves the text unchanged, and
            // a non-numeric type makes Integer.valueOf throw NumberFormatException.
            if (callResultBean.getUserId().equals("" + userInfoBean.getUserid())) {

                switch (Integer.valueOf(callResultBean.getType())) {
                    case 1:  // 无应答
                        content.setText("无应答");
                        break;
                    case 2:  // 已取消
                        content.setText("已取消");
                        break;
                    case 3:  // 已拒绝
                        content.setText("已拒绝");
                        break;
                    case 4:  // 已接听
                        content.setText("通话时长 " + callResultBean.getTime());
                        break;
                }
            } else {
                // Same type mapping as above, with wording for a record that belongs to the other
                // party.
                switch (Integer.valueOf(callResultBean.getType())) {
                    case 1:  // 无应答
                        content.setText("对方无应答");
                        break;
                    case 2:  // 已取消
                        content.setText("对方已取消");
                        break;
                    case 3:  // 已拒绝
                        content.setText("对方已拒绝");
                        break;
                    case 4:  // 已接听
                        content.setText("通话时长 " + callResultBean.getTime());
                        break;
                }

            }

        }

        if (bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_LEFT_AUDIO.value
                || bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_RIGHT_AUDIO.value) {
            ZIMAudioMessage zimAudioMessage = (ZIMAudioMessage) bean.getZIMMessage();

            TextView duration = (TextView) helper.getView(R.id.content);
            LinearLayout audioView = (LinearLayout) helper.getView(R.id.audio_view);
            long audioSecond = zimAudioMessage.getAudioDuration();

            // The duration shows as whole seconds followed by two apostrophes, so 12 becomes 12''.
            duration.setText(audioSecond + "''");
            ViewGroup.LayoutParams params = audioView.getLayoutParams();
            // Width grows linearly with duration: min + (max / 60) × seconds, with the seconds
            // cast to int first. Using the 1080 px bounds of 172 and 691, a 10 s clip gives 172 +
            // 11.5167 × 10 = 287.17, stored as 287, and a 60 s clip gives 172 + 691 = 863.
            params.width = (int) (mMinItemWidth + (mMaxItemWidth / 60f) * ((int) audioSecond));
        }

        if (bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_LEFT_CUSTOM_COLLECT.value
                || bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_RIGHT_CUSTOM_COLLECT.value) {
            ZIMCustomMessage customMessage = (ZIMCustomMessage) bean.getZIMMessage();

            CustomCollectBean customCollectBean = gson.fromJson(customMessage.message, CustomCollectBean.class);

            TextView title = helper.getView(R.id.content);
            TextView text1 = helper.getView(R.id.content1);
            TextView text2 = helper.getView(R.id.content2);
            TextView text3 = helper.getView(R.id.content3);

            // A type of "0" titles the card as a note; an empty type or any other value titles it
            // as a collection.
            if (StringUtil.isEmpty(customCollectBean.getType())) {
                title.setText("收藏");
            } else {
                if (customCollectBean.getType().equals("0")) {
                    title.setText("笔记");
                } else {
                    title.setText("收藏");
                }
            }
            // The three rows are cleared first because a recycled row may still hold text from an
            // earlier bind, and the loop below writes only non-empty entries.
            text1.setText("");
            text2.setText("");
            text3.setText("");
            List<String> dataList = customCollectBean.getRows();
            // At most the first three rows are displayed, in content1 to content3. Extra rows are
            // ignored, and empty or missing rows leave their view blank.
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    String data = dataList.get(i);
                    if (i == 0) {
                        if (!StringUtil.isEmpty(data)) {
                            if (data.contains("[weixin/")) {
                                DataShowUtils.readEditView(mContext, data, text1);
                            } else {
                                text1.setText(data);
                            }
                        }
                    } else if (i == 1) {
                        if (!StringUtil.isEmpty(data)) {
                            if (data.contains("[weixin/")) {
                                DataShowUtils.readEditView(mContext, data, text2);
                            } else {
                                text2.setText(data);
                            }
                        }
                    } else if (i == 2) {
                        if (!StringUtil.isEmpty(data)) {
                            if (data.contains("[weixin/")) {
                                DataShowUtils.readEditView(mContext, data, text3);
                            } else {
                                text3.setText(data);
                            }
                        }
                    }
                }
            }
        }

        if (bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_LEFT_CUSTOM_MAP.value
                || bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_RIGHT_CUSTOM_MAP.value) {
            ZIMCustomMessage customMessage = (ZIMCustomMessage) bean.getZIMMessage();
            // Address and number are copied straight from the map JSON into their views.
            CustomMapBean customMapBean = gson.fromJson(customMessage.message, CustomMapBean.class);
            TextView addressView = helper.getView(R.id.address);
            TextView numView = helper.getView(R.id.num);
            addressView.setText(customMapBean.getAddress());
            numView.setText(customMapBean.getNum());
        }

        if (bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_LEFT_CUSTOM_NAME.value
                || bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_RIGHT_CUSTOM_NAME.value) {
            ZIMCustomMessage customMessage = (ZIMCustomMessage) bean.getZIMMessage();
            // The name card JSON supplies the nickname and avatar URL shown in this row.
            CustomNameBean customNameBean = gson.fromJson(customMessage.message, CustomNameBean.class);

            Log.d(TAG, "收到的名片数据 :" + customNameBean.toString());

            TextView nameView = helper.getView(R.id.nickname);
            ImageView imageView = helper.getView(R.id.header);

            nameView.setText(customNameBean.getNickname());
            String header = customNameBean.getHeaderUrl();
            // An empty avatar URL loads the default avatar drawable. Otherwise the same
            // absolute-or-relative URL rule as for images applies.
            if (StringUtil.isEmpty(header)) {
                GlideUtils.loadRadiusImg(mContext, R.drawable.all_default_header, imageView, R.drawable.all_default_header, 10);
            } else {
                if (header.startsWith("http")) {
                    GlideUtils.loadRadiusImg(mContext, header, imageView, R.drawable.all_default_header, 10);
                } else {
                    GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + header, imageView, R.drawable.all_default_header, 10);
                }
            }
        }

        if (bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_REVOKE.value) {
            TextView msgText = helper.getView(R.id.msg);
            ZIMRevokeMessage zimRevokeMessage = (ZIMRevokeMessage) bean.getZIMMessage();
            // The revoke text depends on whether the user who revoked the message is the current
            // user.
            if (zimRevokeMessage.getOperatedUserID().equals("" + userInfoBean.getUserid())) {
                msgText.setText("你撤回了一条消息");
            } else {
                msgText.setText("??撤回了一条消息");
            }
        }
        if (bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_CUSTOM_TIME.value) {
            TextView msgText = helper.getView(R.id.msg);
            // Time separator rows have no ZIM content of their own; their text is the bean's
            // timestamp formatted by TimeUtils.longFormatTime.
            String sendTime = TimeUtils.longFormatTime(bean.getTimeStamp(), mContext);
            msgText.setText(sendTime);
        }


        if (bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_SERVICE_SYSTEM.value) {
            // Service notices show the custom message's raw text without JSON parsing.
            ZIMCustomMessage zimCustomMessage = (ZIMCustomMessage) bean.getZIMMessage();
            TextView msgText = helper.getView(R.id.msg);
            msgText.setText(zimCustomMessage.message);
        }

        if (bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_CUSTOM_SYSTEM.value) {
            ZIMCustomMessage zimCustomMessage = (ZIMCustomMessage) bean.getZIMMessage();
            CustomSystemBean customSystemBean = gson.fromJson(zimCustomMessage.message, CustomSystemBean.class);
            TextView msgText = helper.getView(R.id.msg);
            String message = "";
            // Type 0 announces a dissolved group and type 1 an invitation, each worded either for
            // the current user or with the named user. Any other type leaves message empty, so the
            // row shows blank text.
            switch (customSystemBean.getType()) {
                case 0:
                    if (customSystemBean.getUserid().equals("" + userInfoBean.getUserid())) {
                        message = "您已解散该群聊，无法发送消息";
                    } else {
                        message = customSystemBean.getUsername() + "已解散该群聊，无法发送消息";
                    }
                    break;
                case 1:
                    if (customSystemBean.getUserid().equals("" + userInfoBean.getUserid())) {
                        message = "您邀请" + "\"" + customSystemBean.getToUserName() + "\"" + "加入了群聊";
                    } else {
                        message = "\"" + customSystemBean.getUsername() + "\"" + "邀请" + "\"" + customSystemBean.getToUserName() + "\"" + "加入了群聊";
                    }
                    break;
            }
            msgText.setText(message);
        }

        if (bean.getItemType() == ChatItemType.CHAT_ITEM_TYPE_SYSTEM.value) {
            // Platform system messages show their raw text as is.
            ZIMSystemMessage zimSystemMessage = (ZIMSystemMessage) bean.getZIMMessage();
            TextView msgText = helper.getView(R.id.msg);
            msgText.setText(zimSystemMessage.message);
        }


        // Only message rows have the checkbox, avatar, nickname and status views, so the five
        // centered kinds skip this section.
        if (bean.getItemType() != ChatItemType.CHAT_ITEM_TYPE_CUSTOM_TIME.value
                && bean.getItemType() != ChatItemType.CHAT_ITEM_TYPE_CUSTOM_SYSTEM.value
                && bean.getItemType() != ChatItemType.CHAT_ITEM_TYPE_SYSTEM.value
                && bean.getItemType() != ChatItemType.CHAT_ITEM_TYPE_SERVICE_SYSTEM.value
                && bean.getItemType() != ChatItemType.CHAT_ITEM_TYPE_REVOKE.value) {
            ImageView check = (ImageView) helper.getView(R.id.checkbox);
            // In select mode the checkbox reflects the bean's own check state. Outside select mode
            // it is set to GONE and takes no space.
            if (isCheck) {
                check.setVisibility(View.VISIBLE);

                if (bean.getCheck()) {
                    check.setImageResource(R.drawable.all_select_true);
                } else {
                    check.setImageResource(R.drawable.all_select_false);
                }
            } else {
                check.setVisibility(View.GONE);
            }

            ImageView imageView = (ImageView) helper.getView(R.id.iv_photo);
            String header = bean.getHeader();
            Log.d(TAG, "获取到用户头像0：" + header);
            Log.d(TAG, "获取到用户头像1：" + bean.getUserName());
            // An empty avatar URL sets the default drawable directly; otherwise the
            // absolute-or-relative URL rule applies, with the default avatar as fallback.
            if (StringUtil.isEmpty(header)) {
                Log.d(TAG, "获取到用户头像111111111111");
                imageView.setImageResource(R.drawable.all_default_header);
            } else {
                if (header.startsWith("http")) {
                    Log.d(TAG, "获取到用户头像22222222");
                    GlideUtils.loadRadiusImg(mContext, header, imageView, R.drawable.all_default_header, 10);
                } else {
                    GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + header, imageView, R.drawable.all_default_header, 10);
                }
            }


            // The sender's nickname is shown only on received messages in group conversations.
            if (bean.getZimType() == ZIMConversationType.GROUP
                    && bean.getZIMMessage().getDirection() == ZIMMessageDirection.RECEIVE) {
                TextView nickName = (TextView) helper.getView(R.id.group_nickname);
                nickName.setVisibility(View.VISIBLE);
                nickName.setText(bean.getUserName());
            }

            if (bean.getZIMMessage().getDirection() == ZIMMessageDirection.SEND) {
                TextView status = (TextView) helper.getView(R.id.read);
                // Sent group messages and sent custom messages never show a read label. Other sent
                // messages show the read label in #666666 when the receipt status is DONE, and the
                // unread label in #00D9C9 for any other status.
                if (bean.getZIMMessage().getConversationType() == ZIMConversationType.GROUP
                        || bean.getZIMMessage().getType() == ZIMMessageType.CUSTOM) {
                    status.setVisibility(View.GONE);
                } else {
                    status.setVisibility(View.VISIBLE);
                    if (bean.getZimMessageReceiptStatus() == ZIMMessageReceiptStatus.DONE) {
                        status.setText("已读");
                        status.setTextColor(Color.parseColor("#666666"));
                    } else {
                        status.setText("未读");
                        status.setTextColor(Color.parseColor("#00D9C9"));
                    }
                }
            } else {
                // On received audio messages, the listen marker view is hidden at every bind.
                if (bean.getZIMMessage().getType() == ZIMMessageType.AUDIO) {
                    View listenView = (View) helper.getView(R.id.listen);
                    listenView.setVisibility(View.GONE);
                }
            }
        }
        // Child click and long-click listeners are registered for the same set of view IDs on
        // every row, and the host tells the tapped element apart by view ID. The left and right
        // layouts use the same IDs.
        helper.addOnClickListener(R.id.iv_photo);
        helper.addOnClickListener(R.id.parent);
        helper.addOnClickListener(R.id.audio_view);
        helper.addOnClickListener(R.id.collect_view);
        helper.addOnClickListener(R.id.image);
        helper.addOnClickListener(R.id.map_view);
        helper.addOnClickListener(R.id.name_view);
        helper.addOnClickListener(R.id.video_view);
        helper.addOnClickListener(R.id.end_view);
        helper.addOnLongClickListener(R.id.audio_view);
        helper.addOnLongClickListener(R.id.collect_view);
        helper.addOnLongClickListener(R.id.image);
        helper.addOnLongClickListener(R.id.map_view);
        helper.addOnLongClickListener(R.id.name_view);
        // A long press on R.id.content covers text bubbles, and also the audio duration label and
        // the collect title, which use the same ID.
        helper.addOnLongClickListener(R.id.content);
        helper.addOnLongClickListener(R.id.video_view);
        helper.addOnLongClickListener(R.id.end_view);


    }
}
