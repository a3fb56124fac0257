/*
 * ArrayMap from each ViewGroup to its list of Transitions, adding nothing.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.transition.Transition;

import java.util.ArrayList;

public final class TransitionMap extends ArrayMap<ViewGroup, ArrayList<Transition>> {
}
