/*
 * Stand-in for androidx.viewbinding (not served by the registry): the interface every generated
 * databinding *Binding class implements, reduced to the one method they override.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    /**
     * The outermost view of the bound layout.
     */
    View getRoot();
}
