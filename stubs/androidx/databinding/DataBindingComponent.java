// Stand-in for androidx.databinding:databinding-runtime (DataBindingComponent), which no registry
// serves here.
package androidx.databinding;

/**
 * Supplies binding adapters that are instance methods. The app declares none, so it is only the
 * type passed through the binding calls (null by default, see DataBindingUtil.getDefaultComponent).
 */
public interface DataBindingComponent {
}
