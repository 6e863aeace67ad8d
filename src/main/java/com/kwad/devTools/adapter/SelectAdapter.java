/*
 * Shows a list of TypeOption rows, each with a label and a selected or unselected icon, reusing
 * the config row layout. A tap hands the tapped option to the public listener. The adapter never
 * changes an option's selected flag itself, so the listener must update the options and refresh
 * the list before the icon changes.
 */
package com.kwad.devTools.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.devTools.R;
import com.kwad.devTools.model.TypeOption;

import java.util.ArrayList;
import java.util.List;

public final class SelectAdapter extends RecyclerView.Adapter {
    private List<TypeOption> items = new ArrayList<>();
    private Context context;
    /**
     * May stay null, in which case taps are ignored.
     */
    public OnItemClickListener listener;

    public SelectAdapter(Context context) {
        this.context = context;
    }

    final class SelectViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final ImageView stateView;
        final View rootView;

        public SelectViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.ksad_tv_title);
            stateView = itemView.findViewById(R.id.ksad_iv_state);
        }
    }

    /**
     * Only a non-empty list replaces the current options, so null or empty input leaves them as
     * they are. No notify call is made here.
     */
    public final void setItems(List<TypeOption> items) {
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SelectViewHolder selectVh = (SelectViewHolder) holder;
        final TypeOption option = items.get(position);
        selectVh.titleView.setText(option.label);
        // A true selected flag picks the selected drawable, and false picks the unselected one.
        selectVh.stateView.setImageDrawable(ContextCompat.getDrawable(
                context,
                option.selected ? R.drawable.ksad_icon_selected : R.drawable.ksad_icon_unselected
        ));

        // Each bind points the click at the option now at this position, so recycled rows report
        // the right option.
        selectVh.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(option);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.ksad_item_view_config, parent, false);
        return new SelectViewHolder(itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(TypeOption option);
    }
}
