/*
 * Adapter that hands each row to a delegate. getItemViewType returns the index of the first
 * delegate that accepts the position, onCreateViewHolder uses that index to inflate the delegate's
 * layout and build its holder, and onBindViewHolder binds the item and sets the click listener.
 * Delegates must be added before rows are shown, and their order decides which one wins.
 */
package com.solridor.android.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solridor.android.viewholders.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows a list through its delegates: each row goes to the first delegate that accepts it.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ClickInterfaceListener {
        void onViewClicked(View view, Object item, int position);
    }

    private List dataList;
    private final List<AdapterDelegate> delegates = new ArrayList<>();
    private ClickInterfaceListener clickInterface;

    public BaseRecyclerAdapter(List dataList) {
        this.dataList = dataList;
    }

    public void addAdapterDelegates(AdapterDelegate... adapterDelegates) {
        delegates.addAll(Arrays.asList(adapterDelegates));
    }

    public void setDataList(List dataList) {
        this.dataList = dataList;
        // Rebinds every row, since no finer change notices are sent.
        notifyDataSetChanged();
    }

    public void setClickInterface(ClickInterfaceListener clickInterface) {
        this.clickInterface = clickInterface;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            // With delegates [header, row] that both accept position 0, position 0 gets type 0.
            if (delegates.get(i).isForViewType(dataList, position)) return i;
        }
        // Every item must be covered by some delegate.
        throw new IllegalStateException("No delegate for position " + position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterDelegate delegate = delegates.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(delegate.getLayoutRes(), parent, false);
        return delegate.getViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final Object item = dataList.get(position);
        holder.bind(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickInterface != null) {
                    // The position is read at click time, so it follows any moves since binding.
                    clickInterface.onViewClicked(view, item, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return dataList == null ? 0 : dataList.size();
    }
}
