// Stand-in for the photo view library's tap listener holder (not served): d_3 hears a single tap
// on a photo, at x and y relative to the view's width and height.
package e.a.a.a;

import android.view.View;

public class d_2 {

    public interface d_3 {
        void a(View view, float x, float y);
    }
}
