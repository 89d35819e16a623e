// Stand-in: SQLCipher's net.sqlcipher.Cursor (its native library can't load here); the android.database.Cursor it extends.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
