/*
 * Holds typed references to each view with an id that the voice-call layout needs, so callers use
 * fields instead of repeated lookups. Both inflate methods create the tree and pass its root to
 * bind. A caller may also hand an existing tree to bind directly. bind resolves every id under
 * that root and fails fast with the resource name of the first one absent, so a half-filled
 * binding is never returned. All references are final and set once, and the header area is exposed
 * as its own nested binding rather than as a plain view.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityOnlineChatVoiceCallBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts whatever view it receives to LinearLayout, so the layout
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  /**
   * A second binding built over the sub-view with id baseTitle, so the header's own views are
   * reached through this object rather than directly from here.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout bottom1;

  @NonNull
  public final LinearLayout bottom2;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView videoCallSmall;

  @NonNull
  public final LinearLayout voiceCallMic;

  @NonNull
  public final ImageView voiceCallMicImg;

  @NonNull
  public final TextView voiceCallMicTv;

  @NonNull
  public final LinearLayout voiceCallPlay;

  @NonNull
  public final ImageView voiceCallPlayImg;

  @NonNull
  public final LinearLayout voiceCallPlayNo;

  @NonNull
  public final LinearLayout voiceCallPlayReject;

  @NonNull
  public final TextView voiceCallPlayTv;

  @NonNull
  public final LinearLayout voiceCallPlayYes;

  /**
   * Only stores its arguments and does no checks of its own; it relies on bind having already
   * rejected every null lookup.
   */
  private ActivityOnlineChatVoiceCallBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ActionBarLayoutBinding baseTitle,
      @NonNull LinearLayout bottom1, @NonNull LinearLayout bottom2, @NonNull Chronometer chronometer,
      @NonNull ImageView header, @NonNull TextView msg, @NonNull TextView nickname,
      @NonNull ImageView videoCallSmall, @NonNull LinearLayout voiceCallMic,
      @NonNull ImageView voiceCallMicImg, @NonNull TextView voiceCallMicTv,
      @NonNull LinearLayout voiceCallPlay, @NonNull ImageView voiceCallPlayImg,
      @NonNull LinearLayout voiceCallPlayNo, @NonNull LinearLayout voiceCallPlayReject,
      @NonNull TextView voiceCallPlayTv, @NonNull LinearLayout voiceCallPlayYes) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.baseTitle = baseTitle;
    this.bottom1 = bottom1;
    this.bottom2 = bottom2;
    this.chronometer = chronometer;
    this.header = header;
    this.msg = msg;
    this.nickname = nickname;
    this.videoCallSmall = videoCallSmall;
    this.voiceCallMic = voiceCallMic;
    this.voiceCallMicImg = voiceCallMicImg;
    this.voiceCallMicTv = voiceCallMicTv;
    this.voiceCallPlay = voiceCallPlay;
    this.voiceCallPlayImg = voiceCallPlayImg;
    this.voiceCallPlayNo = voiceCallPlayNo;
    this.voiceCallPlayReject = voiceCallPlayReject;
    this.voiceCallPlayTv = voiceCallPlayTv;
    this.voiceCallPlayYes = voiceCallPlayYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree stays detached and its root gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityOnlineChatVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineChatVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets it build layout params
    // suited to that container, and attaching is done by hand below, so bind receives the layout's
    // own root either way.
    View root = inflater.inflate(R.layout.activity_online_chat_voice_call, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one made by inflate here, because
   * findViewById searches the whole subtree under rootView.
   */
  @NonNull
  public static ActivityOnlineChatVoiceCallBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // Every successful path returns from inside the labelled block, so control reaches the lines
    // after it only through a break, with id still holding the lookup that failed.
    missingId: {
      // id is set before each lookup so the error names exactly the missing view; the order of
      // these checks decides which id is reported when several are absent.
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(R.id.baseTitle);
      if (baseTitle == null) {
        break missingId;
      }
      // Only the sub-view itself is checked for null here; any further checks on its contents
      // belong to this nested bind call.
      ActionBarLayoutBinding baseTitle_ = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.bottom1;
      LinearLayout bottom1 = rootView.findViewById(R.id.bottom1);
      if (bottom1 == null) {
        break missingId;
      }

      id = R.id.bottom2;
      LinearLayout bottom2 = rootView.findViewById(R.id.bottom2);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(R.id.chronometer);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.video_call_small;
      ImageView videoCallSmall = rootView.findViewById(R.id.video_call_small);
      if (videoCallSmall == null) {
        break missingId;
      }

      id = R.id.voice_call_mic;
      LinearLayout voiceCallMic = rootView.findViewById(R.id.voice_call_mic);
      if (voiceCallMic == null) {
        break missingId;
      }

      id = R.id.voice_call_mic_img;
      ImageView voiceCallMicImg = rootView.findViewById(R.id.voice_call_mic_img);
      if (voiceCallMicImg == null) {
        break missingId;
      }

      id = R.id.voice_call_mic_tv;
      TextView voiceCallMicTv = rootView.findViewById(R.id.voice_call_mic_tv);
      if (voiceCallMicTv == null) {
        break missingId;
      }

      id = R.id.voice_call_play;
      LinearLayout voiceCallPlay = rootView.findViewById(R.id.voice_call_play);
      if (voiceCallPlay == null) {
        break missingId;
      }

      id = R.id.voice_call_play_img;
      ImageView voiceCallPlayImg = rootView.findViewById(R.id.voice_call_play_img);
      if (voiceCallPlayImg == null) {
        break missingId;
      }

      id = R.id.voice_call_play_no;
      LinearLayout voiceCallPlayNo = rootView.findViewById(R.id.voice_call_play_no);
      if (voiceCallPlayNo == null) {
        break missingId;
      }

      id = R.id.voice_call_play_reject;
      LinearLayout voiceCallPlayReject = rootView.findViewById(R.id.voice_call_play_reject);
      if (voiceCallPlayReject == null) {
        break missingId;
      }

      id = R.id.voice_call_play_tv;
      TextView voiceCallPlayTv = rootView.findViewById(R.id.voice_call_play_tv);
      if (voiceCallPlayTv == null) {
        break missingId;
      }

      id = R.id.voice_call_play_yes;
      LinearLayout voiceCallPlayYes = rootView.findViewById(R.id.voice_call_play_yes);
      if (voiceCallPlayYes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every id
      // was found.
      return new ActivityOnlineChatVoiceCallBinding((LinearLayout) rootView, actionBar, baseTitle_,
          bottom1, bottom2, chronometer, header, msg, nickname, videoCallSmall, voiceCallMic,
          voiceCallMicImg, voiceCallMicTv, voiceCallPlay, voiceCallPlayImg, voiceCallPlayNo,
          voiceCallPlayReject, voiceCallPlayTv, voiceCallPlayYes);
    }
    // Worked example: if bottom2 is absent, id holds R.id.bottom2 at the break, getResourceName
    // turns it into a name of the form package:id/bottom2, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
