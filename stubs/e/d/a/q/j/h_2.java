// Stand-in for the image loader's load target (minified e.d.a.q.j.h_2): the ImageView a request decodes into.
package e.d.a.q.j;

import android.widget.ImageView;

public class h_2 {

    public final ImageView view;

    public h_2(ImageView view) {
        this.view = view;
    }
}
