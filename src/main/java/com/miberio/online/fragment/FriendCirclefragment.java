/*
 * Loads moments page by page from the server into a RecyclerView placed under an inflated header.
 * The header shows the user's cover, avatar, name and remark, plus a strip with the unread count.
 * onResume and pull-to-refresh reload page one and the unread count, while load-more fetches the
 * next page and appends it. Likes, comments, deletions and cover changes each call the server and,
 * on success, reload page one. Media picking goes through Matisse, and onActivityResult routes the
 * result by request code to the posting screen or to a cover upload.
 */
package com.miberio.online.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miberio.online.R;
import com.miberio.online.activity.FriendCircleAddActivity;
import com.miberio.online.activity.FriendCircleCaptureActivity;
import com.miberio.online.activity.MapShowPosActivity;
import com.miberio.online.activity.PlayVideoActivity;
import com.miberio.online.activity.UserInfoActivity;
import com.miberio.online.adapter.FriendCircleAdapter;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseFragment;
import com.miberio.online.beans.FriendCircleBean;
import com.miberio.online.beans.UploadBean;
import com.miberio.online.beans.body.ContentBean;
import com.miberio.online.beans.zim.CustomMapBean;
import com.miberio.online.databinding.FragmentMain3FriendCircleBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.dialog.FriendCircleChooseDialog;
import com.miberio.online.dialog.FriendCircleHeaderBgDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.KeyboardUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.view.friendcircle.LikePopupWindow;
import com.miberio.online.view.friendcircle.OnPraiseOrCommentClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈: my and my friends' moments, with my cover, the unread-message strip, likes, comments and
 * posting. FriendCircleActivity hosts it full screen with setActivity(true), which shows the back
 * icons.
 */
public class FriendCirclefragment extends BaseFragment implements FriendCircleAdapter.Click {
    /**
     * Matisse request codes: ALBUM picks up to nine media for a new post and COVER picks one image
     * for the header background, and onActivityResult tells the two apart by them.
     */
    private static final int ALBUM = 1;
    private static final int COVER = 2;

    FragmentMain3FriendCircleBinding mBinding;
    /**
     * Backing list shared with the adapter, which is given this same instance; a refresh clears it
     * and load-more appends to it.
     */
    private final List<FriendCircleBean.RowsBean> datalist = new ArrayList<>();
    private FriendCircleAdapter mAdapter;
    private ImageView ivBg, ivUser;
    private TextView tvName, tvLabel, tvMessage;
    private View clMessage;
    /**
     * Created on the first edit-icon tap and reused for every later moment; each call only swaps
     * its listener and label.
     */
    private LikePopupWindow likePopupWindow;

    /**
     * Read only in initView to show or hide both back buttons, so it must be set before that runs
     * to have an effect.
     */
    boolean isActivity = false;
    /** The moment being commented on, and whom the comment answers. */
    long commentMomentsId;
    /**
     * Set together with commentMomentsId by Commend and read only by addComment, so sending uses
     * whatever target the last Commend recorded.
     */
    long toUserId;
    String toUserName;

    public void setActivity(boolean activity) {
        isActivity = activity;
    }

