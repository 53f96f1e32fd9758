// Stand-in for Firebase Realtime Database's Path (minified e.i.e.q.s.k_2): slash-separated keys.
package e.i.e.q.s;

public class k_2 {
    private final String path;

    public k_2(String path) {
        StringBuilder builder = new StringBuilder();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                builder.append('/').append(key);
            }
        }
        this.path = builder.toString();
    }

    /** Whether this is the root. */
    public boolean isEmpty() {
        return path.isEmpty();
    }

    @Override
    public String toString() {
        return path.isEmpty() ? "/" : path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && ((k_2) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
