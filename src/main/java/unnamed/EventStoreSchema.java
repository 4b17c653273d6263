package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The event store's database schema and its migrations.
 */
public final class EventStoreSchema {
    private EventStoreSchema() {
    }

    /**
     * One step of the schema upgrade.
     */
    public interface Migration {
        void migrate(SQLiteDatabase db);
    }
}
