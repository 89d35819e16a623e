/*
 * Suspend lambda that recomputes the mention state from the current text field value. When
 * $isActive is false it only clears the show flag. Otherwise it passes the text and the selection
 * start to MentionUtils.extractMentionQuery. A non-null result sets the start index and the query
 * and turns the show flag on. A null result turns the flag off and resets the query to "" and the
 * start to -1. invoke runs all of this on a fresh copy built by create.
 */
package app.chat2;

import com.cyvofen.govchat.core.model.MentionUtils;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import l2.v2_2;

public final class MentionQueryCoroutine extends gj.j_2 implements oj.e_2 {

   /**
    * Captured when the lambda is built; the copy made by create keeps the same value.
    */
   public final boolean $isActive;
   public final l2.a1_2 $showMentions$delegate;
   public final l2.a1_2 $textValueState;
   public final l2.a1_2 $cursorStartState$delegate;
   public final l2.a1_2 $queryState$delegate;

   public MentionQueryCoroutine(boolean isActive, l2.a1_2 showMentions, l2.a1_2 textValueState, l2.a1_2 cursorStartState, l2.a1_2 queryState, Continuation completion) {
      super(2, completion);
      this.$isActive = isActive;
      this.$showMentions$delegate = showMentions;
      this.$textValueState = textValueState;
      this.$cursorStartState$delegate = cursorStartState;
      this.$queryState$delegate = queryState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new MentionQueryCoroutine(this.$isActive, this.$showMentions$delegate, this.$textValueState, this.$cursorStartState$delegate, this.$queryState$delegate, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      MentionQueryCoroutine coroutine = (MentionQueryCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      kotlin.Unit unit = zi.y_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object results) {
      v.e0_2.i(results);
      kotlin.Unit unit = zi.y_2.a;
      l2.a1_2 showMentions = this.$showMentions$delegate;
      // The query and the start index keep their previous values here; only the show flag is
      // cleared.
      if (!this.$isActive) {
         showMentions.setValue(Boolean.FALSE);
         return unit;
      }

      v2_2 textValueState = this.$textValueState;
      long selection = ((p4.w_2) textValueState.getValue()).b;
      int textRangeConstant = k4.m0_2.c;
      // The selection start is packed into the upper 32 bits
      Pair mention = MentionUtils.INSTANCE.extractMentionQuery(((p4.w_2) textValueState.getValue()).a.b, (int) (selection >> 32));
      l2.a1_2 queryState = this.$queryState$delegate;
      l2.a1_2 cursorStartState = this.$cursorStartState$delegate;
      if (mention != null) {
         cursorStartState.setValue(((Number) mention.getFirst()).intValue());
         queryState.setValue((String) mention.getSecond());
         showMentions.setValue(Boolean.TRUE);
         return unit;
      }

      showMentions.setValue(Boolean.FALSE);
      queryState.setValue("");
      // -1 and "" go with the false flag and mirror the three writes made when a mention is found.
      cursorStartState.setValue(-1);
      return unit;
   }
}
