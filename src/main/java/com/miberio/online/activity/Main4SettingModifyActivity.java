/*
 * Edits one profile field (nickname, ID or signature), picked by the "title" extra. initView shows
 * the matching input and fills it from the "data" extra. The save button checks the input and
 * passes a type code to edieUserInfo. That method posts the change to the server; after success, a
 * nickname change is also sent to ZIMManager before the screen closes.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.view.View;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityMain4SettingModifyBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.RegexUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.zim.ZIMManager;

import im.zego.zim.callback.ZIMUserNameUpdatedCallback;
import im.zego.zim.callback.ZIMUsersInfoQueriedCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMUserFullInfo;
import im.zego.zim.enums.ZIMErrorCode;

import java.util.ArrayList;
import java.util.List;

public class Main4SettingModifyActivity extends BaseActivity {
    /**
     * Assigned in getView; initView and the save click handler both read it.
     */
    ActivityMain4SettingModifyBinding mBinding;
    /**
     * Read from the "title" extra; initView and the click handler both branch on it by exact
     * string match. A title matching none of the three branches leaves the layout's default
     * visibility, and the save button then does nothing.
     */
    String mTitle;
    @Override
    protected View getView() {
        mBinding = ActivityMain4SettingModifyBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        String data = intent.getStringExtra("data");

        mBinding.baseTitle.tvActionBar.setText(mTitle);
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.baseTitle.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.baseTitle.tvActionBarRightText.setText("保存");

        // Nickname mode uses the single edt1 field and hides the prompt view.
        if(mTitle.equals("设置昵称")){
            mBinding.edt1.setVisibility(View.VISIBLE);
            mBinding.edt1.setHint("请输入昵称");
            if(!StringUtil.isEmpty(data)){
                mBinding.edt1.setText(data);
            }
            mBinding.edt2.setVisibility(View.GONE);
            mBinding.prompt.setVisibility(View.GONE);
        }else if(mTitle.equals("设置ID")){
            mBinding.edt1.setVisibility(View.VISIBLE);
            mBinding.edt1.setHint("请输入ID");
            if(!StringUtil.isEmpty(data)){
                mBinding.edt1.setText(data);
            }
            mBinding.edt2.setVisibility(View.GONE);
            mBinding.prompt.setVisibility(View.VISIBLE);
        }else if(mTitle.equals("设置个性签名")){
            mBinding.edt1.setVisibility(View.GONE);
            mBinding.edt2.setVisibility(View.VISIBLE);
            mBinding.edt2.setHint("请输入个性签名");
            if(!StringUtil.isEmpty(data)){
                mBinding.edt2.setText(data);
            }
            mBinding.prompt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListerner() {
        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mTitle.equals("设置昵称")){
                    String name = mBinding.edt1.getText().toString();
                    if(StringUtil.isEmpty(name)){
                        ToastUtils.showMidToast("昵称不能为空");
                    }else{
                        edieUserInfo(1,name);
                    }
                }else if(mTitle.equals("设置ID")){
                    // ID checks run in order: the empty check first, then RegexUtil.isPassword1,
                    // the same checker the password screen uses; only the first failure is
                    // toasted.
                    String username = mBinding.edt1.getText().toString();
                    if(StringUtil.isEmpty(username)){
                        ToastUtils.showMidToast("ID不能为空");
                    }else {
                        if(!RegexUtil.isPassword1(username)){
                            ToastUtils.showMidToast("ID需由8-16位字母加数字组成");
                        }else{
                            edieUserInfo(2,username);
                        }
                    }
                }else if(mTitle.equals("设置个性签名")){
                    // The signature has no empty check, so an empty string is submitted unchanged.
                    String label = mBinding.edt2.getText().toString();
                    edieUserInfo(4,label);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The type values come from the click handler: 1 for nickname, 2 for ID, 4 for signature. The
     * user id is turned into a String by appending "".
     */
    private void edieUserInfo(int type,String content){
        UserRequest.editUserInfo(context, userInfo.getUserid()+"", type, content, new BaseObserver<String>(context,true) {
            @Override
            public void onSuccess(String data) {
                // For types 2 and 4 this toast is the whole success path and the activity stays
                // open; only type 1 goes on to finish().
                ToastUtils.showMidToast("修改成功");
                if(type == 1 ){
                    // The nickname is also set in ZIM, and every branch of this callback ends in
                    // finish().
                    ZIMManager.sharedInstance().updateUserName(content, new ZIMUserNameUpdatedCallback() {
                        @Override
                        public void onUserNameUpdated(String userName, ZIMError errorInfo) {
                            List<String> userIdList = new ArrayList<>();
                            userIdList.add(userInfo.getUserid()+"");
                            if(errorInfo.code == ZIMErrorCode.SUCCESS){
                                // The queried user list is not read; finish() runs in the callback
                                // whatever the query returns.
                                ZIMManager.sharedInstance().queryUsersInfo(userIdList, new ZIMUsersInfoQueriedCallback() {
                                    @Override
                                    public void onUsersInfoQueried(ArrayList<ZIMUserFullInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                                        finish();
                                    }
                                });
                            }else{
                                finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // On failure the activity stays open, so the user can edit the field and save
                // again.
                ToastUtils.showMidToast("操作异常："+errorMsg);
            }
        });
    }
}
