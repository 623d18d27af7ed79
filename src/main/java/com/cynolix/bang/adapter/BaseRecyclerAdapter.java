/*
 * A generic RecyclerView adapter over a list of T. Subclasses name a layout for each view type and
 * fill each CommonViewHolder in convert. This class inflates the layout, skips null entries and
 * forwards row taps. Click handlers are attached only when a holder is created, so
 * setOnItemClickListener must be called before the list is first laid out. Holders built earlier
 * get no click handler.
 */
package com.cynolix.bang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected List<T> items;

    protected final Context context;
    protected LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder never see
        // null.
        this.items = items == null ? new ArrayList<>() : items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        // A null entry still counts toward getItemCount, but convert is not called for it.
        if (items.get(position) == null) {
            return;
        }

        convert(holder, position, items.get(position));
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(CommonViewHolder holder, int position, T item);

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        CommonViewHolder holder = new CommonViewHolder(context, inflater.inflate(getLayoutId(viewType), parent, false));

        //立即绑定点击事件
        if (itemClickListener != null) {
            // ItemClickListener reads the holder's position at tap time, so a recycled holder
            // reports the row it currently shows.
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
        }
        return holder;
    }

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    OnItemClickListener2 itemClickListener;

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    OnItemLongClickListener itemLongClickListener;

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int potion);
    }


}
