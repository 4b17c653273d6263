/*
 * Binds a DataCollectionComponents logger to a fixed level and two flags. Each method passes those
 * three values, a message and three argument slots to the logger's log method, with null in each
 * slot it has no argument for.
 */
package unnamed;

public final class TaggedLogger
{
  public final DataCollectionComponents logger;

  public final int level;

  public final boolean showStack;

  public final boolean showTimestamp;

  public TaggedLogger(DataCollectionComponents logger, int level,
                      boolean showStack, boolean showTimestamp)
  {
    this.logger = logger;
    this.level = level;
    this.showStack = showStack;
    this.showTimestamp = showTimestamp;
  }

  public final void log(String message)
  {
    DataCollectionComponents logger = this.logger;
    logger.log(this.level, this.showStack, this.showTimestamp,
        message, null, null, null);
  }

  public final void logWithArg(Object arg, String message)
  {
    DataCollectionComponents logger = this.logger;
    logger.log(this.level, this.showStack, this.showTimestamp,
        message, arg, null, null);
  }

  public final void logWithTwoArgs(Object arg1, Object arg2, String message)
  {
    DataCollectionComponents logger = this.logger;
    logger.log(this.level, this.showStack, this.showTimestamp,
        message, arg1, arg2, null);
  }

  /**
   * Unlike the other methods, this one takes the message first and fills all three slots.
   */
  public final void logFormatted(String format, Object arg1, Object arg2,
                                 Object arg3)
  {
    DataCollectionComponents logger = this.logger;
    logger.log(this.level, this.showStack, this.showTimestamp,
        format, arg1, arg2, arg3);
  }
}
