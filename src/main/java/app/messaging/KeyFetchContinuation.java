/*
 * Resumes MessageRepository.repairSession and handles its outcome. A COROUTINE_SUSPENDED marker is
 * handed back unchanged, a byte array is wrapped in a ClearText, and a null result stays null.
 */
package app.messaging;

import com.cyvofen.govchat.security.protocol.QuantumCryptoEngine;

import app.security.ClearText;

import java.io.Serializable;

import fj.a_2;
import gj.c_2;

public final class KeyFetchContinuation extends c_2 {
    public byte[] keyBytes;
    public int label;
    public final MessageRepository repository;
    public Object result;
    public int step;
    public String keyName;
    public QuantumCryptoEngine engine;

    public KeyFetchContinuation(MessageRepository messageRepository, c_2 continuation2) {
        super(continuation2);
        this.repository = messageRepository;
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object repairSession = this.repository.repairSession(null, null, null, this);
        // The marker check must run before the cast below, because the marker is not a byte[] and
        // casting it would throw ClassCastException.
        if (repairSession == a_2.COROUTINE_SUSPENDED) {
            return repairSession;
        }
        byte[] bArr = (byte[]) repairSession;
        // For example, a returned 32-byte array comes back as a ClearText holding those bytes,
        // while a null array yields null rather than a ClearText.
        if (bArr != null) {
            return new ClearText(bArr);
        }
        return null;
    }
}
