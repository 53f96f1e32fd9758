// Stand-in for AndroidX Core's SupportMenu (no jar on Maven Central): a Menu; setGroupDividerEnabled is the framework Menu's.
package androidx.core.internal.view;

import android.view.Menu;

public interface SupportMenu extends Menu {
}
