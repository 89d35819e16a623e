/*
 * Continuation that keeps text, engine and the resumed result for ChatViewModel.establishSession.
 * On resume it records the result, sets the sign bit of label and calls establishSession(null,
 * this) again.
 */
package app.chat4;

import com.cyvofen.govchat.security.protocol.QuantumCryptoEngine;

import gj.ContinuationImpl;

public final class SyncChunkContinuation extends ContinuationImpl {
    public String text;

    public QuantumCryptoEngine engine;

    public Object result;

    public int label;

    public final ChatViewModel viewModel;

    public SyncChunkContinuation(ChatViewModel chatViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 1 becomes 1 | 0x80000000, which is -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.establishSession(null, this);
    }
}
