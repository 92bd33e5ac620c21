// Stand-in for the sliding-menu library: raises the content's elevation to the given px when fully open.
package slidingrootnav.transform;

import android.view.View;

public class ElevationTransformation implements RootTransformation {

    public final int elevation;

    public ElevationTransformation(int elevation) {
        this.elevation = elevation;
    }

    @Override
    public void transform(float progress, View view) {
        view.setElevation(elevation * progress);
    }
}
