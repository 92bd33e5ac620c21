// Stand-in for the sliding-menu library: told when a drag starts and ends.
package slidingrootnav.callback;

public interface DragStateListener {
    void onDragStart();

    void onDragEnd(boolean isMenuOpened);
}
