/*
 * A Glide resource for a Drawable that estimates its size from the intrinsic dimensions, reports
 * the drawable's runtime class and does nothing on recycle.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

public final class DrawableResourceWrapper
extends DrawableResource
{
	
	@Override
	public final void recycle()
	{}
	
	@Override
	public final int getSize()
	{
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		// Four bytes per pixel: 100 × 50 gives 20000; a zero-width drawable gives 0, which is
		// raised to 1.
		return Math.max(1, w * h * 4);
	}
	
	@Override
	public final Class getResourceClass()
	{
		return drawable.getClass();
	}
	
	public DrawableResourceWrapper(Drawable drawable)
	{
		super(drawable);
	}
}
