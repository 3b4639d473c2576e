// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which no registry serves here.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type that binds the views of a layout; its root is the layout's top view. */
public interface ViewBinding {
    /** Returns the outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
