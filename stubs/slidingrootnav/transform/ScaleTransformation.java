// Stand-in for the sliding-menu library: scales the content down to the given size when fully open.
package slidingrootnav.transform;

import android.view.View;

public class ScaleTransformation implements RootTransformation {

    public final float size;

    public ScaleTransformation(float size) {
        this.size = size;
    }

    @Override
    public void transform(float progress, View view) {
        float scale = 1f - (1f - size) * progress;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
