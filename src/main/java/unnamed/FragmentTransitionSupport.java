/*
 * Implements FragmentTransitionImpl for Transition objects that arrive as plain Object, and casts
 * each one back before use. It builds TransitionSets to wrap and merge enter, overlap and exit
 * transitions, and it rewrites target view lists recursively through nested sets. It installs
 * epicenters taken either from a view or from a given rectangle. It also attaches listeners: one
 * changes view visibility when a transition ends, another is registered on a cancellation handle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

@SuppressLint("RestrictedApi")
public class FragmentTransitionSupport extends FragmentTransitionImpl {

    @Override
    public final boolean canHandle(Object transition) {
        // The other methods cast their Object arguments to Transition or TransitionSet without
        // checking, so they expect objects this method accepts.
        return transition instanceof Transition;
    }

    @Override
    public final Object cloneTransition(Object transition) {
        Transition copy = null;
        if (transition != null) {
            copy = ((Transition) transition).clone();
        }
        return copy;
    }

    @Override
    public final Object wrapWithSet(Object transition) {
        if (transition == null) {
            return null;
        }
        // replaceTargets and changeTargets cast their argument to TransitionSet, so a single
        // transition needs this wrapper before either is used on it.
        final TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(((Transition) transition));
        return transitionSet;
    }

    @Override
    public final Object mergeTransitionsTogether(Object transition1, Object transition2) {
        // transition1 may be null and is then left out; transition2 is added unconditionally.
        TransitionSet transitionSet = new TransitionSet();
        if (transition1 != null) {
            transitionSet.addTransition((Transition) transition1);
        }
        transitionSet.addTransition((Transition) transition2);
        return transitionSet;
    }

    @Override
    public final Object mergeTransitions(Object enterTransition, Object overlapTransition,
            Object exitTransition) {
        Transition transition = (Transition) enterTransition;
        Transition overlap = (Transition) overlapTransition;
        Transition exit = (Transition) exitTransition;
        // Enter plus overlap become one set with ordering 1. With only overlap present, overlap is
        // used alone; with neither present, transition stays null.
        if (transition != null && overlap != null) {
            final TransitionSet transitions = new TransitionSet();
            transitions.addTransition((Transition) transition);
            transitions.addTransition(overlap);
            transitions.setOrdering(1);
            transition = transitions;
        } else if (transition == null) {
            transition = overlap != null ? overlap : null;
        }
        // An exit transition is grouped with the earlier result in a further set whose ordering is
        // not changed. For example, enter null, overlap X and exit Y give a set of X and Y; with
        // all three null the method returns null.
        if (exit != null) {
            final TransitionSet together = new TransitionSet();
            if (transition != null) {
                together.addTransition(transition);
            }
            together.addTransition(exit);
            transition = together;
        }
        return transition;
    }

    @Override
    public final void setListenerForTarget(Object transitionObject, View view,
            ArrayList<View> exitingViews) {
        final Transition transition = (Transition) transitionObject;
        // When the transition ends, this listener hides view and makes each exiting view visible
        // (see TransitionVisibilityListener).
        Transition.TransitionListener listener = new TransitionVisibilityListener(view, exitingViews);
        transition.addListener(listener);
    }

    @Override
    public final void scheduleRemoveTargets(final Object overallTransitionObject,
            final Object enterTransition, final ArrayList enteringViews,
            final Object exitTransition, final ArrayList exitingViews) {
        final Transition overallTransition = (Transition) overallTransitionObject;
        // The listener is registered on the overall transition, not on enter or exit, so one
        // listener holds both transitions, both view lists and this implementation.
        overallTransition.addListener(new TransitionSetListener(this, enterTransition, enteringViews,
                exitTransition, exitingViews));
    }

    @Override
    public final void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObject) {
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transitionObject);
    }

    @Override
    public final void setEpicenter(View view, Object transitionObject) {
        if (view != null) {
            final Transition transition = (Transition) transitionObject;
            final Rect epicenter = new Rect();
            // getBoundsOnScreen fills the new rect from the view before the callback gets it. A
            // null view leaves the transition's epicenter callback unchanged.
            getBoundsOnScreen(epicenter, view);
            transition.setEpicenterCallback(new EpicenterCallbackAdapter(epicenter));
        }
    }

    @Override
    public final void setEpicenterRect(Object transitionObject, Rect epicenter) {
        final Transition transition = (Transition) transitionObject;
        // The rectangle is passed by reference, so later changes the caller makes to it change the
        // epicenter the transition reads.
        transition.setEpicenterCallback(new EpicenterCallbackAdapter(epicenter));
    }

    @Override
    public final void setListeners(Object enterTransitionObject, CancellationHandle enterSignal,
            Consumer enterReady) {
        final Transition transition = (Transition) enterTransitionObject;
        // The cancel listener on enterSignal is built around this transition, and the transition
        // listener keeps enterReady.
        enterSignal.setOnCancelListener(new EpicenterClearer(
                (Transition) transition));
        transition.addListener(new EpicenterCallbackHolder(enterReady));
    }

    @Override
    public final void replaceTargets(Object transitionObject, View view,
            ArrayList<View> transitioningViews) {
        final TransitionSet transitionSet = (TransitionSet) transitionObject;
        // The set's own target list is edited in place: it is cleared, refilled from
        // transitioningViews through addToList, and then given view.
        ArrayList<View> targets = transitionSet.targets;
        targets.clear();
        final int size = transitioningViews.size();
        for (int i = 0; i < size; i++) {
            addToList(transitioningViews.get(i), targets);
        }
        targets.add(view);
        // view is also appended to the caller's transitioningViews, so that list grows by one;
        // addTargets then hands the whole list to the set's children.
        transitioningViews.add(view);
        addTargets(transitionSet, transitioningViews);
    }

    /**
     * Replaces the targets of the transition with the given views.
     * @param transitionObject The exit transition.
     * @param fromViews The views the transition currently targets.
     * @param toViews The views the transition targets afterwards.
     */
    @Override
    public final void changeTargets(
            Object transitionObject,
            ArrayList<View> fromViews,
            final ArrayList<View> toViews
    ) {
        final TransitionSet transition = (TransitionSet) transitionObject;
        if (transition == null) {
            return;
        }
        // The set's own list becomes toViews. The recursive step then swaps fromViews for toViews
        // in each child whose targets are exactly fromViews.
        transition.targets.clear();
        transition.targets.addAll(toViews);
        setTargetsRecursive(transition, fromViews, toViews);
    }

    @Override
    public final void addTargets(Object transitionObject, ArrayList<View> views) {
        final Transition transition = (Transition) transitionObject;
        if (transition == null) {
            return;
        }
        if (transition instanceof TransitionSet) {
            TransitionSet group = (TransitionSet) transition;
            final int count = group.children.size();
            for (int i = 0; i < count; i++) {
                // The bounds check yields null for an index outside the list, and the recursive
                // call returns early on null.
                final Transition child = i >= 0 && i < group.children.size() ? (Transition) group.children.get(
                        i) : null;
                addTargets(child, views);
            }
        } else if (isNullOrEmpty(transition.targetIds) && isNullOrEmpty(null) && isNullOrEmpty(null)
                && isNullOrEmpty(transition.targets)) {
            final int size = views.size();
            for (int i = 0; i < size; i++) {
                transition.addTarget(views.get(i));
            }
        }
    }

    /**
     * Walks nested sets and, in each leaf without target ids whose targets equal endViews,
     * replaces endViews with newViews; all other leaves are left as they are.
     */
    public final void setTargetsRecursive(Object transitionObject, ArrayList<View> endViews,
            ArrayList<View> newViews) {
        final Transition transition = (Transition) transitionObject;
        if (transition instanceof TransitionSet) {
            final TransitionSet transitionSet = (TransitionSet) transition;
            final int count = transitionSet.children.size();
            for (int i = 0; i < count; i++) {
                final Transition child = i >= 0 && i < transitionSet.children.size() ? (Transition) transitionSet.children.get(
                        i) : null;
                setTargetsRecursive(child, endViews, newViews);
            }
        } else if (isNullOrEmpty(transition.targetIds) && isNullOrEmpty(null) && isNullOrEmpty(null)) {
            final ArrayList<View> targets = transition.targets;
            // Equal size plus containsAll means the same views when none repeats. For example,
            // targets [A, B] with endViews [B, A] and newViews [C] end as [C].
            if (targets.size() == endViews.size() && targets.containsAll(endViews)) {
                final int targetCount = (newViews == null) ? 0 : newViews.size();
                for (int i = 0; i < targetCount; i++) {
                    // New views are added before the old ones are removed, so a view present in
                    // both lists ends up removed.
                    transition.addTarget(newViews.get(i));
                }
                for (int i = endViews.size() - 1; i >= 0; i--) {
                    transition.removeTarget(endViews.get(i));
                }
            }
        }
    }

    @Override
    public final void addTarget(View target, Object transitionObject) {
        ((Transition) transitionObject).addTarget(target);
    }

}
