package unnamed;

import android.view.ViewGroup;

public final class TransitionRemover extends BaseTransitionListener {
    public final SceneHolder holder;
    public final TransitionMap runningTransitions;

    public TransitionRemover(SceneHolder sceneWrapper, TransitionMap transitionRunningTransitions) {
        this.holder = sceneWrapper;
        this.runningTransitions = transitionRunningTransitions;
    }

    @Override
    public final void onTransitionEnd(androidx.transition.Transition transition) {
        ViewGroup root = holder.root;
        runningTransitions.get(root).remove(transition);
        transition.removeListener(this);
    }
}
