// Stand-in for the sliding-menu library: scales the content down to the given size when fully open.
package j.e;

import android.view.View;

public class d_2 implements c_2 {

    public final float size;

    public d_2(float size) {
        this.size = size;
    }

    @Override
    public void a(float progress, View view) {
        float scale = 1f - (1f - size) * progress;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
