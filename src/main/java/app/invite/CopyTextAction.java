/*
 * A no-argument callback: when invoked, it reads the code field of a captured InviteInfo and
 * passes that string to onCopy, then returns Unit.
 */
package app.invite;

import app.model.InviteInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the source's code to the given callback.
 */
public final class CopyTextAction implements oj.a_2 {

    public final Function1 onCopy;
    public final InviteInfo source;
    public final int kind;

    public CopyTextAction(Function1 onCopy, InviteInfo source, int kind) {
        this.kind = kind;
        this.onCopy = onCopy;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Branch 0 and the default branch do the same thing, so kind has no effect on the result.
        // source.code is read at invoke time, so later changes to the field are seen.
        switch (kind) {
            case 0: {
                String text = source.code;
                onCopy.invoke(text);
                break;
            }
            default: {
                String code = source.code;
                onCopy.invoke(code);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
