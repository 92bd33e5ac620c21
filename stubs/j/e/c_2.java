// Stand-in for the sliding-menu library: changes the content view for a progress from 0 (closed) to 1 (open).
package j.e;

import android.view.View;

public interface c_2 {
    void a(float progress, View view);
}
