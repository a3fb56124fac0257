/*
 * A DataSourceBase subclass with a shared EMPTY instance built with 0.
 */
package unnamed;

public final class EmptyHolder
extends DataSourceBase
{
	public static final EmptyHolder EMPTY = new EmptyHolder(0);
	
	public EmptyHolder(int value)
	{
		super(value);
	}
}
