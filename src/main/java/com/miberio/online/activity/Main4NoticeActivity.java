package com.miberio.online.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.base.BaseWebActivity;
import com.miberio.online.beans.NoticeBean;
import com.miberio.online.databinding.ActivityMain4NoticesBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的公告
 */
public class Main4NoticeActivity extends BaseActivity {
    ActivityMain4NoticesBinding mBinding;
    List<NoticeBean.RowsBean> datalist = new ArrayList<>();
    CommonAdapter mCommonAdapter;

    @Override
    protected View getView() {
        mBinding = ActivityMain4NoticesBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("平台公告");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mBinding.refreshLayout.setEnableLoadMore(true);
        /**
         *  RecyclerView
         */
        mCommonAdapter = new CommonAdapter<NoticeBean.RowsBean>(context, R.layout.item_main4_notices,datalist) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                // Reads the activity field rather than the adapter's copy, so the field and the
                // adapter must always be kept in step through setData.
                NoticeBean.RowsBean data =  datalist.get(position);
                View read=holder.getView(R.id.read);
                TextView title = (TextView) holder.getView(R.id.title);
                TextView time = (TextView) holder.getView(R.id.time);
                ImageView img = (ImageView) holder.getView(R.id.img);
                time.setText(data.getUpdateTime());
                title.setText(data.getTitle());
                // A value of "0" means unread and shows the marker, and any other value hides it.
                if(data.getIsRead().equals("0"))
                {//0未读
                    read.setVisibility(View.VISIBLE);
                }else {
                    read.setVisibility(View.GONE);
                }
                String imgurls=data.getUrls();//校验 imgurls 是否为空
                if(StringUtil.isEmpty(imgurls)){
                    img.setImageResource(R.drawable.notice1);
                }else  if(imgurls.startsWith("http")){//上传格式判断是否是http 开头的网络链接
                    GlideUtils.loadRadiusImg(mContext, imgurls, img,R.drawable.notice1,10);
                }else {
                    GlideUtils.loadRadiusImg(mContext,   Constants.baseImgUrl+imgurls, img,R.drawable.notice1,10);
                }

            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1 and replaces the whole list.
        mPageNum=1;
        getAnnouncement(true);
    }

    @Override
    protected void initListerner() {

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request so that the next page is fetched
                // and appended.
                mPageNum++;
                getAnnouncement(false);
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNum=1;
                getAnnouncement(true);
            }
        });
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // The row object itself is handed to the detail screen under the key "NoticeBean".
                startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", "公告详情")
                        .putExtra("NoticeBean",datalist.get(position))
                );
            }
        });
    }
    private void  getAnnouncement(final boolean isRefresh){
        UserRequest.getAnnouncement(context,mPageNum,mPageSize,new BaseObserver<NoticeBean>(context, true) {
            @Override
            public void onSuccess(NoticeBean data) {
                // One callback serves both pull-to-refresh and load-more, so both indicators are
                // stopped whichever one started.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A null body, null rows or an empty page all count as no results.
                if (data!=null && data.getRows()!=null && data.getRows().size()>0) {
                    if(isRefresh){
                        // On refresh the field is pointed at the response list itself, and later
                        // pages are appended to that same list.
                        datalist=data.getRows();
                    }else {
                        datalist.addAll(data.getRows());
                    }
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                }else{
                    // An empty first page clears the list, while an empty later page leaves the
                    // items already shown.
                    if(isRefresh){
                        datalist.clear();
                        mCommonAdapter.setData(datalist);
                        mCommonAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (!isRefresh) {
                    mPageNum--;
                }
                ToastUtils.showMidToast("数据获取异常：" +errorMsg);
            }
        });
    }
}
