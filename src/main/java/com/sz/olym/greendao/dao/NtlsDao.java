/*
 * Keeps ConnectionConfig records in one SQLite table in ntls.db and maps them both ways: values
 * builds the column map for writes, and queryAll reads rows back by column position through
 * integer and bool, which keep SQL NULL as null. Update, delete and setDefault match on the row id
 * that insert writes into the config with setPid, so a config must be inserted before they can
 * find it. setDefault clears SELECTED on every row and sets it on one, inside a single
 * transaction.
 */
package com.sz.olym.greendao.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.model.ConnectionConfig;

/**
 * The stored VPN connection configs, one row per ConnectionConfig in the app's SQLite database.
 */
public class NtlsDao extends SQLiteOpenHelper {

    private static final String TABLE = "NTLS_DATA";
    /**
     * queryAll reads these by index, so each name's place here must match the index used there,
     * from 0 for _id to 14 for PASSWORD.
     */
    private static final String[] COLUMNS = {"_id", "TITLE", "HOST", "PORT", "CIPHER_ID",
            "PROTOCOL_ID", "MODE", "USE_NTLS", "CHECKED", "SELECTED", "STATUS", "AUTO_START",
            "ACTIVE", "USER_NAME", "PASSWORD"};

    public NtlsDao(Context context) {
        // Schema version 1; raising this number runs onUpgrade, which as written leaves the table
        // as it is.
        super(context, "ntls.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, TITLE TEXT,"
                + " HOST TEXT, PORT INTEGER, CIPHER_ID INTEGER, PROTOCOL_ID INTEGER, MODE INTEGER,"
                + " USE_NTLS INTEGER, CHECKED INTEGER, SELECTED INTEGER, STATUS INTEGER,"
                + " AUTO_START INTEGER, ACTIVE INTEGER, USER_NAME TEXT, PASSWORD TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<ConnectionConfig> queryAll() {
        List<ConnectionConfig> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                // CIPHER_ID alone comes back as a Long; the other number columns come back as
                // Integer or Boolean, and each is null when its cell is NULL.
                list.add(new ConnectionConfig(c.getLong(0), c.getString(1), c.getString(2),
                        integer(c, 3), c.isNull(4) ? null : c.getLong(4), integer(c, 5), integer(c, 6),
                        bool(c, 7), bool(c, 8), bool(c, 9), integer(c, 10), bool(c, 11), bool(c, 12),
                        c.getString(13), c.getString(14)));
            }
        }
        return list;
    }

    /**
     * Stores a new config and gives it the row's id.
     */
    public boolean insert(ConnectionConfig config) {
        long id = getWritableDatabase().insert(TABLE, null, values(config));
        // SQLiteDatabase.insert returns -1 when the row cannot be written, and then the config
        // keeps its old pid.
        if (id == -1) {
            return false;
        }
        config.setPid(id);
        return true;
    }

    public boolean update(ConnectionConfig config) {
        // True only when at least one row with the config's pid changed; a pid that matches no row
        // gives 0 and false.
        return getWritableDatabase().update(TABLE, values(config), "_id = ?",
                new String[]{String.valueOf(config.getPid())}) > 0;
    }

    public boolean delete(ConnectionConfig config) {
        return getWritableDatabase().delete(TABLE, "_id = ?",
                new String[]{String.valueOf(config.getPid())}) > 0;
    }

    /**
     * Makes config the only selected one.
     */
    public boolean setDefault(ConnectionConfig config) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues none = new ContentValues();
            none.put("SELECTED", 0);
            // With no where clause, this clears SELECTED on all rows, the target's included,
            // before the target is written again.
            db.update(TABLE, none, null, null);
            // The in-memory config is marked selected even when the update below matches no row
            // and the transaction rolls back.
            config.setSelected(true);
            boolean updated = db.update(TABLE, values(config), "_id = ?",
                    new String[]{String.valueOf(config.getPid())}) > 0;
            // Only a matched row commits; otherwise endTransaction rolls back, and the clearing of
            // every row is undone with it.
            if (updated) {
                db.setTransactionSuccessful();
            }
            return updated;
        } finally {
            db.endTransaction();
        }
    }

    public void clear() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    private static ContentValues values(ConnectionConfig config) {
        ContentValues v = new ContentValues();
        v.put("TITLE", config.getTitle());
        v.put("HOST", config.getHost());
        v.put("PORT", config.getPort());
        v.put("CIPHER_ID", config.cipherId);
        v.put("PROTOCOL_ID", config.getProtocolId());
        v.put("MODE", config.getMode());
        v.put("USE_NTLS", config.getUseNtls());
        v.put("CHECKED", config.getChecked());
        v.put("SELECTED", config.getSelected());
        v.put("STATUS", config.getStatus());
        v.put("AUTO_START", config.getAutoStart());
        v.put("ACTIVE", config.getActive());
        v.put("USER_NAME", config.getUserName());
        v.put("PASSWORD", config.getPassword());
        return v;
    }

    private static Integer integer(Cursor c, int column) {
        return c.isNull(column) ? null : c.getInt(column);
    }

    private static Boolean bool(Cursor c, int column) {
        // Any nonzero value reads as true, so a stored 2 gives true and 0 gives false.
        return c.isNull(column) ? null : c.getInt(column) != 0;
    }
}
