/*
 * Shows the added share platforms as a four-column grid inside a dialog pinned to the bottom of
 * the screen, and reports the tapped one to a listener. Callers build entries with
 * createSnsPlatform, add them with addPlatform, set the callback and then call show. The dialog
 * and grid are built on the first show and reused afterwards, so platforms added after that call
 * do not appear.
 */
package com.miberio.online.jshare;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;

import com.miberio.online.databinding.SocializeShareMenuItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with one socialize_share_menu_item per platform; a tap closes it and reports the
 * platform.
 */
public class ShareBoard {

    private final Activity activity;
    private final List<SnsPlatform> platforms = new ArrayList<>();
    private ShareBoardlistener listener;
    private Dialog dialog;

    public ShareBoard(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static factory that fills an entry. showWord and icon are looked up as resource names when
     * the grid is built, and keyword is handed back to the listener on a tap.
     */
    public static SnsPlatform createSnsPlatform(String showWord, String keyword, String icon, String grayIcon, int index) {
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = showWord;
        platform.mKeyword = keyword;
        platform.mIcon = icon;
        platform.mGrayIcon = grayIcon;
        platform.mIndex = index;
        return platform;
    }

    public void addPlatform(SnsPlatform platform) {
        platforms.add(platform);
    }

    public void setShareboardclickCallback(ShareBoardlistener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            GridLayout grid = new GridLayout(activity);
            grid.setColumnCount(4);
            for (final SnsPlatform platform : platforms) {
                // Inflating with attachToRoot true adds each item to the grid in the order the
                // platforms were added, four per row.
                SocializeShareMenuItemBinding item = SocializeShareMenuItemBinding.inflate(activity.getLayoutInflater(), grid, true);
                // The label and icon are resource names; a label without a string keeps the name itself.
                int label = resId(platform.mShowWord, "string");
                item.socializeTextView.setText(label != 0 ? activity.getString(label) : platform.mShowWord);
                int icon = resId(platform.mIcon, "drawable");
                // An icon name with no matching drawable leaves the image view as the item layout
                // defines it.
                if (icon != 0) {
                    item.socializeImageView.setImageResource(icon);
                }
                item.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at tap time, so a callback set after show
                        // still receives clicks.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onclick(platform, platform.mKeyword);
                        }
                    }
                });
            }
            dialog.setContentView(grid);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    /**
     * Returns 0 for an empty name or when getIdentifier finds no resource of that type in this
     * package; callers treat 0 as absent.
     */
    private int resId(String name, String type) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }
}
