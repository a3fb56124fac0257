/*
 * Reads the signing certificates of a named package through a GET_SIGNATURES lookup. An unknown
 * package raises NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureReader
extends SignatureReaderBase
{
	public PackageSignatureReader(int flags)
	{
		super(flags);
	}
	
	@Override
	public final Signature[] getSignatures(PackageManager pm, String callingPackage) throws PackageManager.NameNotFoundException
	{
		PackageInfo pi = pm.getPackageInfo(callingPackage, PackageManager.GET_SIGNATURES);
		return pi.signatures;
	}
}
