/*
 * Wraps a ResultObserver as a ValueConsumer: each accepted value goes to onResult as a
 * TaskResult.Result, with null replaced by a Result built from -3.
 */
package unnamed;

public final class TaskResultConsumer implements ValueConsumer
{
  public final ResultObserver observer;

  public TaskResultConsumer(ResultObserver observer)
  {
    this.observer = observer;
  }

  @Override
  public final void accept(Object obj)
  {
    // A value of any other type fails this cast with ClassCastException.
    TaskResult.Result result = (TaskResult.Result) obj;
    if (result == null)
    {
      result = new TaskResult.Result(-3);
    }
    ResultObserver observer = this.observer;
    observer.onResult(result);
  }
}
