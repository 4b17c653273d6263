/*
 * Declares runTask, which takes a Task2 and returns its result type.
 */
package unnamed;

public interface SynchronizationGuard {
    <T> T runTask(Task2<T> task);

    interface Task2<T> {
        T execute();
    }
}
