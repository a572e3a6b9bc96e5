/*
 * Declares the client-side HTTP contract for the chat, social, group, payment, favorites and
 * sign-in backend as a Retrofit interface, with each method mapping one endpoint and wrapping the
 * reply in BaseResponse inside an RxJava Observable. Retrofit builds the implementation at
 * runtime, and with its RxJava adapter a request is sent only when the returned Observable is
 * subscribed. Parameters reach the server in three ways: QueryMap entries become query-string
 * pairs even on POST and PUT, Path values are URL-encoded into the route, and Body objects are
 * serialized by the configured converter. Every path begins with a slash, so Retrofit resolves it
 * against the host of the base URL.
 */
package com.miberio.online.api;

import com.miberio.online.beans.BalanceDetailBean;
import com.miberio.online.beans.CollectBean;
import com.miberio.online.beans.CreateGroupReturnBean;
import com.miberio.online.beans.Emote2Bean;
import com.miberio.online.beans.FriendBean;
import com.miberio.online.beans.FriendCircleBean;
import com.miberio.online.beans.FriendPermissionVOBean;
import com.miberio.online.beans.FriendRemarkBean;
import com.miberio.online.beans.FriendRequestBean;
import com.miberio.online.beans.FriendSearchBean;
import com.miberio.online.beans.GlobalBean;
import com.miberio.online.beans.GroupInfo;
import com.miberio.online.beans.GroupMemberBean;
import com.miberio.online.beans.InvitationCodeBean;
import com.miberio.online.beans.MemberBean;
import com.miberio.online.beans.MemberListBean;
import com.miberio.online.beans.MyCircleBean;
import com.miberio.online.beans.MyCircleDetailBean;
import com.miberio.online.beans.NewFriendBean;
import com.miberio.online.beans.NoteBean;
import com.miberio.online.beans.NoticeBean;
import com.miberio.online.beans.PayCallBackBean;
import com.miberio.online.beans.PolicyBean;
import com.miberio.online.beans.RequirementListBean;
import com.miberio.online.beans.ShareInfoBean;
import com.miberio.online.beans.SigninBean;
import com.miberio.online.beans.SocialBean;
import com.miberio.online.beans.TradingBean;
import com.miberio.online.beans.UploadBean;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.beans.UserInfoMyBean;
import com.miberio.online.beans.UserTagListBean;
import com.miberio.online.beans.UserTagMemberListBean;
import com.miberio.online.beans.WithdrawInfoBean;
import com.miberio.online.beans.body.BandAliPayInfoBean;
import com.miberio.online.beans.body.BatchesBindingTagBean;
import com.miberio.online.beans.body.BatchesBoundUserBean;
import com.miberio.online.beans.body.ComplainBean;
import com.miberio.online.beans.body.ContentBean;
import com.miberio.online.beans.body.ExpressionPackageBean;
import com.miberio.online.beans.body.FavoritesListVOBean;
import com.miberio.online.beans.body.FeedbackBean;
import com.miberio.online.beans.body.FriendshipVOBean;
import com.miberio.online.beans.body.GroupAdminBean;
import com.miberio.online.beans.body.PayVOBean;
import com.miberio.online.beans.body.ReceptionCenterVOBean;
import com.miberio.online.beans.body.RequirementBean;
import com.miberio.online.beans.body.TradingUpBean;
import com.miberio.online.beans.body.UserFavoritesBean;
import com.miberio.online.beans.body.UserFavoritesInfoBean;
import com.miberio.online.beans.body.UserIdsVOBean;
import com.miberio.online.beans.body.UserTagBean;
import com.miberio.online.beans.zim.ReceptionCenterBean;
import com.miberio.online.retrofit.BaseResponse;
import com.miberio.online.utils.version.VersionInfo_Bean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The methods share no state and the interface enforces no call order. Some routes differ only by
 * HTTP verb: GET and PUT on /im/info/{groupId} reach queryGroupInfo and canModifyGroupName, and
 * POST and DELETE on /im/friendship/app reach addFriend and deleteFriend. Changing an annotation's
 * verb can therefore silently hit a different handler. Retrofit rejects null QueryMap keys or
 * values and null Path values with IllegalArgumentException when the call is built. Primitive long
 * and int path arguments are rendered in decimal, for example pageNum 2 and pageSize 20 give
 * .../2/20.
 */
