// Stand-in: SQLCipher's SQLiteDatabaseHook, called by the stand-in SQLiteDatabase before and after the key is applied.
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
