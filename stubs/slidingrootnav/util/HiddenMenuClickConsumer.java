// Stand-in for the sliding-menu library: the view between menu and content that swallows touches while the menu is closed.
package slidingrootnav.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import slidingrootnav.SlidingRootNavLayout;

public class HiddenMenuClickConsumer extends View {

    public SlidingRootNavLayout menuHost;

    public HiddenMenuClickConsumer(Context context) {
        super(context);
    }

    public void setMenuHost(SlidingRootNavLayout menuHost) {
        this.menuHost = menuHost;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return menuHost.isMenuClosed();
    }
}
