// Stand-in for the Zego Express audio/video engine: rooms and streams live in this process (engines in one room see each other's users and streams); nothing is captured or rendered.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ZegoExpressEngine {

    /**
     * Engines logged in to each room.
     */
    private static final Map<String, List<ZegoExpressEngine>> ROOMS = new HashMap<>();
    private static final List<ZegoExpressEngine> ENGINES = new ArrayList<>();

    private final ZegoEngineProfile profile;
    private IZegoEventHandler handler;
    private String roomID;
    private ZegoUser user;
    private ZegoRoomConfig roomConfig;
    private ZegoStream publishing;
    private ZegoCanvas preview;
    private final Set<String> playing = new HashSet<>();
    private boolean microphoneMuted;
    private boolean audioRouteToSpeaker;
    private boolean frontCamera = true;
    private boolean cameraEnabled = true;

    private ZegoExpressEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        this.profile = profile;
        this.handler = handler;
    }

    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        ZegoExpressEngine engine = new ZegoExpressEngine(profile, handler);
        ENGINES.add(engine);
        return engine;
    }

    /**
     * Destroys the engines that have left their room (one process may hold an engine per user);
     * a destroyed engine reports nothing more.
     */
    public static synchronized void destroyEngine(IZegoDestroyCompletionCallback callback) {
        for (int i = ENGINES.size() - 1; i >= 0; i--) {
            if (ENGINES.get(i).roomID == null) {
                ENGINES.remove(i).handler = null;
            }
        }
        if (callback != null) {
            callback.onDestroyCompletion();
        }
    }

    public void setEventHandler(IZegoEventHandler handler) {
        this.handler = handler;
    }

    /**
     * Joins the room: the login result and LOGINED arrive on the main thread, followed by the
     * users (when notified) and the streams already in the room; the others hear of this user.
     */
    public void loginRoom(final String roomID, final ZegoUser user, ZegoRoomConfig config, final IZegoRoomLoginCallback callback) {
        logoutRoom();
        this.roomID = roomID;
        this.user = user;
        this.roomConfig = config == null ? new ZegoRoomConfig() : config;
        List<ZegoExpressEngine> members;
        synchronized (ROOMS) {
            members = ROOMS.get(roomID);
            if (members == null) {
                members = new ArrayList<>();
                ROOMS.put(roomID, members);
            }
            members = new ArrayList<>(members);
            ROOMS.get(roomID).add(this);
        }
        final ArrayList<ZegoUser> users = new ArrayList<>();
        final ArrayList<ZegoStream> streams = new ArrayList<>();
        for (ZegoExpressEngine other : members) {
            users.add(other.user);
            if (other.publishing != null) {
                streams.add(other.publishing);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onRoomLoginResult(0, new JSONObject());
                }
                if (handler == null) {
                    return;
                }
                handler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, new JSONObject());
                if (roomConfig.isUserStatusNotify && !users.isEmpty()) {
                    handler.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, users);
                }
                if (!streams.isEmpty()) {
                    handler.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, streams, new JSONObject());
                }
            }
        });
        for (ZegoExpressEngine other : members) {
            other.userUpdate(ZegoUpdateType.ADD, user);
        }
    }

    /**
     * Leaves the room: the stream published here ends, and the others hear that this user left.
     */
    public void logoutRoom() {
        if (roomID == null) {
            return;
        }
        stopPublishingStream();
        playing.clear();
        final String room = roomID;
        List<ZegoExpressEngine> members;
        synchronized (ROOMS) {
            members = ROOMS.get(room);
            members.remove(this);
            if (members.isEmpty()) {
                ROOMS.remove(room);
            }
            members = new ArrayList<>(members);
        }
        roomID = null;
        for (ZegoExpressEngine other : members) {
            other.userUpdate(ZegoUpdateType.DELETE, user);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onRoomStateChanged(room, ZegoRoomStateChangedReason.LOGOUT, 0, new JSONObject());
                }
            }
        });
    }

    public void startPreview(ZegoCanvas canvas) {
        preview = canvas;
    }

    public void stopPreview() {
        preview = null;
    }

    /**
     * Publishes a stream to the room; the others in the room see it added.
     */
    public void startPublishingStream(final String streamID) {
        if (roomID == null) {
            return;
        }
        stopPublishingStream();
        publishing = new ZegoStream(user, streamID);
        for (ZegoExpressEngine other : others()) {
            other.streamUpdate(ZegoUpdateType.ADD, publishing);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject());
                }
            }
        });
    }

    public void stopPublishingStream() {
        if (publishing == null) {
            return;
        }
        final ZegoStream stream = publishing;
        publishing = null;
        for (ZegoExpressEngine other : others()) {
            other.streamUpdate(ZegoUpdateType.DELETE, stream);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onPublisherStateUpdate(stream.streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject());
                }
            }
        });
    }

    /**
     * Plays a stream published in this room (PLAYING); any other stream ends as NO_PLAY with an
     * error.
     */
    public void startPlayingStream(final String streamID, ZegoCanvas canvas) {
        boolean found = false;
        for (ZegoExpressEngine other : others()) {
            if (other.publishing != null && other.publishing.streamID.equals(streamID)) {
                found = true;
            }
        }
        if (found) {
            playing.add(streamID);
        }
        final ZegoPlayerState state = found ? ZegoPlayerState.PLAYING : ZegoPlayerState.NO_PLAY;
        final int error = found ? 0 : 1;
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onPlayerStateUpdate(streamID, state, error, new JSONObject());
                }
            }
        });
    }

    public void stopPlayingStream(String streamID) {
        playing.remove(streamID);
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
        audioRouteToSpeaker = defaultToSpeaker;
    }

    public void useFrontCamera(boolean enable) {
        frontCamera = enable;
    }

    public void enableCamera(boolean enable) {
        cameraEnabled = enable;
    }

    private List<ZegoExpressEngine> others() {
        List<ZegoExpressEngine> list = new ArrayList<>();
        synchronized (ROOMS) {
            List<ZegoExpressEngine> members = roomID == null ? null : ROOMS.get(roomID);
            if (members != null) {
                list.addAll(members);
            }
        }
        list.remove(this);
        return list;
    }

    private void userUpdate(final ZegoUpdateType type, ZegoUser who) {
        if (!roomConfig.isUserStatusNotify) {
            return;
        }
        final String room = roomID;
        final ArrayList<ZegoUser> users = new ArrayList<>();
        users.add(who);
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null && room.equals(roomID)) {
                    handler.onRoomUserUpdate(room, type, users);
                }
            }
        });
    }

    private void streamUpdate(final ZegoUpdateType type, ZegoStream stream) {
        final String room = roomID;
        final ArrayList<ZegoStream> streams = new ArrayList<>();
        streams.add(stream);
        if (type == ZegoUpdateType.DELETE) {
            playing.remove(stream.streamID);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null && room.equals(roomID)) {
                    handler.onRoomStreamUpdate(room, type, streams, new JSONObject());
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
