/*
 * Renders one row of a lazy list by taking the element at the given position from the shared
 * candidates list. Kind 0 shows it as a mention candidate, and any other kind shows it as a call
 * entry. The row's click callback is a SelectionCallback stored in the composer and reused between
 * passes, so the row gets a stable Function0 rather than a new object each time. A click ends with
 * onPick receiving the MentionCandidate itself, or only the id for a CallUI.
 */
package app.chat2;

import app.calls.DoubleBits;
import app.chat.ui2.ChatUiKt;
import com.cyvofen.govchat.core.model.CallUI;
import com.cyvofen.govchat.core.model.MentionCandidate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CandidateListItemContent implements Function4 {
    /**
     * 0 reads the list as MentionCandidate elements, and every other value reads it as CallUI
     * elements. If the list holds the other type, the cast throws ClassCastException.
     */
    public final int kind;
    public final List candidates;
    public final Function1 onPick;

    /**
     * The parameter order is list, callback, kind, which differs from the field order.
     */
    public CandidateListItemContent(List list, Function1 function1, int i) {
        this.kind = i;
        this.candidates = list;
        this.onPick = function1;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        List<Object> list = this.candidates;
        Function1 function1 = this.onPick;
        switch (i) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                l2.r_2 composer = (l2.r_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Flag bits are filled in only when the caller left them clear. Bits 1–2 get 4 if
                // composer.f(scope) is true and 2 otherwise, and bits 4–5 get 32 or 16 from
                // composer.d(index). Example: incoming 0 with both calls false gives 2 | 16 = 18.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f(lazyItemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                // The second argument is true unless the masked flags equal 146. With 18 from the
                // example, 18 & 147 = 18, so it is true. When composer.O returns false, the row is
                // skipped and composer.R() runs.
                if (!composer.O(intValue2 & 1, (intValue2 & 147) != 146)) {
                    composer.R();
                    return Unit.INSTANCE;
                }
                // The position comes straight from the lazy list, so it must lie within the list's
                // bounds, or list.get throws IndexOutOfBoundsException.
                MentionCandidate mentionCandidate = (MentionCandidate) list.get(intValue);
                composer.X(-2094567830);
                composer.X(1317909757);
                // The non-short-circuit | makes both composer.f calls run on every pass.
                boolean changedInstance = composer.f(function1) | composer.f(mentionCandidate);
                Object rememberedValue = composer.L();
                // A stored value equal to l2.m.a counts as absent, so the first pass always
                // creates the callback. Later passes reuse it until either composer.f call returns
                // true.
                if (changedInstance || rememberedValue == l2.m.a) {
                    rememberedValue = new SelectionCallback(function1, mentionCandidate, 0);
                    composer.i0(rememberedValue);
                }
                composer.p(false);
                ChatUiKt.mentionCandidateRow(mentionCandidate, (Function0) rememberedValue, composer, 0);
                composer.p(false);
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                l2.r_2 composer2 = (l2.r_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.f(lazyItemScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.d(intValue3) ? 32 : 16;
                }
                if (!composer2.O(intValue4 & 1, (intValue4 & 147) != 146)) {
                    composer2.R();
                    return Unit.INSTANCE;
                }
                CallUI callUI = (CallUI) list.get(intValue3);
                composer2.X(2018655238);
                composer2.X(-1874543531);
                boolean changedInstance2 = composer2.f(function1) | composer2.f(callUI);
                Object rememberedValue2 = composer2.L();
                if (changedInstance2 || rememberedValue2 == l2.m.a) {
                    // Kind 1 makes SelectionCallback pass the call's id instead of the CallUI
                    // object.
                    rememberedValue2 = new SelectionCallback(function1, callUI, 1);
                    composer2.i0(rememberedValue2);
                }
                composer2.p(false);
                DoubleBits.callItemRow(callUI, (Function0) rememberedValue2, composer2, 0);
                composer2.p(false);
                return Unit.INSTANCE;
        }
    }
}
