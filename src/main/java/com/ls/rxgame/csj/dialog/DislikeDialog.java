/*
 * Builds a dislike dialog for a CSJ ad from the filter words of its DislikeInfo. The words are
 * read once at construction and shown as a plain text list when the dialog is created. A tap
 * passes the tapped word to the optional listener, then closes the dialog.
 */
package com.ls.rxgame.csj.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.List;

/**
 * Own dislike dialog for a CSJ express ad: lists the ad's filter words; a tap reports the word and
 * closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    private final List<FilterWord> filterWords;
    private OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Activity activity, DislikeInfo dislikeInfo) {
        super(activity);
        this.filterWords = dislikeInfo.getFilterWords();
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(getContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        for (FilterWord filterWord : filterWords) {
            adapter.add(filterWord.getName());
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onDislikeItemClick != null) {
                // The adapter got one row per filter word in list order, so the clicked position
                // indexes the same word in filterWords.
                onDislikeItemClick.onItemClick(filterWords.get(position));
            }
            // The dialog closes whether or not a listener was set.
            dismiss();
        });
        setContentView(listView);
    }
}
