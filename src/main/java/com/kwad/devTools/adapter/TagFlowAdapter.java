/*
 * Feeds a list of text tags into a KsFlowLayout as single-choice chips and tracks the chosen one
 * by index. On bind, the chip at selectedIndex is marked selected with white text and the rest get
 * dark text. Tapping another chip moves the index, reports it to the listener, and tells every
 * observer of the base adapter that the data changed.
 */
package com.kwad.devTools.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.devTools.R;
import com.kwad.devTools.util.DisplayUtil;
import com.kwad.devTools.widget.KsFlowLayout;

import java.util.List;

public final class TagFlowAdapter extends KsFlowLayout.Adapter {
    private Context context;

    private List<String> tags;
    public OnTagSelectedListener listener;

    /**
     * Starts at 0, so the first tag shows as selected before any tap. It is an index into tags,
     * not a tag value.
     */
    int selectedIndex = 0;
    public TagFlowAdapter(Context context, List<String> tags) {
        this.context = context;
        this.tags = tags;
    }

    final class TagViewHolder extends KsFlowLayout.ViewHolder {
        public final TextView tagView;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.ksad_tv_ad_type);
        }
    }

    @Override
    public int getItemCount() {
        // The tags list is held by reference, so a null list throws here and outside changes to it
        // show up on the next count.
        return tags.size();
    }

    @Override
    public KsFlowLayout.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView chipView = (TextView) LayoutInflater.from(context).inflate(
                R.layout.ksad_item_view_ad_type, parent, false);
        ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams(chipView.getLayoutParams());
        // Each chip gets a 4dp margin on every side, converted to pixels for the current density.
        layoutParams.setMargins(DisplayUtil.dpToPx(context, 4), DisplayUtil.dpToPx(context, 4), DisplayUtil.dpToPx(context, 4), DisplayUtil.dpToPx(context, 4));
        chipView.setLayoutParams(layoutParams);

        return new TagViewHolder(chipView);
    }

    @Override
    public void onBindViewHolder(KsFlowLayout.ViewHolder vh, final int position) {
        final TagViewHolder tagHolder = (TagViewHolder) vh;
        tagHolder.tagView.setText(tags.get(position));
        boolean selected = selectedIndex == position;
        tagHolder.tagView.setSelected(selected);
        tagHolder.tagView.setTextColor(ContextCompat.getColor(context, selected ? R.color.ksad_white : R.color.ksad_text_black_43));
        tagHolder.tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chip that is already selected does nothing: no callback and no
                // refresh.
                if (selectedIndex != position) {
                    selectedIndex = position;
                    if (listener != null) {
                        listener.onTagSelected(position);
                    }
                    for (KsFlowLayout.Adapter.DataObserver observer : observers) {
                        observer.onChanged();
                    }
                }
            }
        });
    }

    public interface OnTagSelectedListener {
        void onTagSelected(int index);
    }
}
