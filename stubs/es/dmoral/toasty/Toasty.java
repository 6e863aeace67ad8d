/*
 * Stand-in for the Toasty library (es.dmoral.toasty), which no registry here serves: success()
 * and warning() give an ordinary Toast with the text.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    /**
     * A plain Toast here; Toasty's own success and warning toasts add a coloured background and an
     * icon.
     */
    public static Toast success(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast warning(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
