/*
 * A plain Activity that is also an androidx LifecycleOwner: it forwards each framework callback to
 * a LifecycleRegistry. Activity results and back presses go to helper objects first. Create, start
 * and resume events are raised after super, while pause, stop and destroy are raised before super.
 * Observers therefore see a state only once the framework has entered it, and leave it before the
 * framework tears it down.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class BaseActivity extends Activity implements LifecycleOwner {

    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final AtomicInteger nextRequestCode = new AtomicInteger();
    public final ResultRegistry resultRegistry = new ResultRegistry(this);
    private final BackDispatcher backDispatcher = new BackDispatcher();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public BackDispatcher getBackDispatcher() {
        return backDispatcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The registry sees the result first. Only a result it does not claim falls through to the
        // default handling.
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.onBackPressed()) {
            super.onBackPressed();
        }
    }

    public static final class BackDispatcher {
        /**
         * At most one callback is kept; a later addCallback replaces the earlier one.
         */
        private WebBackCallback callback;

        public void addCallback(LifecycleOwner owner, WebBackCallback callback) {
            this.callback = callback;
        }

        /**
         * Returns true when a callback took the press, which keeps onBackPressed from running the
         * default finish.
         */
        boolean onBackPressed() {
            if (callback == null) {
                return false;
            }
            // Once a callback is registered, every back press goes to it and the activity never
            // finishes through the back key by itself.
            callback.handleOnBackPressed();
            return true;
        }
    }
}
