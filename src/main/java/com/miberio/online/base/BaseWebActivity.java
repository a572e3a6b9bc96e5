/*
 * Shows one piece of content from the server or the intent in a WebView or a plain TextView, with
 * the page chosen by the title passed in the intent. initView reads the title, hides or shows the
 * header parts for that page and starts the matching load: a notice taken from the intent, a
 * policy text fetched by type, or a circle's details fetched by ID. The loaders share one rule.
 * Text starting with http is loaded as a URL where the loader checks for that, text holding one of
 * a few HTML tags is rendered as HTML with images scaled to full width, and anything else goes
 * into the TextView. The notice path finishes in initData, which needs the bean that initView
 * stored.
 */
package com.miberio.online.base;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miberio.online.api.UserRequest;
import com.miberio.online.beans.MyCircleDetailBean;
import com.miberio.online.beans.NoticeBean;
import com.miberio.online.beans.PolicyBean;
import com.miberio.online.databinding.ActivityBaseWebBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;

public class BaseWebActivity extends BaseActivity {
    ActivityBaseWebBinding binding;
    /**
     * Drives the whole page; with no title or an unknown one, the views stay as laid out and
     * nothing is loaded.
     */
    String title = "";
    private static final int IMAGE = 1;

    @Override
    protected View getView() {
        binding = ActivityBaseWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

        binding.baseTitle.ivActionRight.setVisibility(View.GONE);
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        binding.baseTitle.tvActionBar.setText(title);
        // An empty title also hides the tvLine view under the action bar.
        if (TextUtils.isEmpty(title)) {
            binding.baseTitle.tvLine.setVisibility(View.GONE);
        }
        // Titles are matched exactly. Policy pages pass a type number from 1 to 5 and hide the
        // time, title and bottom views, while the circle page shows the title and bottom views.
        if (title.equals("公告详情")) {
            binding.bottom.setVisibility(View.GONE);
            // The notice is only read here and shown in initData, so initView must run before
            // initData for this page.
            mNoticeBean = (NoticeBean.RowsBean) getIntent().getSerializableExtra("NoticeBean");
        } else if (title.equals("用户协议")) {
            binding.time.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
            binding.bottom.setVisibility(View.GONE);
            policy(1L);
        } else if (title.equals("隐私协议")) {
            binding.time.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
            binding.bottom.setVisibility(View.GONE);
            policy(2L);
        } else if (title.equals("关于我们")) {
            binding.time.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
            binding.bottom.setVisibility(View.GONE);
            policy(3L);
        } else if (title.equals("会员权益说明")) {
            binding.time.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
            binding.bottom.setVisibility(View.GONE);
            policy(4L);
        } else if (title.equals("会员服务协议")) {
            binding.time.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
            binding.bottom.setVisibility(View.GONE);
            policy(5L);
        } else if (title.equals("圈子详情")) {
            binding.time.setVisibility(View.GONE);
            binding.title.setVisibility(View.VISIBLE);
            binding.bottom.setVisibility(View.VISIBLE);
            // The circle ID arrives as an int extra, 0 when missing, and is widened to long for
            // the request.
            getCicleDetail(getIntent().getIntExtra("circleid", 0));
        }

        WebSettings webSettings = binding.contentWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Caching is off and history, form data and cache are cleared, so each opening fetches
        // afresh and back navigation starts with no history.
        binding.contentWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.contentWv.clearHistory();
        binding.contentWv.clearFormData();
        binding.contentWv.clearCache(true);
        binding.contentWv.setHorizontalScrollBarEnabled(false);
        binding.contentWv.setVerticalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Renders the WebView through a software layer instead of the hardware one.
            binding.contentWv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        binding.contentWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load, so the page stays blank instead of
                // showing that content.
                handler.cancel();
            }
        });
    }

    @Override
    protected void initListerner() {
    }

    @Override
    protected void initData() {
        if (title.equals("公告详情")) {
            markRead();
            binding.title.setText(mNoticeBean.getTitle());
            binding.time.setText(mNoticeBean.getUpdateTime());

            // Content counts as HTML if it contains <img, <p, <span, <strong or <em as a
            // substring. For example, "<p>Hi</p>" goes to the WebView with a style block prepended
            // that makes images full width, while "Hello" goes to the TextView.
            if (!StringUtil.isEmpty(mNoticeBean.getContent()) && (mNoticeBean.getContent().contains("<img") || mNoticeBean.getContent().contains("<p") || mNoticeBean.getContent().contains("<span") || mNoticeBean.getContent().contains("<strong") || mNoticeBean.getContent().contains("<em"))) {
                Log.d("dsa", "wv数据：" + mNoticeBean.getContent());
                binding.contentWv.setVisibility(View.VISIBLE);
                binding.contentTv.setVisibility(View.GONE);
                binding.contentWv.loadDataWithBaseURL(null, "<style type=\"text/css\"> img{ width: 100%; height: auto; display: block; } </style>" + mNoticeBean.getContent(), "text/html", "utf-8", null);
            } else {
                binding.contentWv.setVisibility(View.GONE);
                binding.contentTv.setVisibility(View.VISIBLE);
                binding.contentTv.setText(mNoticeBean.getContent());
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the title saved in onSaveInstanceState, falling back to the current value
            // when the key is absent.
            title = savedInstanceState.getString("title", title);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
    }

    @Override
    public boolean onMyBackClick() {
        // Returns true after stepping back in the WebView's own history, and false when it has no
        // earlier page.
        if (binding.contentWv.canGoBack()) {
            binding.contentWv.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 公告详情
     */
    NoticeBean.RowsBean mNoticeBean = null;

    /**
     * Marks the notice read on the server by its ID; both outcomes are ignored.
     */
    private void markRead() {
        UserRequest.markRead(context, mNoticeBean.getId(), new BaseObserver<String>(context, false) {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }


    public void policy(long type) {
        UserRequest.policy(context, type, new BaseObserver<PolicyBean>(context, true) {
            @Override
            public void onSuccess(PolicyBean data) {
                String content = data.getContent();//数据类型，1=用户协议，2=隐私协议，3=关于我们，4=会员权益,5=会员协议
                if (!StringUtil.isEmpty(content)) {
                    if (content.length() > 5 && content.substring(0, 4).equals("http")) {
                        binding.contentWv.loadUrl(content);
                    } else if (!StringUtil.isEmpty(content)) {
                        if (content.contains("<img") || content.contains("<p") || content.contains("<span") || content.contains("<strong") || content.contains("<em")) {
                            binding.contentWv.setVisibility(View.VISIBLE);
                            binding.contentTv.setVisibility(View.GONE);
                            binding.contentWv.loadDataWithBaseURL(null, "<style type=\"text/css\"> img{ width: 100%; height: auto; display: block; } </style>" + content, "text/html", "utf-8", null);
                        } else {
                            binding.contentWv.setVisibility(View.GONE);
                            binding.contentTv.setVisibility(View.VISIBLE);
                            binding.contentTv.setText(content);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failure shows the error message in a toast and leaves the content views
                // unchanged.
                ToastUtils.showMidToast("数据加载异常：" + errorMsg);
            }
        });
    }

    private void getCicleDetail(long circleId) {
        UserRequest.getCicleDetail(context, circleId, new BaseObserver<MyCircleDetailBean>(context, true) {
            @Override
            public void onSuccess(MyCircleDetailBean data) {
                binding.title.setText(data.getCircleName());
                binding.num1.setText(data.getQuantityRequired() + "条进行中的需求");
                // Member counts above 99 are capped in the label: 150 shows "99+", while 42 shows
                // "42".
                if (data.getGroupMember() > 99) {
                    binding.num2.setText("99+群成员");
                } else {
                    binding.num2.setText(data.getGroupMember() + "群成员");
                }

                String instructions = data.getInstructions();
                // Same URL, HTML or text rule as policy, with a null check first because
                // instructions can be null. Null skips both checks and goes to the TextView.
                if (instructions != null && instructions.length() > 5 && instructions.substring(0, 4).equals("http")) {
                    binding.contentWv.loadUrl(instructions);
                } else if (!StringUtil.isEmpty(instructions) && (instructions.contains("<img") || instructions.contains("<p") || instructions.contains("<span") || instructions.contains("<strong") || instructions.contains("<em"))) {
                    binding.contentWv.setVisibility(View.VISIBLE);
                    binding.contentTv.setVisibility(View.GONE);
                    binding.contentWv.loadDataWithBaseURL(null, "<style type=\"text/css\"> img{ width: 100%; height: auto; display: block; } </style>" + instructions, "text/html", "utf-8", null);
                } else {
                    binding.contentWv.setVisibility(View.GONE);
                    binding.contentTv.setVisibility(View.VISIBLE);
                    binding.contentTv.setText(instructions);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Shows the server's error message as a toast; nothing else on the page changes.
                ToastUtils.showMidToast(errorMsg);
            }
        });
    }
}
