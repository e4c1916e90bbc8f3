/*
 * Answers whether any stored event belongs to a given event context, as a unit of database work
 * run against the holder's store.
 */
package androidx;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ContextEventExistsQuery implements DatabaseWork {

    public final EventStoreHolder dbHolder;

    public final EventContext eventContext;

    public ContextEventExistsQuery(EventStoreHolder dbHolder, EventContext eventContext) {
        this.dbHolder = dbHolder;
        this.eventContext = eventContext;
    }

    @Override
    public final Object execute() {
        EventDatabase store = this.dbHolder.store;
        SQLiteDatabase db = store.getDatabase();
        // The context id lookup and the event query both run inside this one transaction.
        db.beginTransaction();
        try {
            Long l = store.findContextId(db, this.eventContext);
            Boolean bool;
            String[] selectionArgs;
            // An unknown context has no events, so false is returned without querying; for context
            // id 42 the query runs with the argument "42", and LIMIT 1 stops at the first match.
            if (l == null) {
                bool = Boolean.FALSE;
            } else {
                selectionArgs = new String[]{Long.toString(l.longValue())};
                Cursor c = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", selectionArgs);
                try {
                    bool = c.moveToNext();
                } finally {
                    c.close();
                }
            }
            // Marked successful before returning so the endTransaction in finally commits; an
            // exception skips this line and the transaction rolls back.
            db.setTransactionSuccessful();
            return bool.booleanValue();
        } finally {
            db.endTransaction();
        }

    }
}
