/*
 * Rebuilds its tabs from titles in refreshTabs and colors them in highlight. viewPager must be set
 * before refreshTabs, which reads its current page and uses it in each tab's click, and titles
 * must be filled first.
 */
package com.kwad.devTools.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs over a ViewPager: one tab per title, the current page's tab highlighted; a tap on
 * a tab turns the pager to its page.
 */
public class KsTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    private static final int SELECTED = Color.rgb(255, 80, 0);
    private static final int NORMAL = Color.rgb(67, 67, 67);

    public ViewPager viewPager;
    public final List<String> titles = new ArrayList<>();

    public KsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void refreshTabs() {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // Copied to a final local so each click listener keeps its own page index.
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            // Zero width with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        highlight(viewPager.getCurrentItem());
    }

    private void highlight(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds only while refreshTabs is the sole source of children.
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == selected);
            tab.setTextColor(i == selected ? SELECTED : NORMAL);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Runs only if this layout was added to the pager as a page change listener; otherwise swipes
     * leave the old tab highlighted.
     */
    @Override
    public void onPageSelected(int position) {
        highlight(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
