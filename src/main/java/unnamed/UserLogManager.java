/*
 * Keeps one active UserLogger, which writes to a file obtained from the FileStore, or uses the
 * shared no-op logger when no file is set.
 */
package unnamed;

import java.io.File;

public final class UserLogManager {

  public final FileStore fileStore;
  public UserLogger logger;

  public static final NoOpLogger NO_OP = new NoOpLogger();

  public UserLogManager(final FileStore fileStore) {
    this.fileStore = fileStore;
    this.logger = NO_OP;
  }

  public UserLogManager(final FileStore fileStore, final String filePath) {
    this(fileStore);
    setLogFile(filePath);
  }

  /**
   *  This API will close the older log file and will open the new one.
   * */

  public void setLogFile(String name) {
    logger.close();
    // Falling back to NO_OP first means a null name, or a failure opening the new file, leaves a
    // usable logger in place of the closed one.
    logger = NO_OP;
    if(name == null) {
      return;
    }
    File file = fileStore.getFile(name, "userlog");
    logger = new FileUserLogger(file);
  }

  public static final class NoOpLogger implements UserLogger {
    @Override
    public void log(long timestamp, String label) {}

    @Override
    public void close() {}

    @Override
    public String getPath() { return null; }
  }
}
