package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Adds the `payload_encoding` column to the events table.
 */
public final class AddPayloadEncodingMigration implements EventStoreSchema.Migration {
    @Override
    public final void migrate(SQLiteDatabase db) {
        // Existing rows get NULL in the new column. SQLite rejects a second run because the column
        // already exists.
        db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
