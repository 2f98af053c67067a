/*
 * Stand-in for androidx.viewbinding (not served by the registry): the child lookup the generated
 * databinding *Binding classes call in bind().
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Searches the children of rootView depth-first, each child before its descendants and
     * before its next sibling, for a view with this id; rootView itself is never matched.
     * Returns null when rootView is not a ViewGroup or no child has the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
