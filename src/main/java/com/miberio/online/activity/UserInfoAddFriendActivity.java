/*
 * Builds and sends a friend request for the user given by the friendId extra. The title bar's
 * right-hand text acts as the Send button. Its click reads the reason and note fields and both
 * switches into a FriendshipVOBean, and addFriend then posts it and closes the screen on success.
 * A label picker is launched for a result, and the text it returns is written into labelTv.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.body.FriendshipVOBean;
import com.miberio.online.databinding.ActivityUserInfoAddFriendBinding;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;

public class UserInfoAddFriendActivity extends BaseActivity {

    ActivityUserInfoAddFriendBinding mBinding;
    /**
     * Taken from the intent; it may be empty, and Send then falls back to "1".
     */
    private String addMode;
    private String friendId;

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires; the callback runs when UserInfoSetLabelActivity returns.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

        // Only an OK result changes the label, so a cancelled pick keeps the previous text; the
        // returned intent must carry the text under "data".
        if (result.getResultCode() == RESULT_OK) {

            Intent intent = result.getData();
            String stringExtra = intent.getStringExtra("data");

            mBinding.labelTv.setText(stringExtra);
        }
    });

    @Override
    protected View getView() {
        mBinding = ActivityUserInfoAddFriendBinding.inflate(getLayoutInflater());

        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("申请添加朋友");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        // Turns the right-hand title text into a plain colored Send link, since the icon slot is
        // hidden.
        mBinding.baseTitle.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.baseTitle.tvActionBarRightText.setText("发送");
        mBinding.baseTitle.tvActionBarRightText.setBackground(null);
        mBinding.baseTitle.tvActionBarRightText.setTextColor(Color.parseColor("#00D9C9"));

        addMode = getIntent().getStringExtra("addMode");
        friendId = getIntent().getStringExtra("friendId");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        // The switch listeners do nothing; the switch states are read only when Send is tapped.
        mBinding.switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });
        mBinding.switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });
        mBinding.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, UserInfoSetLabelActivity.class).putExtra("friendId", friendId);
                activityResultLauncher.launch(intent);
            }
        });

        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = mBinding.reason.getText().toString();
                String s1 = mBinding.note.getText().toString();
                String tv_label = mBinding.labelTv.getText().toString();

                FriendshipVOBean body = new FriendshipVOBean();
                // An empty or missing addMode becomes "1" and is written back to the field, so
                // later sends reuse it.
                if (StringUtil.isEmpty(addMode)) addMode = "1";
                body.setAddMode(addMode);
                // friendId must be a decimal string; Long.valueOf throws NumberFormatException for
                // null or non-numeric text.
                body.setFriendId(Long.valueOf(friendId));
                body.setUserId(userInfo.getUserid());
                // The note field becomes the friend's nickname, and the reason field becomes the
                // request's remarks further down.
                body.setFriendNickName(s1);
                //是否拉黑此朋友
                if (mBinding.switch1.isChecked()) {
                    // Checked maps to "0" and unchecked to "1", the same encoding the second
                    // switch uses.
                    body.setMomentsBlockedFriend("0");
                } else {
                    body.setMomentsBlockedFriend("1");
                }
                // 是否忽略好友的朋友圈
                if (mBinding.switch2.isChecked()) {
                    body.setMomentsIgnore("0");
                } else {
                    body.setMomentsIgnore("1");
                }
                body.setRemarks(s);
                body.setTags(null);

                Log.e("dsa", "xmhyz-添加好友：" + body.toString());
                addFriend(body);

            }
        });
    }

    /**
     * 添加好友，给好友发申请，消息
     *
     * @param friendshipVOBean
     */
    private void addFriend(FriendshipVOBean friendshipVOBean) {

        UserRequest.addFriend(context, friendshipVOBean, new BaseObserverMsg<String>(context, true) {
            @Override
            public void onSuccessMsg(String data, String msg) {
                // Both branches show the same text as msg, and the screen closes after any
                // success.
                if (msg.equals("操作成功！")) {
                    ToastUtils.showBottomToast("操作成功！");
                } else {
                    ToastUtils.showBottomToast("" + msg);
                }
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // On failure the screen stays open with the entered data, so Send can be tapped
                // again.
                ToastUtils.showBottomToast("" + errorMsg);
            }
        });
    }


}
