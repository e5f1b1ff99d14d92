/*
 * RecyclerView adapter that keeps its own copy of the items and inflates one data-binding layout
 * per row. onBindViewHolder sets each row's item, position and presenter variables, flushes the
 * bindings, then passes the row to an optional decorator. refresh and loadMore replace or extend
 * the copy and redraw every row. Subclasses override getLayoutRes to choose a layout per view
 * type.
 */
package com.wellemex.librecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each row's layout through the app-wide BR ids itemData, itemPosition and presenter.
 */
public class SingleTypeBindingAdapter<T> extends RecyclerView.Adapter<SingleTypeBindingAdapter.BindingViewHolder> {
    /**
     * These ids must match the BR constants generated for the app's layouts. A layout that lacks
     * one of the variables ignores it, because setVariable then returns false.
     */
    private static final int BR_ITEM_DATA = 2;
    private static final int BR_ITEM_POSITION = 3;
    private static final int BR_PRESENTER = 5;

    /**
     * An owned copy: the constructor copies the caller's list in, so later changes to that list
     * appear only after refresh or loadMore.
     */
    protected final List<T> data = new ArrayList<>();
    private final LayoutInflater inflater;
    private final int layoutRes;
    private BaseBindingItemPresenter<T> presenter;
    /**
     * Kept raw so that decorators with any binding type can be stored. The caller must pick B to
     * match the row layout, or the decorator's binding cast fails.
     */
    private BaseDataBindingDecorator decorator;

    public SingleTypeBindingAdapter(Context context, List<T> list, int layoutRes) {
        inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setItemPresenter(BaseBindingItemPresenter<T> presenter) {
        this.presenter = presenter;
    }

    public <B extends ViewDataBinding> void setItemDecorator(BaseDataBindingDecorator<T, B> decorator) {
        this.decorator = decorator;
    }

    /**
     * Clears the copy and then reuses loadMore, so a null list empties the adapter and still
     * redraws.
     */
    public void refresh(List<T> list) {
        data.clear();
        loadMore(list);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void loadMore(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        // notifyDataSetChanged rebinds every row, even when rows were only appended.
        notifyDataSetChanged();
    }

    protected int getLayoutRes(int viewType) {
        return layoutRes;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingViewHolder(DataBindingUtil.inflate(inflater, getLayoutRes(viewType), parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        T item = data.get(position);
        holder.binding.setVariable(BR_ITEM_DATA, item);
        holder.binding.setVariable(BR_ITEM_POSITION, position);
        holder.binding.setVariable(BR_PRESENTER, presenter);
        // Flushed immediately so the row already shows its new item when the decorator reads or
        // changes its views.
        holder.binding.executePendingBindings();
        if (decorator != null) {
            // getItemViewType is whatever the subclass returns, so a multi-type adapter passes the
            // real type, while this base passes 0.
            decorator.decorator(holder.binding, position, getItemViewType(position), item);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
