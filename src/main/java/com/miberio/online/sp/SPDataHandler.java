package com.miberio.online.sp;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miberio.online.bean.address.City;
import com.miberio.online.beans.MyCircleBean;

import java.util.List;

/**
 * Named values over SpUtil. The share id uses the same key Loading_Activity writes the deep-link
 * channel id under; the demand-hall filter (cities and circle) is kept as JSON.
 */
public class SPDataHandler {
    private static final String SHARE_USERID = "share_channelId";
    private static final String FIRST_LOGIN_USER = "first_login_user";
    private static final String CITYS = "demand_citys";
    private static final String CIRCLE = "demand_circle";

    public static void setShareUserid(Context context, String userid) {
        SpUtil.setString(context, SHARE_USERID, userid);
    }

    public static String getShareUserid(Context context) {
        return SpUtil.getString(context, SHARE_USERID);
    }

    public static void setFirstLoginUser(Context context, String userid) {
        SpUtil.setString(context, FIRST_LOGIN_USER, userid);
    }

    public static String getFirstLoginUser(Context context) {
        return SpUtil.getString(context, FIRST_LOGIN_USER);
    }

    /**
     * A null list clears the stored cities.
     */
    public static void saveCitys(Context context, List<City> citys) {
        SpUtil.setString(context, CITYS, citys == null ? "" : new Gson().toJson(citys));
    }

    /**
     * Returns null when nothing is stored.
     */
    public static List<City> getCitys(Context context) {
        String json = SpUtil.getString(context, CITYS);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<City>>() {
        }.getType());
    }

    /**
     * A null circle clears the stored one.
     */
    public static void saveCircle(Context context, MyCircleBean.RowsBean circle) {
        SpUtil.setString(context, CIRCLE, circle == null ? "" : new Gson().toJson(circle));
    }

    public static MyCircleBean.RowsBean getCircle(Context context) {
        String json = SpUtil.getString(context, CIRCLE);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, MyCircleBean.RowsBean.class);
    }
}
