/*
 * Stand-in for the Android data binding runtime (com.android.databinding:library), which no
 * registry serves: the callback list of an ObservableList, used by ObservableArrayList and by
 * bindingcollectionadapter2's DiffObservableList and MergeObservableList.
 */
package android.databinding;

public class ListChangeRegistry
        extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, int[]> {

    private static final int CHANGED = 0;
    private static final int RANGE_CHANGED = 1;
    private static final int INSERTED = 2;
    private static final int MOVED = 3;
    private static final int REMOVED = 4;

    /** The int[] argument is {start, count} or, for a move, {from, to, count}. */
    private static final CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback,
            ObservableList, int[]> NOTIFIER =
            new CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback,
                    ObservableList, int[]>() {
        @Override
        @SuppressWarnings("unchecked")
        public void onNotifyCallback(ObservableList.OnListChangedCallback callback,
                ObservableList sender, int kind, int[] range) {
            switch (kind) {
                case RANGE_CHANGED:
                    callback.onItemRangeChanged(sender, range[0], range[1]);
                    break;
                case INSERTED:
                    callback.onItemRangeInserted(sender, range[0], range[1]);
                    break;
                case MOVED:
                    callback.onItemRangeMoved(sender, range[0], range[1], range[2]);
                    break;
                case REMOVED:
                    callback.onItemRangeRemoved(sender, range[0], range[1]);
                    break;
                default:
                    callback.onChanged(sender);
                    break;
            }
        }
    };

    public ListChangeRegistry() {
        super(NOTIFIER);
    }

    public void notifyChanged(ObservableList list) {
        notifyCallbacks(list, CHANGED, null);
    }

    /**
     * Each range notification here builds a new int[] that is never reused, unlike the library,
     * which takes its argument holders from a small synchronized pool and returns them after
     * notifying.
     */
    public void notifyChanged(ObservableList list, int start, int count) {
        notifyCallbacks(list, RANGE_CHANGED, new int[] {start, count});
    }

    public void notifyInserted(ObservableList list, int start, int count) {
        notifyCallbacks(list, INSERTED, new int[] {start, count});
    }

    public void notifyMoved(ObservableList list, int from, int to, int count) {
        notifyCallbacks(list, MOVED, new int[] {from, to, count});
    }

    public void notifyRemoved(ObservableList list, int start, int count) {
        notifyCallbacks(list, REMOVED, new int[] {start, count});
    }
}
