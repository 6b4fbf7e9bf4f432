package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database's schema steps, 1 to 2 (tag 7) and 2 to 3 (tag 8). Their statements are not in
 * the project, so no step runs here; an older database that does not match version 3 then fails
 * Room's schema check on open. A fresh install creates version 3 directly and never calls this.
 */
public final class SchemaMigration extends Migration {
    public final int tag;

    public SchemaMigration(int startVersion, int endVersion, int tag) {
        super(startVersion, endVersion);
        this.tag = tag;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
