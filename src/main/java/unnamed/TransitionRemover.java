/*
 * When a transition finishes, it is dropped from the running list kept for the scene root, and it
 * stops listening.
 */
package unnamed;

public final class TransitionRemover extends BaseTransitionListener {
    public final SceneHolder holder;
    public final TransitionMap runningTransitions;

    public TransitionRemover(SceneHolder holder, TransitionMap runningTransitions) {
        this.holder = holder;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public final void onTransitionEnd(androidx.transition.Transition transition) {
        // The listener removes itself, so this cleanup runs once for each transition it was added
        // to.
        runningTransitions.get(holder.root).remove(transition);
        transition.removeListener(this);
    }
}
