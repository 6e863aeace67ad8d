/*
 * Shared part of the ad SDK stand-ins in stubs/ (belongs to no SDK): callbacks go to the main
 * thread in order, an empty placement id is a no-fill, and an ad is a plain labelled view.
 */
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class StandIn {

    private StandIn() {
    }

    /** Runs the steps one after another on the main thread. */
    public static void post(Runnable... steps) {
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable step : steps) {
            main.post(step);
        }
    }

    public static boolean noFill(String placementId) {
        return placementId == null || placementId.trim().isEmpty() || placementId.trim().equals("0");
    }

    /** A clickable solid block with white text, standing for the creative of one ad network. */
    public static TextView adView(Context context, String label, int color) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(100);
        view.setClickable(true);
        return view;
    }

    public static void onClick(View view, final Runnable action) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
    }
}
