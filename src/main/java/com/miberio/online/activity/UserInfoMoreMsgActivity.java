/*
 * Loads the friend's social profile and shows the signature, the source, and counts for shared
 * circles and groups. Both lists are kept in fields so the two rows can hand them to
 * UserInfoSameMsgActivity as serializable extras. The "position" extra tells that screen which
 * list it received: 1 for groups, 2 for circles.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.view.View;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.SocialBean;
import com.miberio.online.databinding.ActivityUserInfoMoreMsgBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoMoreMsgActivity extends BaseActivity {

    ActivityUserInfoMoreMsgBinding mBinding;
    String friendId;
    /**
     * Null until the profile loads, or if the response has none; the detail screen then shows an
     * empty list.
     */
    List<SocialBean.GroupBean> groupInfos;
    /**
     * Starts empty but is replaced by the response value, which may be null.
     */
    List<SocialBean.CirclesBean> circles = new ArrayList<>();

    @Override
    protected View getView() {
        mBinding = ActivityUserInfoMoreMsgBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("社交资料");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        friendId = getIntent().getStringExtra("friendId");
    }

    @Override
    protected void initData() {
        socialData();
    }

    @Override
    protected void initListerner() {
        mBinding.operate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast succeeds only if the list object is Serializable at runtime. A null
                // list passes and arrives as a missing extra.
                startNewActicty(new Intent(context, UserInfoSameMsgActivity.class).putExtra("position", 1)
                        .putExtra("groupInfos", (Serializable) groupInfos));
            }
        });

        mBinding.operate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActicty(new Intent(context, UserInfoSameMsgActivity.class).putExtra("position", 2)
                        .putExtra("circles", (Serializable) circles));
            }
        });
    }

    /**
     * 查询社交资料
     */
    private void socialData() {
        UserRequest.socialData(context, "" + friendId, "" + userInfo.getUserid(), new BaseObserver<SocialBean>(context, true) {
            @Override
            public void onSuccess(SocialBean data) {
                if (data != null) {
                    mBinding.signature.setText(data.getSignature());
                    mBinding.source.setText(data.getSource());
                    circles = data.getCircles();
                    if (circles != null) {
                        // A missing list counts as zero; for example, null circles show "0个".
                        mBinding.circleNum.setText(circles.size() + "个");
                    } else {
                        mBinding.circleNum.setText("0个");
                    }
                    groupInfos = data.getGroupInfos();
                    if (groupInfos != null) {
                        mBinding.groupNum.setText(groupInfos.size() + "个");
                    } else {
                        mBinding.groupNum.setText("0个");
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }
}
