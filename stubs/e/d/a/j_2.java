// Stand-in for the image loader's request-manager source (the type of e.d.a.b.f): gives a request manager for a context.
package e.d.a;

import android.content.Context;

public class j_2 {

    private final b loader;

    public j_2(b loader) {
        this.loader = loader;
    }

    /** A request manager whose loads use this context's resources. */
    public i_2 c(Context context) {
        return new i_2(loader, context);
    }
}
