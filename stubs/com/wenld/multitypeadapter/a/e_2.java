// Stand-in for MultiTypeAdapter's item ViewHolder (com.github.LidongWen:MultiTypeAdapter, not served),
// under the obfuscated name the code uses: written from the callers in this tree.
package com.wenld.multitypeadapter.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class e_2 extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public e_2(View itemView) {
        super(itemView);
    }

    /** The view with this id inside the row, looked up once. */
    @SuppressWarnings("unchecked")
    public <T extends View> T a(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** Sets the text of the TextView with this id. */
    public e_2 a(int viewId, String text) {
        TextView textView = a(viewId);
        textView.setText(text);
        return this;
    }
}
