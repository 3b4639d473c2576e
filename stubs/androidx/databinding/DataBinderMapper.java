// Stand-in for androidx.databinding:databinding-runtime (DataBinderMapper), which no registry
// serves here.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id to a new binding of that layout. The app's mapper
 * (androidx.databinding.DataBinderMapperImpl) extends this; DataBindingUtil loads it by name.
 * Only the single-root lookup must be given; the others answer "not mine" unless overridden.
 */
public abstract class DataBinderMapper {

    /** Returns a new binding for {@code view} inflated from {@code layoutId}, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Binding of a layout with several roots (a merge layout), or null. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        return null;
    }

    /** Layout id for a root tag such as "layout/name_0", or 0 when the tag is unknown. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** Name of a BR id, or null. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Mappers of the libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
