/*
 * Shows the signed-in user's friends as a letter-indexed contact book with a side letter bar, plus
 * an edit mode for picking friends and deleting them. initView binds the layout and hands the
 * adapter the shared contactsList. onResume reloads that list from the server, sorts it and pushes
 * it to the adapter. The edit button's text serves as the mode state, and isCheck decides whether
 * tapping a contact toggles its selection or opens its profile. Deleting joins the checked user
 * IDs into a comma-separated string, asks for confirmation in a dialog, and reloads the list on
 * success.
 */
package com.miberio.online.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miberio.online.R;
import com.miberio.online.activity.Main0ChooseGroupActivity;
import com.miberio.online.activity.Main1LabelActivity;
import com.miberio.online.activity.Main1NewFriendActivity;
import com.miberio.online.activity.UserInfoActivity;
import com.miberio.online.adapter.AddressBookAdapter;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseFragment;
import com.miberio.online.beans.FriendBean;
import com.miberio.online.databinding.FragmentMain1Binding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.DisplayUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.view.addressbook.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Main1fragment extends BaseFragment implements View.OnClickListener {
    FragmentMain1Binding mBinding;
    /**
     * Shared with the adapter and refilled in place by getFriendList, so the adapter and the click
     * handlers always index the same list object.
     */
    List<FriendBean.DataBean> contactsList =new ArrayList<>();
    /**
     * True while edit mode is on, where contact taps toggle selection instead of opening the
     * profile.
     */
    boolean isCheck = false;
    AddressBookAdapter friendAdapter;
    @Override
    protected View getLayoutView() {
        // Inflated here, so every other use of mBinding depends on this running first.
        mBinding = FragmentMain1Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        initTitle();
        mBinding.llActionBar.tvActionBar.setText("通讯录");
        mBinding.llActionBar.ivActionRight.setVisibility(View.GONE);
        mBinding.llActionBar.ivBack.setVisibility(View.GONE);
        mBinding.llActionBar.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.llActionBar.tvActionBarRightText.setText("编辑");
        mBinding.llActionBar.tvActionBarRightText.setTextColor(Color.parseColor("#121212"));
        mBinding.llActionBar.tvActionBarRightText.setBackground(null);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mBinding.userlist.setLayoutManager(manager);
        // friendAdapter is created only here, so initListerne needs initView to have run before it
        // attaches its listener.
        friendAdapter = new AddressBookAdapter(getActivity(), contactsList);
        // No item animator, so the full refreshes done through notifyDataChange redraw without
        // animating each row.
        mBinding.userlist.setItemAnimator(null);
        mBinding.userlist.setAdapter(friendAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, so returning from a profile, new-friend or label
        // screen shows current data.
        getFriendList();

    }

    /**
     * Finds the first contact whose start letter matches letters[i] and scrolls to its row. It
     * walks back one letter at a time until a letter matches or it reaches "A". For example,
     * tapping "D" with no D contacts but some C contacts scrolls to the first C. The scan returns
     * the first match, so it relies on the sorted list keeping each letter's contacts together.
     */
    private void changePosition(String[] letters, int i){
        String letter = letters[i];
        for (int j = 0; j < contactsList.size(); j++) {
                if (letter.equalsIgnoreCase(contactsList.get(j).getStart())){
                    // the adapter's header row sits before contact j
                    mBinding.userlist.smoothScrollToPosition(j + 1);
                    return;
                }

        }
        // Reaching "A" with no match means no earlier letter has contacts either, so the list
        // scrolls to the top.
        if (letter.equals("A")){
            mBinding.userlist.smoothScrollToPosition(0);
            return;
        }
        // no contact under this letter: try the previous one
        changePosition(letters, i-1);

    }

    @Override
    protected void initListerne() {
        mBinding.llActionBar.tvActionBarRightText.setOnClickListener(this::onClick);
        mBinding.chooseAll.setOnClickListener(this::onClick);
        mBinding.chooseDelete.setOnClickListener(this::onClick);
        // The side bar reports the tapped letter's index within the letters array, and that index
        // drives the backward search in changePosition.
        mBinding.sidrbar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int position, String[] letters, int i) {
                changePosition(letters, i);
            }
        });
        friendAdapter.setOnMyClickListener(new AddressBookAdapter.OnMyClickListener() {
            @Override
            public void onClick(int position) {
                // Adapter positions count the header row first, so contact indexes are one lower.
                // Position 1 is contactsList element 0.
                FriendBean.DataBean dataBean = contactsList.get(position - 1);
                if (isCheck) {
                    // Flips the flag on the same object, then resends the whole list so the row's
                    // check mark redraws.
                    dataBean.setIsCheck(!dataBean.getIsCheck());
                    contactsList.set(position - 1, dataBean);
                    friendAdapter.notifyDataChange(contactsList);
                } else {
                    // The user ID is passed as a string extra named "friendId".
                    startNewActicty(new Intent(context, UserInfoActivity.class)
                            .putExtra("friendId", "" + dataBean.getUserId()));

                }
            }

            @Override
            public void onNewFriend() {
                startNewActicty(new Intent(context, Main1NewFriendActivity.class));
            }

            @Override
            public void onGroupChat() {
                // Opens the group chooser with position 2 as its starting selection.
                startNewActicty(new Intent(context, Main0ChooseGroupActivity.class)
                        .putExtra("position", 2));
            }

            @Override
            public void onLabel() {
                startNewActicty(new Intent(context, Main1LabelActivity.class));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The action bar's right text is the only record of the mode: "编辑" switches into edit mode
        // and "完成" leaves it.
        if (v.equals(mBinding.llActionBar.tvActionBarRightText)) {
            if (mBinding.llActionBar.tvActionBarRightText.getText().toString().equals("编辑")) {
                mBinding.llActionBar.tvActionBarRightText.setText("完成");
                mBinding.llActionBar.tvActionBarRightText.setTextColor(Color.parseColor("#00D9C9"));
                mBinding.bottom.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.top.getLayoutParams();
                // A 50dp bottom margin on the top area keeps room for the bottom bar that has just
                // become visible.
                layoutParams.bottomMargin = DisplayUtil.dip2Px(50);
                mBinding.top.setLayoutParams(layoutParams);
                isCheck = true;
                // Tells the adapter to show selection controls. The plain-mode branch passes false
                // to hide them.
                friendAdapter.notifyDataChange(true);
            } else if (mBinding.llActionBar.tvActionBarRightText.getText().toString().equals("完成")) {
                mBinding.llActionBar.tvActionBarRightText.setText("编辑");
                mBinding.llActionBar.tvActionBarRightText.setTextColor(Color.parseColor("#121212"));
                mBinding.bottom.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.top.getLayoutParams();
                layoutParams.bottomMargin = DisplayUtil.dip2Px(0);
                mBinding.top.setLayoutParams(layoutParams);
                isCheck = false;
                friendAdapter.notifyDataChange(false);
                // Leaving edit mode resets the select-all control and clears every check, so the
                // next edit session starts with nothing selected.
                mBinding.chooseAllTv.setText("全选");
                mBinding.chooseAllTv.setTextColor(Color.parseColor("#2E2E2E"));
                mBinding.chooseAllImg.setImageResource(R.drawable.all_select_false);
                for (int i = 0; i < contactsList.size(); i++) {
                    FriendBean.DataBean dataBean = contactsList.get(i);
                    dataBean.setIsCheck(false);
                    contactsList.set(i, dataBean);
                }
                friendAdapter.notifyDataChange(contactsList);
            }
        } else if (v.equals(mBinding.chooseAll)) {
            // The select-all label also holds its own state: "全选" checks every contact and "取消"
            // unchecks them all.
            if (mBinding.chooseAllTv.getText().toString().equals("全选")) {
                mBinding.chooseAllTv.setText("取消");
                mBinding.chooseAllTv.setTextColor(Color.parseColor("#666666"));
                mBinding.chooseAllImg.setImageResource(R.drawable.all_select_true);
                for (int i = 0; i < contactsList.size(); i++) {
                    FriendBean.DataBean dataBean = contactsList.get(i);
                    dataBean.setIsCheck(true);
                    contactsList.set(i, dataBean);
                }
                friendAdapter.notifyDataChange(contactsList);
            } else if (mBinding.chooseAllTv.getText().toString().equals("取消")) {
                mBinding.chooseAllTv.setText("全选");
                mBinding.chooseAllTv.setTextColor(Color.parseColor("#2E2E2E"));
                mBinding.chooseAllImg.setImageResource(R.drawable.all_select_false);
                for (int i = 0; i < contactsList.size(); i++) {
                    FriendBean.DataBean dataBean = contactsList.get(i);
                    dataBean.setIsCheck(false);
                    contactsList.set(i, dataBean);
                }
                friendAdapter.notifyDataChange(contactsList);
            }
        } else if (v.equals(mBinding.chooseDelete)) {
            deleteFriends();
        }
    }

    /**
     * 适配沉浸式
     */
    private void initTitle() {
        // The status-bar spacer is sized only on API 19 and above. Below that it keeps its layout
        // height.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.llActionBar.viewTitleStatusHeight.getLayoutParams();
            layoutParams.height = DisplayUtil.getStatusBarHeight(context);
            mBinding.llActionBar.viewTitleStatusHeight.setLayoutParams(layoutParams);
        }
    }

    private void deleteFriends() {
        BaseTipDialog dialog = new BaseTipDialog(context);
        dialog.showDialog("确认删除选中的好友吗？", "此操作不可撤销，请谨慎操作", "取消",
                "确认", new BaseTipDialog.OnClickListener() {
                    @Override
                    public void cancel() {
                        dialog.hideDialog();
                    }

                    @Override
                    public void confirm() {
                        // Collects the user IDs of checked contacts joined by commas. If 12 and 34
                        // are checked, the result is "12,34", and the first ID is written without
                        // a leading comma.
                        String deletelist = "";
                        for (int i = 0; i < contactsList.size(); i++) {
                            FriendBean.DataBean dataBean = contactsList.get(i);
                            if (dataBean.getIsCheck()) {
                                if (StringUtil.isEmpty(deletelist)) {
                                    deletelist += dataBean.getUserId();
                                } else {
                                    deletelist += "," + dataBean.getUserId();
                                }
                            }
                        }
                        deleteFriend(deletelist, dialog);
                    }
                });
    }

    private void deleteFriend(String deletelist, BaseTipDialog dialog) {
        // Sends the joined IDs with the current user's ID. The BaseObserverMsg success callback
        // also gets the server's message text for the toast.
        UserRequest.deleteFriend(context, deletelist, userInfo.getUserid(), new BaseObserverMsg<String>(context, false) {
            @Override
            public void onSuccessMsg(String o, String msg) {
                // On success the dialog closes and the list reloads from the server. On failure
                // only a toast appears and the dialog stays open.
                dialog.hideDialog();
                getFriendList();
                ToastUtils.showBottomToast("" + msg);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast("" + errorMsg);
            }
        });
    }

    private void getFriendList() {
        // Without a logged-in user no request is made, and the list keeps whatever it already
        // holds.
        if(userInfo == null) return ;
        UserRequest.getFriendList(context, ""+userInfo.getUserid(), null, new BaseObserver<FriendBean>(context, false) {
            @Override
            public void onSuccess(FriendBean data) {
                // Clearing first means an empty or missing row set leaves the list empty, and the
                // adapter is still told, so stale contacts disappear.
                contactsList.clear();
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    for (FriendBean.DataBean dataBean : data.getRows()) {
                        // Only friendship ID, user ID, nickname and head image are copied into new
                        // objects, so server rows are not kept in the list.
                        contactsList.add(new FriendBean.DataBean(dataBean.getFriendshipId(),dataBean.getUserId(), dataBean.getUserNickName(), dataBean.getHeadImg()));
                    }
                    // Sorts by DataBean's own ordering. changePosition's first-match scan and the
                    // side bar depend on this order.
                    Collections.sort(contactsList);
                }
                friendAdapter.notifyDataChange(contactsList);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast(errorMsg);
            }
        });
    }

    @Override
    protected void initData() {}
}
