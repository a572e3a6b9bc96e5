/*
 * Holds the app's server endpoint paths, base addresses, upload path fragments, a CSS snippet,
 * media-type and chat-content codes, all as static members of one class. Most values are relative
 * paths that start with a slash, while the three base addresses end without one, so joining a base
 * and a path gives a single separator. Braced segments such as {userId} are templates that a
 * caller must fill in before sending a request. The only behaviour is a static block that logs the
 * main base address once, when the class is first loaded.
 */
package com.miberio.online.api;

import android.util.Log;

public class Constants {
    /**
     * The style rule stretches every img element to the full width of its container and lets the
     * height follow the aspect ratio. For example, an 800x400 image in a 400-pixel-wide view is
     * drawn at 400x200.
     */
    public static final String html = "<style type=\"text/css\"> img{ width: 100%; height: auto; display: block; } </style>";

    /**
     * This field and the two below it are not final, so any code can reassign them at runtime. The
     * log in the static block only shows the value held when the class was loaded, so a later
     * reassignment is not logged.
     */
    public static String baseUrl = "http://203.0.113.10:8081";//外面使用的地址
    public static String baseAgreementUrl = "http://203.0.113.20:8082";//获取协议用的地址
    public static String baseImgUrl = "http://img.example";
    /**
     * Relative to a base address like every other path here, and not a full URL on its own.
     */
    public static final String uploadFile = "/file/QiNiu/uploadImage";

    public static final String phoneLogin = "/im/user/phoneLogin";//手机号登录
    public static final String sendCode = "/im/user/sendCode";//发送验证码
    public static final String login = "/im/user/login";//登录
    public static final String logout = "/im/user/logout";//注销登录
    public static final String updatePasswd = "/im/user/updatePasswd";//重置密码
    public static final String editUserInfo = "/im/user/editUserInfo";//修改用户信息
    public static final String editBackgroundImage = "/im/user/editBackgroundImage";//修改背景图
    public static final String verificationCodeRegistration = "/im/user/verificationCodeRegistration";//验证码登录+注册

    //原_user user
    public static final String getUserInfoByMyId = "/im/user/getUserInfoByMyId";//获取自己的用户信息

