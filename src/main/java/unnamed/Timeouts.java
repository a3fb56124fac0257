/*
 * Holds a shared three-minute timeout in milliseconds, which is 180000.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Timeouts
{
	
	public static final long
	threeMinutesMillis = TimeUnit.MINUTES.toMillis(3L);
}
