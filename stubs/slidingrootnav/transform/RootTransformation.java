// Stand-in for the sliding-menu library: changes the content view for a progress from 0 (closed) to 1 (open).
package slidingrootnav.transform;

import android.view.View;

public interface RootTransformation {
    void transform(float progress, View view);
}