    //    用户列表类型常量（1：新朋友，2：群邀请，3：群申请）
    public static final String getFriendRequestList = "/im/form/getFriendRequestList/{userId}/{pageNum}/{pageSize}";
    /**
     * All three list templates take userId, pageNum and pageSize as path segments, not as query
     * parameters, so all three values must be substituted before the request is sent.
     */
    public static final String getGroupInvitationList = "/im/form/getGroupInvitationList/{userId}/{pageNum}/{pageSize}";
    public static final String getGroupEntryRequestList = "/im/form/getGroupEntryRequestList/{userId}/{pageNum}/{pageSize}";
    public static final String newApplication = "/im/form/newApplication";
    /**
     * The friend and group variants are easy to mix up. This constant points at the
     * friend-specific path, while the one ending in Group points at the path without "Friend". The
     * same crossing holds for the two pass constants below.
     */
    public static final String refusalOfApplication = "/im/form/refusalOfFriendApplication/{formId}";
    public static final String refusalOfApplicationGroup = "/im/form/refusalOfApplication/{formId}";
    public static final String passTheApplication = "/im/form/passTheFriendApplication/{formId}";
    public static final String passTheApplicationGroup = "/im/form/passTheApplication/{formId}";
    public static final String getFriendList = "/im/friendship/app/getFriendList";//好友列表
    public static final String getFriendListAll = "/im/friendship/app/getFriendAndReceptionList/{userId}";//好友列表
    /**
     * Identical to addFriend further down. Both name the same path, so only the request itself
     * tells adding and deleting apart, and editing one string leaves the other unchanged.
     */
    public static final String deleteFriend = "/im/friendship/app";//删除好友
    public static final String inviteToGroup = "/im/form/inviteToGroup";//新建群组时邀请的好友
    public static final String inToGroup = "/im/form/inToGroup";//入群- 后台使用
    public static final String exitGroup = "/im/info/exitGroup";//退群
    public static final String addGroupAdmin = "/im/admin";//添加群管理员
    public static final String deleteGroupAdmin = "/im/admin/delGroupAdmin";//移除群管理员
    public static final String getGroupAdminList = "/im/admin/getGroupAdminList";//获取群管理员列表
    public static final String getUserInfo = "/im/user/getUserInfo";//用户信息
    public static final String modifyGroupLeader = "/im/info/modifyingGroupMaster/{groupId}/{userId}";//修改群主
    /**
     * The group name becomes a path segment, so a name containing a slash, a space or other
     * reserved characters must be percent-encoded before substitution.
     */
    public static final String modifyGroupName = "/im/info/updateGroupName/{groupId}/{groupName}";//修改群名称
    public static final String updateAdminModify = "/im/info/updateAdminModify/{groupId}/{adminModify}";//设置群可修改权限 不可复用
    public static final String getAdminModify = "/im/info/getAdminModify/{groupId}";//查询是否可以修改群 不可复用
    /**
     * Has the same path as queryGroupInfo. The two constants are independent, so changing one does
     * not update the other.
     */
    public static final String canModifyGroupName = "/im/info/{groupId}";//查询是否可以修改群 可复用
    public static final String groupMemberList = "/im/info/groupMemberList";//获取团队成员
    public static final String editUserFavorites = "/im/favorites/editRemark";//通过好友id生成收藏（只有文字信息）
    /**
     * The single {ids} segment carries several ids at once. deleteEmote, deleteTag and
     * deleteCircleContent follow the same one-segment pattern.
     */
    public static final String deleteUserFavorites = "/im/favorites/{ids}";//删除收藏（通用）
    public static final String batchesBoundUser = "/im/userTag/batchesBoundUser";//批量移入用户到标签
    public static final String batchesRemoveUser = "/im/userTag/batchesRemoveUser";//批量把用户从标签中移除
    public static final String getUserTagList = "/im/userTag/getUserTagList";//获取我的所有标签
    public static final String batchesBindingTag = "/im/userTag/batchesBindingTag";//单个标签 to 用户列表
    public static final String userTagList = "/im/userTag/userTagList";//条件查询单个标签内的好友列表
    public static final String editNickName = "/im/user/editFriendNickName";//修改个人备注
    public static final String queryGroupInfo = "/im/info/{groupId}";//查询群信息（通用）
    public static final String getFriendById = "/im/user/PersonalInformation";//new 获取好友信息
    public static final String editTags = "/im/user/editNickNameAndTags";//将多个标签嵌入好友列表，修改好友备注
    public static final String getFriendNickNames = "/im/user/getFriendNickNames";//根据好友列表(朋友圈)组成昵称列表
    public static final String isFriend = "/im/friendship/isFriend";//是不是好友
    public static final String getFriendNickNameAndTag = "/im/user/getFriendNickNameAndTag";//朋友圈:根据自己的好友和标签
    public static final String getFavoritesDetail = "/im/favorites/details";//获取详情
    public static final String editNoteDetail = "/im/favorites/editInfo";//修改详情

    //提交反馈
    public static final String feedback = "/im/feedback";
    public static final String complain = "/im/complain";//投诉

    /**
     * These two are parameter names, not paths. They match the pageNum and pageSize placeholders
     * in the list templates above.
     */
    public static final String pageNum = "pageNum";
    public static final String pageSize = "pageSize";

    //个人资料
    public static final String customerService = "/im/systemConfiguration/customer";//获取客服电话

    //获取最后登录时间
    public static final String getLastOnlineTime = "/im/user/getLastOnlineTime";
    public static final String addUserNote = "/im/favorites/convert";//备注（返回id）
    public static final String addUserFavorites = "/im/favorites/addUserFavorites";//添加收藏
    public static final String getFavoritesList = "/im/favorites/list";//获取收藏列表

    /*同步最新数据（双方关系变更后，一方主动发起http刷新同步数据,主动同步）*/
    public static final String globalData = "/im/user/globalData";

