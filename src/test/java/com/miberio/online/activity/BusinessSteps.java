package com.miberio.online.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;

import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Steps the business tests share: another user's requests, toasts, dialogs, rows and results. */
final class BusinessSteps {
    private BusinessSteps() {
    }

    /** A request as the given user would send it from their own device; the answer's body. */
    static JsonObject api(UserInfoBean user, String method, String path, String json) {
        return Host.call(method, path, user.getToken(), json);
    }

    /** a asks b to be friends and b accepts. */
    static void befriend(UserInfoBean a, UserInfoBean b) {
        api(a, "POST", "/im/friendship/app", "{\"friendId\":" + b.getUserid() + ",\"addMode\":\"0\"}");
        JsonElement form = api(b, "GET", "/im/form/getFriendRequestList/" + b.getUserid() + "/1/10", null)
                .getAsJsonObject("data").getAsJsonArray("rows").get(0);
        api(b, "POST", "/im/form/passTheFriendApplication/" + form.getAsJsonObject().get("id").getAsLong(), "{}");
    }

    /** The text of the latest toast, whether plain or with the app's own view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() != null ? Host.texts(toast.getView()).trim() : ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view under root that shows text (or the nearest ancestor that takes taps). */
    static void tapText(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Host.idle(300);
    }

    static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the confirm button of the dialog on top. */
    static void confirm() {
        Dialog dialog = Host.dialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        Host.idle(800);
    }

    /** The view of row i of a list, laid out as on screen. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    /**
     * The screen caller started for a result, created; finish it with {@link #deliver}.
     */
    static Activity startedForResult(Activity caller) {
        return Host.next(caller);
    }

    /** Hands the result callee finished with back to the caller that started it. */
    static void deliver(Activity caller, Activity callee) {
        Intent started = callee.getIntent();
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        Host.idle(300);
    }
}
