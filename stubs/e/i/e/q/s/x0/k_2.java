// Stand-in for Firebase Realtime Database's validation (minified e.i.e.q.s.x0.k_2): checks child path strings.
package e.i.e.q.s.x0;

import e.i.e.q.e_2;

public class k_2 {

    /** Throws when the path holds a character a database path may not hold (. # $ [ ] or a control character). */
    public static void b(String path) {
        for (int i = 0; i < path.length(); i++) {
            char ch = path.charAt(i);
            if (ch == '.' || ch == '#' || ch == '$' || ch == '[' || ch == ']' || ch < 0x20 || ch == 0x7f) {
                throw new e_2("A database path may not hold '" + ch + "': " + path);
            }
        }
    }
}
