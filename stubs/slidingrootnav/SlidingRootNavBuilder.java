// Stand-in for the sliding-menu library: the builder of the sliding menu's settings.
package slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import slidingrootnav.callback.DragListener;
import slidingrootnav.callback.DragStateListener;
import slidingrootnav.transform.RootTransformation;

/**
 * Holds the settings only: unlike the library's builder, it has no with-methods and no inject() to
 * build the layout.
 */
public class SlidingRootNavBuilder {

    public Activity activity;
    public ViewGroup contentView;
    public View menuView;
    public int menuLayoutRes;
    public List<RootTransformation> transformations = new ArrayList<>();
    public List<DragListener> dragListeners = new ArrayList<>();
    public List<DragStateListener> dragStateListeners = new ArrayList<>();
    public int dragDistance;
    public SlidingRootNavLayout.Side gravity = SlidingRootNavLayout.Side.LEFT;
    public boolean isMenuOpened;
    public boolean isContentClickableWhenMenuOpened;
    public Bundle savedState;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
        dragDistance = dpToPx(180);
    }

    public int dpToPx(int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }
}
