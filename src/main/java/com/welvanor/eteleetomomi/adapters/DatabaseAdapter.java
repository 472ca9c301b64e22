/*
 * Gives access to a prebuilt SQLite file shipped in assets, copied into the app's databases folder
 * when it is missing or when the version saved in Shared is below db_version. Callers take the
 * single instance from getInstance, call open, run queries on the db field, then call close. Each
 * query picks the _en table or the other from isEnglish and maps rows to Category or SubCat. Read
 * errors are printed, and an empty or partly filled result is returned. The helper's own create
 * and upgrade hooks are empty; the file copy is the only schema setup.
 */
package com.welvanor.eteleetomomi.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.entities.Category;
import com.welvanor.eteleetomomi.entities.SubCat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseAdapter extends SQLiteOpenHelper {

    /**
     * Compared with the version stored in Shared. Raising it makes the next construction replace
     * the device file with the asset copy, so Favs values saved in the old file are overwritten.
     */
    private static final int db_version = 6;
    private static final String db_name = "public_info.db";

    private static final String key_id = "Id";
    private static final String key_subCat_id = "SubCatId";
    private static final String key_sea = "Sea";
    private static final String key_title = "Title";
    private static final String key_desc = "Desc";
    private static final String key_short_desc = "ShortDesc";
    private static final String key_page = "Page";
    private static final String key_count = "Count";
    private static final String key_favs = "Favs";
    private static String TAG = "DatabaseAdapter";
    /**
     * Built once from the application context and shared by every caller.
     */
    private static DatabaseAdapter instance;

    private Context context;

    private static String db_location;
    private static final String table_sub_cat = "Sub_cat";
    private static final String table_category = "Category";
    private static final String table_sub_cat_en = "Sub_cat_en";
    private static final String table_category_en = "Category_en";
    private SQLiteDatabase db;
    private Shared shared;


    public static DatabaseAdapter getInstance(Context context) {
        if (instance == null)
            instance = new DatabaseAdapter(context.getApplicationContext());
        return instance;
    }

    public DatabaseAdapter(Context context) {
        // The helper is given version 1, which is separate from db_version. open() opens the file
        // directly rather than through the helper.
        super(context, db_name, null, 1);
        this.context = context;
        shared = new Shared(context);
        // Every file path below is built from the app's databases folder.
        db_location = context.getDatabasePath(db_name).getParent() + "/";
        // The asset copy runs when the stored version is older or the file is missing, and then
        // the new version is stored.
        if (shared.getDbVersion() < db_version || !db_exists()) {
            check_database();
            shared.setDbVersion(db_version);
        }
    }

    /**
     * check if DB exist in Application Folder
     *
     * @return true if exists false if not
     */
    private boolean db_exists() {
        // Returns false when the existence check throws.
        boolean db = false;
        String full_path = db_location + db_name;
        try {
            db = new File(full_path).exists();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
        return db;
    }

    /**
     * copy the bundled DB from assets into the Application Folder,
     * replacing any existing one
     */
    private void check_database() {
        try {
            // The folder is created if absent and any existing file is deleted, so the copy always
            // starts from an empty file.
            File file = new File(db_location);
            if (!file.exists()) {
                file.mkdir();
            }
            String full_path = db_location + db_name;

            File file1 = new File(full_path);
            if (file1.exists())
                file1.delete();

            InputStream i = context.getAssets().open(db_name);
            OutputStream o = new FileOutputStream(full_path);

            copy_db(i, o);
        } catch (Exception x) {

        }
    }

    /**
     * copy Db
     */
    private void copy_db(InputStream i, OutputStream o) {
        // Copies in 1 KB chunks until read returns -1 at the end of the stream. A 2500-byte asset
        // is written as 1024, 1024 and 452 bytes.
        byte[] buffer = new byte[1024];
        int length;
        try {
            while ((length = i.read(buffer)) > 0) {
                o.write(buffer, 0, length);
            }
            o.flush();
            o.close();
            i.close();

        } catch (Exception x) {
            Log.e(TAG, "" + x.getMessage());
        }
    }


    public void open() {
        try {
            // An open handle is reused. The file is opened read-write because update_sub_cat
            // writes through the same handle.
            if (db == null || !db.isOpen()) {
                String path = db_location + db_name;
                db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        // Only the database handle is closed; the instance stays usable, and the next open()
        // reopens the file.
        if (this.db != null)
            this.db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public ArrayList<Category> getCategories(boolean isEnglish) {
        ArrayList<Category> result = new ArrayList<>();
        try {
            String query = "SELECT * FROM " + (isEnglish ? table_category_en : table_category) + " ORDER BY " +
                    key_id;
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    Category category = new Category();
                    category.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                    category.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                    category.setCount(cursor.getInt(cursor.getColumnIndex(key_count)));
                    result.add(category);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Rows are read by their SubCatId column, in Id order, with LIMIT and an OFFSET added only
     * when the offset is not zero. With limit 10 and offset 20 this returns the 21st to 30th rows.
     * Only Id, Title and Favs are read, so other SubCat fields keep their defaults.
     */
    public ArrayList<SubCat> getSubCat(int catId, int limit, int offset, boolean isEnglish) {
        ArrayList<SubCat> result = new ArrayList<>();
        try {
            String query = "SELECT " + key_id + "," + key_title + "," + key_favs + " from " +
                    (isEnglish ? table_sub_cat_en : table_sub_cat) + " WHERE " + key_subCat_id + " = " + catId +
                    " ORDER BY " +
                    key_id + " LIMIT " + limit;
            if (offset != 0) {
                query += " OFFSET  " + offset;
            }

            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    SubCat subCat = new SubCat();
                    subCat.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                    subCat.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                    subCat.setFavs(cursor.getInt(cursor.getColumnIndex(key_favs)));
                    result.add(subCat);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The UPDATE is sent through rawQuery, whose cursor runs its statement only when first moved.
     * moveToFirst is therefore what applies the change. This method has no catch, so SQL errors
     * reach the caller.
     */
    public void update_sub_cat(int state, int subCatId, boolean isEnglish) {
        String query = "UPDATE " + (isEnglish ? table_sub_cat_en : table_sub_cat) + " SET " + key_favs + " = " + state
                + " WHERE " + key_id + " = " + subCatId;


        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Returns a SubCat with default fields when no row has the id. If several rows match, the last
     * one read wins.
     */
    public SubCat getSubCatById(int id, boolean isEnglish) {
        SubCat subCat = new SubCat();
        try {
            String query = "SELECT * FROM " + (isEnglish ? table_sub_cat_en : table_sub_cat) + " WHERE " + key_id + " = " + id;

            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    subCat.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                    subCat.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                    subCat.setDesc(cursor.getString(cursor.getColumnIndex(key_desc)));
                    subCat.setShortDesc(cursor.getString(cursor.getColumnIndex(key_short_desc)));
                    subCat.setPage(cursor.getInt(cursor.getColumnIndex(key_page)));
                    subCat.setSea(cursor.getString(cursor.getColumnIndex(key_sea)));
                    subCat.setFavs(cursor.getInt(cursor.getColumnIndex(key_favs)));
                    subCat.setSubCatId(cursor.getInt(cursor.getColumnIndex(key_subCat_id)));

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subCat;
    }

    /**
     * Filters on the SubCatId column, the same column getSubCat filters by category id, so the
     * results come from one group. ORDER BY RANDOM gives up to ten different rows on each call,
     * without Favs.
     */
    public ArrayList<SubCat> getRelatedSubCat(int subCatId, boolean isEnglish) {
        ArrayList<SubCat> result = new ArrayList<>();
        try {
            String query = "SELECT " + key_id + "," + key_title + " FROM " + (isEnglish ? table_sub_cat_en : table_sub_cat) + " WHERE " + key_subCat_id + " = " + subCatId +
                    " ORDER BY RANDOM() limit 10";

            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    SubCat subCat = new SubCat();
                    subCat.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                    subCat.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                    result.add(subCat);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Matches rows whose Title or Desc contains the text anywhere; SQLite's LIKE ignores case only
     * for ASCII letters. An empty text gives the pattern %%, which matches every row where either
     * column is non-null. A % or _ in the text acts as a wildcard. Paging works as in getSubCat.
     */
    public ArrayList<SubCat> searchRequest(String searchText, int limit, int offset, boolean isEnglish) {
        ArrayList<SubCat> result = new ArrayList<>();
        try {
            String query = "SELECT " + key_id + "," + key_title + "," + key_favs + " from " +
                    (isEnglish ? table_sub_cat_en : table_sub_cat) + " WHERE (" + key_title + " like ?" +
                    " OR " + key_desc + " like ?)" +
                    " ORDER BY " + key_id + " LIMIT " + limit;

            if (offset != 0)
                query += " OFFSET " + offset;

            // search text is bound as an argument, not concatenated into the SQL
            String pattern = "%" + searchText + "%";
            Cursor cursor = db.rawQuery(query, new String[]{pattern, pattern});
            cursor.moveToFirst();
            if (cursor.moveToFirst()) {
                do {
                    SubCat subCat = new SubCat();
                    subCat.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                    subCat.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                    subCat.setFavs(cursor.getInt(cursor.getColumnIndex(key_favs)));
                    result.add(subCat);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns rows whose Favs is exactly 1, in Id order, paged the same way as getSubCat.
     */
    public ArrayList<SubCat> getFavorites(int limit, int offset, boolean isEnglish) {
        ArrayList<SubCat> result = new ArrayList<>();
        try {
            String query = "SELECT " + key_id + "," + key_title + "," + key_favs + " from " +
                    (isEnglish ? table_sub_cat_en : table_sub_cat) + " WHERE " + key_favs + " = 1" + " ORDER BY " + key_id +
                    " LIMIT " +
                    limit;

            if (offset != 0)
                query += " OFFSET " + offset;

            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            if (cursor.moveToFirst()) {
                do {
                    SubCat subCat = new SubCat();
                    subCat.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                    subCat.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                    subCat.setFavs(cursor.getInt(cursor.getColumnIndex(key_favs)));
                    result.add(subCat);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns a Category with default fields when no row has the id.
     */
    public Category get_cat_by_id(int id, boolean isEnglish) {
        Category category = new Category();
        try {
            String query = "SELECT * FROM " + (isEnglish ? table_category_en : table_category) + " WHERE " + key_id + " = " + id;
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    category.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                    category.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                    category.setCount(cursor.getInt(cursor.getColumnIndex(key_count)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return category;
    }
}
