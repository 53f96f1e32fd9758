// Stand-in for AndroidX RecyclerView's DefaultItemAnimator (minified d.y.c.k_2, no jar on Maven Central): the list's item animator; this list rebinds without animating.
package d.y.c;

import androidx.recyclerview.widget.RecyclerView;

public class k_2 extends RecyclerView.ItemAnimator {
}
