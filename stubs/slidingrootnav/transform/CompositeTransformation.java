// Stand-in for the sliding-menu library: applies a list of transformations.
package slidingrootnav.transform;

import android.view.View;

import java.util.List;

public class CompositeTransformation implements RootTransformation {

    public final List<RootTransformation> transformations;

    public CompositeTransformation(List<RootTransformation> transformations) {
        this.transformations = transformations;
    }

    @Override
    public void transform(float progress, View view) {
        for (RootTransformation t : transformations) t.transform(progress, view);
    }
}
