/*
 * Hosts the main tabs as fragments in one container and keeps two badges: unread chat messages on
 * tab 0 and new friend requests on tab 1. initData logs the stored user in through ZIMManager.
 * Once that succeeds, isLoginSuccess lets selectTab and onResume load conversations and count
 * unread messages. Each onResume also fetches global data, stores two values with SpUtil and
 * passes the data to the registered listeners. A scan result comes back through onActivityResult
 * and opens either a group page or a user page.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.base.BaseService;
import com.miberio.online.base.GlobalChangeInterface;
import com.miberio.online.beans.GlobalBean;
import com.miberio.online.beans.GroupInfo;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.databinding.ActivityMainBinding;
import com.miberio.online.dialog.MenuAddDialog;
import com.miberio.online.fragment.FriendCirclefragment;
import com.miberio.online.fragment.Main0fragment;
import com.miberio.online.fragment.Main1fragment;
import com.miberio.online.fragment.Main4fragment;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.sp.SpUtil;
import com.miberio.online.utils.ScanQRUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.utils.version.VersionUtils;
import com.miberio.online.zim.ZIMManager;

import java.util.LinkedHashMap;
import java.util.Map;

import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.enums.ZIMErrorCode;

/**
 * 主页: tabs 0 消息, 1 通讯录, 3 朋友圈, 4 我的; tab 2 opens the business menu. The goTab extra picks
 * the first tab. Global data goes to every registered listener, one per registering class.
 */
public class MainActivity extends BaseActivity {
    ActivityMainBinding mBinding;

    /**
     * Set once the stored user is logged in to ZIM; Main0fragment queries nothing before.
     */
    public boolean isLoginSuccess = false;

    /**
     * Indexed by tab; index 2 is null because that tab opens a dialog instead of a fragment.
     */
    Fragment[] fragments;
    /**
     * Stays -1 until the first selectTab, so selecting tab 0 at start is not skipped as a repeat.
     */
    int curTab = -1;
    MenuAddDialog menuAddDialog;
    /**
     * The last global data received, handed to listeners that register later.
     */
    GlobalBean globalBean;
    /**
     * Keyed by the listener's class, so a new instance of a class replaces the old one;
     * LinkedHashMap keeps registration order for dispatch.
     */
    final Map<Class<?>, GlobalChangeInterface> globalChangeInterfaces = new LinkedHashMap<>();

    @Override
    protected View getView() {
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        fragments = new Fragment[]{new Main0fragment(), new Main1fragment(), null, new FriendCirclefragment(), new Main4fragment()};
        selectTab(getIntent().getIntExtra("goTab", 0));
    }

    @Override
    protected void initData() {
        startService(new Intent(this, BaseService.class));
        loginZIM();
        VersionUtils versionUtils = new VersionUtils(context);
        versionUtils.setOnClickListener(() -> versionUtils.update(versionUtils.getVersionInfo().getUrl(), versionUtils.getVersionInfo().getIsUpdate()));
        versionUtils.checkedVersionUpdate();
    }

    @Override
    protected void initListerner() {
        mBinding.llTab0.setOnClickListener(v -> selectTab(0));
        mBinding.llTab1.setOnClickListener(v -> selectTab(1));
        mBinding.llTab2.setOnClickListener(v -> {
            // The dialog is built on the first tap and reused afterwards.
            if (menuAddDialog == null) {
                menuAddDialog = new MenuAddDialog(context);
            }
            menuAddDialog.showDialog();
        });
        mBinding.llTab3.setOnClickListener(v -> selectTab(3));
        mBinding.llTab4.setOnClickListener(v -> selectTab(4));
    }

    @Override
    protected void onResume() {
        super.onResume();
        globalData();
        countUnread();
    }

