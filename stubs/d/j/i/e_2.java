// Stand-in for AndroidX Core's Pools.SimplePool (minified d.j.i.e_2, no jar on Maven Central): a pool of at most maxPoolSize instances.
package d.j.i;

public class e_2<T> implements c_2<T> {

    private final Object[] pool;
    private int size;

    public e_2(int maxPoolSize) {
        pool = new Object[maxPoolSize];
    }

    @Override
    @SuppressWarnings("unchecked")
    public T b() {
        if (size == 0) {
            return null;
        }
        size--;
        T instance = (T) pool[size];
        pool[size] = null;
        return instance;
    }

    @Override
    public boolean a(T instance) {
        if (size == pool.length) {
            return false;
        }
        pool[size++] = instance;
        return true;
    }
}
