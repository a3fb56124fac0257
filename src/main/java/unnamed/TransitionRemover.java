package unnamed;

import android.view.ViewGroup;

public final class TransitionRemover extends BaseTransitionListener {
    public final SceneHolder holder;
    public final TransitionMap runningTransitions;

    public TransitionRemover(SceneHolder holder, TransitionMap runningTransitions) {
        this.holder = holder;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public final void onTransitionEnd(androidx.transition.Transition transition) {
        ViewGroup root = holder.root;
        runningTransitions.get(root).remove(transition);
        transition.removeListener(this);
    }
}
