/*
 * Gives typed access to the views of the activity_online_chat layout, kept in final fields beside
 * a RelativeLayout root. They include an EditText, an AudioRecordButton, several ImageViews, a
 * ViewPager2, a RecyclerView and an HRecyclerView, a SmartRefreshLayout, an ImageWatcher and
 * several LinearLayout groups. Both inflate methods end in bind, which resolves each id against
 * the root in order. It builds the object only once all are found and otherwise throws with the
 * first missing id's name. Two fields take a different path: content is the root itself rather
 * than a lookup, and llActionBar is a nested binding built from the view found under its id.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;
import com.miberio.online.audio.AudioRecordButton;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityOnlineChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final ImageView bottomBtnPic;

  @NonNull
  public final FrameLayout bottomBtnPicParent;

  @NonNull
  public final ViewPager2 bottomBtnPicVp;

  @NonNull
  public final ImageView bottomBtnPicVp1;

  @NonNull
  public final ImageView bottomBtnPicVp2;

  @NonNull
  public final ImageView bottomBtnSet;

  @NonNull
  public final LinearLayout bottomBtnSetParent;

  @NonNull
  public final View bottomLine;

  /**
   * The same object as rootView, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout editParent;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageWatcher imageWatcher;

  /**
   * Not the view itself but an ActionBarLayout1Binding built from it in bind.
   */
  @NonNull
  public final ActionBarLayout1Binding llActionBar;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout multiCollect;

  @NonNull
  public final LinearLayout multiDelete;

  @NonNull
  public final LinearLayout multiForward;

  @NonNull
  public final LinearLayout multiParent;

  /**
   * A plain RecyclerView, while recyclerViewBottomMenu below is an HRecyclerView; the two fields
   * are not interchangeable.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HRecyclerView recyclerViewBottomMenu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final ImageView voice;

  /**
   * Held as the AudioRecordButton type so callers need no cast; the lookup in bind is typed the
   * same way.
   */
  @NonNull
  public final AudioRecordButton voiceCommit;

  /**
   * Private. The parameter order follows the lookups in bind, with content supplied from the root
   * and llActionBar from the nested binding.
   */
  private ActivityOnlineChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBtn, @NonNull ImageView bottomBtnPic,
      @NonNull FrameLayout bottomBtnPicParent, @NonNull ViewPager2 bottomBtnPicVp,
      @NonNull ImageView bottomBtnPicVp1, @NonNull ImageView bottomBtnPicVp2,
      @NonNull ImageView bottomBtnSet, @NonNull LinearLayout bottomBtnSetParent,
      @NonNull View bottomLine, @NonNull RelativeLayout content,
      @NonNull LinearLayout editParent, @NonNull EditText etComment,
      @NonNull ImageWatcher imageWatcher, @NonNull ActionBarLayout1Binding llActionBar,
      @NonNull LinearLayout llComment, @NonNull LinearLayout multiCollect,
      @NonNull LinearLayout multiDelete, @NonNull LinearLayout multiForward,
      @NonNull LinearLayout multiParent, @NonNull RecyclerView recyclerView,
      @NonNull HRecyclerView recyclerViewBottomMenu, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvSendComment, @NonNull ImageView voice,
      @NonNull AudioRecordButton voiceCommit) {
    // Each field is assigned once here and is final, so a binding keeps pointing at the same views
    // for its whole life.
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.bottomBtnPic = bottomBtnPic;
    this.bottomBtnPicParent = bottomBtnPicParent;
    this.bottomBtnPicVp = bottomBtnPicVp;
    this.bottomBtnPicVp1 = bottomBtnPicVp1;
    this.bottomBtnPicVp2 = bottomBtnPicVp2;
    this.bottomBtnSet = bottomBtnSet;
    this.bottomBtnSetParent = bottomBtnSetParent;
    this.bottomLine = bottomLine;
    this.content = content;
    this.editParent = editParent;
    this.etComment = etComment;
    this.imageWatcher = imageWatcher;
    this.llActionBar = llActionBar;
    this.llComment = llComment;
    this.multiCollect = multiCollect;
    this.multiDelete = multiDelete;
    this.multiForward = multiForward;
    this.multiParent = multiParent;
    this.recyclerView = recyclerView;
    this.recyclerViewBottomMenu = recyclerViewBottomMenu;
    this.refreshLayout = refreshLayout;
    this.tvSendComment = tvSendComment;
    this.voice = voice;
    this.voiceCommit = voiceCommit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns a RelativeLayout rather than a plain View, narrowing the return type of the
    // ViewBinding method.
    return rootView;
  }

  @NonNull
  public static ActivityOnlineChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. parent,
    // if any, only lends layout params, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineChatBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups stop at the first null. If several views are missing, only the earliest here,
      // starting with bottom_btn, is named.
      id = R.id.bottom_btn;
      LinearLayout bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottom_btn_pic;
      ImageView bottomBtnPic = rootView.findViewById(id);
      if (bottomBtnPic == null) {
        break missingId;
      }

      id = R.id.bottom_btn_pic_parent;
      FrameLayout bottomBtnPicParent = rootView.findViewById(id);
      if (bottomBtnPicParent == null) {
        break missingId;
      }

      id = R.id.bottom_btn_pic_vp;
      ViewPager2 bottomBtnPicVp = rootView.findViewById(id);
      if (bottomBtnPicVp == null) {
        break missingId;
      }

      id = R.id.bottom_btn_pic_vp1;
      ImageView bottomBtnPicVp1 = rootView.findViewById(id);
      if (bottomBtnPicVp1 == null) {
        break missingId;
      }

      id = R.id.bottom_btn_pic_vp2;
      ImageView bottomBtnPicVp2 = rootView.findViewById(id);
      if (bottomBtnPicVp2 == null) {
        break missingId;
      }

      id = R.id.bottom_btn_set;
      ImageView bottomBtnSet = rootView.findViewById(id);
      if (bottomBtnSet == null) {
        break missingId;
      }

      id = R.id.bottom_btn_set_parent;
      LinearLayout bottomBtnSetParent = rootView.findViewById(id);
      if (bottomBtnSetParent == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      // No lookup and no null check here: content is the root cast to RelativeLayout. This throws
      // ClassCastException if the root has another type, before the lookups from edit_parent
      // onward run.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.edit_parent;
      LinearLayout editParent = rootView.findViewById(id);
      if (editParent == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.imageWatcher;
      ImageWatcher imageWatcher = rootView.findViewById(id);
      if (imageWatcher == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      // Found as a plain View, since it is only handed on to the nested binding rather than
      // stored.
      View llActionBar = rootView.findViewById(id);
      if (llActionBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      ActionBarLayout1Binding binding_llActionBar = ActionBarLayout1Binding.bind(llActionBar);

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.multi_collect;
      LinearLayout multiCollect = rootView.findViewById(id);
      if (multiCollect == null) {
        break missingId;
      }

      id = R.id.multi_delete;
      LinearLayout multiDelete = rootView.findViewById(id);
      if (multiDelete == null) {
        break missingId;
      }

      id = R.id.multi_forward;
      LinearLayout multiForward = rootView.findViewById(id);
      if (multiForward == null) {
        break missingId;
      }

      id = R.id.multi_parent;
      LinearLayout multiParent = rootView.findViewById(id);
      if (multiParent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Looked up as a RecyclerView here. The map layouts bind the same R.id.recyclerView to an
      // HRecyclerView, since each lookup resolves per layout.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_bottom_menu;
      HRecyclerView recyclerViewBottomMenu = rootView.findViewById(id);
      if (recyclerViewBottomMenu == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_send_comment;
      TextView tvSendComment = rootView.findViewById(id);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voice = rootView.findViewById(id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.voice_commit;
      AudioRecordButton voiceCommit = rootView.findViewById(id);
      if (voiceCommit == null) {
        break missingId;
      }

      // Repeats the root cast already done for content; both refer to the same object.
      return new ActivityOnlineChatBinding((RelativeLayout) rootView, bottomBtn, bottomBtnPic,
          bottomBtnPicParent, bottomBtnPicVp, bottomBtnPicVp1, bottomBtnPicVp2, bottomBtnSet,
          bottomBtnSetParent, bottomLine, content, editParent, etComment, imageWatcher,
          binding_llActionBar, llComment, multiCollect, multiDelete, multiForward, multiParent,
          recyclerView, recyclerViewBottomMenu, refreshLayout, tvSendComment, voice, voiceCommit);
    }
    // Example: if voice_commit is the only absent view, every earlier check passes, id ends at
    // R.id.voice_commit, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
