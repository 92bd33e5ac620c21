// Stand-in for the sliding-menu library: the sliding menu as a type.
package slidingrootnav;

public interface SlidingRootNav {
}
