// Small stand-in replacement for the LitePal library's LitePalSupport, written for this app.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/**
 * Each save() inserts a new row and leaves the id unset, unlike LitePal, which updates an already
 * saved object and assigns its id.
 */
public class LitePalSupport {
    /** Inserts this object as a new row; returns true on success. */
    public boolean save() {
        try {
            String table = LitePal.ensureTable(getClass());
            ContentValues values = new ContentValues();
            for (Field f : LitePal.columnFields(getClass())) {
                String col = f.getName().toLowerCase();
                Object v = f.get(this);
                if (v == null) values.putNull(col);
                else if (v instanceof String) values.put(col, (String) v);
                else if (v instanceof Integer) values.put(col, (Integer) v);
                else if (v instanceof Long) values.put(col, (Long) v);
                else if (v instanceof Boolean) values.put(col, ((Boolean) v) ? 1 : 0);
                else if (v instanceof Double) values.put(col, (Double) v);
            }
            synchronized (LitePal.class) {
                return LitePal.database().insert(table, "id", values) != -1;
            }
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}
