// Stand-in for Play Core's review service (minified e.i.b.f.a.f.f_2): no Play Store here, so it has no connection.
package e.i.b.f.a.f;

import android.content.Context;

public class f_2 {
    /** The logger of the review service. */
    public static final e.i.b.f.a.d.f_2 c = new e.i.b.f.a.d.f_2("ReviewService");

    /** The connection to the Play Store's review service: null, since there is no Play Store here. */
    public final Connection a;
    /** The package asking for a review. */
    public final String b_3;

    public f_2(Context context) {
        this.a = null;
        this.b_3 = context.getPackageName();
    }

    /** A connection to the review service, which runs requests against it. */
    public interface Connection {
        void a(Runnable request);
    }
}
