/*
 * Writes events and their metadata into the events and event_metadata tables, reads them back by
 * transport context, and keeps running counts of dropped events. Every call opens the database
 * through getDatabase, and persist and recordDropped each run in their own transaction, while
 * loadEvents works on a database the caller passes in. A context is matched on backend name,
 * priority ordinal and Base64 extras, the same encoding that persist writes.
 */
package transport.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import transport.EventStoreSchema;
import transport.metrics.DropReason;
import transport.runtime.EventInternal;
import transport.runtime.TransportContext;

/** The SQLite event store over the EventStoreSchema tables; extras are kept as Base64 text. */
public final class SQLiteEventStore {
    public final EventStoreSchema schema;
    public final EventStoreConfig config;

    public SQLiteEventStore(EventStoreSchema schema, EventStoreConfig config) {
        this.schema = schema;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        // getWritableDatabase opens the file on first use, which is when the schema's onCreate or
        // onUpgrade runs.
        return schema.getWritableDatabase();
    }

    /** Stores the event and its metadata in one transaction; returns the event's id. */
    public long persist(TransportContext context, EventInternal event) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("backend_name", context.backendName);
            // The ordinal is what gets stored, so reordering Priority changes what saved rows
            // mean.
            values.put("priority", context.priority.ordinal());
            // Null extras become SQL NULL, and for example the bytes 01 02 are stored as "AQI=".
            values.put("extras", context.extras == null ? null : Base64.getEncoder().encodeToString(context.extras));
            values.put("transport_name", event.transportName);
            values.put("timestamp_ms", event.eventMillis);
            values.put("uptime_ms", event.uptimeMillis);
            values.put("payload", event.payload);
            values.put("code", event.code);
            long id = db.insertOrThrow("events", null, values);
            // This loop runs after the event insert because each metadata row needs the new event
            // id.
            for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
                values = new ContentValues();
                values.put("event_id", id);
                values.put("name", entry.getKey());
                values.put("value", entry.getValue());
                db.insertOrThrow("event_metadata", null, values);
            }
            // If any insert throws, this line is skipped and endTransaction rolls back, so an
            // event is never stored without its metadata.
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    /** Up to limit events of exactly this context, oldest first, without their metadata. */
    public List<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        List<PersistedEvent> events = new ArrayList<>();
        // IFNULL turns a stored NULL into "" and empty extras also encode to "", so null and empty
        // extras find the same rows.
        String extras = context.extras == null ? "" : Base64.getEncoder().encodeToString(context.extras);
        try (Cursor cursor = db.query("events", new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload", "code"},
                "backend_name = ? AND priority = ? AND IFNULL(extras, '') = ?",
                new String[] {context.backendName, String.valueOf(context.priority.ordinal()), extras},
                null, null, "_id", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                // Column indices follow the projection (0 _id through 5 code), not the
                // constructor's argument order, and a NULL code reads back as null rather than 0.
                EventInternal event = new EventInternal(cursor.getString(1), cursor.getBlob(4), cursor.getLong(2),
                        cursor.getLong(3), cursor.isNull(5) ? null : cursor.getInt(5), Collections.emptyMap());
                events.add(new PersistedEvent(cursor.getLong(0), context, event));
            }
        }
        return events;
    }

    /** "(1,2,3)" from the ids, given as numbers. */
    public static String toIdList(Iterable<?> items) {
        StringBuilder sb = new StringBuilder("(");
        for (Object item : items) {
            // Before the first item only "(" is present, so every later item gets a comma in
            // front: [1,2,3] gives "(1,2,3)" and no items give "()".
            sb.append(sb.length() > 1 ? "," : "");
            // A non-Number item throws ClassCastException, and fractions are cut off, so 2.7
            // becomes 2.
            sb.append(((Number) item).longValue());
        }
        return sb.append(')').toString();
    }

    /** Adds count to the dropped total of the log source and reason. */
    public void recordDropped(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            SQLiteStatement update = db.compileStatement(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
            update.bindLong(1, count);
            update.bindString(2, logSource);
            update.bindLong(3, reason.code);
            // No row exists yet for this source and reason, so one is inserted with count as its
            // total. With an existing total of 3 and count 2, the update above gives 5 instead.
            if (update.executeUpdateDelete() == 0) {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.code);
                values.put("events_dropped_count", count);
                db.insertOrThrow("log_event_dropped", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
