/*
 * Carries an integer error code, a cause and a response string up to ExceptionBase.
 */
package unnamed;

public final class CodedException
extends ExceptionBase
{
	public CodedException(
	int errorCode, Exception cause, String response)
	{
		super(errorCode, cause, response);
	}
}
