/*
 * Shows a trading center with two lists that the user switches between with two title tabs. Each
 * list is a pager of eight status channels, such as all, pending payment and completed, with its
 * own scrolling title bar. Both pagers use the same adapter type and channel labels and differ
 * only in the last adapter argument, 0 for the first list and 1 for the second. Tapping a title
 * moves its pager, and ViewPagerHelper keeps each title bar in step with page changes.
 */
package com.miberio.online.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.miberio.online.adapter.Main2TradingCenter_vp_Adapter;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityMain2TradingCenterBinding;
import com.miberio.online.utils.DisplayUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ext.titles.CustomerPageTitleView;

/**
 * 交易中心
 */
public class Main2TradingCenterActivity extends BaseActivity {
    
    /**
     * View binding inflated in getView; every other method reads views through it.
     */
    ActivityMain2TradingCenterBinding mBinding;
    
    /**
     * Channel labels in page order; their count sets both the number of pages and the number of
     * titles in each indicator.
     */
    protected final static String[] CHANNELS = new String[]{"全部", "待支付", "待确认", "已确认", "进行中", "申诉中", "已完成", "已取消"};
    /**
     * Keeps a reference only to the first indicator's navigator adapter.
     */
    CommonNavigatorAdapter mCommonNavigatorAdapter;
    /**
     * Two adapters over the same channels, one for each list, told apart by their final argument.
     */
    Main2TradingCenter_vp_Adapter mAdapter1, mAdapter2;
    int type;
    
    @Override
    protected View getView() {
        mBinding = ActivityMain2TradingCenterBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }
    
    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("交易中心");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        
        // The pager gets its adapter before the indicator is built and bound to it.
        mAdapter1 = new Main2TradingCenter_vp_Adapter(getSupportFragmentManager(), getLifecycle(), CHANNELS, 0);
        mBinding.vp1.setAdapter(mAdapter1);
        mBinding.vp1.setCurrentItem(0);
        initMagicIndicator6();
        // Marks the first title as selected at start, before any page-change event arrives.
        mBinding.magicIndicator6.onPageSelected(0);
        
        mAdapter2 = new Main2TradingCenter_vp_Adapter(getSupportFragmentManager(), getLifecycle(), CHANNELS, 1);
        mBinding.vp2.setAdapter(mAdapter2);
        mBinding.vp2.setCurrentItem(0);
        initMagicIndicator7();
        mBinding.magicIndicator7.onPageSelected(0);
    }
    
    @Override
    protected void initData() {
    }
    
    @Override
    protected void initListerner() {
        // Tapping the first tab shows list1, hides list2, and moves the dark text color and
        // underline to the first title; the second tab's listener does the reverse.
        mBinding.title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.list1.setVisibility(View.VISIBLE);
                mBinding.list2.setVisibility(View.GONE);
                
                mBinding.title1Tv.setTextColor(Color.parseColor("#121212"));
                mBinding.title1Line.setVisibility(View.VISIBLE);
                mBinding.title2Tv.setTextColor(Color.parseColor("#999999"));
                mBinding.title2Line.setVisibility(View.INVISIBLE);
            }
        });
        mBinding.title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.list1.setVisibility(View.GONE);
                mBinding.list2.setVisibility(View.VISIBLE);
                
                mBinding.title2Tv.setTextColor(Color.parseColor("#121212"));
                mBinding.title2Line.setVisibility(View.VISIBLE);
                mBinding.title1Tv.setTextColor(Color.parseColor("#999999"));
                mBinding.title1Line.setVisibility(View.INVISIBLE);
            }
        });
    }
    
    /**
     * Builds the title bar for vp1; each tapped title moves vp1 to that channel's index.
     */
    private void initMagicIndicator6() {
        mBinding.magicIndicator6.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
            
            @Override
            public int getCount() {
                return CHANNELS.length;
            }
            
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                WindowManager wm = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
                
                // Each title is set to one fifth of the screen width; on a 1080-pixel screen that
                // is 216 pixels, so the eight titles take 1728 pixels, more than one screen width.
                int width = wm.getDefaultDisplay().getWidth();
                int with = width / 5;
                
                CustomerPageTitleView simplePagerTitleView = new CustomerPageTitleView(context);
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#121212"));
                // The selected title turns teal and the others stay dark, which is how the current
                // channel is shown.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#00D9C9"));
                simplePagerTitleView.setPointVisibility(View.INVISIBLE);
                simplePagerTitleView.setViewWith(with);
                // The index is final so each title's listener keeps its own channel position.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击切换
                        mBinding.vp1.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
            
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // With a line height of 0 dp the indicator bar has no visible height, so selection
                // shows only through the title color.
                indicator.setLineHeight(DisplayUtil.dip2Px(context, 0));
                indicator.setLineWidth(DisplayUtil.dip2Px(context, 20));
                indicator.setRoundRadius(DisplayUtil.dip2Px(context, 5));
                indicator.setColors(Color.parseColor("#00D9C9"));
                indicator.setYOffset(DisplayUtil.dip2Px(context, 5));
                
                return indicator;
            }
            
        });
        
        mBinding.magicIndicator6.setNavigator(commonNavigator);
        // Binding lets page swipes update the highlighted title, while the title clicks above move
        // the pager.
        ViewPagerHelper.bind(mBinding.magicIndicator6, mBinding.vp1);
    }
    
    /**
     * Same setup as initMagicIndicator6 but for magicIndicator7 and vp2, and its navigator adapter
     * is not stored in a field.
     */
    private void initMagicIndicator7() {
        mBinding.magicIndicator7.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            
            @Override
            public int getCount() {
                return CHANNELS.length;
            }
            
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                WindowManager wm = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
                
                int width = wm.getDefaultDisplay().getWidth();
                // Same one-fifth width rule as the first title bar, so both lists' titles line up.
                int with = width / 5;
                
                CustomerPageTitleView simplePagerTitleView = new CustomerPageTitleView(context);
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#121212"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#00D9C9"));
                simplePagerTitleView.setPointVisibility(View.INVISIBLE);
                simplePagerTitleView.setViewWith(with);
                // Taps here move vp2 only, so the two lists keep separate selected channels.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击切换
                        mBinding.vp2.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
            
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Zero line height as in the first bar, so teal title text is the only mark of
                // selection.
                indicator.setLineHeight(DisplayUtil.dip2Px(context, 0));
                indicator.setLineWidth(DisplayUtil.dip2Px(context, 20));
                indicator.setRoundRadius(DisplayUtil.dip2Px(context, 5));
                indicator.setColors(Color.parseColor("#00D9C9"));
                indicator.setYOffset(DisplayUtil.dip2Px(context, 5));
                
                return indicator;
            }
            
        });
        
        mBinding.magicIndicator7.setNavigator(commonNavigator);
        // Ties magicIndicator7 to vp2, independent of the first list's binding.
        ViewPagerHelper.bind(mBinding.magicIndicator7, mBinding.vp2);
    }
    
}
