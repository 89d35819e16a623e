// Stand-in: SQLCipher's SQLiteDatabase (native library can't load under Robolectric); hands on to android.database.sqlite, refuses a wrong passphrase (file NOT encrypted).
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteException;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

public final class SQLiteDatabase {
    public static final int CONFLICT_ROLLBACK = android.database.sqlite.SQLiteDatabase.CONFLICT_ROLLBACK;
    public static final int CONFLICT_ABORT = android.database.sqlite.SQLiteDatabase.CONFLICT_ABORT;
    public static final int CONFLICT_FAIL = android.database.sqlite.SQLiteDatabase.CONFLICT_FAIL;
    public static final int CONFLICT_IGNORE = android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE;
    public static final int CONFLICT_REPLACE = android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE;
    public static final int CONFLICT_NONE = android.database.sqlite.SQLiteDatabase.CONFLICT_NONE;

    /** Only named as the (unused) factory parameter of openOrCreateDatabase. */
    public interface CursorFactory {
    }

    /** Stands where SQLCipher keeps its key check: a salted SHA-256 of the passphrase inside the file. */
    private static final String KEY_TABLE = "sqlcipher_standin_key";

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** Nothing to load: the stand-in uses the platform SQLite. */
    public static synchronized void loadLibs(Context context) {
    }

    /**
     * Opens or creates the file, runs the hook around the key step, and throws "file is not a
     * database" (as SQLCipher does) when the passphrase differs from the one the file was created with.
     */
    public static SQLiteDatabase openOrCreateDatabase(File file, String password, CursorFactory factory, SQLiteDatabaseHook hook) {
        SQLiteDatabase wrapped = new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null));
        try {
            if (hook != null) hook.preKey(wrapped);
            wrapped.checkKey(password == null ? "" : password);
            if (hook != null) hook.postKey(wrapped);
        } catch (RuntimeException e) {
            wrapped.close();
            throw e;
        }
        return wrapped;
    }

    private void checkKey(String password) {
        // A file with no row in this table yet, including a plain SQLite file made earlier,
        // accepts any passphrase and stores it as its key, whereas SQLCipher refuses a plaintext
        // file opened with a non-empty key; the table also shows up in sqlite_master and in table
        // listings, which a real SQLCipher file would not contain.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + KEY_TABLE + " (salt BLOB, hash BLOB)");
        android.database.Cursor c = db.rawQuery("SELECT salt, hash FROM " + KEY_TABLE + " LIMIT 1", null);
        try {
            if (c.moveToFirst()) {
                if (!MessageDigest.isEqual(c.getBlob(1), hash(c.getBlob(0), password))) {
                    throw new SQLiteException("file is not a database");
                }
                return;
            }
        } finally {
            c.close();
        }
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        db.execSQL("INSERT INTO " + KEY_TABLE + " (salt, hash) VALUES (?, ?)", new Object[]{salt, hash(salt, password)});
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt);
            return md.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static net.sqlcipher.Cursor wrap(android.database.Cursor c) {
        return c == null ? null : new CipherCursor(c);
    }

    private static final class CipherCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        CipherCursor(android.database.Cursor c) {
            super(c);
        }
    }

    /** Runs a statement that may return rows (PRAGMAs); cipher_* PRAGMAs are unknown to SQLite and do nothing. */
    public void rawExecSQL(String sql) {
        android.database.Cursor c = db.rawQuery(sql, null);
        try {
            c.moveToFirst();
        } finally {
            c.close();
        }
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] selectionArgs) {
        return wrap(db.rawQuery(sql, selectionArgs));
    }

    public net.sqlcipher.Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return wrap(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy));
    }

    public net.sqlcipher.Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        return wrap(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit));
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        return db.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
    }

    public long replace(String table, String nullColumnHack, ContentValues values) {
        return db.replace(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }
}
