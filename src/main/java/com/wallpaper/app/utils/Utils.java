package com.wallpaper.app.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import java.io.File;
import java.io.IOException;

public class Utils {

    /** The names of the images in an assets folder, one folder per category. */
    public static String[] getFolderImages(Context context, String folder) {
        try {
            return context.getAssets().list(folder);
        } catch (IOException e) {
            return new String[0];
        }
    }

    /** Where saved wallpapers go and where the Download page reads them. */
    public static File getDownloadsFolder(Context context) {
        File folder = new File(context.getFilesDir(), "downloads");
        folder.mkdirs();
        return folder;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Fades the view in while it grows to its full size; the caller sets timing and starts it. */
    public static AnimatorSet zoomIn(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f));
        return set;
    }
}
