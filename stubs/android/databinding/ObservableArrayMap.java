/*
 * Stand-in for the Android data binding runtime (com.android.databinding:library), which no
 * registry serves: an ArrayMap that reports each changed key to its map callbacks.
 */
package android.databinding;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

public class ObservableArrayMap<K, V> extends ArrayMap<K, V> implements ObservableMap<K, V> {

    private transient MapChangeRegistry mListeners;

    @Override
    public synchronized void addOnMapChangedCallback(
            OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> listener) {
        if (mListeners == null) {
            mListeners = new MapChangeRegistry();
        }
        mListeners.add(listener);
    }

    @Override
    public synchronized void removeOnMapChangedCallback(
            OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }

    @Override
    public V put(K key, V value) {
        V previous = super.put(key, value);
        notifyChange(key);
        return previous;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        for (int i = 0; i < map.size(); i++) {
            put(map.keyAt(i), map.valueAt(i));
        }
    }

    @Override
    public V setValueAt(int index, V value) {
        V previous = super.setValueAt(index, value);
        notifyChange(keyAt(index));
        return previous;
    }

    @Override
    public V removeAt(int index) {
        K key = keyAt(index);
        V removed = super.removeAt(index);
        notifyChange(key);
        return removed;
    }

    @Override
    public void clear() {
        boolean hadEntries = !isEmpty();
        super.clear();
        if (hadEntries) {
            notifyChange(null);
        }
    }

    private void notifyChange(Object key) {
        MapChangeRegistry listeners = mListeners;
        if (listeners != null) {
            listeners.notifyChange(this, key);
        }
    }
}
