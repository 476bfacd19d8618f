/*
 * Builds the words database by running the learnchinese.sql asset statement by statement.
 * SQLiteOpenHelper calls onCreate only when it creates a new database, which happens on the first
 * getWritableDatabase, as called from DatabaseAccess.open.
 */
package com.selreno.learnchinese.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Creates the words database from the script learnchinese.sql in assets, one statement per
 * ';' that ends a line.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "learnchinese.db";
    private static final int DATABASE_VERSION = 1;

    private Context context;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The delimiter splits only where a ';' is followed by optional spaces and a line break,
        // so a semicolon inside a line, as in a quoted value, stays in its statement.
        try (InputStream in = context.getAssets().open("learnchinese.sql");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n")) {
            while (scanner.hasNext()) {
                String statement = scanner.next().trim();
                if (!statement.isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read learnchinese.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
