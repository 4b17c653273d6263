// Stand-in for two members of an image SDK (not served) that R8 merged under one name: a background
// task's work (run, as ImageRotationTask does it) and the callback told when a task is done (onComplete,
// as StackBlurTask calls it). Each implementation overrides the one it is.
package unnamed;

public interface ImageTask {
    default void run() {
    }

    default void onComplete() {
    }
}
