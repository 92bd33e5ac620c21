// Stand-in for the sliding-menu library: raises the content's elevation to the given px when fully open.
package j.e;

import android.view.View;

public class b_2 implements c_2 {

    public final int elevation;

    public b_2(int elevation) {
        this.elevation = elevation;
    }

    @Override
    public void a(float progress, View view) {
        view.setElevation(elevation * progress);
    }
}
