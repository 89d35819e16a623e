/*
 * Base for statement handles that keep the SQL text and the SqlStatement they were made from, plus
 * a public closed flag that ensureOpen checks before a statement is used.
 */
package app.database;

import app.audio2.Logger2;
import s9.StatementHandle;
import t9.SqlStatement;

public abstract class ClosableStatement implements StatementHandle {

    public final SqlStatement database;
    public boolean closed;
    public final String sql;

    public ClosableStatement(SqlStatement database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    /**
     * Logs a warning and throws when closed is set; this class never sets the flag, so whatever
     * closes the statement must set it.
     */
    public final void ensureOpen() {
        if (closed) {
            Logger2.warn(21, "statement is closed");
            throw null;
        }
    }
}
