// Bridge: minified name for the cursor Room's column lookup reads (android.database.Cursor).
package s9;

public interface c_2 extends android.database.Cursor {
}
