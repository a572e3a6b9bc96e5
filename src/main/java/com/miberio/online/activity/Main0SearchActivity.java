/*
 * Search screen with four pages (contacts, groups, chat history, posts) in a ViewPager2, a tab
 * strip bound to it, and one search field shared by all pages. Every page change, whether by swipe
 * or by tapping a title, goes through selectTab, which records the page in curItem and swaps the
 * hint. A search action stores the text in remark, and showData hands it to the fragment of the
 * current page only. Emptying the field or pressing the clear button resets remark to null and
 * sends that to the same fragment.
 */
package com.miberio.online.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.miberio.online.adapter.Main0Search_vp_Adapter;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityMain0SearchBinding;
import com.miberio.online.fragment.Main0Search1fragment;
import com.miberio.online.fragment.Main0Search2fragment;
import com.miberio.online.fragment.Main0Search3fragment;
import com.miberio.online.fragment.Main0Search4fragment;
import com.miberio.online.utils.DisplayUtil;
import com.miberio.online.utils.StringUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ext.titles.CustomerPageTitleView;

public class Main0SearchActivity extends BaseActivity {

    ActivityMain0SearchBinding mBinding;

    /**
     * Tab titles in page order; the adapter and getCount both take their length, so adding an
     * entry adds a page and a title, though getTitleView still divides the width by 4.
     */
    protected final static String[] CHANNELS = new String[]{"联系人", "群组", "聊天记录", "动态内容"};
    Main0Search_vp_Adapter mAdapter1;
    CommonNavigatorAdapter mCommonNavigatorAdapter;
    /**
     * The page whose fragment gets the search text. It follows the selected page, so it starts at 0
     * to match the first page.
     */
    int curItem = 0;

    /**
     * Text last submitted with the search key; null means no filter, and it is what the fragments
     * receive after the field is cleared.
     */
    String remark=null;

    @Override
    protected View getView() {
        mBinding = ActivityMain0SearchBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.actionBar.setVisibility(View.GONE);
        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Main1AddFriendActivity.class);
                startNewActicty(intent);
            }
        });
        mAdapter1 = new Main0Search_vp_Adapter(getSupportFragmentManager(), getLifecycle(), CHANNELS);
        mBinding.vp1.setAdapter(mAdapter1);
        // Swipes reach selectTab through this callback, so curItem and the hint stay in step with
        // the page shown.
        mBinding.vp1.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        mBinding.vp1.setCurrentItem(0);
        initMagicIndicator6();
        // Highlights the first title at once, since the indicator is created after the pager was
        // already set to page 0.
        mBinding.magicIndicator6.onPageSelected(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAfterTransition();
            }
        });
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAfterTransition();
            }
        });
        mBinding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text to "" also fires afterTextChanged below, so when the field had
                // text the current fragment gets the null search twice.
                mBinding.edt.setText("");
                remark=null;
                showData();
            }
        });
        mBinding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field triggers a search here; typing does not, so results change
                // only on the search key or on clearing.
                if (StringUtil.isEmpty(s.toString())){
                    remark=null;
                    showData();
                }
            }
        });

        mBinding.edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is passed untrimmed, so leading or trailing spaces reach the
                    // fragment as typed.
                    remark = mBinding.edt.getText().toString();
                    showData();
                }
                // Returning false lets the editor's default handling of the action run as well.
                return false;
            }
        });
    }

    private void showData() {
        // Page indexes do not follow the fragment class numbers: page 0 is Main0Search2fragment, 1
        // is Main0Search3fragment, 2 is Main0Search4fragment and 3 is Main0Search1fragment. Each
        // cast assumes the adapter's fragmentHashMap holds that class under that index; a
        // different class throws ClassCastException, and a missing entry skips the search.
        switch (curItem) {
            case 0://联系人
                Main0Search2fragment mainb_my_friend_number_fragment = (Main0Search2fragment) mAdapter1.fragmentHashMap.get(curItem);
                if (mainb_my_friend_number_fragment != null) {
                    mainb_my_friend_number_fragment.searchData(remark);
                }
                break;

            case 1://群组
                Main0Search3fragment mainb_my_friend_found_fragment = (Main0Search3fragment) mAdapter1.fragmentHashMap.get(curItem);
                if (mainb_my_friend_found_fragment != null) {
                    mainb_my_friend_found_fragment.searchData(remark);
                }
                break;

            case 2://聊天记录
                Main0Search4fragment mainb_my_settings_fragment = (Main0Search4fragment) mAdapter1.fragmentHashMap.get(curItem);
                if (mainb_my_settings_fragment != null) {
                    mainb_my_settings_fragment.searchData(remark);
                }
                break;

            case 3://动态内容
                Main0Search1fragment search1fragment = (Main0Search1fragment) mAdapter1.fragmentHashMap.get(curItem);
                if (search1fragment != null) {
                    search1fragment.searchData(remark);
                }
                break;
        }
    }

    @Override
    public boolean onKeyBackClick() {
        finishAfterTransition();
        return true;
    }

    /**
     * Changing pages does not resend remark; the newly shown fragment gets the text only on the
     * next search action or clear.
     */
    private void selectTab(int index) {
        curItem = index;

        if (index == 0) {
            mBinding.edt.setHint("请输入用户昵称");
        } else if (index == 1) {
            mBinding.edt.setHint("请输入群组名称");
        } else if (index == 2) {
            mBinding.edt.setHint("请输入聊天内容");
        } else if (index == 3) {
            mBinding.edt.setHint("请输入用户动态内容");
        }
    }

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
                // Each title gets a quarter of the display width so the four titles fill the
                // strip; for example, a 1080 px wide display gives 270 px per title.
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int num = 4;
                int itemwidth = width / num;
                CustomerPageTitleView titleView = new CustomerPageTitleView(context);
                titleView.setText(CHANNELS[index]);
                titleView.setTextSize(14);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#121212"));
                titleView.setPointVisibility(View.INVISIBLE);
                titleView.setViewWith(itemwidth);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setCurrentItem also fires onPageSelected when the page actually changes,
                        // so selectTab then runs twice with the same index; calling it here first
                        // still updates the hint when the tapped page is already shown.
                        selectTab(index);
                        mBinding.vp1.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20 dp line under the selected title instead of one as
                // wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtil.dip2Px(context, 4.0F));
                indicator.setLineWidth(DisplayUtil.dip2Px(context, 20.0F));
                indicator.setRoundRadius(DisplayUtil.dip2Px(context, 5.0F));
                indicator.setColors(Color.parseColor("#00d9c9"));
                indicator.setYOffset(DisplayUtil.dip2Px(context, 5.0F));
                return indicator;
            }
        });
        mBinding.magicIndicator6.setNavigator(commonNavigator);
        // Binding forwards pager scrolls and selections to the indicator, which moves the line and
        // recolours the titles.
        ViewPagerHelper.bind(mBinding.magicIndicator6, mBinding.vp1);
    }

}
