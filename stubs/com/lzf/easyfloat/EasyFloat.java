/*
 * Stand-in for EasyFloat (com.lzf.easyfloat), which no registry here serves: show() inflates the
 * layout into the activity's window at the gravity and offset given, once per tag, and hands the
 * view to OnInvokeView.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public class EasyFloat {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String tag;
        private int layoutId;
        private OnInvokeView onInvokeView;
        private int gravity = Gravity.START | Gravity.TOP;
        private int offsetX;
        private int offsetY;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLocation(int x, int y) {
            offsetX = x;
            offsetY = y;
            return this;
        }

        /**
         * The side pattern is ignored here. In EasyFloat it sets which screen edge the dragged
         * float settles against, but this stub adds a plain view that cannot be dragged at all.
         */
        public Builder setSidePattern(SidePattern sidePattern) {
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView onInvokeView) {
            this.layoutId = layoutId;
            this.onInvokeView = onInvokeView;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public void show() {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null || (tag != null && content.findViewWithTag(tag) != null)) {
                return;
            }
            View view = activity.getLayoutInflater().inflate(layoutId, content, false);
            view.setTag(tag);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            params.setMargins(offsetX, offsetY, offsetX, 0);
            content.addView(view, params);
            if (onInvokeView != null) {
                onInvokeView.invoke(view);
            }
        }
    }
}
