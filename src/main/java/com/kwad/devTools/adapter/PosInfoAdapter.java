/*
 * Lists ad position configurations as rows of posId and ad type, and opens PosIdDetailActivity for
 * the tapped position. The activity gets the posId as the "key_pos_id" extra. The Context given to
 * the constructor both inflates the rows and starts that activity.
 */
package com.kwad.devTools.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.devTools.PosIdDetailActivity;
import com.kwad.devTools.R;
import com.kwad.devTools.model.PosIdConfig;

import java.util.ArrayList;
import java.util.List;

public final class PosInfoAdapter extends RecyclerView.Adapter {
    private final List<PosIdConfig> items = new ArrayList<>();
    final Context context;

    public PosInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows only when given a non-empty list, so null or empty input keeps the current
     * rows. It makes no notify call, so the caller must refresh the view.
     */
    public final void setItems(List<PosIdConfig> items) {
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    final class PosInfoViewHolder extends RecyclerView.ViewHolder {
        final TextView posIdView;
        final TextView adTypeView;
        final View rootView;

        public PosInfoViewHolder(View itemView) {
            super(itemView);
            posIdView = itemView.findViewById(R.id.ksad_tv_pos_id);
            adTypeView = itemView.findViewById(R.id.ksad_tv_ad_type);
            rootView = itemView;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PosInfoViewHolder posHolder = (PosInfoViewHolder) holder;
        final PosIdConfig config = items.get(position);
        // %d needs posId to be an integral value, so 1001 shows as "posId: 1001". Any other type
        // makes String.format throw.
        posHolder.posIdView.setText(String.format("posId: %d", config.posId));
        posHolder.adTypeView.setText(String.format("广告类型：%s", config.posType));
        // A new listener is set on each bind, so a recycled row opens the detail for the position
        // it currently shows.
        posHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PosIdDetailActivity.class);
                intent.putExtra("key_pos_id", config.posId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.ksad_item_view_pos_info, parent, false);
        return new PosInfoViewHolder(itemView);
    }
}
