/*
 * Wraps the app's HTTP endpoints as static helpers. Each helper takes an Android Context, the
 * call's arguments and an observer supplied by the caller. It packs the arguments into a HashMap,
 * a request bean or plain path values and writes a log line through one of the private logger
 * overloads. It then asks RetrofitUtils.getApiService() for the matching Observable, composes it
 * with RxHelper.observableIO2Main(context) and subscribes the observer. The url string each helper
 * builds is only ever handed to the logger; which endpoint is requested is fixed by the ApiService
 * method called. Results and errors reach the caller only through the observer, since every helper
 * returns void and the class keeps no fields, so calls share no state.
 */
package com.miberio.online.api;

import android.content.Context;

import com.miberio.online.bean.address.Area;
import com.miberio.online.bean.address.City;
import com.miberio.online.bean.address.Province;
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
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.retrofit.Logger;
import com.miberio.online.retrofit.RetrofitUtils;
import com.miberio.online.retrofit.RxHelper;
import com.miberio.online.utils.FileUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.utils.version.VersionInfo_Bean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.http.Body;

/**
 * Holder of static request helpers with no fields, so each call builds its own parameter map and
 * its own subscription and nothing carries over between calls.
 */
public class UserRequest {


    /**
     * Writes the url, a question mark, then the map's toString. For a HashMap holding phone=123
     * this gives "url:<base>/im/user/login?{phone=123}", and an empty map gives a trailing "?{}".
     * Because toString runs here at call time, entries put into the map after this call never show
     * in the line. The raw Map parameter lets maps with String, Object, Long or Integer values all
     * use this one overload.
     */
    private static void logger(String url, Map map) {
        Logger.i("xmhyz", "url:" + url + "?" + map.toString());
    }

    /**
     * Same line format for a JSON object: the text after the question mark is the JSONObject's
     * toString, the compact JSON form of its current contents.
     */
    private static void logger(String url, JSONObject jsonStr) {
        Logger.i("xmhyz", "url:" + url + "?" + jsonStr.toString());
    }

    /**
     * Same line format for a JSON array, rendered through the JSONArray's toString as its compact
     * JSON text.
     */
    private static void logger(String url, JSONArray jsonStr) {
        Logger.i("xmhyz", "url:" + url + "?" + jsonStr.toString());
    }

