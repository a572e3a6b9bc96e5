// Stand-in for AndroidX ViewBinding's runtime interface (not served by the registry here):
// the generated binding classes implement it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
