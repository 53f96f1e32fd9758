// Stand-in for Firebase Remote Config (minified e.i.e.d0.j_2): no server holds values here, so each key answers "".
package e.i.e.d0;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class j_2 {

    /** Fetch and activate: there is no server, so the task completes at once with false (nothing new activated). */
    public Task<Boolean> a() {
        return Tasks.forResult(false);
    }

    /** The value of the key: "" since no value was ever fetched. */
    public String b(String key) {
        return "";
    }

    /** The same as b(key). */
    public String getString(String key) {
        return b(key);
    }
}
