/*
 * An event that serves as both a ListenerSet event and an Action. Type 0 sends a media item
 * transition to an AnalyticsListener, and any other type sends a position discontinuity to a
 * Player.Listener. The second constructor fixes type 1 for discontinuities. execute ignores type
 * and forwards arg2 with intArg + 1 to the Collector's target.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlayerEvent
implements ListenerSet.Event, Action
{
	public final int
	type;
	
	public final Object
	arg1;
	
	public final Object
	arg2;
	
	public final int
	intArg;
	
	public PlayerEvent(int intArg, int type, Object arg1, Object arg2)
	{
		this.type = type;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.intArg = intArg;
	}
	
	public PlayerEvent(Player.PositionInfo arg1, Player.PositionInfo arg2, int intArg)
	{
		type = 1;
		this.intArg = intArg;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}
	
	@Override
	public void invoke(Object listener)
	{
		switch(type)
		{
			case 0:
				((AnalyticsListener)listener).onMediaItemTransition(
				(AnalyticsListener.EventTime)arg1,
				(MediaItem)arg2,
				intArg);
				break;
			// Both discontinuity overloads are called in turn, so a listener that implements
			// either one is notified.
			default:
				((Player.Listener)listener).onPositionDiscontinuity(intArg);
				((Player.Listener)listener).onPositionDiscontinuity(
				(Player.PositionInfo)arg1,
				(Player.PositionInfo)arg2,
				intArg);
				break;
		}
	}

	@Override
	public Object execute()
	{
		((Collector)arg1).target.dispatch(
		(EventTime)arg2, intArg + 1, false);
		return null;
	}
}