    private void selectTab(int tab) {
        // Repeated, out-of-range and fragment-less tabs are ignored.
        if (tab == curTab || tab < 0 || tab >= fragments.length || fragments[tab] == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (fragment == null) {
                continue;
            }
            if (i == tab) {
                // Fragments are added on first selection and hidden afterwards, so each keeps its
                // state across tab switches.
                if (!fragment.isAdded()) {
                    transaction.add(mBinding.flContent.getId(), fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the transaction before queryConversationList, which calls into
        // Main0fragment.
        transaction.commitNow();
        curTab = tab;
        queryConversationList();
        ImageView[] icons = {mBinding.ivTab0, mBinding.ivTab1, mBinding.ivTab2, mBinding.ivTab3, mBinding.ivTab4};
        // Tab 2 has an icon but no title.
        TextView[] titles = {mBinding.tvTab0, mBinding.tvTab1, null, mBinding.tvTab3, mBinding.tvTab4};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == tab);
            if (titles[i] != null) {
                titles[i].setTextColor(Color.parseColor(i == tab ? "#00D9C9" : "#999999"));
            }
        }
    }

    private void loginZIM() {
        UserInfoBean userInfo = BaseApplication.getInstance().readUserInfo();
        // The numeric user id is sent as a string.
        ZIMManager.sharedInstance().login(userInfo.getUserid() + "", userInfo.getNickName(), userInfo.getToken(), errorInfo -> {
            if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                isLoginSuccess = true;
                // Login can finish after tab 0 is already showing, so the list is queried here as
                // well.
                queryConversationList();
            } else {
                loginFailed();
            }
        });
    }

    /**
     * The conversation list loads once logged in, when its tab is shown.
     */
    private void queryConversationList() {
        if (isLoginSuccess && curTab == 0) {
            ((Main0fragment) fragments[0]).queryConversationList(true);
        }
        countUnread();
    }

    /**
     * The unread messages of the first page of conversations, on tab 0's badge.
     */
    private void countUnread() {
        if (!isLoginSuccess) {
            return;
        }
        // Passing null starts from the first conversation and reads up to 100 of them.
        ZIMManager.sharedInstance().queryConversationList(null, 100, (conversationList, errorInfo) -> {
            int unread = 0;
            // On error the count stays 0, which hides the badge.
            if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                for (ZIMConversation conversation : conversationList) {
                    unread += conversation.unreadMessageCount;
                }
            }
            setCount(mBinding.count0, unread);
        });
    }

    /**
     * The chat service refused the login or a query: the conversation list stays empty until the
     * next login.
     */
    public void loginFailed() {
        isLoginSuccess = false;
        ToastUtils.showMidToast("消息服务登录失败");
    }

    /**
     * Unread messages on tab 0 and new friend requests on tab 1: 0 hides the badge, above 99
     * shows "99+".
     */
    private void setCount(TextView count, int number) {
        // For example, 0 hides the badge, 7 shows "7" and 150 shows "99+".
        count.setVisibility(number == 0 ? View.GONE : View.VISIBLE);
        count.setText(number > 99 ? "99+" : number + "");
    }

    public void setGlobalChangeInterface(GlobalChangeInterface globalChangeInterface) {
        globalChangeInterfaces.put(globalChangeInterface.getClass(), globalChangeInterface);
        // A listener that registers after data has arrived gets the last data at once.
        if (globalBean != null) {
            globalChangeInterface.globalDataChange(globalBean);
        }
    }

    private void globalData() {
        // This runs on each onResume, so the badges and listeners see fresh data whenever the
        // screen returns.
        UserRequest.globalData(context, new BaseObserver<GlobalBean>(context, false) {
            @Override
            public void onSuccess(GlobalBean data) {
                globalBean = data;
                SpUtil.setString(context, "isUserMember", data.getIsUserMember());
                SpUtil.setString(context, "customerId", data.getCustomerId());
                // New friend requests go on the badge of the 通讯录 tab.
                setCount(mBinding.count1, data.getNewApplicationFormNumber());
                for (GlobalChangeInterface globalChangeInterface : globalChangeInterfaces.values()) {
                    globalChangeInterface.globalDataChange(data);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    /**
     * The scan that Main0fragment started: a group's code holds its groupId, a user's code their
     * myId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result = ScanQRUtil.onScanningResult(requestCode, resultCode, data);
        if (StringUtil.isEmpty(result)) {
            return;
        }
        // The server answers a group id for anyone, member or not.
        UserRequest.queryGroupInfo(context, result, new BaseObserverMsg<GroupInfo>(context, false) {
            @Override
            public void onSuccessMsg(GroupInfo data, String msg) {
                startNewActicty(new Intent(context, GroupInfoActivity.class).putExtra("groupId", result));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // When the group lookup fails, the scanned text is taken as a user's id.
                startNewActicty(new Intent(context, UserInfoActivity.class).putExtra("addMode", "0")
                        .putExtra("where", 1).putExtra("myid", result));
            }
        });
    }
}
