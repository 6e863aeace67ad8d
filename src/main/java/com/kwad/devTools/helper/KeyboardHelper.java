package com.kwad.devTools.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the part of the window that stays visible.
 */
public class KeyboardHelper {

    public interface Listener {
        void onShow();

        void onHide();
    }

    public Listener listener;
    private boolean shown;

    public KeyboardHelper(Activity activity) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a 2000 px root with 1200 px visible hides 800 px, more than 500, so the
                // keyboard counts as shown.
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                // More than a quarter of the window hidden means the keyboard is up.
                boolean nowShown = root.getHeight() - visible.height() > root.getHeight() / 4;
                // Fires only on a change, so repeated layouts in the same state stay quiet; shown
                // is tracked even with no listener, so a listener set later hears only the next
                // change.
                if (nowShown != shown && listener != null) {
                    if (nowShown) listener.onShow();
                    else listener.onHide();
                }
                shown = nowShown;
            }
        });
    }
}
