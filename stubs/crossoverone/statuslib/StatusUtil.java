// Stand-in for StatusLib's StatusUtil: status bar colour and see-through/icon-colour flags on the activity's window.
package crossoverone.statuslib;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusUtil {
    /** color on API 23+, where dark icons can be asked for; lowColor below that, so light icons stay readable. */
    public static void setUseStatusBarColor(Activity activity, int color, int lowColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? color : lowColor);
    }

    /** transparent: content is drawn under the status bar; blackIcon: dark status bar icons (API 23+). */
    public static void setSystemStatus(Activity activity, boolean transparent, boolean blackIcon) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (transparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (blackIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
