/*
 * Listener list that delivers Event objects without any scene graph. Each listener instance is
 * stored at most once. fire passes an event to every listener in order and marks it handled
 * whenever one returns true.
 */
package ru.valrenex.touchlingvo.storage;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.DelayedRemovalArray;
import com.badlogic.gdx.utils.Disposable;

public class EventTarget implements Disposable {
	private final DelayedRemovalArray<EventListener> listeners = new DelayedRemovalArray<EventListener>(0);

	public boolean addListener(EventListener listener) {
		// The check is by identity, so distinct but equal listeners can both be stored.
		if (listeners.contains(listener, true)) return false;
		listeners.add(listener);
		return true;
	}

	public void clearListeners() {
		listeners.clear();
	}

	@Override
	public void dispose() {
		clearListeners();
	}

	public boolean fire() {
		return fire(new Event());
	}

	/** Returns true if the event was cancelled. */
	public boolean fire(Event event) {
		// With no listeners, the event is returned unchanged and only a prior cancellation is
		// reported.
		if (listeners.size == 0) return event.isCancelled();
		// begin and end defer removals made by listeners during the loop, which keeps the indices
		// and n valid.
		listeners.begin();
		// n is fixed before the loop, so listeners added during firing are not called in this
		// round.
		for (int i = 0, n = listeners.size; i < n; i++) {
			if (listeners.get(i).handle(event)) {
				event.handle();
			}
		}
		listeners.end();
		return event.isCancelled();
	}

	/** Do not modify this list directly. */
	public Array<EventListener> getListeners() {
		return listeners;
	}

	public boolean removeListener(EventListener listener) {
		return listeners.removeValue(listener, true);
	}
}
