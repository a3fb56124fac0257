package unnamed;

import androidx.transition.TransitionListenerAdapter;

/**
 * Abstract base over TransitionListenerAdapter, whose methods all default to no-ops, so subclasses
 * override only the events they need.
 */
public abstract class BaseTransitionListener extends TransitionListenerAdapter {
}
