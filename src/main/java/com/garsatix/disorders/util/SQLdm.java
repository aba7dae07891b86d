/*
 * openDatabase copies the asset into getDatabasePath in 8 KB chunks only when no file is there
 * yet, then opens the file either way, so later calls just open it.
 */
package com.garsatix.disorders.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the bundled tips database where LitePal opens it (the name litepal.xml gives), once.
 */
public class SQLdm {
    public static final String DB_NAME = "sleep_tips.db";

    public SQLiteDatabase openDatabase(Context context) {
        File db = context.getDatabasePath(DB_NAME);
        if (!db.exists()) {
            db.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(db)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Removing a half-written copy lets the next call copy again; this call then opens
                // a new empty file instead.
                db.delete();
            }
        }
        return SQLiteDatabase.openOrCreateDatabase(db, null);
    }
}
