/*
 * Caches the processor count the JVM reports, read once at class load.
 */
package unnamed;

public final class ProcessorInfo {
  public static final int cpuCount = Runtime.getRuntime().availableProcessors();

}
