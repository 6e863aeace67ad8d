/*
 * Shared part of the ad SDK stand-ins in stubs/ (belongs to no SDK): callbacks go to the main
 * thread in order, an empty placement id is a no-fill, an ad is a plain labelled view, and a
 * video plays over the activity for VIDEO_MILLIS unless its close button is tapped first.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

    public static final long VIDEO_MILLIS = 5000;
    /** The tag of a playing video's close button. */
    public static final String CLOSE = "standin:close";

    /**
     * Plays a video over the activity: at its end, completed then closed run and the video goes;
     * a tap on its close button before the end runs skipped instead.
     */
    public static void playVideo(Activity activity, String label, int color, final Runnable completed,
                                 final Runnable closed, final Runnable skipped) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout video = new FrameLayout(activity);
        video.addView(adView(activity, label, color));
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setTag(CLOSE);
        video.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        content.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Handler main = new Handler(Looper.getMainLooper());
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                content.removeView(video);
                completed.run();
                closed.run();
            }
        };
        main.postDelayed(end, VIDEO_MILLIS);
        onClick(close, new Runnable() {
            @Override
            public void run() {
                main.removeCallbacks(end);
                content.removeView(video);
                skipped.run();
            }
        });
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
