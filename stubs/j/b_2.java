// Stand-in for the sliding-menu library: the sliding menu as a type.
package j;

public interface b_2 {
}
