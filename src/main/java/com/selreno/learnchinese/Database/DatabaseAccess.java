package com.selreno.learnchinese.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selreno.learnchinese.Adapters_DataClass.DataModel;

import java.util.ArrayList;

/**
 * One shared access to the words database. Callers open it for their query and close it after.
 */
public class DatabaseAccess {

    private static DatabaseAccess instance;
    private DatabaseOpenHelper openHelper;
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context.getApplicationContext());
    }

    public static synchronized DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * The alphabetical vocabulary, each row with its letter heading in SubCategory.
     */
    public ArrayList<DataModel> getAllData() {
        return query("SELECT * FROM words WHERE Category_name = ? ORDER BY English_words",
                "Alphabetical");
    }

    /**
     * The words of the category with the given English name.
     */
    public ArrayList<DataModel> getSubCategory(String subCategory) {
        return getRows("Category", subCategory);
    }

    /**
     * The lines of the phrase topic or conversation with the given English name.
     */
    public ArrayList<DataModel> getPhraseCategory(String phraseCategory) {
        return getRows("Phrases", phraseCategory);
    }

    /**
     * The rows of one group (such as "Definition") of the grammar item or tense named name.
     */
    public ArrayList<DataModel> getExpandListData(String name, String group) {
        return getRows(name, group);
    }

    private ArrayList<DataModel> getRows(String categoryName, String subCategory) {
        return query("SELECT * FROM words WHERE Category_name = ? AND SubCategory = ? ORDER BY ID",
                categoryName, subCategory);
    }

    private ArrayList<DataModel> query(String sql, String... args) {
        ArrayList<DataModel> list = new ArrayList<DataModel>();
        Cursor cursor = database.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            list.add(new DataModel(
                    cursor.getString(cursor.getColumnIndexOrThrow("Category_name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("Urdu_words")),
                    cursor.getString(cursor.getColumnIndexOrThrow("English_words")),
                    cursor.getString(cursor.getColumnIndexOrThrow("Transliteration_urdu")),
                    cursor.getString(cursor.getColumnIndexOrThrow("SubCategory")),
                    cursor.getString(cursor.getColumnIndexOrThrow("chineselang")),
                    cursor.getString(cursor.getColumnIndexOrThrow("chineselangtrans"))));
        }
        cursor.close();
        return list;
    }
}