    /**
     * 手机验证码登录
     *
     * @param context
     * @param phone
     * @param captcha
     * @param basePOBeanBaseObserver
     */
    public static void phoneLogin(Context context, String captcha, String phone, BaseObserverMsg<UserInfoBean> basePOBeanBaseObserver) {
        String url = Constants.baseUrl + "/im/user/phoneLogin";
        // The same map that is logged is what the service call receives, so both captcha and phone
        // appear in the log line; the UserInfoBean result comes back through a BaseObserverMsg.
        HashMap<String, String> parm = new HashMap<>();
        parm.put("captcha", captcha);
        parm.put("phone", phone);
        logger(url, parm);
        RetrofitUtils.getApiService().phoneLogin(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(basePOBeanBaseObserver);


    }

    /**
     * 获取验证码
     *
     * @param context
     * @param phone
     * @param baseObserver
     */
    public static void sendCode(Context context, String phone, BaseObserver<String> baseObserver) {
        String url = Constants.baseUrl + "/im/user/sendCode";
        HashMap<String, String> parm = new HashMap<>();
        // The code key always carries the fixed literal login_code_number whatever the caller
        // passes; only the phone changes from one call to the next.
        parm.put("code", "login_code_number");
        parm.put("phone", phone);
        logger(url, parm);
        RetrofitUtils.getApiService().sendCode(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 注册
     */
    public static void verificationCodeRegistration(Context context, String phone, String captcha,
                                                    String passwd, String invitationCode,
                                                    BaseObserver<String> baseObserver) {
        String url = Constants.baseUrl + "/im/user/verificationCodeRegistration";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("captcha", captcha);
        parm.put("phone", phone);
        parm.put("invitationCode", invitationCode);
        // logger turns the map into text right here, so the line holds captcha, phone and
        // invitationCode; the password is put afterwards and still travels in the same map to the
        // service. A null invitationCode is kept as a null value, since HashMap accepts null
        // values.
        logger(url, parm);
        // 密码不写入日志
        parm.put("password", passwd);
        RetrofitUtils.getApiService().verificationCodeRegistration(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 密码登录
     */
    public static void login(Context context, String phone, String passwd,
                             BaseObserverMsg<UserInfoBean> baseObserver) {
        String url = Constants.baseUrl + "/im/user/login";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("phone", phone);
        // The phone is logged first and passwd is added after, so it reaches the request but not
        // the log line; moving the put above this call would put the password into the log.
        logger(url, parm);
        // 密码不写入日志
        parm.put("passwd", passwd);
        RetrofitUtils.getApiService().login(parm).compose(RxHelper.observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 微信登录
     */
    public static void weChatLogin(Context context, String code,
                                   BaseObserverMsg<UserInfoBean> baseObserver) {
        String url = Constants.baseUrl + "/im/user/weChatLogin";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("code", code);
        // type is sent as the constant "0" on every call, so only the code from the caller varies;
        // bandWeChat sends the same constant.
        parm.put("type", "0");
        logger(url, parm);
        RetrofitUtils.getApiService().weChatLogin(parm).compose(RxHelper.observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 登出
     */
    public static void logout(Context context, String tocken, BaseObserverMsg<String> baseObserver) {
        String url = Constants.baseUrl + "/im/user/logout";
        HashMap<String, String> parm = new HashMap<>();
        // The map is still empty at this point, so the log line ends in "?{}"; the token is put in
        // only for the request itself.
        logger(url, parm);
        // token 不写入日志
        parm.put("token", tocken);
        RetrofitUtils.getApiService().logout(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 绑定邀请码
     */
    public static void bindInvitationCode(Context context, String userId, String code,
                                          BaseObserverMsg<String> baseObserver) {
        String url = Constants.baseUrl + "/im/user/bindInvitationCode";
        HashMap<String, String> parm = new HashMap<>();
        // The caller's code goes under the invitationCode key, paired with the userId it should be
        // bound to.
        parm.put("invitationCode", code);
        parm.put("userId", userId);
        logger(url, parm);
        RetrofitUtils.getApiService().bindInvitationCode(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 生成邀请码
     */
    public static void generateInvitationCode(Context context, String id,
                                              BaseObserver<InvitationCodeBean> baseObserver) {
        String url = Constants.baseUrl + "/im/user/generateInvitationCode";
        HashMap<String, String> parm = new HashMap<>();
        // Only userId is sent; the generated code arrives as an InvitationCodeBean through the
        // observer.
        parm.put("userId", id);
        logger(url, parm);
        RetrofitUtils.getApiService().generateInvitationCode(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 朋友圈列表
     */
    public static void queryFriendCircle(Context context, String userId,
                                         BaseObserverMsg<String> baseObserver) {
        String url = Constants.baseUrl + "/im/moments/app/momentsList/{userId}";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("userId", "1");
        logger(url, parm);
        // The caller's userId goes straight to the service method as its path value; the map built
        // above is only logged and is never passed to the request.
        RetrofitUtils.getApiService().queryFriendCircle(userId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 添加朋友圈
     */
    public static void addFriendCircle(Context context, String momentsUserId, String content
            , String position, String lat, String lng, String houseNumber, String pictures, BaseObserverMsg<String> baseObserver) {
        String url = Constants.baseUrl + "/im/moments/app";
        HashMap<String, String> parm = new HashMap<>();
        // userId is always sent; content, the location group and imageUrl are each added only when
        // StringUtil.isEmpty does not report them empty, so blank fields are left out instead of
        // being sent as empty values.
        parm.put("userId", momentsUserId);
        if (!StringUtil.isEmpty(content)) {
            parm.put("content", content);
        }
        // position gates the whole location group: latitude, longitude and houseNumber are sent
        // with it even when they are themselves null or empty, and all four are dropped together
        // when position is empty. For example, an empty position with lat "30.5" sends no latitude
        // at all.
        if (!StringUtil.isEmpty(position)) {
            parm.put("position", position);
            parm.put("latitude", lat);
            parm.put("longitude", lng);
            parm.put("houseNumber", houseNumber);
        }
        // pictures goes out as one string under imageUrl; this method neither splits nor joins it,
        // so several images must already be combined into that single value.
        if (!StringUtil.isEmpty(pictures)) {
            parm.put("imageUrl", pictures);
        }
        logger(url, parm);
        RetrofitUtils.getApiService().addFriendCircle(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 查询好友列表
     */
    public static void getFriendList(Context context, String userId, String content, BaseObserver<FriendBean> baseObserve) {
        String url = Constants.baseUrl + "/im/friendship/app/getFriendList";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("userId", userId);
        // A null content is replaced by an empty string so the content key is always present;
        // getGroupAdminList, by contrast, leaves the key out when content is null.
        if (content != null) {
            parm.put("content", content);
        } else {
            parm.put("content", "");
        }

        logger(url, parm);
        RetrofitUtils.getApiService().getFriendList(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 查询所有好友和接待中心列表
     */
    public static void getFriendListAll(Context context, String userId, BaseObserver<FriendBean> baseObserve) {
        String url = Constants.baseUrl + "/im/friendship/app/getFriendAndReceptionList/{userId}";
        HashMap<String, String> parm = new HashMap<>();

        logger(url, parm);
        // userId fills the {userId} slot through the service method's argument; the logged url
        // keeps the literal braces and the empty map logs as "{}".
        RetrofitUtils.getApiService().getFriendListAll(userId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 我近期联系人 好友列表
     */
    public static void getFriendListNear(Context context, int pageIndex, int pageSize,
                                         BaseObserver<FriendBean> baseObserve) {
        String url = Constants.baseUrl + "/im/friendship/app/recentContactList";
        HashMap<String, String> parm = new HashMap<>();
        // Paging numbers become strings by concatenation, so pageIndex 2 and pageSize 20 turn into
        // "2" and "20"; no range check happens here, so zero or negative values go to the server
        // as they are.
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        logger(url, parm);
        RetrofitUtils.getApiService().getFriendListNear(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 保存好友
     */
    public static void addFriend(Context context, FriendshipVOBean friendshipVO, BaseObserverMsg<String> baseObserve) {
        String url = Constants.baseUrl + "/im/friendship/app";
        HashMap<String, String> parm = new HashMap<>();

        logger(url, parm);
        // The FriendshipVOBean is handed to the service unchanged; since the logged map is empty,
        // nothing about the bean shows in the log line.
        RetrofitUtils.getApiService().addFriend(friendshipVO)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 根据好友id查询为好友信息
     */
    public static void getFriendById(Context context, String userid, BaseObserverMsg<FriendSearchBean> baseObserve) {
        String url = Constants.baseUrl + "/im/user/PersonalInformation";
        HashMap<String, String> parm = new HashMap<>();
        // The friend's id is sent under the userId key; the FriendSearchBean result type is the
        // same one getUserInfoByMyId returns.
        parm.put("userId", userid);
        logger(url, parm);
        RetrofitUtils.getApiService().getFriendById(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 删除好友
     */
    public static void deleteFriend(Context context, String friendshipId, long userId, BaseObserverMsg<String> baseObserve) {
        String url = Constants.baseUrl + "/im/friendship/app";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The service method takes userId first and friendshipId second, the reverse of this
        // method's parameter order, so the two must not be swapped when either signature changes.
        RetrofitUtils.getApiService().deleteFriend(userId, friendshipId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 好友申请列表
     */
    public static void getFriendRequestList(Context context, long userId, int pageNum, int pageSize, BaseObserverMsg<FriendRequestBean> baseObserve) {
        String url = Constants.baseUrl + "/im/form/getFriendRequestList/{userId}/{pageNum}/{pageSize}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // userId, pageNum and pageSize fill the three placeholders of the logged url in that
        // order; the log shows the braces unfilled and an empty map.
        RetrofitUtils.getApiService().getFriendRequestList(userId, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 处理相关好友申请  同意
     */
    public static void passTheApplication(Context context, long formId, BaseObserverMsg<String> baseObserve) {
        String url = Constants.baseUrl + "/im/form/passTheFriendApplication/{formId}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Only the form id is sent; the observer gets a plain String, while the group variant
        // passTheApplicationGroup yields a NewFriendBean.
        RetrofitUtils.getApiService().passTheApplication(formId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    //拒绝
    public static void refusalOfApplication(Context context, long formId, BaseObserverMsg<String> baseObserve) {
        String url = Constants.baseUrl + "/im/form/refusalOfFriendApplication/{formId}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Counterpart of passTheApplication on a separate service method, taking the same form id
        // and yielding a String.
        RetrofitUtils.getApiService().refusalOfApplication(formId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 添加收藏
     */
    public static void addUserFavorites(Context context, @Body List<UserFavoritesInfoBean> userFavoritesInfoList, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/favorites/addUserFavorites";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The whole list is sent in one call; nothing here checks its size, so an empty or null
        // list is passed through to the service as is.
        RetrofitUtils.getApiService().addUserFavorites(userFavoritesInfoList)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 为收藏的好友添加备注
     */
    public static void editUserFavorites(Context context, UserFavoritesBean userFavorites, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/favorites/editRemark";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The UserFavoritesBean, which carries the remark to set, is sent unchanged and only the
        // url is logged.
        RetrofitUtils.getApiService().editUserFavorites(userFavorites)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 创建群聊
     */
    public static void newApplication(Context context, UserIdsVOBean userIdsVO, BaseObserverMsg<CreateGroupReturnBean> baseObserve) {
        String url = Constants.baseUrl + "/im/form/newApplication";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Group creation goes through the form endpoint with a UserIdsVOBean; the new group's data
        // arrives as a CreateGroupReturnBean through the observer.
        RetrofitUtils.getApiService().newApplication(userIdsVO)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 申请入群列表
     */
    public static void getGroupEntryRequestList(Context context, long userId, int pageNum, int pageSize, BaseObserverMsg<FriendRequestBean> baseObserve) {
        String url = Constants.baseUrl + "/im/form/getGroupEntryRequestList/{userId}/{pageNum}/{pageSize}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Same path layout as the friend request list, filled with userId, pageNum and pageSize in
        // that order, and the same FriendRequestBean result.
        RetrofitUtils.getApiService().getGroupEntryRequestList(userId, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 入群邀请列表
     */
    public static void getGroupInvitationList(Context context, long userId, int pageNum, int pageSize, BaseObserverMsg<FriendRequestBean> baseObserve) {
        String url = Constants.baseUrl + "/im/form/getGroupInvitationList/{userId}/{pageNum}/{pageSize}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Same layout and FriendRequestBean result again; only the service method differs, picking
        // invitations instead of join requests.
        RetrofitUtils.getApiService().getGroupInvitationList(userId, pageNum, pageSize)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 处理相关入群申请  同意
     */
    public static void passTheApplicationGroup(Context context, long formId, BaseObserverMsg<NewFriendBean> baseObserve) {
        String url = Constants.baseUrl + "/im/form/passTheApplication/{formId}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The logged url differs from passTheApplication's only by the missing "Friend" segment;
        // which endpoint is really hit is set by the service method passTheApplicationGroup.
        RetrofitUtils.getApiService().passTheApplicationGroup(formId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    //拒绝
    public static void refusalOfApplicationGroup(Context context, long formId, BaseObserverMsg<String> baseObserve) {
        String url = Constants.baseUrl + "/im/form/refusalOfApplication/{formId}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Group-side counterpart of refusalOfApplication, taking a form id and yielding a String.
        RetrofitUtils.getApiService().refusalOfApplicationGroup(formId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 群聊权限/群管理员/群主可以编辑群名称/群主
     */
    public static void canModifyGroupName(Context context, String groupId, BaseObserverMsg<String> baseObserve) {
        String url = Constants.baseUrl + "/im/info/{groupId}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The logged url is identical to queryGroupInfo's, so log lines of the two calls look
        // alike; they differ in the service method and in the observer type, String here and
        // GroupInfo there.
        RetrofitUtils.getApiService().canModifyGroupName(groupId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 群权限/判断是否为群管理员
     */
    public static void isGroupAdmin(Context context, String groupId, BaseObserverMsg<String> baseObserve) {
        String url = Constants.baseUrl + "/im/info/isGroupAdmin";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("groupId", groupId);
        logger(url, parm);
        // groupId goes as a map entry here, whereas the group info helpers pass it as a path
        // value.
        RetrofitUtils.getApiService().isGroupAdmin(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 群聊权限/获取群管理员列表
     */
    public static void getGroupAdminList(Context context, String groupId, String content, BaseObserverMsg<GroupMemberBean> baseObserve) {
        String url = Constants.baseUrl + "/im/admin/getGroupAdminList";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("groupId", groupId);
        // Only null is tested, so a null content leaves the key out but an empty string is still
        // sent as an empty content value.
        if (content != null) {
            parm.put("content", content);
        }
        logger(url, parm);
        RetrofitUtils.getApiService().getGroupAdminList(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 删除群管理员  deleteGroupAdmin
     */
    public static void deleteGroupAdmin(Context context, String groupId, String ids, BaseObserverMsg<String> baseObserve) {
        String url = Constants.baseUrl + "/im/admin/delGroupAdmin";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("groupId", groupId);
        parm.put("ids", ids);
        logger(url, parm);
        // groupId and ids are put in the map only for the log line; the service receives them as
        // two separate arguments. ids is a single string, so several admins must already be
        // combined into it by the caller.
        RetrofitUtils.getApiService().deleteGroupAdmin(groupId, ids)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 群聊权限添加群管理员
     */
    public static void addGroupAdmin(Context context, GroupAdminBean groupAdminBean, BaseObserverMsg<String> baseObserve) {
        String url = Constants.baseUrl + "/im/admin";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The GroupAdminBean is sent unchanged; only the url and an empty map are logged.
        RetrofitUtils.getApiService().addGroupAdmin(groupAdminBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 群聊权限/更改群白名单
     */
    public static void updateAdminModify(Context context, String groupId, String adminModify, BaseObserverMsg<String> baseObserve) {
        String url = Constants.baseUrl + "/im/info/updateAdminModify/{groupId}/{adminModify}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Both values are strings filling {groupId} and {adminModify}; the flag's format is
        // whatever the caller passes, with no check here.
        RetrofitUtils.getApiService().updateAdminModify(groupId, adminModify)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 群聊权限/查询群白名单
     */
    public static void getAdminModify(Context context, String groupId, BaseObserverMsg<String> baseObserve) {
        String url = Constants.baseUrl + "/im/info/getAdminModify/{groupId}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Reads back the flag that updateAdminModify writes for the same group id, returned as a
        // String.
        RetrofitUtils.getApiService().getAdminModify(groupId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 邀请成员加入群
     */
    public static void inviteToGroup(Context context, String groupId, String userId, BaseObserverMsg<String> baseObserve) {
        String url = Constants.baseUrl + "/im/form/inviteToGroup";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("groupId", groupId);
        // The single userId argument is sent under inviteUserIds; inviting several users means
        // combining their ids into this one string before calling.
        parm.put("inviteUserIds", userId);
        logger(url, parm);
        RetrofitUtils.getApiService().inviteToGroup(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 加入群聊
     */
    public static void inToGroup(Context context, String groupId, BaseObserverMsg<String> baseObserve) {
        String url = Constants.baseUrl + "/im/form/inToGroup";
        HashMap<String, String> parm = new HashMap<>();
        // Only groupId is sent; no user id is put in the map for the joining user.
        parm.put("groupId", groupId);
        logger(url, parm);
        RetrofitUtils.getApiService().inToGroup(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 群信息查询
     */
    public static void queryGroupInfo(Context context, String groupId, BaseObserverMsg<GroupInfo> baseObserve) {
        String url = Constants.baseUrl + "/im/info/{groupId}";
        HashMap<String, String> parm = new HashMap<>();
        // groupId is placed in the map only for the log line; the service gets it as a direct
        // argument, and the map is not sent.
        parm.put("groupId", groupId);
        logger(url, parm);
        RetrofitUtils.getApiService().queryGroupInfo(groupId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 上传文件（七牛）
     */
    public static void uploadFile(Context context, String filePath, BaseObserver<UploadBean> baseObserve) {
        String url = Constants.baseUrl + "/file/QiNiu/uploadImage";

        HashMap<String, String> parm = new HashMap<>();
        // The log line is written before the size check, so a file that is then rejected still
        // leaves an entry in the log.
        logger(url, parm);
        // Creating the File object does not touch the disk; a missing path is only met later by
        // FileUtils.getFileSize and the request body.
        File file = new File(filePath);
        // On this path the method returns after the toast without subscribing, so the observer
        // gets neither a result nor an error; callers that wait on it must not rely on a callback
        // for oversized files.
        if (FileUtils.getFileSize(file) > 300L) { //大于300M
            ToastUtils.showMidToast("文件大于300M 无法发送");
            return;
        }
        final RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        String fileName = "";
        // The name is picked by substring match on the whole path, checked in order .mp4, then
        // .amr, else .png. With currentTimeMillis at 1234, "/x/clip.mp4" gives
        // "1234_android_online.mp4", "/x/note.amr" gives "1234_android_online.amr" and
        // "/x/pic.jpg" gives "1234_android_online.png". A path like "/x/a.mp4/b.amr" matches .mp4
        // first.
        if (filePath.contains(".mp4")) {
            fileName = System.currentTimeMillis() + "_android_online.mp4";
        } else if (filePath.contains(".amr")) {
            fileName = System.currentTimeMillis() + "_android_online.amr";
        } else {
            fileName = System.currentTimeMillis() + "_android_online.png";
        }

        // The part carries the file's contents under the generated name, so the file's own name on
        // the device is not sent.
        final MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", fileName, requestFile);
        RetrofitUtils.getApiService().uploadFile(body)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 添加表情包
     */
    public static void addEmote(Context context, ExpressionPackageBean expressionPackageBean,
                                BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/package";

        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The ExpressionPackageBean is sent as is and the result comes back as a String.
        RetrofitUtils.getApiService().addEmote(expressionPackageBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 查询表情包
     */
    public static void getEmoteList(Context context, int pageIndex, int pageSize, BaseObserver<Emote2Bean> baseObserve) {
        String url = Constants.baseUrl + "/im/package/list";
        HashMap<String, String> parm = new HashMap<>();
        // Same paging pattern as the other list helpers: both numbers are sent as decimal strings
        // under pageNum and pageSize.
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        logger(url, parm);
        RetrofitUtils.getApiService().getEmoteList(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 交易列表（发起方）
     */
    public static void getInitiatorTrading(Context context, int pageNum, int pageSize, String status,
                                           BaseObserver<TradingBean> baseObserve) {
        String url = Constants.baseUrl + "/im/trading/getInitiatorTrading";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("pageNum", pageNum + "");
        parm.put("pageSize", pageSize + "");
        // status is added only when not empty, so an empty or null status sends the request with
        // no status key; the extra + "" leaves the string unchanged.
        if (!StringUtil.isEmpty(status)) {
            parm.put("status", status + "");
        }
        logger(url, parm);
        RetrofitUtils.getApiService().getInitiatorTrading(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 交易列表（交易方）
     */
    public static void getTraderTrading(Context context, int pageNum, int pageSize,
                                        String status, BaseObserver<TradingBean> baseObserve) {
        String url = Constants.baseUrl + "/im/trading/getTraderTrading";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("pageNum", pageNum + "");
        parm.put("pageSize", pageSize + "");
        // Built exactly like getInitiatorTrading; only the service method differs, asking for the
        // trader-side list instead of the initiator side.
        if (!StringUtil.isEmpty(status)) {
            parm.put("status", status + "");
        }
        logger(url, parm);
        RetrofitUtils.getApiService().getTraderTrading(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 修改 交易列表
     */
    public static void editTradingStatus(Context context, TradingUpBean tradingUpBean,
                                         BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/trading/editTradingStatus";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The TradingUpBean is sent unchanged; the logged map is empty, so none of its fields show
        // in the log.
        RetrofitUtils.getApiService().editTradingStatus(tradingUpBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 添加申诉
     *
     * @param context
     * @param tradingUpBean
     * @param baseObserve
     */
    public static void tradingAppeal(Context context, TradingUpBean tradingUpBean, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/trading/editTradingStatus";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Calls the same editTradingStatus service method and logs the same url as
        // editTradingStatus, so an appeal differs from a status edit only by the fields set in the
        // TradingUpBean.
        RetrofitUtils.getApiService().editTradingStatus(tradingUpBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 创建交易订单
     */
    public static void addTrading(Context context, TradingUpBean tradingUpBean,
                                  BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/trading/addTrading";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The order is created from the TradingUpBean as given; the observer gets the result as a
        // String.
        RetrofitUtils.getApiService().addTrading(tradingUpBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 查询手续费
     */
    public static void getHandlingCharge(Context context, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/trading/getHandlingCharge";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Takes no parameters; the fee comes back as a String, and any parsing is left to the
        // observer.
        RetrofitUtils.getApiService().getHandlingCharge()
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 公告列表
     *
     * @param context
     * @param pageIndex
     * @param pageSize
     * @param baseObserve
     */
    public static void getAnnouncement(Context context, int pageIndex, int pageSize, BaseObserver<NoticeBean> baseObserve) {
        String url = Constants.baseUrl + "/im/announcement/getAnnouncement";
        HashMap<String, String> parm = new HashMap<>();
        // Pages through announcements with the usual pageNum and pageSize strings; markRead marks
        // a single one by its id.
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        logger(url, parm);
        RetrofitUtils.getApiService().getAnnouncement(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 反馈
     */
    public static void feedback(Context context, FeedbackBean feedback, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/feedback";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The FeedbackBean is sent unchanged and only the url is logged.
        RetrofitUtils.getApiService().feedback(feedback)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 需求列表
     *
     * @param context
     */
    public static void getRequirementList(Context
                                                  context, int pageIndex, int pageSize, MyCircleBean.RowsBean rowsBean, String districts, BaseObserver<RequirementListBean> baseObserve) {
        String url = Constants.baseUrl + "/im/requirement/getRequirementList";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        // circleId is sent only when a RowsBean is given, read from its getCircleId, so a circle
        // id of 7 becomes "7". districts is sent only when not empty, and the "" + prefix just
        // yields the same string.
        if (rowsBean != null) {
            parm.put("circleId", rowsBean.getCircleId() + "");
        }
        if (!StringUtil.isEmpty(districts)) {
            parm.put("districts", "" + districts);
        }
        logger(url, parm);
        RetrofitUtils.getApiService().getRequirementList(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 需求详情
     *
     * @param context
     * @param id
     * @param photo
     * @param issuer
     * @param baseObserve
     */
    public static void requirementInfo(Context context, String id, String photo, String
            issuer, BaseObserver<RequirementListBean.RequirementBean> baseObserve) {
        String url = Constants.baseUrl + "/im/requirement/requirementInfo";
        HashMap<String, String> parm = new HashMap<>();
        // Along with requirementId, the caller's photo and issuer are sent as headImg and
        // nickName; null values are stored as null map entries, not dropped.
        parm.put("headImg", photo);
        parm.put("nickName", issuer);
        parm.put("requirementId", id);
        logger(url, parm);
        RetrofitUtils.getApiService().requirementInfo(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * Pages through the requirements of the given user, whose id is sent as userId together with
     * the pageNum and pageSize strings.
     */
    public static void getMyRequirementList(Context
                                                    context, String id, int pageIndex, int pageSize, BaseObserver<RequirementListBean> baseObserve) {
        String url = Constants.baseUrl + "/im/requirement/getMyRequirementList";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("userId", id);
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        logger(url, parm);
        RetrofitUtils.getApiService().getMyRequirementList(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * Sends the RequirementBean unchanged; the url and an empty map are logged, and the result
     * comes back as a String.
     */
    public static void addRequirement(Context
                                              context, RequirementBean requirementBean, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/requirement/addRequirement";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        RetrofitUtils.getApiService().addRequirement(requirementBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 签到页面
     *
     * @param context
     * @param pageIndex
     * @param pageSize
     * @param baseObserve
     */
    public static void getSignInDayInfo(Context context, int pageIndex, int pageSize,
                                        BaseObserver<SigninBean> baseObserve) {
        String url = Constants.baseUrl + "/im/log/getSignInDayInfo";
        HashMap<String, String> parm = new HashMap<>();
        // Same paging keys as the other list helpers; the sign-in state comes back as one
        // SigninBean.
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        logger(url, parm);
        RetrofitUtils.getApiService().getSignInDayInfo(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 签到记录
     *
     * @param context
     * @param pageIndex
     * @param pageSize
     * @param baseObserve
     */
    public static void getSignInLog(Context context, int pageIndex, int pageSize, BaseObserver<List<SigninBean.SignLogBean>> baseObserve) {
        String url = Constants.baseUrl + "/im/log/getSignInLog";
        HashMap<String, String> parm = new HashMap<>();
        // Unlike most list helpers, the observer receives a bare List of SignLogBean rather than a
        // wrapper bean.
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        logger(url, parm);
        RetrofitUtils.getApiService().getSignInLog(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 在线时长
     *
     * @param context
     * @param time
     * @param baseObserve
     */
    public static void onlineTime(Context context, long time, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/log/onlineTime/{time}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The long is passed to the service as the {time} path value; its unit is whatever the
        // caller measured, as nothing here converts it.
        RetrofitUtils.getApiService().onlineTime(time)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 签到
     */
    public static void signIn(Context context, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/log/signIn";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // No arguments at all; the empty map is logged and the result comes back as a String.
        RetrofitUtils.getApiService().signIn()
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 转为云笔记
     *
     * @param context
     * @param id
     * @param baseObserve
     */
    public static void addUserNote(Context context, String id, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/favorites/convert";
        HashMap<String, String> parm = new HashMap<>();
        // id + "" turns a null id into the text "null" rather than leaving the key out.
        parm.put("id", id + "");
        logger(url, parm);
        RetrofitUtils.getApiService().addUserNote(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 云笔记详情
     *
     * @param context
     * @param id
     * @param baseObserve
     */
    public static void getFavoritesDetail(Context context, long id, BaseObserver<FavoritesListVOBean> baseObserve) {
        String url = Constants.baseUrl + "/im/favorites/details";
        // The map is typed String to Object so the long id goes in as a Long, and this same map is
        // what the service receives.
        HashMap<String, Object> parm = new HashMap<>();
        parm.put("id", id);
        logger(url, parm);
        RetrofitUtils.getApiService().getFavoritesDetail(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);

    }


    /**
     * 编辑云笔记
     *
     * @param context
     * @param favoritesListVOBean
     * @param baseObserve
     */
    public static void editNoteDetail(Context context, FavoritesListVOBean favoritesListVOBean, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/favorites/editInfo";
        HashMap<String, String> parm = new HashMap<>();

        logger(url, parm);
        // The whole FavoritesListVOBean, the same type getFavoritesDetail returns, is sent back
        // unchanged.
        RetrofitUtils.getApiService().editNoteDetail(favoritesListVOBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);

    }


    /**
     * 云笔记列表
     *
     * @param context
     * @param remark
     * @param pageIndex
     * @param pageSize
     * @param baseObserve
     */

    public static void getFavoritesList(Context context, String remark, int pageIndex, int pageSize, BaseObserver<CollectBean> baseObserve) {
        String url = Constants.baseUrl + "/im/favorites/list";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        // remark works as an optional filter: it is sent only when not empty, so an empty remark
        // asks for the list without it.
        if (!StringUtil.isEmpty(remark)) {
            parm.put("remark", remark);
        }
        logger(url, parm);
        RetrofitUtils.getApiService().getFavoritesList(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 我的圈子
     */
    public static void myCircle(Context context, int pageIndex, int pageSize, BaseObserver<MyCircleBean> baseObserve) {
        String url = Constants.baseUrl + "/im/userCircle/myCircle";
        HashMap<String, String> parm = new HashMap<>();
        // Plain paging request; the MyCircleBean result holds the RowsBean items that
        // getRequirementList accepts.
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        logger(url, parm);
        RetrofitUtils.getApiService().myCircle(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 群内修改群名称
     */
    public static void modifyGroupName(Context context, String groupId, String groupName, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/info/updateGroupName/{groupId}/{groupName}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The name is handed over as a raw path value; no trimming or length check happens here.
        RetrofitUtils.getApiService().modifyGroupName(groupId, groupName)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 群内修改群主
     */
    public static void modifyGroupLeader(Context context, String groupId, String groupLeaderId, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/info/modifyingGroupMaster/{groupId}/{userId}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // groupLeaderId fills the {userId} slot of the logged url, after groupId.
        RetrofitUtils.getApiService().modifyGroupLeader(groupId, groupLeaderId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 公告已读
     *
     * @param context
     * @param id
     * @param baseObserve
     */

    public static void markRead(Context context, long id, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/announcement/markRead/{id}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The announcement id is the {id} path value; the result is a String.
        RetrofitUtils.getApiService().markRead(id)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 关注圈
     *
     * @param context
     * @param friendCircleId
     * @param follow
     * @param baseObserve
     */
    public static void followCircle(Context context, long friendCircleId, String follow, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/userCircle/followCircle/{userCircleId}/{isFollow}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // friendCircleId fills {userCircleId} and follow fills {isFollow}; follow is a string, so
        // its exact value format comes from the caller.
        RetrofitUtils.getApiService().followCircle(friendCircleId, follow)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 是否为会员
     *
     * @param context
     * @param baseObserve
     */
    public static void isMember(Context context, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/user/isMember";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Takes no arguments; the membership answer comes back as a String.
        RetrofitUtils.getApiService().isMember()
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 查询全局数据
     *
     * @param context
     * @param baseObserve
     */
    public static void globalData(Context context, BaseObserver<GlobalBean> baseObserve) {
        String url = Constants.baseUrl + "/im/user/globalData";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Takes no arguments; the global data arrives as one GlobalBean.
        RetrofitUtils.getApiService().globalData()
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 查询用户信息
     *
     * @param context
     * @param baseObserve
     */
    public static void getUserInfo(Context context, BaseObserver<UserInfoMyBean> baseObserve) {
        String url = Constants.baseUrl + "/im/user/getUserInfo";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // No user id is passed here, unlike editUserInfo; the UserInfoMyBean result arrives
        // through the observer.
        RetrofitUtils.getApiService().getUserInfo()
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 用户头像、昵称设置
     *
     * @param context
     * @param userId
     * @param type
     * @param content
     * @param baseObserve
     */
    public static void editUserInfo(Context context, String
            userId, int type, String content, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/user/editUserInfo";
        HashMap<String, String> parm = new HashMap<>();
        // userId is always sent; exactly one more field is added per call, chosen by type.
        parm.put("userId", userId);
//        type 0 头像 1昵称 2轻聊号  3性别 4备注/签名
        switch (type) {
            case 0:
                parm.put("headImg", content);
                break;
            case 1:
                parm.put("nickName", content);
                break;
            case 2:
                parm.put("myId", content);
                break;
            case 3:
                parm.put("sex", content);
                break;
            case 4:
                parm.put("remark", content);
                break;
        }
        logger(url, parm);
        RetrofitUtils.getApiService().editUserInfo(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);

    }

    /**
     * Sends the region labels and numeric ids in one call through the same editUserInfo service
     * method as editUserInfo.
     */
    public static void editUserInfoArea(Context
                                                context, String userId, Area area, City city, Province province, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/user/editUserInfo";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("userId", userId);

        // area, city and province are all dereferenced, so a null one throws NullPointerException
        // before anything is sent; each value is turned into a string, so 42 becomes "42".
        parm.put("area", area.label);
        parm.put("areaId", area.value + "");
        parm.put("city", city.label);
        parm.put("cityId", city.value + "");
        parm.put("province", province.label);
        parm.put("provinceId", province.value + "");

        logger(url, parm);
        RetrofitUtils.getApiService().editUserInfo(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);

    }

    /**
     * 登录密码设置
     */
    public static void updatePasswd(Context context, String code, String passwd, String phone, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/user/updatePasswd";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("code", code);
        parm.put("phone", phone);
        // code and phone are logged, then passwd is put after the log call so it goes to the
        // request only.
        logger(url, parm);
        // 密码不写入日志
        parm.put("passwd", passwd);
        RetrofitUtils.getApiService().updatePasswd(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 余额详情
     *
     * @param context
     * @param pageIndex
     * @param pageSize
     * @param baseObserve
     */
    public static void getFundDetail(Context context, int pageIndex, int pageSize, BaseObserver<BalanceDetailBean> baseObserve) {
        String url = Constants.baseUrl + "/im/detail/fundList";
        HashMap<String, String> parm = new HashMap<>();
        // Plain paging request for balance entries, returned as a BalanceDetailBean.
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        logger(url, parm);
        RetrofitUtils.getApiService().getFundDetail(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 充值
     *
     * @param context
     * @param payVOBean
     * @param baseObserve
     */
    public static void rechargeAmount(Context context, PayVOBean payVOBean, BaseObserver<PayCallBackBean> baseObserve) {
        String url = Constants.baseUrl + "/im/pay/rechargeAmount";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The PayVOBean is sent as is; the PayCallBackBean result is what the observer gets back
        // for the recharge.
        RetrofitUtils.getApiService().rechargeAmount(payVOBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 提现
     *
     * @param context
     * @param payVOBean
     * @param baseObserve
     */
    public static void withdraw(Context context, PayVOBean payVOBean, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/pay/withdraw";
        HashMap<String, String> parm = new HashMap<>();

        logger(url, parm);
        // Uses the same PayVOBean type as rechargeAmount, but the observer gets only a String
        // result.
        RetrofitUtils.getApiService().withdraw(payVOBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 订单支付
     *
     * @param context
     * @param payVOBean
     * @param baseObserve
     */
    public static void orderPayment(Context context, PayVOBean payVOBean, BaseObserver<PayCallBackBean> baseObserve) {
        String url = Constants.baseUrl + "/im/pay/orderPayment";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Same request bean and PayCallBackBean result as rechargeAmount, through the order
        // payment service method.
        RetrofitUtils.getApiService().orderPayment(payVOBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 查询会员信息  会员价格
     *
     * @param context
     * @param baseObserve
     */
    public static void openMembershipInfo(Context context, BaseObserver<MemberBean> baseObserve) {
        String url = Constants.baseUrl + "/im/membership/openMembershipInfo";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Takes no arguments; the membership info arrives as a MemberBean.
        RetrofitUtils.getApiService().openMembershipInfo()
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 绑定手机号
     *
     * @param context
     * @param captcha
     * @param invitationCode
     * @param phone
     * @param userId
     * @param baseObserve
     */
    public static void bindingPhone(Context context, String captcha, String invitationCode,
                                    String phone, String userId, BaseObserver<UserInfoBean> baseObserve) {
        String url = Constants.baseUrl + "/im/user/bindingPhone";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("captcha", captcha);
        parm.put("invitationCode", invitationCode);
        parm.put("phone", phone);
        // All four values, including captcha, are logged; the UserInfoBean result comes through a
        // BaseObserver, whereas the login helpers use BaseObserverMsg.
        parm.put("userId", userId);


        logger(url, parm);
        RetrofitUtils.getApiService().bindingPhone(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 绑定微信
     *
     * @param context
     * @param baseObserve
     */
    public static void bandWeChat(Context context, String code, String
            userId, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/user/bandWeChat";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("code", code);
        // Sends the same constant type as weChatLogin, plus the userId the account should be bound
        // to.
        parm.put("type", "0");
        parm.put("userId", userId);
        logger(url, parm);
        RetrofitUtils.getApiService().bandWeChat(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 绑定支付宝
     *
     * @param context
     * @param baseObserve
     */

    public static void bandAliPay(Context context, BandAliPayInfoBean bandAliPayInfoBean,
                                  BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/balance/bandAliPay";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The BandAliPayInfoBean is sent unchanged; only the url and an empty map are logged.
        RetrofitUtils.getApiService().bandAliPay(bandAliPayInfoBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 查询订单
     *
     * @param context
     * @param outTradeNo
     * @param transactionMode
     * @param baseObserve
     */
    public static void queryOrderByOutTradeNo(Context context, String outTradeNo, String transactionMode
            , BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/pay/queryOrderByOutTradeNo/{outTradeNo}/{transactionMode}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Both strings are path values, filled in the order outTradeNo then transactionMode.
        RetrofitUtils.getApiService().queryOrderByOutTradeNo(outTradeNo, transactionMode)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 查询提现信息
     *
     * @param context
     * @param baseObserve
     */
    public static void withdrawInfo(Context context, BaseObserver<WithdrawInfoBean> baseObserve) {
        String url = Constants.baseUrl + "/im/balance/withdrawInfo";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Takes no arguments; the result arrives as a WithdrawInfoBean.
        RetrofitUtils.getApiService().withdrawInfo()
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 条款说明
     *
     * @param context
     * @param baseObserve
     */
    public static void policy(Context context, long id, BaseObserver<PolicyBean> baseObserve) {
        String url = Constants.baseUrl + "/im/policy/{id}";
        HashMap<String, String> parm = new HashMap<>();

        logger(url, parm);
        // id picks the policy entry as the {id} path value; the map stays empty.
        RetrofitUtils.getApiService().policy(id)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 圈子详情
     *
     * @param context
     * @param circleId
     * @param baseObserve
     */
    public static void getCicleDetail(Context context, long
            circleId, BaseObserver<MyCircleDetailBean> baseObserve) {
        String url = Constants.baseUrl + "/im/circle/{circleId}";
        HashMap<String, String> parm = new HashMap<>();

        logger(url, parm);
        // circleId is the {circleId} path value; the MyCircleDetailBean result comes through the
        // observer.
        RetrofitUtils.getApiService().getCicleDetail(circleId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 会员列表
     *
     * @param context
     */
    public static void getMemberList(Context context, BaseObserver<MemberListBean> baseObserve) {
        String url = Constants.baseUrl + "/im/level/getMembershipLevelList";
        HashMap<String, String> parm = new HashMap<>();

        logger(url, parm);
        // Unlike most helpers without arguments, this one passes its empty map to the service as
        // well as logging it.
        RetrofitUtils.getApiService().getMemberList(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 创建接待中心
     *
     * @param context
     * @param baseObserve
     */
    public static void receptionCenter(Context context, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/receptionCenter/addReceptionCenter";
        HashMap<String, String> parm = new HashMap<>();

        logger(url, parm);
        // Takes no parameters; the service method it calls is addReceptionCenter.
        RetrofitUtils.getApiService().addReceptionCenter()
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 编辑接待中心 备注、名称、头像
     *
     * @param context
     * @param baseObserve
     */
    public static void editRemark(Context context, ReceptionCenterVOBean receptionCenterVO, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/receptionCenter/editRemark";
        HashMap<String, String> parm = new HashMap<>();

        logger(url, parm);
        // The ReceptionCenterVOBean is sent unchanged.
        RetrofitUtils.getApiService().editRemark(receptionCenterVO)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 获取接待中心列表
     *
     * @param context
     * @param baseObserve
     */
    public static void getReceptionCenterList(Context context, int pageIndex, int pageSize, BaseObserver<ReceptionCenterBean> baseObserve) {
        String url = Constants.baseUrl + "/im/receptionCenter/list";
        HashMap<String, String> parm = new HashMap<>();
        // Plain paging request; the list arrives as a ReceptionCenterBean.
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        logger(url, parm);
        RetrofitUtils.getApiService().getReceptionCenterList(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 关闭接待中心
     *
     * @param context
     * @param baseObserve
     */
    public static void closeReceptionCenter(Context context, long id, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/receptionCenter/closeReceptionCenter";
        HashMap<String, String> parm = new HashMap<>();
        // The long id is sent as a string, so 15 becomes "15".
        parm.put("id", id + "");
        logger(url, parm);
        RetrofitUtils.getApiService().closeReceptionCenter(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 编辑好友权限
     *
     * @param context
     * @param friendPermission
     * @param baseObserve
     */
    public static void editFriendPermission(Context context, FriendPermissionVOBean friendPermission, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/permission/editFriendPermission";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Sends the same FriendPermissionVOBean type that getFriendPermission returns, so a
        // fetched bean can be edited and sent back.
        RetrofitUtils.getApiService().editFriendPermission(friendPermission)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 个人主页
     *
     * @param context
     * @param baseObserve
     */
    public static void socialData(Context context, String id, String userid, BaseObserver<SocialBean> baseObserve) {
        String url = Constants.baseUrl + "/im/permission/socialData";
        HashMap<String, String> parm = new HashMap<>();
        // The first string argument becomes friendId and the second userId, so swapping them at
        // the call site swaps the two roles.
        parm.put("friendId", id);
        parm.put("userId", userid);
        logger(url, parm);
        RetrofitUtils.getApiService().socialData(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 创建标签
     *
     * @param context
     * @param baseObserve
     */
    public static void addTag(Context context, UserTagBean userTagBean, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/tag";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The UserTagBean is sent unchanged and the result comes back as a String.
        RetrofitUtils.getApiService().addTag(userTagBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 删除标签
     *
     * @param context
     * @param baseObserve
     */
    public static void deleteTag(Context context, String id, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/tag/{ids}";
        HashMap<String, String> parm = new HashMap<>();

        logger(url, parm);
        // id fills the {ids} slot as one string, so several tags must already be combined into it.
        RetrofitUtils.getApiService().deleteTag(id)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 绑定标签用户数据
     *
     * @param context
     * @param baseObserve
     */
    public static void batchesBoundUser(Context context, BatchesBoundUserBean batchesBoundUser, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/userTag/batchesBoundUser";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Takes the same BatchesBoundUserBean type as batchesRemoveUser; binding and removal
        // differ only by the service method called.
        RetrofitUtils.getApiService().batchesBoundUser(batchesBoundUser)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 移除用户标签
     *
     * @param context
     * @param batchesBoundUserBean
     * @param baseObserve
     */
    public static void batchesRemoveUser(Context context, BatchesBoundUserBean batchesBoundUserBean, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/userTag/batchesRemoveUser";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Mirror of batchesBoundUser through its own service method.
        RetrofitUtils.getApiService().batchesRemoveUser(batchesBoundUserBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 绑定用户标签数据
     *
     * @param context
     * @param baseObserve
     */
    public static void batchesBindingTag(Context context, BatchesBindingTagBean batchesBindingTagBean, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/userTag/batchesBindingTag";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Sends the BatchesBindingTagBean unchanged through its own service method.
        RetrofitUtils.getApiService().batchesBindingTag(batchesBindingTagBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 查询自身标签下所有用户
     *
     * @param context
     * @param baseObserve
     */
    public static void getUserTagList(Context context, long tagId, int pageIndex, int pageSize, BaseObserver<UserTagMemberListBean> baseObserve) {
        String url = Constants.baseUrl + "/im/userTag/getUserTagList";
        HashMap<String, String> parm = new HashMap<>();
        // tagId, pageNum and pageSize are all turned into decimal strings, so tag 3 on page 1 of
        // 20 sends "3", "1" and "20".
        parm.put("tagId", tagId + "");
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        logger(url, parm);
        RetrofitUtils.getApiService().getUserTagList(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 查询所有标签及其用户
     *
     * @param context
     * @param baseObserve
     */
    public static void userTagList(Context context, long userId, int pageIndex, int pageSize, BaseObserver<UserTagListBean> baseObserve) {
        String url = Constants.baseUrl + "/im/userTag/userTagList";
        HashMap<String, String> parm = new HashMap<>();
        // Same shape as getUserTagList but keyed by userId instead of tagId, returning a
        // UserTagListBean.
        parm.put("userId", userId + "");
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        logger(url, parm);
        RetrofitUtils.getApiService().userTagList(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 好友页面
     *
     * @param context
     * @param userId
     * @param friendId
     * @param baseObserve
     */

    public static void getFriendPermission(Context context, long userId, long friendId, BaseObserver<FriendPermissionVOBean> baseObserve) {
        String url = Constants.baseUrl + "/im/permission/getFriendPermission";
        HashMap<String, String> parm = new HashMap<>();
        // Both ids go as strings; this reads the permission bean that editFriendPermission writes.
        parm.put("friendId", friendId + "");
        parm.put("userId", userId + "");
        logger(url, parm);
        RetrofitUtils.getApiService().getFriendPermission(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 投诉建议
     *
     * @param context
     * @param complainBean
     * @param baseObserve
     */
    public static void complain(Context context, ComplainBean complainBean, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/complain";

        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // The ComplainBean is sent unchanged and only the url is logged.
        RetrofitUtils.getApiService().complain(complainBean)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 修改好友昵称
     *
     * @param context
     * @param friendId
     * @param nickName
     * @param myId
     * @param baseObserve
     */
    public static void editNickName(Context context, String friendId, String nickName, String myId, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/user/editFriendNickName";
        HashMap<String, String> parm = new HashMap<>();
        // Each value is concatenated with "", which leaves strings unchanged but turns a null into
        // the text "null" instead of leaving the key out.
        parm.put("friendId", friendId + "");
        parm.put("nickName", nickName + "");
        parm.put("userId", myId + "");
        logger(url, parm);
        RetrofitUtils.getApiService().editNickName(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /***
     * 修改好友昵称/设置好友标签
     * @param context
     * @param friendId
     * @param userId
     * @param baseObserve
     */
    public static void editTags(Context context, String
            friendId, String tags, String userId, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/user/editNickNameAndTags";
        HashMap<String, String> parm = new HashMap<>();
        // Same "" concatenation as editNickName, so a null tags argument is sent as the text
        // "null".
        parm.put("friendId", friendId + "");
        parm.put("userId", userId + "");
        parm.put("tags", tags + "");
        logger(url, parm);
        RetrofitUtils.getApiService().editTags(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);

    }

    /**
     * 查询好友昵称和标签
     *
     * @param context
     * @param id
     * @param userId
     * @param baseObserve
     */
    public static void getFriendNickNameAndTag(Context context, String id, String userId, BaseObserver<NoteBean> baseObserve) {
        String url = Constants.baseUrl + "/im/user/getFriendNickNameAndTag";

        HashMap<String, String> parm = new HashMap<>();
        // Reads back friendId and userId as strings; the nickname and tags arrive together as a
        // NoteBean.
        parm.put("friendId", id + "");
        parm.put("userId", userId + "");
        logger(url, parm);
        RetrofitUtils.getApiService().getFriendNickNameAndTag(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * Asks for the current user's myId with no arguments; the answer comes back as a String.
     */
    public static void getMyId(Context context, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/user/getMyId";
        HashMap<String, String> parm = new HashMap<>();

        logger(url, parm);
        RetrofitUtils.getApiService().getMyId()
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * Looks a user up by the myId key, the same key existenceOrNot sends, returning a
     * FriendSearchBean.
     */
    public static void getUserInfoByMyId(Context context, String myId, BaseObserver<FriendSearchBean> baseObserve) {
        String url = Constants.baseUrl + "/im/user/getUserInfoByMyId";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("myId", myId);
        logger(url, parm);
        RetrofitUtils.getApiService().getUserInfoByMyId(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 检查id是否存在
     *
     * @param context
     * @param id
     * @param baseObserve
     */
    public static void existenceOrNot(Context context, String id, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/user/existenceOrNot";
        HashMap<String, String> parm = new HashMap<>();
        // The id is sent under myId; the answer comes back as a String.
        parm.put("myId", id);
        logger(url, parm);
        RetrofitUtils.getApiService().existenceOrNot(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 查询好友圈/朋友圈列表
     *
     * @param context
     * @param userId
     * @param baseObserve
     */
    public static void getMomentsList(Context context, String userId, int pageIndex,
                                      int pageSize, String showFriend, String content, BaseObserver<FriendCircleBean> baseObserve) {
        String url = Constants.baseUrl + "/im/moments/momentsList";
        HashMap<String, String> parm = new HashMap<>();
        // showFriend is always sent, even when null; content is added only when not empty.
        parm.put("userId", userId);
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        parm.put("showFriend", showFriend);
        if (!StringUtil.isEmpty(content)) {
            parm.put("content", content);
        }
        logger(url, parm);
        RetrofitUtils.getApiService().getMomentsList(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 陌生人朋友圈
     *
     * @param context
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param baseObserve
     */
    public static void strangerView(Context context, String userId, int pageIndex, int
            pageSize, BaseObserver<FriendCircleBean> baseObserve) {
        String url = Constants.baseUrl + "/im/moments/strangerView";
        HashMap<String, String> parm = new HashMap<>();
        // Same paging keys as getMomentsList, but with no showFriend or content fields.
        parm.put("userId", userId);
        parm.put("pageNum", pageIndex + "");
        parm.put("pageSize", pageSize + "");
        logger(url, parm);
        RetrofitUtils.getApiService().strangerView(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * 用户朋友圈背景
     *
     * @param context
     * @param photo
     * @param baseObserve
     */
    public static void editBackgroundImage(Context context, String photo, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/user/editBackgroundImage";
        HashMap<String, String> parm = new HashMap<>();
        // The image reference is sent under backgroundImage as given, with no check here.
        parm.put("backgroundImage", photo);
        logger(url, parm);
        RetrofitUtils.getApiService().editBackgroundImage(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 好友圈/朋友圈点赞
     *
     * @param context
     * @param momentsId
     * @param baseObserve
     */
    public static void friendsCircleLike(Context context, String momentsId, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/moments/friendsCircleLike";
        HashMap<String, String> parm = new HashMap<>();
        // Only momentsId is sent; the answer comes back as a String.
        parm.put("momentsId", momentsId);
        logger(url, parm);

        RetrofitUtils.getApiService().friendsCircleLike(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 批量添加内容
     *
     * @param context
     * @param contentBeanList
     * @param baseObserve
     */
    public static void addContentId(Context context, ContentBean contentBeanList, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl;

        // Unlike the other helpers, no log line is written for this call; the ContentBean goes
        // straight to the service.
        RetrofitUtils.getApiService().addContentId(contentBeanList)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);

    }


    /**
     * Deletes a moment: the long momentId fills the {momentsId} slot of the logged url.
     */
    public static void deleteFriendCircle(Context context, long momentId, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/moments/remove/{momentsId}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);

        RetrofitUtils.getApiService().deleteFriendCircle(momentId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * Deletes content entries: the string id fills {contentIds}, so several ids must already be
     * combined into it.
     */
    public static void deleteCircleContent(Context context, String momentId, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/content/{contentIds}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);

        RetrofitUtils.getApiService().deleteCircleContent(momentId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * Fetches one moment by id for the given user; the result type is the same RowsBean used for
     * items of the moments lists.
     */
    public static void getCommentDetail(Context context, String userId, String id, BaseObserver<FriendCircleBean.RowsBean> baseObserve) {
        String url = Constants.baseUrl + "/im/moments/moments";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("userId", userId);
        parm.put("id", id);

        logger(url, parm);
        RetrofitUtils.getApiService().getCommentDetail(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * Deletes emotes: the ids string fills the {ids} slot as a single value.
     */
    public static void deleteEmote(Context context, String ids, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/package/{ids}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        RetrofitUtils.getApiService().deleteEmote(ids)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * Takes no arguments; the unread count comes back as a String.
     */
    public static void numberUnreadMessages(Context context, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/moments/numberUnreadMessages";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        RetrofitUtils.getApiService().numberUnreadMessages()
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * Deletes favorites: the ids string fills the {ids} slot as a single value.
     */
    public static void deleteUserFavorites(Context context, String ids, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/favorites/{ids}";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        RetrofitUtils.getApiService().deleteUserFavorites(ids)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * Sends the given mac under the deviceMac key.
     */
    public static void addShield(Context
                                         context, String mac, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/shield/addShield";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("deviceMac", mac);
        logger(url, parm);
        RetrofitUtils.getApiService().addShield(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * Asks for a user's last online time, keyed by userId and returned as a String.
     */
    public static void getLastOnlineTime(Context context, String userid, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/user/getLastOnlineTime";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("userId", userid);
        logger(url, parm);
        RetrofitUtils.getApiService().getLastOnlineTime(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * Only friendId is sent; no id for the current user is put in the map.
     */
    public static void isFriend(Context context, String friendId, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/friendship/isFriend";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("friendId", friendId);
        logger(url, parm);
        RetrofitUtils.getApiService().isFriend(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * Only groupId is sent; the answer comes back as a String.
     */
    public static void isGroupMember(Context context, String groupId, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/info/isGroupMember";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("groupId", groupId);
        logger(url, parm);
        RetrofitUtils.getApiService().isGroupMember(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }

    /**
     * Sends both groupId and the userId that should leave the group.
     */
    public static void exitGroup(Context context, String groupId, String userId, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/info/exitGroup";
        HashMap<String, String> parm = new HashMap<>();
        parm.put("groupId", groupId);
        parm.put("userId", userId);
        logger(url, parm);
        RetrofitUtils.getApiService().exitGroup(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 获取群成员列表
     *
     * @param context
     * @param groupId
     * @param baseObserve
     */
    public static void groupMemberList(Context context, String groupId, BaseObserver<List<GroupMemberBean.DataBean>> baseObserve) {
        String url = Constants.baseUrl + "/im/info/groupMemberList";
        HashMap<String, String> parm = new HashMap<>();
        // The observer receives a bare List of GroupMemberBean.DataBean rather than the wrapping
        // GroupMemberBean.
        parm.put("groupId", groupId);
        logger(url, parm);
        RetrofitUtils.getApiService().groupMemberList(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 客服
     *
     * @param context
     * @param baseObserve
     */
    public static void customerService(Context context, BaseObserver<String> baseObserve) {
        String url = Constants.baseUrl + "/im/systemConfiguration/customer";
        HashMap<String, String> parm = new HashMap<>();
        logger(url, parm);
        // Takes no arguments; the customer service info comes back as a String.
        RetrofitUtils.getApiService().customerService()
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 跟据好友id 返回备注
     *
     * @param context
     * @param userId
     * @param friendIds
     * @param baseObserve
     */
    public static void getFriendNickNames(Context context, String userId, String friendIds, BaseObserver<List<FriendRemarkBean>> baseObserve) {
        String url = Constants.baseUrl + "/im/user/getFriendNickNames";
        HashMap<String, Object> parm = new HashMap<>();
        // friendIds is one string holding all the ids; the map is typed String to Object but holds
        // only strings here.
        parm.put("userId", userId);
        parm.put("friendIds", friendIds);

        logger(url, parm);
        RetrofitUtils.getApiService().getFriendNickNames(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    /**
     * 获取版本信息
     *
     * @param context
     * @param baseObserve
     */
    public static void getVersionInfo(Context context, BaseObserver<VersionInfo_Bean> baseObserve) {
        String url = Constants.baseUrl + "/im/version/getVersion";
        HashMap<String, Object> parm = new HashMap<>();

        logger(url, parm);
        // Passes its empty map to the service; the version data arrives as a VersionInfo_Bean.
        RetrofitUtils.getApiService().getVersionInfo(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserve);
    }


    // 获取分享信息
    public static void getShareInfo(Context context, BaseObserver<ShareInfoBean> shareInfoBaseObserver) {
        String url = Constants.baseUrl + "/im/systemConfiguration/shareInfo";
        HashMap<String, Object> parm = new HashMap<>();

        logger(url, parm);
        // The map is only logged; the service method takes no arguments.
        RetrofitUtils.getApiService().getShareInfo()
                .compose(RxHelper.observableIO2Main(context)).subscribe(shareInfoBaseObserver);
    }


    /**
     * The Long-valued map holds the user id under id, so the log line reads like "?{id=5}".
     */
    public static void logoff(Context context, long userid, BaseObserverMsg<String> shareInfoBaseObserver) {
        String url = Constants.baseUrl + "/im/user/logoff";
        HashMap<String, Long> parm = new HashMap<>();
        parm.put("id", userid);
        logger(url, parm);
        RetrofitUtils.getApiService().logoff(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(shareInfoBaseObserver);
    }


    /**
     * 协议
     */
    public static void getAgreement(Context context, Integer type, BaseObserverMsg<String> baseObserveMsg) {
        // No url is built and no log line is written here; a null type is kept as a null value in
        // the map and sent as is.
        HashMap<String, Integer> parm = new HashMap<>();
        parm.put("type", type);
        RetrofitUtils.getApiService().getAgreement(parm)
                .compose(RxHelper.observableIO2Main(context)).subscribe(baseObserveMsg);
    }


}
