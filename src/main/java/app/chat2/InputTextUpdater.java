/*
 * Suspend lambda that writes into a state holder once, in one of two modes chosen by
 * $conditionIndex. Mode 0 fills an empty text field with $text and puts the cursor after its last
 * character. Any other mode stores whatever TtlManager.INSTANCE.getConversationTtls().get($text)
 * returns. invoke builds a fresh copy through create, runs invokeSuspend on it with Unit and
 * ignores that result.
 */
package app.chat2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import ttl.TtlManager;

public final class InputTextUpdater extends gj.j_2 implements oj.e_2 {

   public final int $conditionIndex;
   public final l2.a1_2 $textState;
   public final String $text;

   public InputTextUpdater(String text, l2.a1_2 textState, Continuation continuation, int conditionIndex) {
      super(2, continuation);
      this.$conditionIndex = conditionIndex;
      this.$text = text;
      this.$textState = textState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // create keeps the mode but turns any non-zero index into 1; invokeSuspend treats both the
      // same way, so the copy behaves like the original.
      switch (this.$conditionIndex) {
         case 0:
            return new InputTextUpdater(this.$text, this.$textState, continuation, 0);
         default:
            return new InputTextUpdater(this.$text, this.$textState, continuation, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      switch (this.$conditionIndex) {
         case 0:
            {
               InputTextUpdater updater = (InputTextUpdater) this.create((CoroutineScope) scope, (Continuation) continuation);
               kotlin.Unit unit = zi.y_2.a;
               updater.invokeSuspend(unit);
               return unit;
            }
         default:
            {
               InputTextUpdater updater = (InputTextUpdater) this.create((CoroutineScope) scope, (Continuation) continuation);
               kotlin.Unit unit = zi.y_2.a;
               updater.invokeSuspend(unit);
               return unit;
            }
      }
   }

   @Override
   public final Object invokeSuspend(Object results) {
      kotlin.Unit unit = zi.y_2.a;
      switch (this.$conditionIndex) {
         case 0:
            v.e0_2.i(results);
            // Prefill the field only while it is still empty, with the cursor at the end
            if (this.$text.length() > 0 && ((p4.w_2) this.$textState.getValue()).a.b.length() == 0) {
               this.$textState.setValue(new p4.w_2(this.$text, k4.e0_2.b(this.$text.length(), this.$text.length()), 4));
            }

            return unit;
         default:
            v.e0_2.i(results);
            CoroutineScope scope = TtlManager.scope;
            // $text is the lookup key here, and the returned value replaces the state without any
            // check.
            this.$textState.setValue(TtlManager.INSTANCE.getConversationTtls().get(this.$text));
            return unit;
      }
   }
}
