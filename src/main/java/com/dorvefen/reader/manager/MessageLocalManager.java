/*
 * Tags every row with the current user's name and reads back only that user's rows. A lazily made
 * singleton serves all callers; each read or write opens a fresh SQLiteOpenHelper and closes it at
 * the end, and both methods are synchronized so they never overlap. Reads filter by type and user
 * and come back in id order, while writes add a whole list inside one transaction.
 */
package com.dorvefen.reader.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorvefen.reader.app.App;
import com.dorvefen.reader.app.AppConfig;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.local.entity.Message;

import java.util.ArrayList;
import java.util.List;

/** The local store of messages, in SQLite, kept apart per signed-in merchant. */
public class MessageLocalManager {

    private static final String TABLE = "message";
    private static MessageLocalManager instance;

    public static synchronized MessageLocalManager getInstance() {
        if (instance == null) {
            instance = new MessageLocalManager();
        }
        return instance;
    }

    private SQLiteOpenHelper openHelper() {
        // Database version 1; onCreate runs only when the database file does not exist yet, and
        // onUpgrade does nothing.
        return new SQLiteOpenHelper(App.getContext(), AppConfig.DB_DUSHUHUI_MESSAGE, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // AUTOINCREMENT makes ids only grow, so ORDER BY id returns messages in the order
                // they were inserted.
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, user TEXT, content TEXT, date TEXT, type INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The signed-in merchant's number, which owns the rows that are read and written. */
    private static String user() {
        // Read on each call, so switching accounts switches which rows are seen and stamped.
        UserInfo info = UserPrefManager.getUserInfo();
        return info == null ? "" : info.getUsername();
    }

    /** The signed-in merchant's messages of one type, in id order. */
    public synchronized List<Message> getListMessage(int type) {
        List<Message> list = new ArrayList<>();
        SQLiteOpenHelper helper = openHelper();
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT id, content, date, type FROM " + TABLE + " WHERE type = ? AND user = ? ORDER BY id",
                new String[]{String.valueOf(type), user()});
        while (cursor.moveToNext()) {
            // Columns are read by their position in the SELECT: 0 id, 1 content, 2 date, 3 type.
            Message message = new Message(cursor.getString(1), cursor.getString(2), cursor.getInt(3));
            message.setId(cursor.getLong(0));
            list.add(message);
        }
        cursor.close();
        helper.close();
        return list;
    }

    public synchronized void insertListMessage(List<Message> list) {
        SQLiteOpenHelper helper = openHelper();
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Message message : list) {
                ContentValues values = new ContentValues();
                // The message's own id is not written, so SQLite assigns a fresh one to each row.
                values.put("user", user());
                values.put("content", message.getContent());
                values.put("date", message.getDate());
                values.put("type", message.getType());
                // insert returns -1 for a row it fails to add rather than throwing, and the loop
                // goes on.
                db.insert(TABLE, null, values);
            }
            // Marked successful only after every insert, so an exception rolls back the whole
            // list.
            db.setTransactionSuccessful();
        } finally {
            // Ends the transaction before closing the helper, on success and on exception alike.
            db.endTransaction();
            helper.close();
        }
    }
}
