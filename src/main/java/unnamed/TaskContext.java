package unnamed;

/**
 * The context a scheduled task runs in; told after each task.
 */
public interface TaskContext {
    void afterTask();
}
