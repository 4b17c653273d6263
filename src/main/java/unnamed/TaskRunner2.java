package unnamed;

/**
 * runTask returns whatever the task's execute() returns.
 */
public interface TaskRunner2 {
    <T> T runTask(Task2<T> task);

    interface Task2<T> {
        T execute();
    }
}
