package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.Method;

/**
 * Library internals the decompiler merged into RunnableDispatcher; they use non-public members of
 * AndroidX core (ActivityCompat's recreate job with its package-private ActivityRecreator, which
 * relaunches the activity through the framework's ActivityThread) and stay out of the build
 * (build/left-out.txt).
 */
public final class RunnableDispatcherLibraryParts {
    private RunnableDispatcherLibraryParts() {
    }

    /**
     * RunnableDispatcher kind 2 as the decompiler found it; the kind now calls
     * ActivityCompat.recreate, which runs the library's own recreator.
     */
    public static void recreate(Object target) {
        Activity activity = (Activity)target;
        int requestCode = PermissionRequester.requestCode;
        // A finishing activity is left alone.
        if (!activity.isFinishing()) {
            int sdkInt = Build.VERSION.SDK_INT;
            boolean recreated = false;
            // Before API 28 the activity is relaunched through ActivityThread via reflection;
            // any failure falls back to a plain recreate()
            relaunch: {
                // From API 28, recreate() is used directly.
                if (sdkInt >= 28) {
                    Class<?> threadClass = ActivityRecreateHelper.activityThreadClass;
                    activity.recreate();
                } else {
                    Class<?> threadClass = ActivityRecreateHelper.activityThreadClass;
                    // Only API 26 and 27 request a relaunch through the reflected method.
                    // Earlier levels call recreate() while the lifecycle callbacks are
                    // registered.
                    boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                    Method relaunchMethod = ActivityRecreateHelper.requestRelaunchMethod;
                    // If a needed reflective handle is missing, this falls back to a plain
                    // recreate().
                    if (needsRelaunch && relaunchMethod == null
                            || ActivityRecreateHelper.performStopTwoParams == null && ActivityRecreateHelper.performStopThreeParams == null) {
                        break relaunch;
                    }

                    try {
                        Object token = ActivityRecreateHelper.tokenField.get(activity);
                        if (token == null) {
                            break relaunch;
                        }

                        Object activityThread = ActivityRecreateHelper.mainThreadField.get(activity);
                        if (activityThread == null) {
                            break relaunch;
                        }

                        Application application = activity.getApplication();
                        // Registered before relaunching, so the callbacks observe the
                        // lifecycle changes the relaunch causes.
                        ActivityRecreateHelper.LifecycleCheckCallbacks callbacks = new ActivityRecreateHelper.LifecycleCheckCallbacks(activity);
                        application.registerActivityLifecycleCallbacks(callbacks);
                        Handler mainHandler = ActivityRecreateHelper.mainHandler;
                        mainHandler.post(new RecreatingTokenSetter(callbacks, token));
                        try {
                            if (needsRelaunch) {
                                // The nine arguments must match the reflected method's
                                // parameters in order, with the token first.
                                Object[] arguments = new Object[]{token, null, null, 0, false, null, null, false, false};
                                relaunchMethod.invoke(activityThread, arguments);
                            } else {
                                activity.recreate();
                            }
                        } finally {
                            // Runs in finally, so the callbacks are always scheduled for
                            // removal, even when invoke throws.
                            mainHandler.post(new CallbacksUnregisterer(application, callbacks));
                        }
                    } catch (Throwable e) {
                        break relaunch;
                    }
                }

                // Reached only if no step above broke out of the block.
                recreated = true;
            }

            if (!recreated) {
                activity.recreate();
            }
        }
    }
}
