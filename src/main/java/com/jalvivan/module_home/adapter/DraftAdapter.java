/*
 * Binds a list of DraftInfo to item views that show each draft's name. Taps and long presses are
 * forwarded as adapter positions to two optional listeners. setData only stores the list
 * reference, so the caller must notify the adapter for a change to appear.
 */
package com.jalvivan.module_home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.api.DraftInfo;
import com.jalvivan.module_home.R;

import java.util.List;

/** Grid of the editor's drafts: a tap opens one, a long press offers its menu. */
public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.Holder> {
    private final Context context;
    /**
     * Null until setData is called; getItemCount reports 0 in the meantime.
     */
    private List<DraftInfo> data;
    private OnDraftClickListener selectedListener;
    private OnDraftLongClickListener longSelectedListener;

    public DraftAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DraftInfo> data) {
        this.data = data;
    }

    public void setSelectedListener(OnDraftClickListener listener) {
        selectedListener = listener;
    }

    public void setLongSelectedListener(OnDraftLongClickListener listener) {
        longSelectedListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_draft, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tvName.setText(data.get(position).getDraftName());
        // Listeners read getBindingAdapterPosition at click time, not the position at bind time,
        // so a row that has moved reports its current index. During a pending update that value
        // can be NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> {
            if (selectedListener != null) selectedListener.onDraftClick(holder.getBindingAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (longSelectedListener != null) longSelectedListener.onDraftLongClick(v, holder.getBindingAdapterPosition());
            // Returning true consumes the long press, so no normal click follows it, even when no
            // listener is set.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;

        Holder(View itemView) {
            super(itemView);
            // The name view is found once per holder, so rebinding does not search the view tree
            // again.
            tvName = itemView.findViewById(R.id.tvDraftName);
        }
    }

    public interface OnDraftClickListener {
        void onDraftClick(int position);
    }

    public interface OnDraftLongClickListener {
        void onDraftLongClick(View view, int position);
    }
}
