/*
 * Abstract source of a current time and a range's start and end.
 */
package unnamed;

public abstract class TimeRangeSource {

   public abstract long getNow();

   public abstract long getStart();

   public abstract long getEnd();
}
