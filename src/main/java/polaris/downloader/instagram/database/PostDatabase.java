/*
 * A Room database holding one PostEntity table at schema version 1; postDao gives its queries.
 */
package polaris.downloader.instagram.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {PostEntity.class}, version = 1, exportSchema = false)
public abstract class PostDatabase extends RoomDatabase {
    public abstract PostDao postDao();
}
