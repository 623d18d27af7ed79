/*
 * Stand-in for the Android data binding runtime (com.android.databinding:library), which no
 * registry serves: an observable int.
 */
package android.databinding;

public class ObservableInt extends BaseObservable {

    private int mValue;

    public ObservableInt() {
    }

    public int get() {
        return mValue;
    }

    /** Stores value and, when it differs from the current one, notifies property id 0. */
    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
