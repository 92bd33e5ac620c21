// Stand-in for the sliding-menu library: told when a drag starts and ends.
package j.d;

public interface b_2 {
    void a();

    void b(boolean opened);
}
