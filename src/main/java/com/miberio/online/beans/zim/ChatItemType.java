package com.miberio.online.beans.zim;

/**
 * Each value doubles as the list item type through MessageInfo.getItemType, so the numbers must
 * stay distinct.
 */
public enum ChatItemType {

    /**
     * Define the type of [ChatItem] that accept different types of data.
     * 定义了接受不同类型数据的 [ChatItem] 类别。
     */

    /**
     * Left text chat item. It supports the text message type.
     * 支持文本消息类型的左聊天项。
     */
    CHAT_ITEM_TYPE_LEFT_TEXT(11),

    /**
     * Left file chat item. It supports the file message type.
     * 支持文件消息类型的左侧聊天项。
     */
    CHAT_ITEM_TYPE_LEFT_FILE(12),

    /**
     * Left image chat item. It supports the image message type.
     * 左图像聊天项。支持图像消息类型。
     */
    CHAT_ITEM_TYPE_LEFT_IMAGE(13),

    /**
     * Left video chat item. It supports the video message type.
     * 支持视频消息类型的左侧视频聊天项。
     */
    CHAT_ITEM_TYPE_LEFT_VIDEO(14),

    /**
     * Left audio chat item. It supports the audio message type.
     * 支持音频消息类型的左音频聊天项。
     */
    CHAT_ITEM_TYPE_LEFT_AUDIO(15),
    /**
     * Custom items follow the same pattern: 1x codes are left-side items and 2x codes are
     * right-side ones.
     */
    CHAT_ITEM_TYPE_LEFT_CUSTOM_MAP(16),
    CHAT_ITEM_TYPE_LEFT_CUSTOM_NAME(17),
    CHAT_ITEM_TYPE_LEFT_CUSTOM_COLLECT(18),

    /**
     * Right text chat item. It supports the text message type.
     * 支持文本消息类型的右文本聊天项。
     */
    CHAT_ITEM_TYPE_RIGHT_TEXT(21),

    /**
     * Right file chat item. It supports the file message type.
     * 支持文件消息类型的右侧文件聊天项。
     */
    CHAT_ITEM_TYPE_RIGHT_FILE(22),

    /**
     * Right image chat item. It supports the image message type.
     * 支持图像消息类型的右侧图像聊天项。
     */
    CHAT_ITEM_TYPE_RIGHT_IMAGE(23),

    /**
     * Right video chat item. It supports the video message type.
     * 支持视频消息类型的右侧视频聊天项。
     */
    CHAT_ITEM_TYPE_RIGHT_VIDEO(24),

    /**
     * Right audio chat item. It supports the audio message type.
     * 支持音频消息类型的右音频聊天项。
     */
    CHAT_ITEM_TYPE_RIGHT_AUDIO(25),
    /**
     * Each right-side code is its left counterpart plus 10, for example CUSTOM_COLLECT is 18 on
     * the left and 28 on the right.
     */
    CHAT_ITEM_TYPE_RIGHT_CUSTOM_MAP(26),
    CHAT_ITEM_TYPE_RIGHT_CUSTOM_NAME(27),
    CHAT_ITEM_TYPE_RIGHT_CUSTOM_COLLECT(28),

    /**
     * System chat item. It displays as a system message in the chat list.
     * 系统聊天项。它在聊天列表中显示为系统消息。
     */
    CHAT_ITEM_TYPE_SYSTEM(3),

    /**
     * Revoke chat item. It displays as a revoke message in the chat list.
     * 撤销聊天项。它在聊天列表中显示为撤销消息。
     */
    CHAT_ITEM_TYPE_REVOKE(4),

    /**
     * Command chat item. It displays as a command message in the chat list.
     * 命令聊天项。它在聊天列表中显示为命令消息。
     */
    CHAT_ITEM_TYPE_COMMAND(5),

    /**
     * Room barrage chat item.
     * 聊天室内弹幕。
     */
    CHAT_ITEM_TYPE_BARRAGE(6),

    /**
     * Custom system chat item, custom add time chat item, Customer service system message
     */
    CHAT_ITEM_TYPE_CUSTOM_SYSTEM(7), CHAT_ITEM_TYPE_CUSTOM_TIME(8), CHAT_ITEM_TYPE_SERVICE_SYSTEM(9),

    /**
     * The end items use 31 and 32, outside the 1x/2x side scheme; centred items use single digits
     * 3 to 9.
     */
    CHAT_ITEM_TYPE_LEFT_CUSTOM_END(31), CHAT_ITEM_TYPE_RIGHT_CUSTOM_END(32) ;

    /**
     * Read by MessageInfo.getItemType; renumbering a constant changes the item type it reports.
     */
    public int value;

    ChatItemType(int i) {
        this.value = i;
    }

}
