/*
 * Stand-in for the Android data binding runtime (com.android.databinding:library), which no
 * registry serves: lets a caller (bindingcollectionadapter2's BindingRecyclerViewAdapter) hold
 * back a binding's pending rebind.
 */
package android.databinding;

/** Hears about a binding's rebind passes, see ViewDataBinding.executePendingBindings. */
public abstract class OnRebindCallback<T extends ViewDataBinding> {

    /** Return false to hold the rebind back; the binding then calls onCanceled and stays dirty. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }
}
