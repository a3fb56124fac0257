/*
 * Holds any value, with the base class given the IObjectWrapper descriptor string.
 */
package unnamed;

public final class ObjectWrapper extends ObjectWrapperBase
{
	public final Object value;
	
	public ObjectWrapper(Object value)
	{
		super("com.google.android.gms.dynamic.IObjectWrapper");
		this.value = value;
	}
}