    public static final String addFriend = "/im/friendship/app";
    public static final String editFriendPermission = "/im/permission/editFriendPermission";//修改可看朋友圈权限表
    public static final String socialData = "/im/permission/socialData";//获取该用户社交数据
    public static final String getFriendPermission = "/im/permission/getFriendPermission";//获取该用户(发布者)权限列表
    public static final String getFriendListNear = "/im/friendship/app/recentContactList";//（1/2/3）获取最近聊天的通讯录、
    public static final String addFriendCircle = "/im/moments/app";//发布朋友圈
    public static final String queryFriendCircle = "/im/moments/app/momentsList/{userId}";//查询朋友圈
    /**
     * The same path as queryFriendCircle with one extra showFriend segment, so both placeholders
     * need values.
     */
    public static final String queryFriendCircle1 = "/im/moments/app/momentsList/{userId}/{showFriend}";//查询朋友圈

    public static final String strangerView = "/im/moments/strangerView";//陌生人查看信息
    public static final String bindingPhone = "/im/user/bindingPhone";//绑定手机号
    public static final String openMembershipInfo = "/im/membership/openMembershipInfo";//会员体系
    public static final String getCommentDetail = "/im/moments/moments";//朋友圈评论
    public static final String isMember = "/im/user/isMember";//个人资料（会员标识）
    public static final String friendsCircleLike = "/im/moments/friendsCircleLike";//朋友圈点赞
    public static final String getMomentsList = "/im/moments/momentsList";//评论详情
    public static final String numberUnreadMessages = "/im/moments/numberUnreadMessages";//朋友圈角标未读通知
    public static final String deleteFriendCircle = "/im/moments/remove/{momentsId}";//删除朋友圈信息

    //    群组
    public static final String getMyId = "/im/user/getMyId";//拿到用户ID(用户聊天页可能使用)

    /*聊天室*/
    public static final String isGroupAdmin = "/im/info/isGroupAdmin";//判断当前用户是否是群组管理员(群的)
    public static final String isGroupMember = "/im/info/isGroupMember";//判断当前用户是否有该群权限/是否为群成员

    //    版本数据
    public static final String getVersionInfo = "/im/version/getVersion";

    //    我的钱包
    public static final String withdrawInfo = "/im/balance/withdrawInfo";

    //    订单支付
    public static final String orderPayment = "/im/pay/orderPayment";

    //    充值余额
    public static final String rechargeAmount = "/im/pay/rechargeAmount";
    /**
     * Takes two substituted segments, the out trade number followed by the transaction mode, in
     * that order.
     */
    public static final String queryOrderByOutTradeNo = "/im/pay/queryOrderByOutTradeNo/{outTradeNo}/{transactionMode}";

    //获取查询收益信息
    public static final String getFundDetail = "/im/detail/fundList";

    //    提现
    public static final String withdraw = "/im/pay/withdraw";//提现

