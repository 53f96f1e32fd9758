// Stand-in for AndroidX RecyclerView's DefaultItemAnimator (no jar on Maven Central): the list's item animator; this list rebinds without animating.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
