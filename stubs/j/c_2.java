// Stand-in for the sliding-menu library: the builder of the sliding menu's settings.
package j;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import slidingrootnav.SlidingRootNavLayout;

public class c_2 {

    public Activity a_4;
    public ViewGroup b;
    public View c;
    public int d;
    public List<j.e.c_2> e = new ArrayList<>();
    public List<j.d.a> f = new ArrayList<>();
    public List<j.d.b_2> g = new ArrayList<>();
    public int h;
    public SlidingRootNavLayout.Side i = SlidingRootNavLayout.Side.LEFT;
    public boolean j_3;
    public boolean k;
    public Bundle l;

    public c_2(Activity activity) {
        a_4 = activity;
        h = a(180);
    }

    /** dp to px. */
    public int a(int dp) {
        return Math.round(dp * a_4.getResources().getDisplayMetrics().density);
    }
}
