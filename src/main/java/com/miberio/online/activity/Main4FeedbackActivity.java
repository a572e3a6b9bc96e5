/*
 * Collects a feedback text of at most 140 characters, keeping a live "length/140" counter under
 * the box. On commit it checks the text is non-empty and within the limit, then sends it and
 * closes the screen on success.
 */
package com.miberio.online.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.body.FeedbackBean;
import com.miberio.online.databinding.ActivityMain4FeedbackBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;

public class Main4FeedbackActivity extends BaseActivity{

    ActivityMain4FeedbackBinding mBinding;

    @Override
    protected View getView() {
        mBinding = ActivityMain4FeedbackBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("意见反馈");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        //意见内容
        mBinding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the character count, not a byte count; for example, 12 typed
                // characters display as "12/140".
                String s = editable.toString();
                if (StringUtil.isEmpty(s)){
                    mBinding.num.setText("0/"+"140");
                }else {
                    mBinding.num.setText(s.length()+"/"+"140");
                }
            }
        });
        //提交反馈
        mBinding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = mBinding.edt.getText().toString();
                if (StringUtil.isEmpty(s)){
                    ToastUtils.showMidToast("请输入您的意见！");
                    return;
                }
                // A 141-character text is refused here before any request is made; exactly 140 is
                // still accepted.
                if (s.length()> 140){
                    ToastUtils.showMidToast("上限"+"140"+"字！");
                    return;
                }
                feedback(s);
            }
        });
    }
    /**
     * 提交反馈
     */
    private void feedback(String content) {
        FeedbackBean bean = new FeedbackBean();
        bean.setContent(content);
        UserRequest.feedback(context, bean,new BaseObserver<String>(context, false) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showMidToast("提交成功！");
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Prefixing with "" turns a null message into the text "null" rather than passing
                // null to the toast.
                ToastUtils.showMidToast("" + errorMsg);
            }
        });
    }
}
