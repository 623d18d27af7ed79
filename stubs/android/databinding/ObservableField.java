/*
 * Stand-in for the Android data binding runtime (com.android.databinding:library), which no
 * registry serves: an observable holder of one object value.
 */
package android.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    /** Stores value and, when it is another object than before, notifies property id 0. */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
