/*
 * Shows one saved favorites entry and the actions available on it. initView reads the entry id
 * from the launching intent and binds an adapter to an empty list, and initData then fetches the
 * detail, storing its remark and list. The title bar's right icon opens a choice dialog that
 * routes to saving the entry as a note, editing its remark, or deleting it. Each of those actions
 * confirms through its own dialog and sends a request keyed by the shared id, and the remark field
 * carries the last known remark between the fetch and later edits.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miberio.online.R;
import com.miberio.online.adapter.CollectDetailAdapter;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.body.FavoritesListVOBean;
import com.miberio.online.beans.body.UserFavoritesBean;
import com.miberio.online.databinding.ActivityMain4CollectDetailBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.dialog.BaseTipEdtDialog;
import com.miberio.online.dialog.Main4CollectChooseDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Main4CollectDetailActivity extends BaseActivity {

    ActivityMain4CollectDetailBinding mBinding;
    CollectDetailAdapter mAdapter;
    /**
     * Starts empty and is handed to the adapter at construction; getFavoritesDetail later
     * reassigns this field to the list from the response.
     */
    List<FavoritesListVOBean.UserFavoritesContent> datalist = new ArrayList<>();

    /**
     * Entry id from the intent extra "id"; it is 0 when the extra is missing.
     */
    long id;
    /**
     * Prefills the edit dialog; it is set from the detail response and again after a successful
     * edit.
     */
    String remark = "";//备注

    @Override
    protected View getView() {
        mBinding = ActivityMain4CollectDetailBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("收藏详情");

        mBinding.baseTitle.ivActionRight.setVisibility(View.VISIBLE);
        mBinding.baseTitle.ivActionRight.setImageResource(R.drawable.userinfo_menu);

        // No check follows, so a missing extra means every request goes out with id 0.
        id = getIntent().getLongExtra("id", 0l);

        // The adapter is built before any data arrives so the RecyclerView has an adapter while
        // the fetch runs.
        mAdapter = new CollectDetailAdapter(datalist);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getFavoritesDetail();
    }

    @Override
    protected void initListerner() {
        mBinding.baseTitle.ivActionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose();
            }
        });
    }


    /**
     * 选择转存为笔记、编辑备注或者删除
     */
    private void choose() {
        Main4CollectChooseDialog chooseDialog = new Main4CollectChooseDialog(this, 0);
        // The dialog reports a position: 1 saves as a note, 2 edits the remark, 3 deletes; any
        // other value does nothing.
        chooseDialog.showDialog(new Main4CollectChooseDialog.OnClickListener() {
            @Override
            public void confirm(int postion) {
                // The chooser is hidden before routing so the follow-up dialog is not stacked on
                // it.
                chooseDialog.hideDialog();
                switch (postion) {
                    case 1:
                        addUserNote();
                        break;
                    case 2:
                        editUserFavorites();
                        break;
                    case 3:
                        deleteUserFavorites();
                        break;
                }
            }
        });
    }

    /**
     * 删除收藏/收藏夹
     */
    private void deleteUserFavorites() {
        BaseTipDialog baseTipDialog = new BaseTipDialog(context);
        baseTipDialog.showDialog1("确认删除当前收藏信息？", "取消", "确定", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                baseTipDialog.hideDialog();
            }

            @Override
            public void confirm() {
                // The id is sent as a string, for example 42 becomes "42".
                UserRequest.deleteUserFavorites(context, id + "", new BaseObserver<String>(context, true) {
                    @Override
                    public void onSuccess(String data) {
                        baseTipDialog.hideDialog();
                        // The activity closes after deletion so the deleted entry is no longer
                        // shown.
                        finish();
                    }
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // On failure the confirm dialog stays open, so the user can cancel or
                        // confirm again.
                        ToastUtils.showMidToast("操作异常：" + msg);
                    }
                });
            }
        });
    }


    /**
     * 编辑收藏信息
     */
    private void editUserFavorites() {
        BaseTipEdtDialog dialog = new BaseTipEdtDialog(context);
        dialog.showDialog("设置备注", remark, "请输入备注信息", "取消", "确定", new BaseTipEdtDialog.OnClickListener() {
            @Override
            public void confirm(String data) {
                // Empty input only shows a toast; the dialog stays open and no request is sent.
                if (StringUtil.isEmpty(data)) {
                    ToastUtils.showMidToast("请输入备注信息");
                    return;
                }
                UserFavoritesBean bean = new UserFavoritesBean();
                bean.setId(id);
                bean.setRemark(data);
                UserRequest.editUserFavorites(context, bean, new BaseObserver<String>(context, true) {
                    @Override
                    public void onSuccess(String result) {
                        dialog.hideDialog();
                        ToastUtils.showMidToast("操作成功");
                        // The remark is updated only after the server accepts it, so reopening the
                        // dialog prefills the saved value.
                        remark = data;
                    }
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastUtils.showMidToast("操作异常：" + msg);
                    }
                });
            }
        });
    }


    /**
     * 获取收藏夹详情
     */
    private void getFavoritesDetail() {
        UserRequest.getFavoritesDetail(context, id, new BaseObserver<FavoritesListVOBean>(context, true) {
            @Override
            public void onSuccess(FavoritesListVOBean data) {
                // The server's remark replaces the local one even if the list below is empty.
                remark = data.getRemark();
                datalist = data.getMessageList();
                // A null or empty list leaves the adapter as it was, so the screen keeps showing
                // its previous content, which is empty on first load.
                if (datalist != null && datalist.size() > 0) {
                    mAdapter.replaceData(datalist);
                    mAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Throwable e, String msg) {
                // A failed fetch only shows a toast; the list and remark keep their current
                // values.
                ToastUtils.showMidToast("数据获取异常：" + msg);
            }
        });
    }


    /**
     * 转存为笔记
     */
    private void addUserNote() {
        BaseTipDialog baseTipDialog = new BaseTipDialog(context);
        baseTipDialog.showDialog1("确认转存为笔记", "取消", "确定", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                baseTipDialog.hideDialog();
            }

            @Override
            public void confirm() {
                UserRequest.addUserNote(context, id + "", new BaseObserver<String>(context, true) {
                    @Override
                    public void onSuccess(String data) {
                        baseTipDialog.hideDialog();
                        ToastUtils.showMidToast("操作成功");
                        // The note screen is opened with the same id, and this screen is finished
                        // so going back does not return to the entry that was saved as a note.
                        startNewActicty(new Intent(context, Main4CollectNoteActivity.class).putExtra("id", id));
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastUtils.showMidToast("操作异常：" + msg);
                    }
                });
            }
        });
    }

}
