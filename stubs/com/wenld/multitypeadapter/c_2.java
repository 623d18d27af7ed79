// Stand-in for MultiTypeAdapter (com.github.LidongWen:MultiTypeAdapter, not served), under the
// obfuscated name the code uses: written from the callers in this tree. A RecyclerView adapter that
// shows each item through the item view registered for the item's class.
package com.wenld.multitypeadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wenld.multitypeadapter.a.b_2;
import com.wenld.multitypeadapter.a.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c_2 extends RecyclerView.Adapter<e_2> {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<b_2<?>> itemViews = new ArrayList<>();
    private List<?> items = Collections.emptyList();

    /** Registers the item view for items of {@code clazz}; a later one for the same class replaces it. */
    public <T> void a(Class<? extends T> clazz, b_2<T> itemView) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            itemViews.set(index, itemView);
        } else {
            classes.add(clazz);
            itemViews.add(itemView);
        }
    }

    /** The list shown; kept by reference, so later changes show after a notify. */
    public void setItems(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int index = classes.indexOf(item.getClass());
        for (int i = 0; index < 0 && i < classes.size(); i++) {
            if (classes.get(i).isInstance(item)) {
                index = i;
            }
        }
        if (index < 0) {
            throw new IllegalStateException("No item view registered for " + item.getClass().getName());
        }
        return index;
    }

    @Override
    public e_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(itemViews.get(viewType).b(), parent, false);
        return new e_2(row);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(e_2 holder, int position) {
        ((b_2<Object>) itemViews.get(holder.getItemViewType())).a(holder, items.get(position), position);
    }
}
