// Stand-in for B4A's AbsObjectWrapper: a typed holder of the wrapped Android/Java object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;
	public T getObject() {
		if (object == null) throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}
	public T getObjectOrNull() { return object; }
	public void setObject(T o) { object = o; }
	public boolean IsInitialized() { return object != null; }
	@SuppressWarnings("unchecked")
	public static Object ConvertToWrapper(Object wrapper, Object o) {
		((AbsObjectWrapper<Object>) wrapper).setObject(o);
		return wrapper;
	}
	@Override public String toString() { return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object); }
}