public interface ApiService {


    /**
     * 用户登录获取回话id
     */

    @GET("/im/user/login")
    Observable<BaseResponse<UserInfoBean>> login(@QueryMap Map<String, String> file_path);

    /**
     * 手机号码登录发送验证码
     */

    @GET("/im/user/sendCode")
    Observable<BaseResponse<String>> sendCode(@QueryMap Map<String, String> file_path);

    /**
     * 手机号码登录
     */

    @GET("/im/user/phoneLogin")
    Observable<BaseResponse<UserInfoBean>> phoneLogin(@QueryMap Map<String, String> file_path);


    /**
     * 微信登录
     */

    @GET("/im/user/weChatLogin")
    Observable<BaseResponse<UserInfoBean>> weChatLogin(@QueryMap Map<String, String> file_path);


    /**
     * 验证码注册
     */

    @GET("/im/user/verificationCodeRegistration")
    Observable<BaseResponse<String>> verificationCodeRegistration(@QueryMap Map<String, String> file_path);


    /**
     * 修改密码
     */

    @POST("/im/user/updatePasswd")
    Observable<BaseResponse<String>> updatePasswd(@QueryMap Map<String, String> file_path);


    /**
     * 绑定微信号码
     */

    @GET("/im/user/bandWeChat")
    Observable<BaseResponse<String>> bandWeChat(@QueryMap Map<String, String> file_path);


    /**
     * 绑定支付宝
     */
    @PUT("/im/balance/bandAliPay")
    Observable<BaseResponse<String>> bandAliPay(@Body BandAliPayInfoBean bandAliPayInfoBean);


    /**
     * 获取提现信息
     */

    @GET("/im/balance/withdrawInfo")
    Observable<BaseResponse<WithdrawInfoBean>> withdrawInfo();


    /**
     * 提现
     */
    @POST("/im/pay/withdraw")
    Observable<BaseResponse<String>> withdraw(@Body PayVOBean payVOBean);


    /**
     * 绑定邀请码
     */
    @GET("/im/user/bindInvitationCode")
    Observable<BaseResponse<String>> bindInvitationCode(@QueryMap Map<String, String> file_path);

    /**
     * 退出登录
     */
    @GET("/im/user/logout")
    Observable<BaseResponse<String>> logout(@QueryMap Map<String, String> file_path);

    /**
     * 获取用户信息
     */

    @POST("/im/user/getUserInfo")
    Observable<BaseResponse<UserInfoMyBean>> getUserInfo();

    /**
     * 查询用户是否存在
     */
    @GET("/im/user/existenceOrNot")
    Observable<BaseResponse<String>> existenceOrNot(@QueryMap Map<String, String> file_path);


    /**
     * 根据ID搜索用户信息
     */
    @GET("/im/user/PersonalInformation")
    Observable<BaseResponse<FriendSearchBean>> getFriendById(@QueryMap Map<String, String> file_path);



    /**
     * 根据MyId搜索用户信息
     */
    @GET("/im/user/getUserInfoByMyId")
    Observable<BaseResponse<FriendSearchBean>> getUserInfoByMyId(@QueryMap Map<String, String> file_path);



    /**
     * 设置好友备注
     */

    @POST("/im/user/editFriendNickName")
    Observable<BaseResponse<String>> editNickName(@QueryMap Map<String, String> file_path);


    /**
     * 绑定手机号
     */

    @GET("/im/user/bindingPhone")
    Observable<BaseResponse<UserInfoBean>> bindingPhone(@QueryMap Map<String, String> file_path);

    /**
     * 获取指定版本信息
     */
    @POST("/im/version/getVersion")
    Observable<BaseResponse<VersionInfo_Bean>> getVersionInfo(@QueryMap Map<String, Object> file_path);

    /**
     * 获取好友添加好友私密相册动态权限
     */
    @GET("/im/permission/getFriendPermission")
    Observable<BaseResponse<FriendPermissionVOBean>> getFriendPermission(@QueryMap Map<String, String> file_path);


