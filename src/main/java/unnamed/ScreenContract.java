/*
 * Declares a contract whose methods take Kotlin reflection types such as ClassId, Name and
 * ClassLiteralValue. ScreenListener.bindScreen yields ScreenCallbacks.
 * ScreenCallbacks.createObserver yields a ScreenObserver, and ScreenCallbacks.subscribe and
 * ScreenObserver.observe both yield ScreenCallbacks again, so implementations can nest to any
 * depth. Each nested interface also has a no-argument dismiss or finish method.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public interface ScreenContract {

    interface ScreenListener {

        void dismiss();

        ScreenCallbacks bindScreen(ClassId screen, SourceElement lifecycleOwner);
    }

    interface ScreenCallbacks {

        void finish();

        ScreenObserver createObserver(Name name);

        void onChange(Name x, ClassId prevScreen, Name y);

        ScreenCallbacks subscribe(ClassId screen, Name key);

        void initialize(Object value, Name platformView);

        void begin(Name y, ClassLiteralValue value);
    }

    interface ScreenObserver {

        void finish();

        ScreenCallbacks observe(ClassId screen);

        void accept(Object value);

        void select(ClassId screen, Name name);

        void push(ClassLiteralValue value);
    }

    KotlinClassHeader obtainScreen();

    void onViewAttached(KotlinJvmBinaryClass.MemberVisitor presenter);

    void addScreenListener(ScreenListener listener);

    ClassId getScreenState();

    String getScreenTitle();
}
