package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry
{
	public final CopyOnWriteArraySet
	listeners = new CopyOnWriteArraySet<>();
	
	public volatile Player2 player;
}
