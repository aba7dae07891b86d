// Small stand-in replacement for the LitePal library, written for this app (only the calls it makes).
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Maps model classes to SQLite tables through reflection: the first query or save for a class
 * creates its table from the model's fields, and queries read rows back into new instances. Unlike
 * LitePal, only public fields of five types become columns.
 */
public class LitePal {
    private static Context appContext;
    private static SQLiteDatabase db;
    private static final Set<String> createdTables = new HashSet<>();

    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (db != null) db.close();
        db = null;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new Query(-1).find(modelClass);
    }

    public static Query limit(int limit) {
        return new Query(limit);
    }

    /** A query with a limit (-1: none) and an optional offset; rows come ordered by id. */
    public static class Query {
        private final int limit;
        private int offset = 0;

        private Query(int limit) {
            this.limit = limit;
        }

        public Query offset(int offset) {
            this.offset = offset;
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            SQLiteDatabase database = database();
            String table = ensureTable(modelClass);
            String sql = "SELECT * FROM " + table + " ORDER BY id";
            if (limit >= 0 || offset > 0) sql += " LIMIT " + limit + " OFFSET " + Math.max(0, offset);
            List<T> result = new ArrayList<>();
            Cursor c = database.rawQuery(sql, null);
            try {
                while (c.moveToNext()) {
                    T item = modelClass.newInstance();
                    for (Field f : columnFields(modelClass)) {
                        int col = c.getColumnIndex(f.getName().toLowerCase());
                        if (col < 0 || c.isNull(col)) continue;
                        Class<?> t = f.getType();
                        if (t == String.class) f.set(item, c.getString(col));
                        else if (t == int.class) f.setInt(item, c.getInt(col));
                        else if (t == long.class) f.setLong(item, c.getLong(col));
                        else if (t == boolean.class) f.setBoolean(item, c.getInt(col) != 0);
                        else if (t == double.class) f.setDouble(item, c.getDouble(col));
                    }
                    result.add(item);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot fill " + modelClass.getName(), e);
            } finally {
                c.close();
            }
            return result;
        }
    }

    /** The open database, opened on first use under the name given in assets/litepal.xml. */
    public static synchronized SQLiteDatabase database() {
        if (db == null || !db.isOpen()) {
            if (appContext == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
            java.io.File file = appContext.getDatabasePath(dbName() + ".db");
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(file, null);
            createdTables.clear();
        }
        return db;
    }

    private static String dbName() {
        String name = null;
        try (InputStream in = appContext.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
                if (ev == XmlPullParser.START_TAG && "dbname".equals(p.getName())) {
                    name = p.getAttributeValue(null, "value");
                    break;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Cannot read assets/litepal.xml", e);
        }
        if (name == null || name.trim().isEmpty()) throw new IllegalStateException("No dbname in litepal.xml");
        name = name.trim();
        return name.endsWith(".db") ? name.substring(0, name.length() - 3) : name;
    }

    /** Creates the model's table when missing and returns its name. */
    public static synchronized String ensureTable(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        if (createdTables.contains(table)) return table;
        // CREATE TABLE IF NOT EXISTS leaves an existing table unchanged, so a field added later
        // gets no column; LitePal itself alters tables when the version in litepal.xml rises, and
        // this stub never reads that version.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columnFields(modelClass)) {
            Class<?> t = f.getType();
            String type = t == String.class ? "TEXT" : t == double.class ? "REAL" : "INTEGER";
            sql.append(", ").append(f.getName().toLowerCase()).append(' ').append(type);
        }
        database().execSQL(sql.append(')').toString());
        createdTables.add(table);
        return table;
    }

    /** Public non-static String/int/long/boolean/double fields declared below LitePalSupport. */
    public static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        // getFields returns only public fields, while LitePal also maps private fields.
        for (Field f : modelClass.getFields()) {
            Class<?> t = f.getType();
            if (Modifier.isStatic(f.getModifiers())) continue;
            if (LitePalSupport.class.isAssignableFrom(f.getDeclaringClass()) && f.getDeclaringClass() != LitePalSupport.class
                    && (t == String.class || t == int.class || t == long.class || t == boolean.class || t == double.class)
                    && !f.getName().equalsIgnoreCase("id")) {
                fields.add(f);
            }
        }
        return fields;
    }
}
