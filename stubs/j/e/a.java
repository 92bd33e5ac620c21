// Stand-in for the sliding-menu library: applies a list of transformations.
package j.e;

import android.view.View;

import java.util.List;

public class a implements c_2 {

    public final List<c_2> transformations;

    public a(List<c_2> transformations) {
        this.transformations = transformations;
    }

    @Override
    public void a(float progress, View view) {
        for (c_2 t : transformations) t.a(progress, view);
    }
}
