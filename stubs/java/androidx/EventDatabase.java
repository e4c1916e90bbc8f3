// Stand-in for DataTransport's SQLite store.
package androidx;
import android.database.sqlite.SQLiteDatabase;
public class EventDatabase extends android.database.sqlite.SQLiteOpenHelper {
  public EventDatabase(android.content.Context c, String n) { super(c, n, null, 1); }
  public void onCreate(SQLiteDatabase db) {
    // Only ids and a name; DataTransport's tables hold more columns.
    db.execSQL("CREATE TABLE contexts (_id INTEGER PRIMARY KEY, name TEXT)");
    db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
  }
  public void onUpgrade(SQLiteDatabase db, int a, int b) {}
  public SQLiteDatabase getDatabase() { return getWritableDatabase(); }
  public Long findContextId(SQLiteDatabase db, EventContext e) {
    try (var c = db.rawQuery("SELECT _id FROM contexts WHERE name = ?", new String[]{e.name})) { return c.moveToNext() ? c.getLong(0) : null; }
  }
}
