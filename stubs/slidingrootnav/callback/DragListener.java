// Stand-in for the sliding-menu library: told the menu's progress as it changes.
package slidingrootnav.callback;

public interface DragListener {
    void onDrag(float progress);
}
