/*
 * Creates instances of T; its checked exceptions are those of reflective instantiation.
 */
package app.image.loader;

public interface Factory<T> {
	T create() throws IllegalAccessException, InstantiationException;
}
