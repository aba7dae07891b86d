// Small stand-in replacement for the LitePal library's LitePalSupport, written for this app.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void setBaseObjId(long id) {
        baseObjId = id;
    }

    /** Inserts this object as a new row; returns true on success and sets the id. */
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
            long id;
            synchronized (LitePal.class) {
                id = LitePal.database().insert(table, "id", values);
            }
            if (id == -1) return false;
            baseObjId = id;
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}
