/*
 * Re-invokes MessageText.LinkCard with the captured label, enabled flag and click callback, using
 * the composer from the first argument.
 */
package app.chat2;

public final class ChatContentLambda implements oj.e_2 {
   public final int $conditionIndex;
   public final String $label;
   public final boolean $enabled;
   public final oj.c_2 $onClick;
   public final int $changed;

   public ChatContentLambda(String label, boolean enabled, oj.c_2 onClick, int changed, int conditionIndex) {
      this.$conditionIndex = conditionIndex;
      this.$label = label;
      this.$enabled = enabled;
      this.$onClick = onClick;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      l2.r_2 composer = (l2.r_2) composerObject;
      // Both branches make the identical call, so $conditionIndex has no effect, and the second
      // argument is never read.
      switch (this.$conditionIndex) {
         case 0:
            {
               // $changed | 1 sets the lowest bit before l2.s_2.z is applied; for example, 4
               // becomes 5 and 5 stays 5.
               int updatedChanged = l2.s_2.z(this.$changed | 1);
               MessageText.LinkCard(this.$label, this.$enabled, this.$onClick, composer, updatedChanged);
               break;
            }
         default:
            {
               int updatedChanged = l2.s_2.z(this.$changed | 1);
               MessageText.LinkCard(this.$label, this.$enabled, this.$onClick, composer, updatedChanged);
               break;
            }
      }

      return zi.y_2.a;
   }
}