    //获取绑定信息
    public static final String bandAliPay = "/im/balance/bandAliPay";
    public static final String bandWeChat = "/im/user/bandWeChat";//微信绑定
    public static final String weChatLogin = "/im/user/weChatLogin";//微信登录
    /*交易订单*/
    public static final String addTrading = "/im/trading/addTrading";//增加交易订单
    public static final String getTraderTrading = "/im/trading/getTraderTrading";//获取交易方（列表）
    public static final String getHandlingCharge = "/im/trading/getHandlingCharge";//获取手续费
    public static final String getInitiatorTrading = "/im/trading/getInitiatorTrading";//查看发起方账单
    public static final String editTradingStatus = "/im/trading/editTradingStatus";//修改账单状态
    /*接单中心*/
    public static final String addReceptionCenter = "/im/receptionCenter/addReceptionCenter";//创建接单中心
    public static final String getReceptionCenterList = "/im/receptionCenter/list";//获取列表
    public static final String editRemark = "/im/receptionCenter/editRemark";//编辑备注
    public static final String closeReceptionCenter = "/im/receptionCenter/closeReceptionCenter";//关闭接单
    /*公告*/
    public static final String getAnnouncement = "/im/announcement/getAnnouncement";//获取公告
    public static final String markRead = "/im/announcement/markRead/{id}";//读取公告（标识已读）
    /*保存好友*/
    public static final String addContentId = "/im/content/addContentId";
    /*评论删除*/
    public static final String deleteCircleContent = "/im/content/{contentIds}";//删除
    public static final String myCircle = "/im/userCircle/myCircle";//查询自己发布的信息
    /**
     * Both userCircleId and isFollow are path segments, so the follow flag travels in the URL
     * itself.
     */
    public static final String followCircle = "/im/userCircle/followCircle/{userCircleId}/{isFollow}";//关注信息
    public static final String getCicleDetail = "/im/circle/{circleId}";//根据id获取圈子内容，大于2级目录
    public static final String getSignInLog = "/im/log/getSignInLog";//签到
    public static final String getSignInDayInfo = "/im/log/getSignInDayInfo";
    public static final String signIn = "/im/log/signIn";
    /**
     * The time value goes into the path. Seconds can be scaled with the time constant below when
     * milliseconds are needed.
     */
    public static final String onlineTime = "/im/log/onlineTime/{time}";//更新在线时长
    //    我的信息
    public static final String policy = "/im/policy/{id}";//获取协议（隐私政策）
    public static final String getAgreement = "/im/policy/getAgreement";//获取协议（新）
    public static final String getShareInfo = "/im/systemConfiguration/shareInfo";//赚钱详情
    /*会员信息*/
    public static final String getMemberList = "/im/level/getMembershipLevelList";
    //表情包
    public static final String deleteEmote = "/im/package/{ids}";//删除
    public static final String addEmote = "/im/package";
    public static final String getEmoteList = "/im/package/list";//列表
    //任务中心
    public static final String addRequirement = "/im/requirement/addRequirement";//添加需求
    public static final String requirementInfo = "/im/requirement/requirementInfo";//详情
    public static final String getMyRequirementList = "/im/requirement/getMyRequirementList";//我的需求（发布方）
    public static final String getRequirementList = "/im/requirement/getRequirementList";//需求列表（接单方）
    public static final String existenceOrNot = "/im/user/existenceOrNot";

    //加好友、黑名单
    public static final String addShield = "/im/shield/addShield";
    /*邀请码*/
    public static final String generateInvitationCode = "/im/user/generateInvitationCode";
    public static final String bindInvitationCode = "/im/user/bindInvitationCode";//填写邀请码
    /*标签*/
    public static final String addTag = "/im/tag";
    public static final String deleteTag = "/im/tag/{ids}";//删除标签
    //注销账户
    public static final String logoff = "/im/user/logoff";//注销

    /**
     * IMAGE and IMAGE_BG are plain integer codes, 2 and 1. They must stay distinct wherever they
     * are compared.
     */
    public static final int IMAGE = 2;
    /**
     * PICTURE, VIDEO and COMPRESS have slashes on both ends, so they can sit between two path
     * pieces without adding separators.
     */
    public static final String PICTURE = "/picture/";//(区分：图床，返回的路径为图床)
    public static final String VIDEO = "/video/";//(区分：视频，返回的路径为视频)
    public static final String COMPRESS = "/compress/";//(区分：图片) 默认的比率缩放
    public static final int IMAGE_BG = 1;//图床
    /**
     * Standard MIME type for JPEG data.
     */
    public static final String MIME_JPEG = "image/jpeg";

    /**
     * Multiplier for turning seconds into milliseconds. For example, 5 seconds times 1000 gives
     * 5000 milliseconds.
     */
    public static final int time = 1000; //时间当前秒转化毫秒
    /**
     * Starts with an ampersand, so it extends a query string that already exists rather than
     * starting a new one.
     */
    public static final String FIRST_FRAME_IMAGE ="&vframe/jpg/offset/1";

    /**
     * 聊天内容
     */
    public static final int TYPE_TEXT = 0x01; // 文字
    /**
     * The chat content codes run 0x01 to 0x05, one value per kind. A new kind needs an unused
     * value so it is not confused with these.
     */
    public static final int TYPE_IMAGE = 0x02; // 图片
    public static final int TYPE_VIDEO = 0x03; // 视频
    public static final int TYPE_WEB = 0x04; // 链接
    public static final int TYPE_SOUND = 0x05; // 音频


    static {
        // Runs once, when the class is first initialised. It logs at error level whichever baseUrl
        // is set at that moment.
        Log.e("xmhyz-overall-url", "url:" + baseUrl);
    }
}
