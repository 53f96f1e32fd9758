// Stand-in for Firebase Realtime Database's registration registrar (minified e.i.e.q.s.u0): registrations by key.
package e.i.e.q.s;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class u0 {
    public static final u0 b = new u0();

    /** The registrations filed under each registration key; guarded by itself. */
    public final Map<i_2, List<i_2>> a = new HashMap<>();
}
