/*
 * Turns a picked list item into a no-argument action. Kind 0 passes the item to onSelected as a
 * MentionCandidate. Any other kind casts it to CallUI and passes only its id.
 * CandidateListItemContent creates instances with kind 0 or 1 and keeps them in the composer.
 */
package app.chat2;

import com.cyvofen.govchat.core.model.CallUI;
import com.cyvofen.govchat.core.model.MentionCandidate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements oj.a_2 {
    public final int kind;
    public final Function1 onSelected;
    public final Object item;

    public SelectionCallback(Function1 function1, Object obj, int i) {
        this.kind = i;
        this.onSelected = function1;
        this.item = obj;
    }

    @Override
    public Object invoke() {
        int i = this.kind;
        Object obj = this.item;
        Function1 function1 = this.onSelected;
        switch (i) {
            case 0:
                function1.invoke((MentionCandidate) obj);
                return Unit.INSTANCE;
            default:
                function1.invoke(((CallUI) obj).getId());
                return Unit.INSTANCE;
        }
    }
}
