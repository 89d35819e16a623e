package app.profile.ui;

import kotlinx.coroutines.CoroutineScope;

import l2.a1_2;

import net.sqlcipher.database.SQLiteDatabase;

import app.chat.store.SecureDatabase;

import ttl.TtlManager;

import zi.y_2;

/**
 * Applies one TTL choice to a conversation. It then reloads the stored value into ttlState and
 * hides the dialog.
 */
public final class ConversationTtlAction implements oj.a_2 {
    public final String conversationId;
    public final a1_2 ttlState;
    public final a1_2 dialogVisible;
    public final long ttl;

    public ConversationTtlAction(long j, String str, a1_2 mutableState, a1_2 mutableState2) {
        this.ttl = j;
        this.conversationId = str;
        this.ttlState = mutableState;
        this.dialogVisible = mutableState2;
    }

    @Override
    public final Object invoke() {
        String str = this.conversationId;
        long j = this.ttl;
        // -1 removes the stored TTL, 0 turns it off, any other value turns it on with that duration
        if (j == -1L) {
            CoroutineScope scope = TtlManager.scope;
            SQLiteDatabase database = SecureDatabase.INSTANCE.getDatabase();
            // If getDatabase() returns null, no row is deleted, but the cache entry is still
            // removed and the change is still emitted.
            if (database != null) {
                database.delete("conversation_ttl", "conversation_id = ?", new String[]{str});
            }
            TtlManager.INSTANCE.getConversationTtls().remove(str);
            TtlManager._conversationUpdates.tryEmit(str);
        } else if (j == 0L) {
            CoroutineScope scope = TtlManager.scope;
            TtlManager.INSTANCE.setConversationTtl(str, Boolean.FALSE, null);
        } else {
            CoroutineScope scope = TtlManager.scope;
            TtlManager.INSTANCE.setConversationTtl(str, Boolean.TRUE, Long.valueOf(j));
        }
        CoroutineScope scope = TtlManager.scope;
        // ttlState is read back from TtlManager's cache rather than set from ttl, so it shows what
        // was stored. For example, after -1 it reflects the removed entry.
        this.ttlState.setValue(TtlManager.INSTANCE.getConversationTtls().get(str));
        // The dialog is hidden on every path, including when the database is null.
        this.dialogVisible.setValue(Boolean.FALSE);
        return y_2.a;
    }
}
