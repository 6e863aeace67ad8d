/*
 * Shows a list of InfoItem entries as title and content rows in a RecyclerView. Each row's two
 * text views are looked up once in the holder and filled on bind. Callers fill the public items
 * list directly, and nothing here calls a notify method.
 */
package com.kwad.devTools.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.devTools.R;
import com.kwad.devTools.model.InfoItem;

import java.util.ArrayList;
import java.util.List;

public final class BaseInfoAdapter extends RecyclerView.Adapter {
    /**
     * Count and bind read this list by position, so it is the only source of rows.
     */
    public final List<InfoItem> items = new ArrayList<>();

    static final class BaseInfoViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView contentView;

        public BaseInfoViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.ksad_tv_title);
            contentView = itemView.findViewById(R.id.ksad_tv_content);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseInfoViewHolder infoHolder = (BaseInfoViewHolder) holder;
        InfoItem item = items.get(position);
        // A null item skips binding, so a recycled holder keeps the text of the row it showed
        // before.
        if (item != null) {
            infoHolder.titleView.setText(item.title);
            infoHolder.contentView.setText(item.content);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ksad_item_view_base_info, parent, false);
        return new BaseInfoViewHolder(itemView);
    }
}
