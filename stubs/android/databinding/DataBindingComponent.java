/*
 * Stand-in for the Android data binding runtime (com.android.databinding:library), which no
 * registry serves. The bindings here use only static binding adapters, so the component carries
 * nothing and is always null.
 */
package android.databinding;

public interface DataBindingComponent {
}
