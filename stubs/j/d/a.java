// Stand-in for the sliding-menu library: told the menu's progress as it changes.
package j.d;

public interface a {
    void a(float progress);
}
