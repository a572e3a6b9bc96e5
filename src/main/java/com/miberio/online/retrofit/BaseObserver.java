/*
 * Turns an RxJava stream of BaseResponse into two callbacks that subclasses implement: onSuccess
 * with the payload and onFailure with a message. onSubscribe may show a modal loading popup.
 * onNext and onError first close it through hidDialog, then drop the result if the context is null
 * or a destroyed Activity. Code 200 delivers the data; 401 shows a re-login dialog that clears
 * stored user info; any other code, and any transport error translated by RxExceptionUtil, goes to
 * onFailure.
 */
package com.miberio.online.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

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

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {


    /**
     * Hosts the loading popup, the 401 dialog and the login Intent; when null, no popup is shown
     * and every result is dropped.
     */
    Context context;

    boolean isShowLoading;

    public BaseObserver(Context context, boolean isShowLoading) {
        this.context = context;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // When NetUtil.isConnected() reports false, no popup is created, so a later hidDialog
        // finds loadingPopup null and does nothing.
        if (!NetUtil.isConnected()) {
            if (d.isDisposed()) {
                d.dispose();
            }
        } else {
            if (isShowLoading) {
                if (context!=null) {
                    // Back press and outside touch cannot close this popup, so it stays up until
                    // hidDialog runs from onNext or onError.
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
        // The popup is closed before the context checks, so it goes away even when the result is
        // dropped.
        hidDialog();
        if (context==null){
            return;
        }
        // A destroyed Activity cannot host the 401 dialog or use the result, so the response is
        // ignored.
        if (context instanceof Activity && ((Activity)context).isDestroyed()) return;
        if (tBaseResponse.getCode() == 200) {
            onSuccess(tBaseResponse.getData());
        } else if (tBaseResponse.getCode() == 401) {
            String msg = tBaseResponse.getMsg();
            // Only the exact server text for a login on another device keeps the device wording; a
            // null, empty or different message becomes the generic expired-login text.
            if(!StringUtil.isEmpty(msg) && msg.equals("该账号已在别的设备登录")){
                msg = "该账号已在别的设备登录，请确认是否本人登录";
            }else{
                msg = "登录已失效，请重新登录";
            }
            BaseTipDialog dialog = new BaseTipDialog(context);
            // Both buttons clear stored user info and call ActivityManagerUtil.finishActivity();
            // only confirm then opens Login1Activity from this observer's context.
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
            // The Throwable is always null here; for example, code 500 with an empty msg passes
            // the response's toString() as the error text.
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
        Log.d("dsa","登录判断311："+e.getMessage());
        // onFailure receives only the translated text; the original Throwable is not passed on.
        onFailure(null, RxExceptionUtil.exceptionHandler(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);
    public abstract void onFailure(Throwable e, String errorMsg);
    LoadingPopupView loadingPopup;
    /**
     * The field is nulled after the 150 ms delayed dismiss, so a second call does nothing.
     */
    public void hidDialog() {//消失方法
        if(loadingPopup!=null){
            //关闭加载对话框
            loadingPopup.delayDismiss(150);
            loadingPopup = null;
        }
    }

}
