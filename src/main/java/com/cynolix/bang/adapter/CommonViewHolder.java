/*
 * Caches a row's child views by id so that repeated lookups skip the view-tree search.
 * BaseRecyclerAdapter subclasses reach those views through the typed getters and the chainable
 * text setter.
 */
package com.cynolix.bang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view resource id; entries live as long as this holder, so a recycled row reuses the
     * same views.
     */
    private SparseArray<View> views;   //按id缓存已查找过的子View
    private Context context;


    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        views = new SparseArray<>();
    }

    /**
     * 通过查找资源id,在SparseArray中查找对应的View
     *
     * @param resId 查找的视图资源id
     * @param <T>   继承自View的类型
     * @return 视图view
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findView(int resId) {
        View view = views.get(resId);
        if (view == null) {
            view = itemView.findViewById(resId);
            views.put(resId, view);
        }


        return (T) view;
    }

    public ImageView getImageView(int imageViewId) {
        return (ImageView) getView(imageViewId);
    }

    public TextView getTextView(int textViewId) {
        return (TextView) getView(textViewId);
    }

    /**
     * 通过ViewId找到View
     */
    public View getView(int id) {
        return findView(id);
    }

    /**
     * 设置TextView文字内容
     */
    public CommonViewHolder setText2(int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }
}
