/*
 * Binds the activity_online_chat_video_call layout, whose root must be a FrameLayout, to one typed
 * field per view. inflate builds the tree without attaching it through the inflater and passes the
 * root to bind. bind looks up 31 ids one by one in a fixed order; the first lookup that returns
 * null stops the search. That failure throws NullPointerException carrying the id's resource name,
 * so a binding exists only when all 31 views were found. The private constructor just stores what
 * bind found, and getRoot returns the FrameLayout it was given.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityOnlineChatVideoCallBinding implements ViewBinding {
    /**
     * Root the binding was built from. bind casts it to FrameLayout, so the layout's outermost
     * element must be a FrameLayout or subclass, else ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up from R.id.action_bar. As with the other fields, the camelCase name comes from a
     * snake_case id, for example videoCallAdd from video_call_add.
     */
    @NonNull
    public final RelativeLayout actionBar;
    /**
     * Holds a sub-binding made by ActionBarLayoutBinding.bind over the baseTitle view, so its
     * children are reached through this object.
     */
    @NonNull
    public final ActionBarLayoutBinding baseTitle;
    @NonNull
    public final LinearLayout bottom1;
    @NonNull
    public final LinearLayout bottom2;
    @NonNull
    public final RelativeLayout bottom3;
    @NonNull
    public final Chronometer chronometer;
    @NonNull
    public final ImageView header;
    @NonNull
    public final TextView msg;
    @NonNull
    public final TextView nickname;
    /**
     * preview and remoteUserView are both TextureView and are told apart only by their ids,
     * R.id.preview and R.id.remoteUserView.
     */
    @NonNull
    public final TextureView preview;
    @NonNull
    public final TextureView remoteUserView;
    @NonNull
    public final LinearLayout userinfo;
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
    public final TextView voiceCallPlayTv;
    @NonNull
    public final LinearLayout voiceCallPlayYes;
    @NonNull
    public final LinearLayout voiceCallSound;
    /**
     * The 1 suffix marks a separate id, not the same type: voiceCallSound1 is a LinearLayout and
     * voiceCallSoundImg1 an ImageView, matching the ids voice_call_sound1 and
     * voice_call_sound_img1.
     */
    @NonNull
    public final LinearLayout voiceCallSound1;
    @NonNull
    public final ImageView voiceCallSoundImg;
    @NonNull
    public final ImageView voiceCallSoundImg1;
    @NonNull
    public final TextView voiceCallSoundTv;
    @NonNull
    public final TextView voiceCallSoundTv1;
    @NonNull
    public final LinearLayout voiceCallSwitch;
    /**
     * Unlike voiceCallSwitch, a LinearLayout, this one is an ImageView, found under
     * R.id.voice_call_switch1.
     */
    @NonNull
    public final ImageView voiceCallSwitch1;

    /**
     * Private so that only bind can create instances, once it has checked every argument for null.
     * The argument order matches the order of the lookups in bind.
     */
    private ActivityOnlineChatVideoCallBinding(@NonNull FrameLayout rootView,
                                               @NonNull RelativeLayout actionBar,
                                               @NonNull ActionBarLayoutBinding baseTitle,
                                               @NonNull LinearLayout bottom1, @NonNull LinearLayout bottom2,
                                               @NonNull RelativeLayout bottom3,
                                               @NonNull Chronometer chronometer, @NonNull ImageView header,
                                               @NonNull TextView msg, @NonNull TextView nickname,
                                               @NonNull TextureView preview, @NonNull TextureView remoteUserView,
                                               @NonNull LinearLayout userinfo, @NonNull ImageView videoCallAdd,
                                               @NonNull ImageView videoCallFile, @NonNull ImageView videoCallSmall,
                                               @NonNull TextView videoCallTime, @NonNull LinearLayout voiceCallMic,
                                               @NonNull ImageView voiceCallMicImg,
                                               @NonNull TextView voiceCallMicTv, @NonNull LinearLayout voiceCallPlay,
                                               @NonNull ImageView voiceCallPlayImg,
                                               @NonNull LinearLayout voiceCallPlayNo,
                                               @NonNull TextView voiceCallPlayTv,
                                               @NonNull LinearLayout voiceCallPlayYes,
                                               @NonNull LinearLayout voiceCallSound,
                                               @NonNull LinearLayout voiceCallSound1,
                                               @NonNull ImageView voiceCallSoundImg,
                                               @NonNull ImageView voiceCallSoundImg1,
                                               @NonNull TextView voiceCallSoundTv,
                                               @NonNull TextView voiceCallSoundTv1,
                                               @NonNull LinearLayout voiceCallSwitch,
                                               @NonNull ImageView voiceCallSwitch1) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.baseTitle = baseTitle;
        this.bottom1 = bottom1;
        this.bottom2 = bottom2;
        this.bottom3 = bottom3;
        this.chronometer = chronometer;
        this.header = header;
        this.msg = msg;
        this.nickname = nickname;
        this.preview = preview;
        this.remoteUserView = remoteUserView;
        this.userinfo = userinfo;
        this.videoCallAdd = videoCallAdd;
        this.videoCallFile = videoCallFile;
        this.videoCallSmall = videoCallSmall;
        this.videoCallTime = videoCallTime;
        this.voiceCallMic = voiceCallMic;
        this.voiceCallMicImg = voiceCallMicImg;
        this.voiceCallMicTv = voiceCallMicTv;
        this.voiceCallPlay = voiceCallPlay;
        this.voiceCallPlayImg = voiceCallPlayImg;
        this.voiceCallPlayNo = voiceCallPlayNo;
        this.voiceCallPlayTv = voiceCallPlayTv;
        this.voiceCallPlayYes = voiceCallPlayYes;
        this.voiceCallSound = voiceCallSound;
        this.voiceCallSound1 = voiceCallSound1;
        this.voiceCallSoundImg = voiceCallSoundImg;
        this.voiceCallSoundImg1 = voiceCallSoundImg1;
        this.voiceCallSoundTv = voiceCallSoundTv;
        this.voiceCallSoundTv1 = voiceCallSoundTv1;
        this.voiceCallSwitch = voiceCallSwitch;
        this.voiceCallSwitch1 = voiceCallSwitch1;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnlineChatVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnlineChatVideoCallBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false means the root returned is the layout's own
        // FrameLayout, not the parent. That view is what bind needs. The parent, if any, only
        // supplies layout params. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_online_chat_video_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so the tree is already attached when its views are
        // looked up.
        return bind(root);
    }

    @NonNull
    public static ActivityOnlineChatVideoCallBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId:
        {
            // action_bar is the first id checked. Because findViewById searches the whole subtree,
            // an id repeated in an included layout is still found, and the first match is the one
            // kept.
            id = R.id.action_bar;
            RelativeLayout actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }

            // baseTitle is handled by a positive if, not a break. If it is null the if body is
            // skipped, control leaves the labelled block with id equal to R.id.baseTitle, and the
            // throw below names baseTitle.
            id = R.id.baseTitle;
            View baseTitle = rootView.findViewById(id);
            if (baseTitle != null) {
                ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);
                // From here each lookup sets id first, so on a null result the break leaves id
                // naming exactly the view that was absent.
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

                id = R.id.bottom3;
                RelativeLayout bottom3 = rootView.findViewById(id);
                if (bottom3 == null) {
                    break missingId;
                }

                // Example: if the layout had no chronometer, the lookups for action_bar through
                // bottom3 would succeed, id would be R.id.chronometer at the break, and the error
                // would name chronometer without header or any later id being tried.
                id = R.id.chronometer;
                Chronometer chronometer = rootView.findViewById(id);
                if (chronometer == null) {
                    break missingId;
                }

                id = R.id.header;
                ImageView header = rootView.findViewById(id);
                if (header == null) {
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

                // A lookup only succeeds if the found view can be assigned to the declared type.
                // An element with this id that is not a TextureView fails with ClassCastException,
                // not with the missing-view message.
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

                id = R.id.userinfo;
                LinearLayout userinfo = rootView.findViewById(id);
                if (userinfo == null) {
                    break missingId;
                }

                // The video_call_* ids are checked in the order add, file, small, time. When
                // several are absent, the error names only the first one in this order.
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

                // Lookups for the voice_call_* views follow, grouped by prefix: mic, play, sound,
                // then switch.
                id = R.id.voice_call_mic;
                LinearLayout voiceCallMic = rootView.findViewById(id);
                if (voiceCallMic == null) {
                    break missingId;
                }

                id = R.id.voice_call_mic_img;
                ImageView voiceCallMicImg = rootView.findViewById(id);
                if (voiceCallMicImg == null) {
                    break missingId;
                }

                id = R.id.voice_call_mic_tv;
                TextView voiceCallMicTv = rootView.findViewById(id);
                if (voiceCallMicTv == null) {
                    break missingId;
                }

                // voice_call_play, voice_call_play_img, voice_call_play_no, voice_call_play_tv and
                // voice_call_play_yes are distinct required ids. Removing any one of them from the
                // layout makes bind throw.
                id = R.id.voice_call_play;
                LinearLayout voiceCallPlay = rootView.findViewById(id);
                if (voiceCallPlay == null) {
                    break missingId;
                }

                id = R.id.voice_call_play_img;
                ImageView voiceCallPlayImg = rootView.findViewById(id);
                if (voiceCallPlayImg == null) {
                    break missingId;
                }

                id = R.id.voice_call_play_no;
                LinearLayout voiceCallPlayNo = rootView.findViewById(id);
                if (voiceCallPlayNo == null) {
                    break missingId;
                }

                id = R.id.voice_call_play_tv;
                TextView voiceCallPlayTv = rootView.findViewById(id);
                if (voiceCallPlayTv == null) {
                    break missingId;
                }

                id = R.id.voice_call_play_yes;
                LinearLayout voiceCallPlayYes = rootView.findViewById(id);
                if (voiceCallPlayYes == null) {
                    break missingId;
                }

                // voice_call_sound and voice_call_sound1 are separate lookups, checked in that
                // order; both must be present.
                id = R.id.voice_call_sound;
                LinearLayout voiceCallSound = rootView.findViewById(id);
                if (voiceCallSound == null) {
                    break missingId;
                }

                id = R.id.voice_call_sound1;
                LinearLayout voiceCallSound1 = rootView.findViewById(id);
                if (voiceCallSound1 == null) {
                    break missingId;
                }

                id = R.id.voice_call_sound_img;
                ImageView voiceCallSoundImg = rootView.findViewById(id);
                if (voiceCallSoundImg == null) {
                    break missingId;
                }

                id = R.id.voice_call_sound_img1;
                ImageView voiceCallSoundImg1 = rootView.findViewById(id);
                if (voiceCallSoundImg1 == null) {
                    break missingId;
                }

                id = R.id.voice_call_sound_tv;
                TextView voiceCallSoundTv = rootView.findViewById(id);
                if (voiceCallSoundTv == null) {
                    break missingId;
                }

                id = R.id.voice_call_sound_tv1;
                TextView voiceCallSoundTv1 = rootView.findViewById(id);
                if (voiceCallSoundTv1 == null) {
                    break missingId;
                }

                id = R.id.voice_call_switch;
                LinearLayout voiceCallSwitch = rootView.findViewById(id);
                if (voiceCallSwitch == null) {
                    break missingId;
                }

                // Last required lookup. Only after it succeeds is any object built, so a failure
                // at any step leaves nothing partly constructed.
                id = R.id.voice_call_switch1;
                ImageView voiceCallSwitch1 = rootView.findViewById(id);
                if (voiceCallSwitch1 == null) {
                    break missingId;
                }

                // The cast to FrameLayout happens only here, after all lookups pass, so a missing
                // child is reported before a wrong root type is.
                return new ActivityOnlineChatVideoCallBinding((FrameLayout) rootView, actionBar,
                        binding_baseTitle, bottom1, bottom2, bottom3, chronometer, header, msg,
                        nickname, preview, remoteUserView, userinfo, videoCallAdd, videoCallFile,
                        videoCallSmall, videoCallTime, voiceCallMic, voiceCallMicImg, voiceCallMicTv,
                        voiceCallPlay, voiceCallPlayImg, voiceCallPlayNo, voiceCallPlayTv,
                        voiceCallPlayYes, voiceCallSound, voiceCallSound1, voiceCallSoundImg,
                        voiceCallSoundImg1, voiceCallSoundTv, voiceCallSoundTv1, voiceCallSwitch,
                        voiceCallSwitch1);
            }
        }
        // Reached by any break or by the skipped baseTitle branch. getResourceName turns the
        // numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
