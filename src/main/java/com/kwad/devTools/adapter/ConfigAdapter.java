/*
 * Shows a flat list of configuration nodes, each either a single entry with a pass or fail icon or
 * a collapsible group whose children appear in a nested list. The node's getType value picks the
 * holder: 1 yields a GroupViewHolder and any other value an ItemViewHolder, and both inflate the
 * same row layout. Tapping a group flips its expanded flag on the model and rebinds every row, so
 * expansion state lives in the ConfigNode rather than in the view.
 */
package com.kwad.devTools.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.devTools.R;
import com.kwad.devTools.model.ConfigEntry;
import com.kwad.devTools.model.ConfigGroup;
import com.kwad.devTools.model.ConfigNode;

import java.util.ArrayList;
import java.util.List;

public final class ConfigAdapter extends RecyclerView.Adapter {
    /**
     * Callers fill this list directly. Its order is the display order, and each entry's getType
     * value drives the view type.
     */
    public final List<ConfigNode> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    // ========== ConfigViewHolder ==========

    abstract class ConfigViewHolder extends RecyclerView.ViewHolder {

        protected final TextView titleView;
        protected final ImageView stateView;
        protected final Context context;
        protected final RecyclerView childList;

        public ConfigViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            titleView = itemView.findViewById(R.id.ksad_tv_title);
            stateView = itemView.findViewById(R.id.ksad_iv_state);
            childList = itemView.findViewById(R.id.ksad_rv_list);
        }

        /**
         * Each subclass checks the node's runtime type and returns without touching the views on a
         * mismatch, so the recycled row keeps its old content.
         */
        public abstract void bind(ConfigNode configNode);
    }

    // ========== ItemViewHolder ==========

    final class ItemViewHolder extends ConfigViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final ConfigNode item) {
            if (!(item instanceof ConfigEntry)) {
                return;
            }

            ConfigEntry configEntry = (ConfigEntry) item;
            titleView.setText(configEntry.title);
            stateView.setImageDrawable(ContextCompat.getDrawable(
                    context,
                    configEntry.success ? R.drawable.ksad_icon_succeed : R.drawable.ksad_icon_error
            ));
        }
    }

    // ========== GroupViewHolder ==========

    final class GroupViewHolder extends ConfigViewHolder {

        private final LinearLayout container;

        public GroupViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ksad_ll_item_container);
        }

        @Override
        public void bind(ConfigNode item) {
            if (!(item instanceof ConfigGroup)) {
                return;
            }


            final ConfigGroup group = (ConfigGroup) item;
            titleView.setText(group.title);
            stateView.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ksad_icon_arrow));

            // Expanded groups rotate the arrow 180 degrees and show their children. Collapsed ones
            // reset the rotation to 0, which a recycled holder needs.
            if (group.expanded) {
                stateView.setRotation(180);

                // A new child adapter is built on every bind, so the nested list reflects the
                // group's current children without any notify call.
                ChildConfigAdapter adapter = new ChildConfigAdapter();
                List<ConfigEntry> children = group.children;
                // With null or no children the child adapter stays empty, yet the nested list is
                // still made visible.
                if (children != null && children.size() > 0) {
                    adapter.items.clear();
                    adapter.items.addAll(children);
                }
                childList.setAdapter(adapter);
                childList.setVisibility(View.VISIBLE);

            } else {
                stateView.setRotation(0);
                childList.setVisibility(View.GONE);
            }

            // The listener is reassigned on every bind, so it always toggles the group this holder
            // now shows.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    group.expanded = !group.expanded;
                    // Rebinding all rows runs this group's bind again, which then takes the
                    // expanded or collapsed branch above.
                    ConfigAdapter.this.notifyDataSetChanged();
                }
            });
        }

    }


    // ========== ConfigAdapter ==========

    @Override
    public int getItemViewType(int position) {
        // Delegates to the node. onCreateViewHolder treats 1 as a group and every other value as a
        // single entry.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 类型 1 为配置项分组
        if (viewType == 1) {
            return new GroupViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.ksad_item_view_config, parent, false
                    )
            );
        }

        return new ItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.ksad_item_view_config, parent, false
                )
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ConfigViewHolder) holder).bind(items.get(position));
    }
}
