/*
 * A contract for objects that expose an integer through getNumber.
 */
package unnamed;

public interface Numbered
{
	int getNumber();
}
