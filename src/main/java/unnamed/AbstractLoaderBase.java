/*
 * Abstract class that adds no members of its own to BaseCollection.
 */
package unnamed;

public abstract class AbstractLoaderBase extends BaseCollection {}
