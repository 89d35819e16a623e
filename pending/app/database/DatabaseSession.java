/*
 * Runs a caller's block against the database held by a DatabaseHolder. runInTransaction opens the
 * writable database, wraps it in a SqliteDatabaseAdapter and a TransactionHelper, and passes that
 * helper and the continuation to the block. close closes the holder's open helper.
 */
package app.database;

import app.coroutines.SqlTransactor;
import gj.c_2;
import i8.DatabaseHolder;
import oj.Function2;
import t9.DatabaseOpenHelper;

import java.io.IOException;

public final class DatabaseSession implements SqlTransactor {

    public final DatabaseHolder holder;

    public DatabaseSession(DatabaseHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void close() throws IOException {
        ((DatabaseOpenHelper) holder.openHelper).close();
    }

    @Override
    public final Object runInTransaction(boolean writable, Function2 block, c_2 continuation) {
        DatabaseOpenHelper helper = (DatabaseOpenHelper) holder.openHelper;
        helper.getDatabaseName();
        SqliteDatabaseAdapter adapter = new SqliteDatabaseAdapter(helper.getWritableDatabase());
        return block.invoke(new TransactionHelper(adapter), continuation);
    }
}
