/*
 * Factory that builds each instance with Class.newInstance(), so type needs an accessible
 * no-argument constructor.
 */
package app.image.loader;

public class ReflectiveFactory<T> implements Factory<T> {
	public Class<? extends T> type;
	public ReflectiveFactory(Class<? extends T> type) {
		this.type = type;
	}

	@Override
	public T create() throws IllegalAccessException, InstantiationException {
		return type.newInstance();
	}

}
