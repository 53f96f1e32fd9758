// Stand-in for the fast scroller's section-title provider (minified e.g.a.d_2 of com.futuremind.recyclerviewfastscroll, no jar on Maven Central): a(position) gives the bubble text for that item.
package e.g.a;

public interface d_2 {

    String a(int position);
}
