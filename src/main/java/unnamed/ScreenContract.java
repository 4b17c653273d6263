package unnamed;

public interface ScreenContract {

    /**
     * bindScreen hands back the ScreenCallbacks for the given screen and lifecycle owner.
     */
    interface ScreenListener {

        void dismiss();

        ScreenCallbacks bindScreen(ClassId2 screen, f53 lifecycleOwner);
    }

    /**
     * subscribe and observe both return ScreenCallbacks, so calls on the two interfaces can be
     * chained.
     */
    interface ScreenCallbacks {

        void finish();

        ScreenObserver createObserver(mh2 name);

        void onChange(mh2 x, ClassId2 prevScreen, mh2 y);

        ScreenCallbacks subscribe(ClassId2 screen, mh2 key);

        void initialize(Object value, mh2 platformView);

        void begin(mh2 y, x10 value);
    }

    interface ScreenObserver {

        void finish();

        ScreenCallbacks observe(ClassId2 screen);

        void accept(Object value);

        void select(ClassId2 screen, mh2 name);

        void push(x10 value);
    }

    bx1 obtainScreen();

    void onViewAttached(m0 presenter);

    void addScreenListener(ScreenListener listener);

    ClassId2 getScreenState();

    String getScreenTitle();
}
