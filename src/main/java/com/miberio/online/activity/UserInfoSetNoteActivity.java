/*
 * Shows a friend's note (a nickname) and the names of the tags bound to them, fetched fresh from
 * the server each time the screen resumes. Tapping the note opens an edit dialog whose confirm
 * saves the new text, then refetches. Tapping the label row opens the tag picker with the friend
 * id and the current tag list, and onResume refreshes the tag names on return.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.view.View;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.NoteBean;
import com.miberio.online.beans.UserTagListBean;
import com.miberio.online.databinding.ActivityUserInfoSetNoteBinding;
import com.miberio.online.dialog.BaseTipEdtDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:设置备注
 */
public class UserInfoSetNoteActivity extends BaseActivity {
    ActivityUserInfoSetNoteBinding mBinding;
    String friendId;
    String nickname;
    /**
     * Overwritten by every successful fetch and may become null if the response has no tags; it is
     * passed on as-is to the tag picker.
     */
    private List<UserTagListBean.RowsBean> tag = new ArrayList<>();

    @Override
    protected View getView() {
        mBinding = ActivityUserInfoSetNoteBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("设置备注");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        friendId = getIntent().getStringExtra("friendId");
        nickname = getIntent().getStringExtra("nickname");
        // Placeholder text from the Intent until the first fetch in onResume replaces it.
        mBinding.noteTv.setText(nickname);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // Fetching here rather than in initData means every return from the tag picker reloads the
        // bound tags.
        super.onResume();
        getFriendNickNameAndTag();
    }

    @Override
    protected void initListerner() {
        mBinding.note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editNickName();
            }
        });
        mBinding.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is cast to Serializable for the Intent extra; the picker uses it to
                // pre-check matching tags.
                startNewActicty(new Intent(context, UserInfoSetLabelActivity.class).putExtra("friendId",friendId).putExtra("tag",(Serializable) tag));
            }
        });
    }

    /**
     * 编辑备注
     */
    private void editNickName() {
        BaseTipEdtDialog dialog = new BaseTipEdtDialog(context);
        // The dialog starts with the note currently shown. Unlike tag creation, an empty note is
        // not rejected.
        dialog.showDialog("备注", mBinding.noteTv.getText().toString(), "请输入备注信息", "取消", "确定", new BaseTipEdtDialog.OnClickListener() {
            @Override
            public void confirm(String data) {
                UserRequest.editNickName(context, friendId + "", data, userInfo.getUserid() + "", new BaseObserver<String>(context, true) {
                    @Override
                    public void onSuccess(String data) {
                        dialog.hideDialog();
                        ToastUtils.showMidToast("操作成功");
                        // Refetches instead of setting the text locally, so the shown note is what
                        // the server stored.
                        getFriendNickNameAndTag();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMidToast("操作异常：" + errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取好友备注和标签信息
     */
    private void getFriendNickNameAndTag() {
        UserRequest.getFriendNickNameAndTag(context, friendId, userInfo.getUserid() + "", new BaseObserver<NoteBean>(context, true) {
            @Override
            public void onSuccess(NoteBean data) {
                if (data != null) {
                    mBinding.noteTv.setText(data.getNickName());
                    tag = data.getTag();
                    String labelName = "";
                    if(tag!=null&&tag.size()>0){
                        for (int i = 0; i < tag.size(); i++) {
                            // The comma is decided by whether the text so far is empty, so tags
                            // "", "B" give "B", and "A", "B" give "A,B".
                            if(StringUtil.isEmpty(labelName)){
                                labelName = labelName + tag.get(i).getTagName();
                            }else{
                                labelName = labelName + "," + tag.get(i).getTagName();
                            }
                        }
                    }
                    // Runs even with no tags, which clears the label text to an empty string.
                    mBinding.labelTv.setText(labelName);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }
}
