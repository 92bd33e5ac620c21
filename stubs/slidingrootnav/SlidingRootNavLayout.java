// Stand-in for the sliding-menu library: the layout that holds the menu, the click consumer and the
// content, and slides the content aside so that the menu beneath shows.
package slidingrootnav;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import slidingrootnav.callback.DragListener;
import slidingrootnav.callback.DragStateListener;
import slidingrootnav.transform.RootTransformation;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {

    /** The side the menu is on. */
    public enum Side { LEFT, RIGHT }

    public final List<DragListener> dragListeners = new ArrayList<>();
    public final List<DragStateListener> dragStateListeners = new ArrayList<>();
    public View rootView;
    public RootTransformation transformation;
    public int maxDragDistance;
    public Side gravity;
    public boolean contentClickable, locked, dragging, downOnContent;
    public float progress, downX, downY, downProgress;
    public ValueAnimator animator;
    public final int touchSlop;

    public SlidingRootNavLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setRootTransformation(RootTransformation transformation) {
        this.transformation = transformation;
    }

    public void setMaxDragDistance(int maxDragDistance) {
        this.maxDragDistance = maxDragDistance;
    }

    public void setGravity(Side gravity) {
        this.gravity = gravity;
    }

    public void setContentClickableWhenMenuOpened(boolean contentClickable) {
        this.contentClickable = contentClickable;
    }

    public void setMenuLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isMenuClosed() {
        return progress == 0f;
    }

    /** Moves the menu to the progress, from 0 (closed) to 1 (open). */
    public void changeMenuVisibility(boolean animated, float target) {
        if (animator != null) animator.cancel();
        if (!animated) {
            setProgress(target);
            return;
        }
        // Moves by a ValueAnimator over a fixed 250 ms; the library slides its content with
        // ViewDragHelper instead, so its timing follows the distance left.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        animator.setDuration(250);
        animator.start();
    }

    /** Closes the menu, animated. */
    public void closeMenu() {
        changeMenuVisibility(true, 0f);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        rootView.setTranslationX((gravity == Side.LEFT ? 1 : -1) * progress * maxDragDistance);
        transformation.transform(progress, rootView);
        for (DragListener listener : dragListeners) listener.onDrag(progress);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect content = new Rect();
            rootView.getHitRect(content);
            downOnContent = content.contains((int) ev.getX(), (int) ev.getY());
            downX = ev.getX();
            downY = ev.getY();
            downProgress = progress;
            dragging = false;
            // While the menu is open, a touch on the content closes it instead of reaching it
            return downOnContent && progress > 0f && !contentClickable;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev);
    }

    public boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // A closed menu takes only drags towards opening; others stay with the content
        boolean towardsOpen = (gravity == Side.LEFT) == (dx > 0);
        if (!dragging && downOnContent && !locked && (progress > 0f || towardsOpen)
                && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            for (DragStateListener listener : dragStateListeners) listener.onDragStart();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return downOnContent;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    float dx = (ev.getX() - downX) * (gravity == Side.LEFT ? 1 : -1);
                    setProgress(Math.max(0f, Math.min(1f, downProgress + dx / maxDragDistance)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean opened = progress > 0.5f;
                    changeMenuVisibility(true, opened ? 1f : 0f);
                    for (DragStateListener listener : dragStateListeners) listener.onDragEnd(opened);
                } else if (progress > 0f) {
                    closeMenu();
                }
                return true;
        }
        return true;
    }
}
