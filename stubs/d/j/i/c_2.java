// Stand-in for AndroidX Core's Pools.Pool (minified d.j.i.c_2, no jar on Maven Central): b() takes an instance (null when empty), a(instance) gives one back (false when full).
package d.j.i;

public interface c_2<T> {

    T b();

    boolean a(T instance);
}
