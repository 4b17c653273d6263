// Stand-in for the callback of an image SDK's background task (not served): told when the task is done.
package unnamed;

public interface Task2 {
    void onComplete();
}
