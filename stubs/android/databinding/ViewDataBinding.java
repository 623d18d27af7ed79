/*
 * Stand-in for the Android data binding runtime (com.android.databinding:library), which no
 * registry serves: the base class of every generated binding, written from what the bindings in
 * com.cynolix.bang.databinding and the bindingcollectionadapter2 AARs call.
 */
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the views of one inflated layout, watches the observables a binding registers and runs the
 * binding's executeBindings on the main thread whenever something it depends on changed.
 */
public abstract class ViewDataBinding extends BaseObservable {

    /**
     * View tag key under which a root view keeps its binding. The package byte 0x7e belongs to no
     * package of this app (0x7f) or of the framework (0x01), so it never clashes with a key the
     * code uses, and View.setTag(Object) stays free for the app.
     */
    private static final int BINDING_TAG_KEY = 0x7e000001;

    private static final String LAYOUT_TAG_PREFIX = "layout";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final int KIND_PROPERTY = 0;
    private static final int KIND_LIST = 1;
    private static final int KIND_MAP = 2;

    private final View mRoot;
    private final FieldObserver[] mLocalFieldObservers;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            // this is mRebindRunnable, the lock that guards mPendingRebind
            synchronized (this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ArrayList<OnRebindCallback> mRebindCallbacks;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new FieldObserver[localFieldCount];
    }

    /**
     * Never built here: no layout of this app includes another bound layout, so every binding
     * passes null. The type exists because the bindings declare their sIncludes with it.
     */
    public static class IncludedLayouts {
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /**
     * Called when the observable registered in slot localFieldId reports a change of fieldId
     * (0 for the whole value). Returns true when the binding marked itself dirty.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Runs executeBindings now if anything is dirty. Each rebind callback may veto the pass by
     * answering false from onPreBind; then every callback hears onCanceled and the dirty state
     * is kept for a later call.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            if (mRebindCallbacks != null) {
                OnRebindCallback[] callbacks =
                        mRebindCallbacks.toArray(new OnRebindCallback[mRebindCallbacks.size()]);
                boolean halted = false;
                for (OnRebindCallback callback : callbacks) {
                    if (!callback.onPreBind(this)) {
                        halted = true;
                    }
                }
                if (halted) {
                    for (OnRebindCallback callback : callbacks) {
                        callback.onCanceled(this);
                    }
                    return;
                }
            }
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Schedules executePendingBindings on the main thread; repeated requests share one pass. */
    protected void requestRebind() {
        synchronized (mRebindRunnable) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mHandler.post(mRebindRunnable);
    }

    public void addOnRebindCallback(OnRebindCallback listener) {
        if (mRebindCallbacks == null) {
            mRebindCallbacks = new ArrayList<>();
        }
        mRebindCallbacks.add(listener);
    }

    /** Stops listening to every registered observable and drops a rebind still waiting to run. */
    public void unbind() {
        for (int i = 0; i < mLocalFieldObservers.length; i++) {
            unregisterFrom(i);
        }
        mHandler.removeCallbacks(mRebindRunnable);
        synchronized (mRebindRunnable) {
            mPendingRebind = false;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** The binding whose root is view, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    protected void updateRegistration(int localFieldId, Observable observable) {
        updateRegistration(localFieldId, observable, KIND_PROPERTY);
    }

    protected void updateRegistration(int localFieldId, ObservableList observable) {
        updateRegistration(localFieldId, observable, KIND_LIST);
    }

    protected void updateRegistration(int localFieldId, ObservableMap observable) {
        updateRegistration(localFieldId, observable, KIND_MAP);
    }

    private void updateRegistration(int localFieldId, Object observable, int kind) {
        FieldObserver current = mLocalFieldObservers[localFieldId];
        if (current != null && current.mTarget == observable) {
            return;
        }
        unregisterFrom(localFieldId);
        if (observable != null) {
            FieldObserver observer = new FieldObserver(this, localFieldId, observable, kind);
            mLocalFieldObservers[localFieldId] = observer;
            observer.register();
        }
    }

    private void unregisterFrom(int localFieldId) {
        FieldObserver observer = mLocalFieldObservers[localFieldId];
        if (observer != null) {
            mLocalFieldObservers[localFieldId] = null;
            observer.unregister();
        }
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Collects the views of a freshly inflated layout into numBindings slots: the root by its
     * "layout/<name>_<slot>" tag, any view tagged "binding_<slot>" by that tag, and any other view
     * whose id viewsWithIds maps to a slot. A view that is already the root of another binding
     * is left out together with its children.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagText != null && tagText.startsWith(LAYOUT_TAG_PREFIX)) {
            index = Integer.parseInt(tagText.substring(tagText.lastIndexOf('_') + 1));
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagText.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /**
     * Listens to one registered observable for its binding. The binding is held weakly so that a
     * long-lived observable does not keep a discarded binding alive; once it is gone the listener
     * removes itself.
     */
    private static final class FieldObserver {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        final Object mTarget;
        private final int mKind;
        private Object mCallback;

        FieldObserver(ViewDataBinding binding, int localFieldId, Object target, int kind) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
            mKind = kind;
        }

        void register() {
            switch (mKind) {
                case KIND_PROPERTY: {
                    Observable.OnPropertyChangedCallback callback =
                            new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable sender, int propertyId) {
                            changed(sender, propertyId);
                        }
                    };
                    mCallback = callback;
                    ((Observable) mTarget).addOnPropertyChangedCallback(callback);
                    break;
                }
                case KIND_LIST: {
                    ObservableList.OnListChangedCallback callback =
                            new ObservableList.OnListChangedCallback() {
                        @Override
                        public void onChanged(ObservableList sender) {
                            changed(sender, 0);
                        }

                        @Override
                        public void onItemRangeChanged(ObservableList sender, int start, int count) {
                            changed(sender, 0);
                        }

                        @Override
                        public void onItemRangeInserted(ObservableList sender, int start, int count) {
                            changed(sender, 0);
                        }

                        @Override
                        public void onItemRangeMoved(ObservableList sender, int from, int to,
                                int count) {
                            changed(sender, 0);
                        }

                        @Override
                        public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                            changed(sender, 0);
                        }
                    };
                    mCallback = callback;
                    ((ObservableList) mTarget).addOnListChangedCallback(callback);
                    break;
                }
                default: {
                    ObservableMap.OnMapChangedCallback callback =
                            new ObservableMap.OnMapChangedCallback() {
                        @Override
                        public void onMapChanged(ObservableMap sender, Object key) {
                            changed(sender, 0);
                        }
                    };
                    mCallback = callback;
                    ((ObservableMap) mTarget).addOnMapChangedCallback(callback);
                    break;
                }
            }
        }

        void unregister() {
            switch (mKind) {
                case KIND_PROPERTY:
                    ((Observable) mTarget).removeOnPropertyChangedCallback(
                            (Observable.OnPropertyChangedCallback) mCallback);
                    break;
                case KIND_LIST:
                    ((ObservableList) mTarget).removeOnListChangedCallback(
                            (ObservableList.OnListChangedCallback) mCallback);
                    break;
                default:
                    ((ObservableMap) mTarget).removeOnMapChangedCallback(
                            (ObservableMap.OnMapChangedCallback) mCallback);
                    break;
            }
        }

        private void changed(Object sender, int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                unregister();
                return;
            }
            binding.handleFieldChange(mLocalFieldId, sender, fieldId);
        }
    }
}
