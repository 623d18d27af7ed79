// Stand-in for MultiTypeAdapter's item view (com.github.LidongWen:MultiTypeAdapter, not served), under
// the obfuscated name the code uses: written from the callers in this tree.
package com.wenld.multitypeadapter.a;

/**
 * Shows items of one class: its layout and how an item fills a row of it.
 */
public abstract class b_2<T> {
    /** The row layout. */
    public abstract int b();

    /** Fills the row in {@code holder} with {@code item}. */
    public abstract void a(e_2 holder, T item, int position);
}
