/*
 * Callbacks the emote panels send to their chat host: insert an emote, delete, or show a sent
 * image.
 */
package com.miberio.online.fragment;

import com.miberio.online.bean.OnlineChatEmoteBean;
import com.miberio.online.beans.zim.MessageInfo;

/**
 * 聊天界面
 */
public interface OnlineChatEmoteInterface {
    void writeImg(OnlineChatEmoteBean onlineChatEmoteBean);

    void deleteImg();

    void sendMyImg(MessageInfo messageInfo);
}
