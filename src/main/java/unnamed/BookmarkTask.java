/*
 * Runs one bookmark operation per instance. doInBackground opens the database, runs the case
 * chosen by the first argument and closes it; onPostExecute then hands the result to the listener
 * on the main thread. An AsyncTask can be executed only once, so each operation needs a new task.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the bookmarks table in the background. execute(1, postId, title) saves a post,
 * execute(4, postId) removes one, execute(7) loads every bookmark (newest first) and hands the list
 * to the OnResultListener.
 */
@SuppressWarnings("deprecation")
public class BookmarkTask extends AsyncTask<Object, Void, Object> {
    private final Database database;
    private OnResultListener onResultListener;

    public BookmarkTask(Context context) {
        database = new Database(context.getApplicationContext());
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            // A first argument that is not an Integer throws here, and a code other than 1, 4 or 7
            // returns null.
            switch ((Integer) params[0]) {
                case 1:
                    ContentValues values = new ContentValues();
                    values.put("post_id", (Integer) params[1]);
                    values.put("title", (String) params[2]);
                    // post_id is UNIQUE, so CONFLICT_REPLACE swaps an existing row for the new one
                    // instead of failing. The result is true unless the insert returned -1.
                    return db.insertWithOnConflict("bookmarks", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
                case 4:
                    // True only when at least one row was removed; an id that was never saved
                    // gives false.
                    return db.delete("bookmarks", "post_id = ?", new String[]{String.valueOf(params[1])}) > 0;
                case 7:
                    List<Bookmark> bookmarks = new ArrayList<>();
                    // Under AUTOINCREMENT, _id grows with each insert, so descending order lists
                    // the newest bookmark first. The cursor is closed by try-with-resources.
                    try (Cursor cursor = db.query("bookmarks", new String[]{"post_id", "title"}, null, null, null, null, "_id DESC")) {
                        while (cursor.moveToNext()) {
                            bookmarks.add(new Bookmark(cursor.getInt(0), cursor.getString(1)));
                        }
                    }
                    return bookmarks;
                default:
                    return null;
            }
        } finally {
            // Closes the helper after every operation, so the next task opens the database again.
            database.close();
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // Without a listener, the result is dropped.
        if (onResultListener != null) {
            onResultListener.onResult(result);
        }
    }

    private static class Database extends SQLiteOpenHelper {
        Database(Context context) {
            super(context, "bookmarks.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, post_id INTEGER UNIQUE, title TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
