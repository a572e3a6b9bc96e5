package com.miberio.online;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.api.Constants;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miberio.online.activity.MainActivity;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.sp.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import backend.BackendStandIn;
import backend.ChatCloudLink;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start command share: the backend stand-in that Constants points at, the
 * launch of the manifest's launcher, following the screens the app starts, and the texts a
 * screen shows.
 */
public final class Host {
    private static BackendStandIn backend;

    private Host() {
    }

    /** Starts the backend stand-in once and points the app at it. */
    public static synchronized BackendStandIn backend() {
        if (backend == null) {
            backend = ChatCloudLink.start();
        }
        Constants.baseUrl = backend.baseUrl();
        Constants.baseAgreementUrl = backend.baseUrl();
        Constants.baseImgUrl = backend.baseUrl();
        return backend;
    }

    /**
     * A new account on the backend stand-in, registered and logged in over HTTP as the app does
     * it, as the UserInfoBean the login answers. The password is 8 letters and digits.
     */
    public static UserInfoBean account(String phone) {
        BackendStandIn backend = backend();
        get("/im/user/sendCode?code=login_code_number&phone=" + phone);
        get("/im/user/verificationCodeRegistration?invitationCode=&password=abcd1234&phone=" + phone
                + "&captcha=" + backend.lastCode(phone));
        JsonObject login = get("/im/user/login?passwd=abcd1234&phone=" + phone);
        return new Gson().fromJson(login.get("data"), UserInfoBean.class);
    }

    private static JsonObject get(String path) {
        return call("GET", path, null, null);
    }

    /** A request to the backend stand-in as another device sends it; token and json may be null. */
    public static JsonObject call(String method, String path, String token, String json) {
        Request.Builder request = new Request.Builder().url(backend().baseUrl().replaceAll("/$", "") + path);
        if (token != null) {
            request.header("Authorization", token);
        }
        if (!"GET".equals(method)) {
            request.method(method, RequestBody.create(MediaType.parse("application/json"), json == null ? "" : json));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's start with a stored login and no first-run agreement: the launcher, then the
     * MainActivity it opens.
     */
    public static MainActivity startSignedIn(UserInfoBean user) throws ClassNotFoundException {
        BaseApplication.getInstance().saveUserInfo(user);
        SpUtil.setBoolean(BaseApplication.getInstance(), "first_agree_permission", false);
        Activity loading = launch(null);
        idle(1200);
        MainActivity main = (MainActivity) next(loading);
        idle(500);
        return main;
    }

    /** Launches the activity that the manifest names as launcher, with an optional link. */
    public static Activity launch(String data) throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (data != null) {
            intent.setData(android.net.Uri.parse(data));
        }
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Lets time pass on the main looper and the background work come back. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen that the given one started, created and resumed, or null. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Confirms the app's own permission dialog, then answers the system's request with a refusal. */
    public static void refusePermissions(Activity screen) {
        dialog().findViewById(R.id.tv_permission_confirm).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // the system's permission screen and its answer, not the app's
        }
        idle(300);
    }

    /** A finger's tap at the middle of view, given to its window: whatever the layout puts there takes it. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(300);
    }

    /** A finger pulling the list up from its last row, which makes its refresh layout load the next page. */
    public static void pullUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        View layout = (View) list.getParent();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 16 * i, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the visible text views under view, in layout order, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