    @Override
    protected View getLayoutView() {
        mBinding = FragmentMain3FriendCircleBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.ivBack1.setVisibility(isActivity ? View.VISIBLE : View.GONE);
        mBinding.llActionBar.ivBack.setVisibility(isActivity ? View.VISIBLE : View.GONE);
        mBinding.llActionBar.tvActionBar.setText("朋友圈");

        // The header is inflated without attaching and then inserted at index 0 of llScroll, so it
        // sits above the RecyclerView and is not an adapter row. Its unread strip starts hidden
        // until a count arrives.
        View head = LayoutInflater.from(context).inflate(R.layout.item_friend_circle_head, mBinding.llScroll, false);
        ivBg = head.findViewById(R.id.iv_bg);
        ivUser = head.findViewById(R.id.iv_user);
        tvName = head.findViewById(R.id.tv_name);
        tvLabel = head.findViewById(R.id.label);
        clMessage = head.findViewById(R.id.cl_message);
        tvMessage = head.findViewById(R.id.message_detail);
        clMessage.setVisibility(View.GONE);
        mBinding.llScroll.addView(head, 0);

        // The adapter gets the image watcher, the comment bar and its edit text so it can open
        // previews and comment input itself. This fragment serves as its Click callback for
        // Commend, CommendDelete and CommendUser.
        mAdapter = new FriendCircleAdapter(datalist, mBinding.imageWatcher, mBinding.llComment, mBinding.etComment, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the list does not scroll on its own inside the
        // container that also holds the header.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so posts made on the capture or add screens show up after
        // returning here.
        getData(true);
        numberUnreadMessages();
    }

    @Override
    protected void initListerne() {
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
                numberUnreadMessages();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });
        mBinding.ivBack1.setOnClickListener(v -> mActivity.finish());
        mBinding.llActionBar.ivBack.setOnClickListener(v -> mActivity.finish());
        // The standalone post icon and the action-bar icon share this listener. Choice 0 opens the
        // capture screen with position 1, and any other choice opens the album picker for up to
        // nine items.
        View.OnClickListener post = v -> {
            FriendCircleChooseDialog dialog = new FriendCircleChooseDialog(context);
            dialog.showDialog(way -> {
                dialog.hideDialog();
                if (way == 0) {
                    startNewActicty(new Intent(context, FriendCircleCaptureActivity.class).putExtra("position", 1));
                } else {
                    pick(9, ALBUM);
                }
            });
        };
        mBinding.ivActionRight1.setOnClickListener(post);
        mBinding.llActionBar.ivActionRight.setOnClickListener(post);
        ivBg.setOnClickListener(v -> {
            FriendCircleHeaderBgDialog dialog = new FriendCircleHeaderBgDialog(context);
            // Only option 1 of the cover dialog opens the single-image picker; any other option
            // just closes the dialog.
            dialog.showDialog(type -> {
                dialog.hideDialog();
                if (type == 1) {
                    pick(1, COVER);
                }
            });
        });
        mBinding.tvSendComment.setOnClickListener(v -> {
            String text = mBinding.etComment.getText().toString();
            // Empty input is refused with a toast and the bar stays open; otherwise the raw text
            // is sent as is.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showMidToast("请输入评论内容");
            } else {
                addComment(text);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes datalist directly, because the adapter was given this same
            // list.
            FriendCircleBean.RowsBean item = datalist.get(position);
            int id = view.getId();
            if (id == R.id.iv_edit) {
                showLikePopupWindow(view, item);
            } else if (id == R.id.tv_delete) {
                deleteFriendCircle(item.getMomentsId());
            } else if (id == R.id.iv_user || id == R.id.iv_photo || id == R.id.tv_name) {
                CommendUser(item.getUserId());
            } else if (id == R.id.video_view) {
                startNewActicty(new Intent(context, PlayVideoActivity.class).putExtra("url", item.getImageUrl()));
            } else if (id == R.id.tv_address) {
                // Packs the moment's place name, house number and coordinates into one
                // Serializable CustomMapBean extra for the map screen.
                startNewActicty(new Intent(context, MapShowPosActivity.class).putExtra("map",
                        new CustomMapBean(item.getPosition(), item.getHouseNumber(), item.getLatitude(), item.getLongitude())));
            }
        });
        // A long press on a registered child view copies the moment's text to the clipboard, and
        // returning true consumes the press.
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("content", datalist.get(position).getContent()));
            ToastUtils.showMidToast("复制成功");
            return true;
        });
    }

    /**
     * A single pick is limited to images, which is how the cover is chosen; larger picks allow all
     * media types for a post. countable numbers the selections in the order they are picked.
     */
    private void pick(int max, int requestCode) {
        Matisse.from(this)
                .choose(max == 1 ? MimeType.ofImage() : MimeType.ofAll())
                .countable(true)
                .maxSelectable(max)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return here without reading the result Intent, and an empty path list is
        // ignored the same way.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<String> paths = Matisse.obtainPathResult(data);
        if (paths == null || paths.isEmpty()) {
            return;
        }
        // ALBUM copies every chosen path into an ArrayList, which is Serializable, for the posting
        // screen. COVER uploads only the first path and then saves the returned file URL as the
        // background.
        if (requestCode == ALBUM) {
            startNewActicty(new Intent(context, FriendCircleAddActivity.class).putExtra("path", (Serializable) new ArrayList<>(paths)));
        } else if (requestCode == COVER) {
            UserRequest.uploadFile(context, paths.get(0), new BaseObserver<UploadBean>(context, true) {
                @Override
                public void onSuccess(UploadBean data) {
                    editBackgroundImage(data.getFileUrl());
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    ToastUtils.showMidToast("上传失败：" + errorMsg);
                }
            });
        }
    }

    private void editBackgroundImage(String url) {
        // Saves the uploaded URL as the cover and then reloads page one, so showHead receives and
        // displays the new background.
        UserRequest.editBackgroundImage(context, url, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                getData(true);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    private void getData(boolean isRefresh) {
        // A refresh resets to page 1, while load-more advances mPageNum before the request, for
        // example from 2 to 3, and appends that page's rows.
        mPageNum = isRefresh ? 1 : mPageNum + 1;
        UserRequest.getMomentsList(context, "" + userInfo.getUserid(), mPageNum, mPageSize, "0", null, new BaseObserver<FriendCircleBean>(context, false) {
            @Override
            public void onSuccess(FriendCircleBean data) {
                // Both finish calls run on every response, because the same callback serves both
                // pull-to-refresh and load-more.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Only a refresh clears the list and redraws the header; load-more keeps the
                // existing rows and the header. A null response or null list on refresh leaves the
                // list empty.
                if (isRefresh) {
                    datalist.clear();
                    showHead(data);
                }
                if (data != null && data.getMomentsVOList() != null) {
                    datalist.addAll(data.getMomentsVOList());
                }
                // setNewData receives the instance the adapter already holds, and
                // notifyDataSetChanged then redraws every row.
                mAdapter.setNewData(datalist);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

    private void showHead(FriendCircleBean data) {
        // A null response leaves the header showing its previous values.
        if (data == null) {
            return;
        }
        tvName.setText(data.getNickName());
        tvLabel.setText(data.getRemark());
        tvLabel.setVisibility(StringUtil.isEmpty(data.getRemark()) ? View.GONE : View.VISIBLE);
        String userImage = data.getUserImage();
        if (StringUtil.isEmpty(userImage)) {
            ivUser.setImageResource(R.drawable.all_default_header);
        } else {
            // Relative paths get Constants.baseImgUrl prepended, and values starting with http are
            // used unchanged. The avatar is drawn with corner radius 10 and falls back to the
            // default header drawable.
            GlideUtils.loadRadiusImg(context, userImage.startsWith("http") ? userImage : Constants.baseImgUrl + userImage, ivUser, R.drawable.all_default_header, 10);
        }
        String backgroundImage = data.getBackgroundImage();
        if (StringUtil.isEmpty(backgroundImage)) {
            ivBg.setImageResource(R.drawable.friend_circle_bg_default);
        } else {
            GlideUtils.loadImg(context, backgroundImage.startsWith("http") ? backgroundImage : Constants.baseImgUrl + backgroundImage, ivBg, R.drawable.friend_circle_bg_default);
        }
    }

    /**
     * 未读消息: the strip shows while the server counts unread likes and comments.
     */
    private void numberUnreadMessages() {
        UserRequest.numberUnreadMessages(context, new BaseObserver<String>(context, false) {
            @Override
            public void onSuccess(String data) {
                // The strip shows only for a non-empty count other than "0". For example, "3"
                // shows it with 3 before the suffix, while "0" or an empty value hides it. A
                // failure is ignored and leaves the strip as it was.
                boolean unread = !StringUtil.isEmpty(data) && !data.equals("0");
                clMessage.setVisibility(unread ? View.VISIBLE : View.GONE);
                tvMessage.setText(data + "条新消息");
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }

    private void showLikePopupWindow(View view, FriendCircleBean.RowsBean item) {
        // isLike becomes 1 when the current user's id appears in the moment's like list; a null
        // list counts as not liked.
        int isLike = 0;
        if (item.getGiveLikeList() != null) {
            for (FriendCircleBean.LikeBean like : item.getGiveLikeList()) {
                if (like.getUserId() == userInfo.getUserid()) {
                    isLike = 1;
                }
            }
        }
        // The popup is built once with the first tapped item's like state, and setTextView below
        // updates the label for the current item on each call.
        if (likePopupWindow == null) {
            likePopupWindow = new LikePopupWindow(context, isLike);
        }
        // The listener is replaced on every call so that the praise and comment actions act on the
        // moment just tapped.
        likePopupWindow.setOnPraiseOrCommentClickListener(new OnPraiseOrCommentClickListener() {
            @Override
            public void onPraiseClick(int position, int isLike) {
                likePopupWindow.dismiss();
                // Only the moment id is sent and the isLike argument is not passed on; the list
                // reloads from page one on success.
                UserRequest.friendsCircleLike(context, item.getMomentsId() + "", new BaseObserver<String>(context, true) {
                    @Override
                    public void onSuccess(String data) {
                        getData(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMidToast("操作异常：" + errorMsg);
                    }
                });
            }

            @Override
            public void onCommentClick(int position) {
                likePopupWindow.dismiss();
                // A null comment marks this as a comment on the moment itself rather than a reply.
                Commend(-1, null, item.getMomentsId());
            }
        }).setTextView(isLike);
        // Tapping any edit icon while the popup is showing closes it instead of moving it to the
        // new anchor.
        if (likePopupWindow.isShowing()) {
            likePopupWindow.dismiss();
        } else {
            likePopupWindow.showPopupWindow(view);
        }
    }

    /**
     * A comment on the moment itself names the commenter as respondent too, so its row shows one
     * name, as on the detail screen; a tapped comment answers the one who wrote it.
     */
    @Override
    public void Commend(int position, FriendCircleBean.CommentBean comment, long mom_id) {
        commentMomentsId = mom_id;
        // position is not read here; only the moment id and the reply target are stored.
        toUserId = comment == null ? userInfo.getUserid() : comment.getReplyId();
        toUserName = comment == null ? userInfo.getNickName() : comment.getReplyName();
        // For a tapped comment this method only stores the target and does not open the comment
        // bar itself.
        if (comment == null) {
            mBinding.etComment.setText("");
            mBinding.etComment.setHint("说点什么");
            mBinding.llComment.setVisibility(View.VISIBLE);
            mBinding.etComment.requestFocus();
            // The keyboard request waits 100 ms so the bar can become visible and take focus
            // before the soft input is shown.
            mBinding.etComment.postDelayed(() -> KeyboardUtil.showSoftInput(context, mBinding.etComment), 100);
        }
    }

    /**
     * Sends the text with the current user as replier and the target from the last Commend call as
     * respondent. On success it clears and hides the bar, closes the keyboard and reloads page
     * one. On failure the text stays in the box.
     */
    private void addComment(String text) {
        ContentBean contentBean = new ContentBean();
        contentBean.setMomentsId(commentMomentsId);
        contentBean.setContent(text);
        contentBean.setReplyId(userInfo.getUserid());
        contentBean.setReplyName(userInfo.getNickName());
        contentBean.setRespondentId(toUserId);
        contentBean.setRespondentName(toUserName);
        UserRequest.addContentId(context, contentBean, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                mBinding.etComment.setText("");
                mBinding.llComment.setVisibility(View.GONE);
                KeyboardUtil.hideSoftInput(context, mBinding.etComment);
                getData(true);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    @Override
    public void CommendDelete(int position, int pos, String con_id) {
        // Asks for confirmation before deleting the comment identified by con_id; position and pos
        // are not read. If the request fails, only a toast appears and the dialog stays open.
        BaseTipDialog dialog = new BaseTipDialog(context);
        dialog.showDialog1("确定删除该评论", "取消", "确定", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                dialog.hideDialog();
            }

            @Override
            public void confirm() {
                UserRequest.deleteCircleContent(context, con_id, new BaseObserver<String>(context, true) {
                    @Override
                    public void onSuccess(String data) {
                        dialog.hideDialog();
                        getData(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMidToast("操作异常：" + errorMsg);
                    }
                });
            }
        });
    }

    @Override
    public void CommendUser(long userid) {
        // The numeric user id is passed as a string extra under the key friendId.
        startNewActicty(new Intent(context, UserInfoActivity.class).putExtra("friendId", userid + ""));
    }

    private void deleteFriendCircle(long momentsId) {
        // Uses the same confirm-then-delete flow as for comments, but keyed by the moment id and
        // showing a success toast before the reload.
        BaseTipDialog dialog = new BaseTipDialog(context);
        dialog.showDialog1("确定要删除该条朋友圈？", "取消", "确认", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                dialog.hideDialog();
            }

            @Override
            public void confirm() {
                UserRequest.deleteFriendCircle(context, momentsId, new BaseObserver<String>(context, true) {
                    @Override
                    public void onSuccess(String data) {
                        dialog.hideDialog();
                        ToastUtils.showMidToast("操作成功");
                        getData(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMidToast("操作异常：" + errorMsg);
                    }
                });
            }
        });
    }
}
