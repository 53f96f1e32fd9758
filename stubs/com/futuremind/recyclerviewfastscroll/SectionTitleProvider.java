// Stand-in for the fast scroller's section-title provider (com.futuremind.recyclerviewfastscroll.SectionTitleProvider, no jar on Maven Central): getSectionTitle(position) gives the bubble text for that item.
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {

    String getSectionTitle(int position);
}
