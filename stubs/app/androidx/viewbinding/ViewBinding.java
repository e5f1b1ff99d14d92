// Stand-in for androidx.viewbinding:viewbinding (not served by any registry).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
