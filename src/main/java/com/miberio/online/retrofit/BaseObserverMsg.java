/*
 * Same flow as BaseObserver, but the success callback also receives the server's msg, and the
 * loading popup is skipped in more cases. onSubscribe shows a modal popup only when NetUtil
 * reports a connection, no VPN and no Wi-Fi proxy. onNext and onError close the popup, drop
 * results for a null context or destroyed Activity, and then route the response: 200 to
 * onSuccessMsg, 401 to a re-login dialog, other codes and errors to onFailure.
 */
package com.miberio.online.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.miberio.online.activity.Login1Activity;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.utils.ActivityManagerUtil;
import com.miberio.online.utils.NetUtil;
import com.miberio.online.utils.StringUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserverMsg<T> implements Observer<BaseResponse<T>> {

    /**
     * Hosts the popup, the 401 dialog and the login Intent; a null value suppresses the popup and
     * all callbacks.
     */
    Context context;

    boolean isShowLoading;

    public BaseObserverMsg(Context context, boolean isShowLoading) {
        this.context = context;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Any one of the three conditions skips the popup; for example, a connected device on a
        // VPN shows no loading indicator.
        if (!NetUtil.isConnected()
                || NetUtil.isVpnUsed()
                || NetUtil.isWifiProxy(context)) {
            if (d.isDisposed()) {
                d.dispose();
            }
        } else {
            if (isShowLoading) {
                if (context!=null) {
                    // The popup ignores back press and outside touch, so only hidDialog, called
                    // from onNext or onError, removes it.
                    loadingPopup = (LoadingPopupView) new XPopup.Builder(context)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .isLightNavigationBar(true)
                            .isViewMode(true)
                            .asLoading("加载中");
                    loadingPopup.show();
                }
            }
        }
    }

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        // Hiding happens before the context checks, so the popup closes even when the result is
        // ignored.
        hidDialog();
        if (context==null){
            return;
        }
        // A destroyed Activity cannot show dialogs, so the response is discarded.
        if (context instanceof Activity && ((Activity)context).isDestroyed()) return;
        if (tBaseResponse.getCode() == 200) {
            // Unlike BaseObserver, the server's message is handed over with the data, so callers
            // can show it on success.
            onSuccessMsg(tBaseResponse.getData(), tBaseResponse.getMsg());
        } else if (tBaseResponse.getCode() == 401) {
            String msg = tBaseResponse.getMsg();
            // Only this exact server text keeps the device wording; null, empty or any other text
            // becomes the expired-login message.
            if(!StringUtil.isEmpty(msg) && msg.equals("该账号已在别的设备登录")){
                msg = "该账号已在别的设备登录，请确认是否本人登录";
            }else{
                msg = "登录已失效，请重新登录";
            }
            BaseTipDialog dialog = new BaseTipDialog(context);
            // Both choices clear user info and call finishActivity; confirm also starts
            // Login1Activity from this observer's context.
            dialog.showDialog1(msg, "退出", "去登录", new BaseTipDialog.OnClickListener() {
                @Override
                public void cancel() {
                    dialog.hideDialog();
                    BaseApplication.getInstance().clearUserInfo();
                    ActivityManagerUtil.finishActivity();
                }

                @Override
                public void confirm() {
                    dialog.hideDialog();
                    BaseApplication.getInstance().clearUserInfo();
                    ActivityManagerUtil.finishActivity();
                    context.startActivity(new Intent(context, Login1Activity.class));
                }
            });
        }  else {
            // An empty or null msg falls back to the response's toString(); the Throwable argument
            // is always null.
            onFailure(null, StringUtil.isEmpty(tBaseResponse.getMsg())? tBaseResponse.toString():tBaseResponse.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        hidDialog();
        if (context==null){
            return;
        }
        if (context instanceof Activity && ((Activity)context).isDestroyed()) return;
        // Only the message from RxExceptionUtil reaches onFailure; the exception itself is
        // replaced by null.
        onFailure(null, RxExceptionUtil.exceptionHandler(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccessMsg(T data, String msg);
    public abstract void onFailure(Throwable e, String errorMsg);
    LoadingPopupView loadingPopup;
    /**
     * The 100 ms delayed dismiss is followed by clearing the field, so repeated calls are
     * harmless.
     */
    public void hidDialog() {
        if(loadingPopup!=null){
            //关闭加载对话框
            loadingPopup.delayDismiss(100);
            loadingPopup = null;
        }
    }

}
