package c.z;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * The app's small helper: the exit dialog's entrance and the app's default preferences.
 */
public class a {

    /** Fades the view in while it grows to its full size; the caller sets timing and starts it. */
    public static AnimatorSet e(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f));
        return set;
    }

    public static SharedPreferences C0(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
