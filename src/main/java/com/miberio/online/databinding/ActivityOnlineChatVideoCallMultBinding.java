/*
 * Binds the activity_online_chat_video_call_mult layout, rooted in a FrameLayout, to 17 typed view
 * fields. The flow is the same as the other bindings: inflate creates the tree unattached and
 * passes its root to bind. bind looks up each id in order and only builds the object once every
 * lookup has returned non-null. The first missing id ends the search with a NullPointerException
 * naming it.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityOnlineChatVideoCallMultBinding implements ViewBinding {
  /**
   * Root passed to bind. It is cast to FrameLayout there, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  /**
   * Sub-binding made from the baseTitle view by ActionBarLayoutBinding.bind, not the view itself.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout bottom1;

  @NonNull
  public final LinearLayout bottom2;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextureView preview;

  @NonNull
  public final TextureView remoteUserView;

  @NonNull
  public final ImageView videoCallAdd;

  @NonNull
  public final ImageView videoCallFile;

  @NonNull
  public final ImageView videoCallSmall;

  @NonNull
  public final TextView videoCallTime;

  @NonNull
  public final LinearLayout voiceCallMic;

  @NonNull
  public final LinearLayout voiceCallPlay;

  @NonNull
  public final LinearLayout voiceCallPlayNo;

  @NonNull
  public final LinearLayout voiceCallPlayYes;

  @NonNull
  public final LinearLayout voiceCallSound;

  /**
   * Private, so fields are set only through bind, and only with views already checked for null.
   * The parameters follow bind's lookup order.
   */
  private ActivityOnlineChatVideoCallMultBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ActionBarLayoutBinding baseTitle,
      @NonNull LinearLayout bottom1, @NonNull LinearLayout bottom2, @NonNull TextView msg,
      @NonNull TextView nickname, @NonNull TextureView preview, @NonNull TextureView remoteUserView,
      @NonNull ImageView videoCallAdd, @NonNull ImageView videoCallFile,
      @NonNull ImageView videoCallSmall, @NonNull TextView videoCallTime,
      @NonNull LinearLayout voiceCallMic, @NonNull LinearLayout voiceCallPlay,
      @NonNull LinearLayout voiceCallPlayNo, @NonNull LinearLayout voiceCallPlayYes,
      @NonNull LinearLayout voiceCallSound) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.baseTitle = baseTitle;
    this.bottom1 = bottom1;
    this.bottom2 = bottom2;
    this.msg = msg;
    this.nickname = nickname;
    this.preview = preview;
    this.remoteUserView = remoteUserView;
    this.videoCallAdd = videoCallAdd;
    this.videoCallFile = videoCallFile;
    this.videoCallSmall = videoCallSmall;
    this.videoCallTime = videoCallTime;
    this.voiceCallMic = voiceCallMic;
    this.voiceCallPlay = voiceCallPlay;
    this.voiceCallPlayNo = voiceCallPlayNo;
    this.voiceCallPlayYes = voiceCallPlayYes;
    this.voiceCallSound = voiceCallSound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineChatVideoCallMultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineChatVideoCallMultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's FrameLayout root, which bind
    // requires; the parent only supplies layout params. Passing attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_online_chat_video_call_mult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineChatVideoCallMultBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // action_bar is checked first. Each step sets id before looking it up, so a break leaves id
      // naming the absent view.
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      // Here baseTitle uses an explicit break on null, unlike the nested if in the other bindings.
      // The outcome is the same: id stays R.id.baseTitle and the throw names it.
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // Built only after the null check, so ActionBarLayoutBinding.bind never receives null.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.bottom1;
      LinearLayout bottom1 = rootView.findViewById(id);
      if (bottom1 == null) {
        break missingId;
      }

      id = R.id.bottom2;
      LinearLayout bottom2 = rootView.findViewById(id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // preview and remoteUserView must both be TextureView. An element with one of these ids but
      // another type fails with ClassCastException, not with the missing-view message.
      id = R.id.preview;
      TextureView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.remoteUserView;
      TextureView remoteUserView = rootView.findViewById(id);
      if (remoteUserView == null) {
        break missingId;
      }

      id = R.id.video_call_add;
      ImageView videoCallAdd = rootView.findViewById(id);
      if (videoCallAdd == null) {
        break missingId;
      }

      id = R.id.video_call_file;
      ImageView videoCallFile = rootView.findViewById(id);
      if (videoCallFile == null) {
        break missingId;
      }

      id = R.id.video_call_small;
      ImageView videoCallSmall = rootView.findViewById(id);
      if (videoCallSmall == null) {
        break missingId;
      }

      id = R.id.video_call_time;
      TextView videoCallTime = rootView.findViewById(id);
      if (videoCallTime == null) {
        break missingId;
      }

      id = R.id.voice_call_mic;
      LinearLayout voiceCallMic = rootView.findViewById(id);
      if (voiceCallMic == null) {
        break missingId;
      }

      id = R.id.voice_call_play;
      LinearLayout voiceCallPlay = rootView.findViewById(id);
      if (voiceCallPlay == null) {
        break missingId;
      }

      id = R.id.voice_call_play_no;
      LinearLayout voiceCallPlayNo = rootView.findViewById(id);
      if (voiceCallPlayNo == null) {
        break missingId;
      }

      id = R.id.voice_call_play_yes;
      LinearLayout voiceCallPlayYes = rootView.findViewById(id);
      if (voiceCallPlayYes == null) {
        break missingId;
      }

      // Last required lookup. For example, a layout missing only voice_call_sound passes the 16
      // earlier checks and then fails here, naming voice_call_sound.
      id = R.id.voice_call_sound;
      LinearLayout voiceCallSound = rootView.findViewById(id);
      if (voiceCallSound == null) {
        break missingId;
      }

      // The root is cast only after all 17 views are found, so a missing child is reported ahead
      // of a wrong root type.
      return new ActivityOnlineChatVideoCallMultBinding((FrameLayout) rootView, actionBar,
          binding_baseTitle, bottom1, bottom2, msg, nickname, preview, remoteUserView, videoCallAdd,
          videoCallFile, videoCallSmall, videoCallTime, voiceCallMic, voiceCallPlay, voiceCallPlayNo,
          voiceCallPlayYes, voiceCallSound);
    }
    // Reached only through a break. getResourceName gives the id in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
