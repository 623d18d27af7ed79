/*
 * Stand-in for the Android data binding runtime (com.android.databinding:library), which no
 * registry serves: the callback list of ObservableArrayMap.
 */
package android.databinding;

public class MapChangeRegistry
        extends CallbackRegistry<ObservableMap.OnMapChangedCallback, ObservableMap, Object> {

    private static final CallbackRegistry.NotifierCallback<ObservableMap.OnMapChangedCallback,
            ObservableMap, Object> NOTIFIER =
            new CallbackRegistry.NotifierCallback<ObservableMap.OnMapChangedCallback,
                    ObservableMap, Object>() {
        @Override
        @SuppressWarnings("unchecked")
        public void onNotifyCallback(ObservableMap.OnMapChangedCallback callback,
                ObservableMap sender, int unused, Object key) {
            callback.onMapChanged(sender, key);
        }
    };

    public MapChangeRegistry() {
        super(NOTIFIER);
    }

    public void notifyChange(ObservableMap sender, Object key) {
        notifyCallbacks(sender, 0, key);
    }
}
