/*
 * Runs the child transitions held in x as a single transition. View targeting, value capture,
 * cancellation, duration, interpolator and delay are passed on to each child. y() starts the
 * children all at once, or chains them so that each child's end starts the next. The nested
 * listener b counts unfinished children in z and uses A so that G runs once per run and m runs
 * only after the last child ends. Settings made before a child exists are remembered as bits in B,
 * so I() can apply them to later children.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class TransitionSet extends Transition {
    // Number of children that have not finished yet
    public int z;
    // Whether the start of the set has already been reported
    public boolean A = false;

    // Reports the start of the set once and its end after the last child finishes
    public static final class b extends NoOpListener {
        public final TransitionSet transitionSet;

        public b(TransitionSet set) {
            this.transitionSet = set;
        }

        @Override
        public final void a(Transition transition) {
            TransitionSet set = this.transitionSet;
            // In parallel mode every child calls a when it starts. For example, with three
            // children only the first call runs G and sets A; the other two do nothing.
            if (!set.A) {
                set.G();
                set.A = true;
            }
        }

        @Override
        public final void c(Transition transition) {
            TransitionSet set = this.transitionSet;
            // z is set to the child count in y(). With three children the ends count it 3, 2, 1,
            // 0, and only the last one resets A and calls m, so the set can run again.
            int i = set.z - 1;
            set.z = i;
            if (i == 0) {
                set.A = false;
                set.m();
            }
            // The listener detaches from the finished child. Each run of y() adds a new listener,
            // so without this a later run would count the child twice.
            transition.v(this);
        }
    }

    @Override
    public final void a(Transition.d listener) {
        super.a(listener);
    }

    // Bits of settings passed on to children added later: 1 interpolator, 2 D(), 4 C(...), 8 A(...)
    public int B = 0;
    // Child transitions
    public ArrayList<Transition> x = new ArrayList<>();
    // true: children run together, false: one after another
    public boolean y = true;

    @Override
    public final void b(View view) {
        for (int i = 0; i < this.x.size(); i++) {
            this.x.get(i).b(view);
        }
        this.f.add(view);
    }

    @Override
    public final void cancel() {
        super.cancel();
        int size = this.x.size();
        for (int i = 0; i < size; i++) {
            this.x.get(i).cancel();
        }
    }

    @Override
    public final void d(TransitionValues transitionValues) {
        View view = transitionValues.b;
        // Values are captured only when the set itself targets the view. Each child that also
        // targets it is recorded in transitionValues.c, so the values keep track of which children
        // captured them.
        if (s(view)) {
            Iterator<Transition> it = this.x.iterator();
            while (it.hasNext()) {
                Transition next = it.next();
                if (next.s(view)) {
                    next.d(transitionValues);
                    transitionValues.c.add(next);
                }
            }
        }
    }

    @Override
    public final void f(TransitionValues transitionValues) {
        int size = this.x.size();
        for (int i = 0; i < size; i++) {
            this.x.get(i).f(transitionValues);
        }
    }

    @Override
    public final void g(TransitionValues transitionValues) {
        View view = transitionValues.b;
        if (s(view)) {
            Iterator<Transition> it = this.x.iterator();
            while (it.hasNext()) {
                Transition next = it.next();
                if (next.s(view)) {
                    next.g(transitionValues);
                    transitionValues.c.add(next);
                }
            }
        }
    }

    @Override
    public final Transition clone() {
        // super.clone leaves the copy sharing this x list. A new list of cloned children keeps the
        // two sets independent, and setting i ties each clone to the new set, the same link I()
        // sets.
        TransitionSet set = (TransitionSet) super.clone();
        set.x = new ArrayList<>();
        int size = this.x.size();
        for (int i = 0; i < size; i++) {
            Transition copy = this.x.get(i).clone();
            set.x.add(copy);
            copy.i = set;
        }
        return set;
    }

    @Override
    public final void l(ViewGroup viewGroup, TransitionValuesMap firstValues, TransitionValuesMap secondValues, ArrayList<TransitionValues> firstList, ArrayList<TransitionValues> secondList) {
        long delay = this.b;
        int size = this.x.size();
        for (int i = 0; i < size; i++) {
            Transition transition = this.x.get(i);
            // In parallel mode every child gets the set's delay added to its own; in sequential
            // mode only the first does. Example: set delay 100 with children delaying 0 and 50
            // gives 100 and 150 in parallel, but 100 and 50 when sequential.
            if (delay > 0 && (this.y || i == 0)) {
                long childDelay = transition.b;
                if (childDelay > 0) {
                    transition.F(childDelay + delay);
                } else {
                    transition.F(delay);
                }
            }
            transition.l(viewGroup, firstValues, secondValues, firstList, secondList);
        }
    }

    @Override
    public final void u(View view) {
        super.u(view);
        int size = this.x.size();
        for (int i = 0; i < size; i++) {
            this.x.get(i).u(view);
        }
    }

    @Override
    public final void v(Transition.d listener) {
        super.v(listener);
    }

    @Override
    public final void w(View view) {
        for (int i = 0; i < this.x.size(); i++) {
            this.x.get(i).w(view);
        }
        this.f.remove(view);
    }

    @Override
    public final void x(ViewGroup viewGroup) {
        super.x(viewGroup);
        int size = this.x.size();
        for (int i = 0; i < size; i++) {
            this.x.get(i).x(viewGroup);
        }
    }

    @Override
    public final void D() {
        // Bit 2 makes I() also call D on children added later.
        this.B |= 2;
        int size = this.x.size();
        for (int i = 0; i < size; i++) {
            this.x.get(i).D();
        }
    }

    @Override
    public final void A(Transition.c callback) {
        this.s = callback;
        this.B |= 8;
        int size = this.x.size();
        for (int i = 0; i < size; i++) {
            this.x.get(i).A(callback);
        }
    }

    @Override
    public final void y() {
        // With no children nothing would ever call the listener, so G and m run directly.
        if (this.x.isEmpty()) {
            G();
            m();
            return;
        }
        // One listener is attached to every child, and z is set, before any child starts, so no
        // start or end is missed.
        TransitionSet.b transitionSetListener = new TransitionSet.b(this);
        Iterator<Transition> it = this.x.iterator();
        while (it.hasNext()) {
            it.next().a(transitionSetListener);
        }
        this.z = this.x.size();
        if (!this.y) {
            // Chain the children so each one starts when the previous one ends
            for (int i = 1; i < this.x.size(); i++) {
                // Each listener starts only the next child, then removes itself so a later run
                // does not trigger it again.
                final Transition transition = this.x.get(i - 1);
                final Transition transition2 = this.x.get(i);
                transition.a(new NoOpListener() {
                    @Override
                    public final void c(Transition transition3) {
                        transition2.y();
                        transition3.v(this);
                    }
                });
            }
            Transition transition3 = this.x.get(0);
            if (transition3 != null) {
                transition3.y();
                return;
            }
            return;
        }
        Iterator<Transition> it2 = this.x.iterator();
        while (it2.hasNext()) {
            it2.next().y();
        }
    }

    @Override
    public final void F(long delay) {
        // Only the set's own delay is stored; children receive it when l adds it to their own.
        this.b = delay;
    }

    @Override
    public final void B(TimeInterpolator timeInterpolator) {
        K(timeInterpolator);
    }

    @Override
    public final void z(long duration) {
        // Goes through J, which also passes the duration on to the children.
        J(duration);
    }

    @Override
    public final void C(ViewDelegate viewDelegate) {
        super.C(viewDelegate);
        this.B |= 4;
        if (this.x != null) {
            for (int i = 0; i < this.x.size(); i++) {
                this.x.get(i).C(viewDelegate);
            }
        }
    }

    @Override
    public final String H(String indent) {
        String stringWithIndent = super.H(indent);
        for (int i = 0; i < this.x.size(); i++) {
            // The running text and a newline start the builder. Each child's H text is appended
            // with two more spaces of indent, so nested sets indent one level further.
            StringBuilder builder = AnalyticsTracker.newBuilder(stringWithIndent, "\n");
            builder.append(this.x.get(i).H(indent + "  "));
            stringWithIndent = builder.toString();
        }
        return stringWithIndent;
    }

    // Adds a child and passes on the settings already made on the set
    public final void I(Transition transition) {
        // In sequential mode the order of adding is the order of running.
        this.x.add(transition);
        transition.i = this;
        long duration = this.c;
        // A negative set duration is not passed on, so the child keeps its own; the same rule
        // holds in J.
        if (duration >= 0) {
            transition.z(duration);
        }
        if ((this.B & 1) != 0) {
            transition.B(this.d_3);
        }
        if ((this.B & 2) != 0) {
            transition.D();
        }
        if ((this.B & 4) != 0) {
            transition.C(this.t);
        }
        if ((this.B & 8) != 0) {
            transition.A(this.s);
        }
    }

    public final void J(long duration) {
        this.c = duration;
        if (duration >= 0) {
            ArrayList<Transition> children = this.x;
            if (children != null) {
                int size = children.size();
                for (int i = 0; i < size; i++) {
                    this.x.get(i).z(duration);
                }
            }
        }
    }

    public final void K(TimeInterpolator timeInterpolator) {
        this.B |= 1;
        ArrayList<Transition> children = this.x;
        if (children != null) {
            int size = children.size();
            for (int i = 0; i < size; i++) {
                this.x.get(i).B(timeInterpolator);
            }
        }
        // The interpolator is kept so that I() can pass it to children added later, since bit 1 is
        // set.
        this.d_3 = timeInterpolator;
    }

    // 0 runs the children together, 1 runs them one after another
    public final void L(int i) {
        // Any value other than 0 or 1 throws AndroidRuntimeException and leaves y unchanged.
        if (i == 0) {
            this.y = true;
        } else if (i == 1) {
            this.y = false;
        } else {
            throw new AndroidRuntimeException(MiscHelper.concatWithInt("Invalid parameter for TransitionSet ordering: ", i));
        }
    }
}
