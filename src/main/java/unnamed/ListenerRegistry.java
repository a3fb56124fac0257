/*
 * Holds a thread-safe listener set and a player reference that other threads can read.
 */
package unnamed;

import androidx.media3.common.Player;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry
{
	public final CopyOnWriteArraySet
	listeners = new CopyOnWriteArraySet<>();
	
	public volatile Player player;
}