    /**
     * 用户新加好友
     */
    @POST("/im/friendship/app")
    Observable<BaseResponse<String>> addFriend(@Body FriendshipVOBean friendshipVOBean);


    /**
     * 删除好友
     */
    @DELETE("/im/friendship/app")
    Observable<BaseResponse<String>> deleteFriend(@Query("userId") long userId, @Query("friendIds") String friendIds);


    /**
     * 好友申请详情列表
     */
    @GET("/im/form/getFriendRequestList/{userId}/{pageNum}/{pageSize}")
    Observable<BaseResponse<FriendRequestBean>> getFriendRequestList(@Path("userId") long userId, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);


    /**
     * 我加入的群申请列表
     */
    @GET("/im/form/getGroupEntryRequestList/{userId}/{pageNum}/{pageSize}")
    Observable<BaseResponse<FriendRequestBean>> getGroupEntryRequestList(@Path("userId") long userId, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * 群邀请/转让列表
     */
    @GET("/im/form/getGroupInvitationList/{userId}/{pageNum}/{pageSize}")
    Observable<BaseResponse<FriendRequestBean>> getGroupInvitationList(@Path("userId") long userId, @Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * 同意申请好友
     */
    @POST("/im/form/passTheFriendApplication/{formId}")
    Observable<BaseResponse<String>> passTheApplication(@Path("formId") long formId);


    /**
     * 同意申请入群
     */
    @POST("/im/form/passTheApplication/{formId}")
    Observable<BaseResponse<NewFriendBean>> passTheApplicationGroup(@Path("formId") long formId);

    /**
     * 拒绝申请入群
     */
    @POST("/im/form/refusalOfApplication/{formId}")
    Observable<BaseResponse<String>> refusalOfApplicationGroup(@Path("formId") long formId);


    /**
     * 拒绝申请好友
     */
    @POST("/im/form/refusalOfFriendApplication/{formId}")
    Observable<BaseResponse<String>> refusalOfApplication(@Path("formId") long formId);


    /**
     * 修改开放状态
     */

    @PUT("/im/permission/editFriendPermission")
    Observable<BaseResponse<String>> editFriendPermission(@Body FriendPermissionVOBean friendPermissionVOBean);


    /**
     * 修改用户信息
     */
    @POST("/im/user/editUserInfo")
    Observable<BaseResponse<String>> editUserInfo(@QueryMap Map<String, String> file_path);


    /**
     * 修改备注与标签
     */
    @POST("/im/user/editNickNameAndTags")
    Observable<BaseResponse<String>> editTags(@QueryMap Map<String, String> file_path);


    /**
     * 获取备注与标签
     */
    @POST("/im/user/getFriendNickNameAndTag")
    Observable<BaseResponse<NoteBean>> getFriendNickNameAndTag(@QueryMap Map<String, String> file_path);



    /**
     * 获取MyId
     */
    @GET("/im/user/getMyId")
    Observable<BaseResponse<String>> getMyId();


    /**
     * 获取开放状态
     */
    @POST("/im/permission/socialData")
    Observable<BaseResponse<SocialBean>> socialData(@QueryMap Map<String, String> file_path);

    /**
     * 最近联系人列表
     */
    @GET("/im/friendship/app/recentContactList")
    Observable<BaseResponse<FriendBean>> getFriendListNear(@QueryMap Map<String, String> file_path);

    /**
     * 查找好友列表
     */
    @POST("/im/friendship/app/getFriendList")
    Observable<BaseResponse<FriendBean>> getFriendList(@QueryMap Map<String, String> file_path);


    /**
     * 查找好友列表和接待中心集合
     */
    @POST("/im/friendship/app/getFriendAndReceptionList/{userId}")
    Observable<BaseResponse<FriendBean>> getFriendListAll(@Path("userId") String userId);

    /**
     * 发送好友圈消息动态请求
     */

    @POST("/im/moments/app")
    Observable<BaseResponse<String>> addFriendCircle(@QueryMap Map<String, String> file_path);


    /**
     * 上传图片
     */
    @Multipart
    @POST("/file/QiNiu/uploadImage")
    Observable<BaseResponse<UploadBean>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 获取我的好友圈详情
     */

    @GET("/im/moments/momentsList")
    Observable<BaseResponse<FriendCircleBean>> getMomentsList(@QueryMap Map<String, String> file_path);

    /**
     * 获取用户动态
     */

    @GET("/im/moments/app/momentsList/{userId}")
    Observable<BaseResponse<String>> queryFriendCircle(@Path("userId") String momentsId);


    /**
     * 获取他人好友圈详情
     */

    @GET("/im/moments/strangerView")
    Observable<BaseResponse<FriendCircleBean>> strangerView(@QueryMap Map<String, String> file_path);

    /**
     * 未读消息条数
     */

    @GET("/im/moments/numberUnreadMessages")
    Observable<BaseResponse<String>> numberUnreadMessages();

    /**
     * 好友圈点赞
     */

    @GET("/im/moments/friendsCircleLike")
    Observable<BaseResponse<String>> friendsCircleLike(@QueryMap Map<String, String> file_path);

    /**
     * 关注或取消关注圈子
     */

    @PUT("/im/userCircle/followCircle/{userCircleId}/{isFollow}")
    Observable<BaseResponse<String>> followCircle(@Path("userCircleId") long userCircleId, @Path("isFollow") String isFollow);

    /**
     * 修改背景图片
     */
    @GET("/im/user/editBackgroundImage")
    Observable<BaseResponse<String>> editBackgroundImage(@QueryMap Map<String, String> file_path);

    /**
     * 获取评论点赞详情
     */
    @GET("/im/moments/moments")
    Observable<BaseResponse<FriendCircleBean.RowsBean>> getCommentDetail(@QueryMap Map<String, String> file_path);

    /**
     * 删除好友圈动态
     */

    @PUT("/im/moments/remove/{momentsId}")
    Observable<BaseResponse<String>> deleteFriendCircle(@Path("momentsId") long momentsId);


    /**
     * 创建群组
     */

    @POST("/im/form/newApplication")
    Observable<BaseResponse<CreateGroupReturnBean>> newApplication(@Body UserIdsVOBean userIdsVOBean);


    /**
     * 邀请好友入群
     */

    @GET("/im/form/inviteToGroup")
    Observable<BaseResponse<String>> inviteToGroup(@QueryMap Map<String, String> file_path);

    /**
     * 申请入群
     */

    @GET("/im/form/inToGroup")
    Observable<BaseResponse<String>> inToGroup(@QueryMap HashMap<String,String> file_path);

    /**
     * 我的圈子列表
     */
    @GET("/im/userCircle/myCircle")
    Observable<BaseResponse<MyCircleBean>> myCircle(@QueryMap Map<String, String> file_path);


    /**
     * 圈子详情
     */
    @GET("/im/circle/{circleId}")
    Observable<BaseResponse<MyCircleDetailBean>> getCicleDetail(@Path("circleId") long circleId);


    /**
     * 用户标签列表
     */
    @GET("/im/userTag/userTagList")
    Observable<BaseResponse<UserTagListBean>> userTagList(@QueryMap Map<String, String> file_path);


    /**
     * 修改圈子公告设置为管理员或群主
     */

    @PUT("/im/info/updateAdminModify/{groupId}/{adminModify}")
    Observable<BaseResponse<String>> updateAdminModify(@Path("groupId") String groupId, @Path("adminModify") String adminModify);

    /**
     * 判断这个用户是否在该群中
     */
    @GET("/im/info/isGroupMember")
    Observable<BaseResponse<String>> isGroupMember(@QueryMap Map<String, String> file_path);

    /**
     * 获取圈子群主确认修改圈子名称
     */

    @PUT("/im/info/{groupId}")
    Observable<BaseResponse<String>> canModifyGroupName(@Path("groupId") String groupId);

    /**
     * 设置圈子名称
     */
    @PUT("/im/info/updateGroupName/{groupId}/{groupName}")
    Observable<BaseResponse<String>> modifyGroupName(@Path("groupId") String groupId, @Path("groupName") String groupName);


    /**
     * 修改群主
     */
    @PUT("/im/info/modifyingGroupMaster/{groupId}/{userId}")
    Observable<BaseResponse<String>> modifyGroupLeader(@Path("groupId") String groupId, @Path("userId") String userId);


    /**
     * 获取圈子管理员权限
     */

    @GET("/im/info/getAdminModify/{groupId}")
    Observable<BaseResponse<String>> getAdminModify(@Path("groupId") String groupId);

    /**
     * 判断是不是群管理员
     */

    @GET("/im/info/isGroupAdmin")
    Observable<BaseResponse<String>> isGroupAdmin(@QueryMap Map<String, String> file_path);

    /**
     * 是否为会员
     */

    @POST("/im/user/isMember")
    Observable<BaseResponse<String>> isMember();

    /**
     * 获取好友备注列表
     */

    @POST("/im/user/getFriendNickNames")
    Observable<BaseResponse<List<FriendRemarkBean>>> getFriendNickNames(@QueryMap Map<String, Object> file_path);


    /**
     * 配置协议
     */

    @GET("/im/policy/getAgreement")
    Observable<BaseResponse<String>> getAgreement(@QueryMap HashMap<String, Integer> file_path);

    /**
     * 客服信息
     */

    @GET("/im/systemConfiguration/customer")
    Observable<BaseResponse<String>> customerService();


    /**
     * 获取邀请码
     */
    @GET("/im/user/generateInvitationCode")
    Observable<BaseResponse<InvitationCodeBean>> generateInvitationCode(@QueryMap Map<String, String> file_path);


    /**
     * 获取公告列表
     */

    @GET("/im/announcement/getAnnouncement")
    Observable<BaseResponse<NoticeBean>> getAnnouncement(@QueryMap Map<String, String> file_path);


    /**
     * 获取群基本信息
     */
    @GET("/im/info/{groupId}")
    Observable<BaseResponse<GroupInfo>> queryGroupInfo(@Path("groupId") String groupId);


    /**
     * 退出群组
     */
    @GET("/im/info/exitGroup")
    Observable<BaseResponse<String>> exitGroup(@QueryMap Map<String, String> file_path);

    /**
     * 标记为已读公告
     */
    @PUT("/im/announcement/markRead/{id}")
    Observable<BaseResponse<String>> markRead(@Path("id") long id);

    /**
     * 添加屏蔽
     */

    @GET("/im/shield/addShield")
    Observable<BaseResponse<String>> addShield(@QueryMap Map<String, String> file_path);

    /**
     * 充值金额
     */

    @POST("/im/pay/rechargeAmount")
    Observable<BaseResponse<PayCallBackBean>> rechargeAmount(@Body PayVOBean payVOBean);


    /**
     * 查询交易或充值订单
     */

    @POST("/im/pay/queryOrderByOutTradeNo/{outTradeNo}/{transactionMode}")
    Observable<BaseResponse<String>> queryOrderByOutTradeNo(@Path("outTradeNo") String outTradeNo, @Path("transactionMode") String transactionMode);

    /**
     * 全局数据
     */

    @GET("/im/user/globalData")
    Observable<BaseResponse<GlobalBean>> globalData();


    /**
     * 在线时间
     */
    @GET("/im/log/onlineTime/{time}")
    Observable<BaseResponse<String>> onlineTime(@Path("time") long time);


    /**
     * 收藏转换为笔记
     */
    @PUT("/im/favorites/convert")
    Observable<BaseResponse<String>> addUserNote(@QueryMap Map<String, String> file_path);


    /**
     * 关闭接待中心
     */
    @PUT("/im/receptionCenter/closeReceptionCenter")
    Observable<BaseResponse<String>> closeReceptionCenter(@QueryMap Map<String, String> file_path);

    /**
     * 添加接待中心
     */
    @POST("/im/receptionCenter/addReceptionCenter")
    Observable<BaseResponse<String>> addReceptionCenter();


    /**
     * 查询接待中心列表
     */
    @GET("/im/receptionCenter/list")
    Observable<BaseResponse<ReceptionCenterBean>> getReceptionCenterList(@QueryMap Map<String, String> file_path);

    /**
     *修改接待中心备注
     */

    @PUT("/im/receptionCenter/editRemark")
    Observable<BaseResponse<String>> editRemark(@Body ReceptionCenterVOBean receptionCenterVOBean);


    /**
     *获取用户Id所有标签列表
     */
    @GET("/im/userTag/getUserTagList")
    Observable<BaseResponse<UserTagMemberListBean>> getUserTagList(@QueryMap Map<String, String> file_path);


    /**
     * 批量绑定用户
     */
    @POST("/im/userTag/batchesBoundUser")
    Observable<BaseResponse<String>> batchesBoundUser(@Body BatchesBoundUserBean batchesBoundUserBean);


    /**
     * 新增标签
     */
    @POST("/im/tag")
    Observable<BaseResponse<String>> addTag(@Body UserTagBean userTagBean);


    /**
     * 删除标签
     */

    @DELETE("/im/tag/{ids}")
    Observable<BaseResponse<String>> deleteTag(@Path("ids") String ids);



    /**
     * 批量绑定标签
     */
    @POST("/im/userTag/batchesBindingTag")
    Observable<BaseResponse<String>> batchesBindingTag(@Body BatchesBindingTagBean batchesBindingTagBean);



    /**
     * 批量移除用户
     */
    @POST("/im/userTag/batchesRemoveUser")
    Observable<BaseResponse<String>> batchesRemoveUser(@Body BatchesBoundUserBean batchesBoundUserBean);


    /**
     * 添加交易
     */
    @POST("/im/trading/addTrading")
    Observable<BaseResponse<String>> addTrading(@Body TradingUpBean tradingUpBean);


    /**
     * 获取交易手续费
     */

    @GET("/im/trading/getHandlingCharge")
    Observable<BaseResponse<String>> getHandlingCharge();


    /**
     *查询对应交易列表（普通用户）
     */

    @GET("/im/trading/getInitiatorTrading")
    Observable<BaseResponse<TradingBean>> getInitiatorTrading(@QueryMap Map<String, String> file_path);


    /**
     *查询对应交易列表（商家）
     */

    @GET("/im/trading/getTraderTrading")
    Observable<BaseResponse<TradingBean>> getTraderTrading(@QueryMap Map<String, String> file_path);


    /**
     *查询明细列表
     */
    @GET("/im/detail/fundList")
    Observable<BaseResponse<BalanceDetailBean>> getFundDetail(@QueryMap Map<String, String> file_path);

    /**
     *修改交易状态
     */
    @PUT("/im/trading/editTradingStatus")
    Observable<BaseResponse<String>> editTradingStatus(@Body TradingUpBean tradingUpBean);

    /**
     *添加需求
     */
    @POST("/im/requirement/addRequirement")
    Observable<BaseResponse<String>> addRequirement(@Body RequirementBean requirementBean);

    /**
     *查询需求列表
     */
    @GET("/im/requirement/getRequirementList")
    Observable<BaseResponse<RequirementListBean>> getRequirementList(@QueryMap Map<String, String> file_path);


    /**
     *查询我的需求列表
     */
    @GET("/im/requirement/getMyRequirementList")
    Observable<BaseResponse<RequirementListBean>> getMyRequirementList(@QueryMap Map<String, String> file_path);



    /**
     *需求详情
     */
    @GET("/im/requirement/requirementInfo")
    Observable<BaseResponse<RequirementListBean.RequirementBean>> requirementInfo(@QueryMap Map<String, String> file_path);


    /**
     *查询收藏列表
     */

    @GET("/im/favorites/list")
    Observable<BaseResponse<CollectBean>> getFavoritesList(@QueryMap Map<String, String> file_path);

    /**
     *添加收藏
     */
    @POST("/im/favorites/addUserFavorites")
    Observable<BaseResponse<String>> addUserFavorites(@Body List<UserFavoritesInfoBean> userFavoritesBean);


    /**
     *删除收藏
     */
    @DELETE("/im/favorites/{ids}")
    Observable<BaseResponse<String>> deleteUserFavorites(@Path("ids") String ids);


    /**
     *修改收藏备注
     */

    @PUT("/im/favorites/editRemark")
    Observable<BaseResponse<String>> editUserFavorites(@Body UserFavoritesBean userFavoritesBean);


    /**
     *编辑收藏详情
     */

    @POST("/im/favorites/editInfo")
    Observable<BaseResponse<String>> editNoteDetail(@Body FavoritesListVOBean favoritesListVOBean);

    /**
     *收藏详情
     */

    @GET("/im/favorites/details")
    Observable<BaseResponse<FavoritesListVOBean>> getFavoritesDetail(@QueryMap Map<String, Object> file_path);



    /**
     *注销
     */

    @POST("/im/user/logoff")
    Observable<BaseResponse<String>> logoff(@QueryMap HashMap<String, Long> file_path);


    /**
     *获取群管理员列表
     */

    @GET("/im/admin/getGroupAdminList")
    Observable<BaseResponse<GroupMemberBean>> getGroupAdminList(@QueryMap Map<String, String> file_path);


    /**
     *添加设为管理员
     */
    @POST("/im/admin")
    Observable<BaseResponse<String>> addGroupAdmin(@Body GroupAdminBean groupAdminBean);


    /**
     *剔除管理员
     */
    @DELETE("/im/admin/delGroupAdmin")
    Observable<BaseResponse<String>> deleteGroupAdmin(@Query("groupId") String groupId ,@Query("ids") String ids);

    /**
     *投诉
     */

    @POST("/im/complain")
    Observable<BaseResponse<String>> complain(@Body ComplainBean complainBean);

    /**
     *意见反馈
     */
    @POST("/im/feedback")
    Observable<BaseResponse<String>> feedback(@Body FeedbackBean feedbackBean);



    /**
     *获取群对应群员
     */

    @GET("/im/info/groupMemberList")
    Observable<BaseResponse<List<GroupMemberBean.DataBean>>> groupMemberList(@QueryMap Map<String, String> file_path);


    /**
     *是否为好友
     */

    @GET("/im/friendship/isFriend")
    Observable<BaseResponse<String>> isFriend(@QueryMap Map<String, String> file_path);


    /**
     *签到记录
     */
    @GET("/im/log/getSignInLog")
    Observable<BaseResponse<List<SigninBean.SignLogBean>>> getSignInLog(@QueryMap Map<String, String> file_path);

    /**
     *签到
     */
    @POST("/im/log/signIn")
    Observable<BaseResponse<String>> signIn();

    /**
     *签到详情
     */
    @GET("/im/log/getSignInDayInfo")
    Observable<BaseResponse<SigninBean>> getSignInDayInfo(@QueryMap Map<String, String> file_path);

    /**
     *添加内容
     */
    @POST("/im/content/addContentId")
    Observable<BaseResponse<String>> addContentId(@Body ContentBean contentBean);

    /**
     *删除圈子内容
     */
    @DELETE("/im/content/{contentIds}")
    Observable<BaseResponse<String>> deleteCircleContent(@Path("contentIds") String contentIds);

    /**
     *添加表情
     */
    @POST("/im/package")
    Observable<BaseResponse<String>> addEmote(@Body ExpressionPackageBean expressionPackageBean);



    /**
     *删除表情
     */
    @DELETE("/im/package/{ids}")
    Observable<BaseResponse<String>> deleteEmote(@Path("ids") String ids);


    /**
     *表情列表
     */
    @GET("/im/package/list")
    Observable<BaseResponse<Emote2Bean>> getEmoteList(@QueryMap Map<String, String> file_path);


    /**
     *是否开通会员
     */
    @GET("/im/membership/openMembershipInfo")
    Observable<BaseResponse<MemberBean>> openMembershipInfo();


    /**
     *查看等级权限
     */
    @GET("/im/level/getMembershipLevelList")
    Observable<BaseResponse<MemberListBean>> getMemberList(@QueryMap Map<String, String> file_path);


    /**
     *获取政策
     */
    @GET("/im/policy/{id}")
    Observable<BaseResponse<PolicyBean>> policy(@Path("id") long id);

    /**
     *订单支付
     */
    @POST("/im/pay/orderPayment")
    Observable<BaseResponse<PayCallBackBean>> orderPayment(@Body PayVOBean payVOBean);

    /**
     *获取最后在线时间
     */
    @GET("/im/user/getLastOnlineTime")
    Observable<BaseResponse<String>> getLastOnlineTime(@QueryMap Map<String, String> file_path);


    /**
     *获取分享信息
     */
    @GET("/im/systemConfiguration/shareInfo")
    Observable<BaseResponse<ShareInfoBean>> getShareInfo();


}
