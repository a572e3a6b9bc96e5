/*
 * Shows three request pages in vp1 under a tab strip built with a MagicIndicator CommonNavigator.
 * CHANNELS gives both the page adapter and the navigator their count and titles, so adding a title
 * adds both a page and a tab. ViewPagerHelper.bind makes paging move the highlight, and each
 * title's click moves the pager, so either control keeps the other in step.
 */
package com.miberio.online.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.miberio.online.adapter.Main1NewFriend_vp_Adapter;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityMain1NewFriendBinding;
import com.miberio.online.utils.DisplayUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ext.titles.CustomerPageTitleView;

/**
 * 新的朋友: the page index is the status of Main1NewFriendfragment (0 好友申请, 1 入群申请, 2 群邀请).
 */
public class Main1NewFriendActivity extends BaseActivity {

    ActivityMain1NewFriendBinding mBinding;

    /**
     * The order here is the page order and the status each page receives.
     */
    protected final static String[] CHANNELS = new String[]{"好友申请", "入群申请", "群邀请"};
    Main1NewFriend_vp_Adapter mAdapter;

    @Override
    protected View getView() {
        mBinding = ActivityMain1NewFriendBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("新的朋友");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        mAdapter = new Main1NewFriend_vp_Adapter(getSupportFragmentManager(), getLifecycle(), CHANNELS);
        mBinding.vp1.setAdapter(mAdapter);
        // Page 0 is shown first. Calling onPageSelected(0) after the navigator is set makes the
        // strip highlight it before any paging happens.
        mBinding.vp1.setCurrentItem(0);
        initMagicIndicator6();
        mBinding.magicIndicator6.onPageSelected(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
    }

    private void initMagicIndicator6() {
        mBinding.magicIndicator6.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                // The three titles share the screen width.
                int with = wm.getDefaultDisplay().getWidth() / CHANNELS.length;

                CustomerPageTitleView simplePagerTitleView = new CustomerPageTitleView(context);
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#121212"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#00D9C9"));
                // The titles show no dot.
                simplePagerTitleView.setPointVisibility(View.INVISIBLE);
                // With a 1080 px wide display, each of the three titles is 360 px wide.
                simplePagerTitleView.setViewWith(with);
                simplePagerTitleView.setOnClickListener(v -> mBinding.vp1.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set 20 dp width rather than at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtil.dip2Px(context, 2));
                indicator.setLineWidth(DisplayUtil.dip2Px(context, 20));
                indicator.setRoundRadius(DisplayUtil.dip2Px(context, 5));
                indicator.setColors(Color.parseColor("#00D9C9"));
                // The line sits 5 dp above the bottom edge of the strip.
                indicator.setYOffset(DisplayUtil.dip2Px(context, 5));
                return indicator;
            }
        });

        mBinding.magicIndicator6.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator6, mBinding.vp1);
    }
}
