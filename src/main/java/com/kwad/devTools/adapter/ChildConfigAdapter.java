/*
 * Renders the children of an expanded configuration group, turning each ConfigEntry into a row
 * with its title and a success or error icon. ConfigAdapter's group holder builds a fresh instance
 * on each bind and fills items before attaching it, so this adapter needs no notify calls there.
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
import com.kwad.devTools.model.ConfigEntry;

import java.util.ArrayList;
import java.util.List;

public final class ChildConfigAdapter extends RecyclerView.Adapter{

    /**
     * Package-private so ConfigAdapter can fill it before handing the adapter to the nested list.
     */
    final List<ConfigEntry> items = new ArrayList<>();

    static final class ChildViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final ImageView stateView;
        final Context context;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // Kept for the drawable lookup in bind.
            context = itemView.getContext();
            titleView = itemView.findViewById(R.id.ksad_tv_title);
            stateView = itemView.findViewById(R.id.ksad_iv_state);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChildViewHolder childVh = (ChildViewHolder) holder;
        final ConfigEntry config = items.get(position);
        // Null entries are skipped, leaving a recycled row's old title and icon.
        if (config != null) {
            childVh.titleView.setText(config.title);
            // The icon follows config.success: true gives the succeed drawable, false the error
            // one.
            childVh.stateView.setImageDrawable(ContextCompat.getDrawable(
                    childVh.context,
                    config.success ? R.drawable.ksad_icon_succeed : R.drawable.ksad_icon_error
            ));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ksad_item_view_config_child, parent, false);
        return new ChildViewHolder(itemView);
    }
}
