/*
 * Stand-in for the Android data binding runtime (com.android.databinding:library), which no
 * registry serves: an ArrayList that reports each change to its list callbacks.
 */
package android.databinding;

import java.util.ArrayList;
import java.util.Collection;

public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {

    private transient ListChangeRegistry mListeners;

    @Override
    public synchronized void addOnListChangedCallback(
            OnListChangedCallback<? extends ObservableList<T>> listener) {
        if (mListeners == null) {
            mListeners = new ListChangeRegistry();
        }
        mListeners.add(listener);
    }

    @Override
    public synchronized void removeOnListChangedCallback(
            OnListChangedCallback<? extends ObservableList<T>> listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        notifyInserted(size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        notifyInserted(index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int start = size();
        boolean added = super.addAll(collection);
        if (added) {
            notifyInserted(start, size() - start);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        int start = size();
        boolean added = super.addAll(index, collection);
        if (added) {
            notifyInserted(index, size() - start);
        }
        return added;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        if (count != 0) {
            notifyRemoved(0, count);
        }
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        notifyRemoved(index, 1);
        return removed;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T object) {
        T previous = super.set(index, object);
        ListChangeRegistry listeners = mListeners;
        if (listeners != null) {
            listeners.notifyChanged(this, index, 1);
        }
        return previous;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        notifyRemoved(fromIndex, toIndex - fromIndex);
    }

    private void notifyInserted(int start, int count) {
        ListChangeRegistry listeners = mListeners;
        if (listeners != null) {
            listeners.notifyInserted(this, start, count);
        }
    }

    private void notifyRemoved(int start, int count) {
        ListChangeRegistry listeners = mListeners;
        if (listeners != null) {
            listeners.notifyRemoved(this, start, count);
        }
    }
}
