// Stand-in for AndroidX Core's SupportMenu (minified d.j.e.a.a, no jar on Maven Central): a Menu; setGroupDividerEnabled is the framework Menu's.
package d.j.e.a;

import android.view.Menu;

public interface a extends Menu {
}
