package unnamed;

import java.io.File;

/** A stored entry with its source, file and key. */
public abstract class StorageEntry {
    /**
     * The class holds no state; subclasses supply the source, key and file.
     */
    public abstract EntrySource getSource();

    public abstract String getKey();

    public abstract File getFile();
}
