/*
 * Draws one row for a group link preview: an avatar box with rounded corners, a text column with a
 * title and a subtitle, and a trailing button given onClick. The avatar shows k4_2.b while
 * isLoading is true. Otherwise it shows the group image when getImageUrl() is non-null and
 * wj.o_2.G returns false for it, and a placeholder icon in any other case. The row, the avatar box
 * and the text column each start with b0() and end with p(true), and the box and column close
 * before the next sibling is added. When group is null and nothing is loading, the title is an
 * empty string and no subtitle is shown.
 */
package app.chat2;

import android.content.Context;

import h1.l1_2;
import h1.n1_2;
import h1.q1_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;
import app.ui.compose.k4_2;
import app.ui.compose.o4_2;

import l2.o1_2;

import app.linkpreview.LinkPreviewData;

import app.ui.theme.ThemeColors;

public final class GroupInfoContent implements oj.e_2 {
   public final oj.a_2 onClick;
   /**
    * When true, the title reads "Chargement..." and both the image lookup and the subtitle are
    * skipped, even if group is set.
    */
   public final boolean isLoading;
   /**
    * May be null; each read below is guarded by a null check, or by a non-null image URL that
    * could only have come from it.
    */
   public final LinkPreviewData group;

   public GroupInfoContent(oj.a_2 onClick, boolean isLoading, LinkPreviewData group) {
      this.onClick = onClick;
      this.isLoading = isLoading;
      this.group = group;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      l2.r_2 composer = (l2.r_2) composerObject;
      // This is the same skip check as the other composable lambdas: low two bits equal to 2 plus
      // composer.A() means composer.R() is called and nothing is emitted.
      if ((((Number) changedObject).intValue() & 3) == 2 && composer.A()) {
         composer.R();
      } else {
         z2.r_2 paddedModifier = h1.c_2.s(q1_2.a, 8);
         z2.i verticalAlignment = z2.c_2.X;
         n1_2 rowMeasurePolicy = l1_2.a(h1.i.a, verticalAlignment, composer, 48);
         // Each node reads its key hash, locals and modifier right before its own b0() call; the
         // box and the column below do the same.
         int rowKeyHash = Long.hashCode(composer.T);
         o1_2 rowLocalMap = composer.l();
         z2.r_2 rowModifier = z2.a_2.c(composer, paddedModifier);
         z3.z_2 nodeFactory = z3.f_2.b;
         composer.b0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.l0();
         }

         z3.e_2 setMeasurePolicy = z3.f_2.e;
         l2.s_2.w(rowMeasurePolicy, composer, setMeasurePolicy);
         z3.e_2 setLocalMap = z3.f_2.d;
         l2.s_2.w(rowLocalMap, composer, setLocalMap);
         Integer boxedRowKeyHash = rowKeyHash;
         z3.e_2 setKeyHash = z3.f_2.f;
         l2.s_2.o(composer, boxedRowKeyHash, setKeyHash);
         z3.d_2 applyKeyHash = z3.f_2.g;
         l2.s_2.s(composer, applyKeyHash);
         z3.e_2 setModifier = z3.f_2.c;
         l2.s_2.w(rowModifier, composer, setModifier);
         // avatarSize 44 and cornerRadius 6 are reused for the loaded image so that it gets the
         // same values as the box it sits in.
         float avatarSize = 44;
         z2.o_2 modifier = z2.o_2.a;
         z2.r_2 sizedModifier = q1_2.h(modifier, avatarSize);
         float cornerRadius = 6;
         z2.r_2 clippedModifier = d3.f_2.b(sizedModifier, p1.e_2.a(cornerRadius));
         long accent = ThemeColors.accent;
         // The box background is accent combined with 0.1F through g3.s_2.b; the placeholder below
         // uses the same accent with 0.6F.
         z2.r_2 avatarModifier = b1.r_2.f(clippedModifier, g3.s_2.b(0.1F, accent), g3.a0_2.b);
         x3.p0_2 boxMeasurePolicy = h1.p_2.d(z2.c_2.e, false);
         int boxKeyHash = Long.hashCode(composer.T);
         o1_2 boxLocalMap = composer.l();
         z2.r_2 boxModifier = z2.a_2.c(composer, avatarModifier);
         composer.b0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.l0();
         }

         l2.s_2.w(boxMeasurePolicy, composer, setMeasurePolicy);
         l2.s_2.w(boxLocalMap, composer, setLocalMap);
         // A single helper call replaces the separate key-hash write and apply that the row makes,
         // passing the same setKeyHash and applyKeyHash.
         f0.d_2.t(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
         l2.s_2.w(boxModifier, composer, setModifier);
         boolean loading = this.isLoading;
         LinkPreviewData group = this.group;
         if (loading) {
            composer.X(-836193800);
            k4_2.b(q1_2.h(modifier, 20), accent, 2, 0L, 0, composer, 438, 24);
            composer.p(false);
         } else {
            String imageUrl;
            if (group != null) {
               imageUrl = group.getImageUrl();
            } else {
               imageUrl = null;
            }

            // Shows the group picture when there is one, otherwise a placeholder icon
            if (imageUrl != null && !wj.o_2.G(imageUrl)) {
               composer.X(-835874190);
               xa.h_2 request = new xa.h_2((Context) composer.j(a4.e1_2.b));
               // group is non-null here because a non-null imageUrl was only ever assigned from
               // it; getImageUrl() is called a second time instead of reusing imageUrl.
               request.c = group.getImageUrl();
               request.b();
               na.l_2.b(request.a(), null, d3.f_2.b(q1_2.h(modifier, avatarSize), p1.e_2.a(cornerRadius)), x3.g_2.a, composer, 1572912);
               composer.p(false);
            } else {
               composer.X(-835276014);
               androidx.compose.ui.graphics.vector.ImageVector placeholderIcon = c0.c_2.w();
               long placeholderTint = g3.s_2.b(0.6F, accent);
               f2.b(placeholderIcon, null, q1_2.h(modifier, 22), placeholderTint, composer, 3504, 0);
               composer.p(false);
            }
         }

         // This pairs with the avatar box's b0(); the row's own p(true) comes last, after the
         // button.
         composer.p(true);
         h1.c_2.d(composer, q1_2.l(modifier, 10));
         if (!(1.0F > 0.0)) {
            i1.a_2.a("invalid weight; must be greater than zero");
         }

         h1.w0_2 weightModifier = new h1.w0_2(1.0F, true);
         h1.w_2 columnMeasurePolicy = h1.u_2.a(h1.i.c, z2.c_2.Z, composer, 0);
         int columnKeyHash = Long.hashCode(composer.T);
         o1_2 columnLocalMap = composer.l();
         z2.r_2 columnModifier = z2.a_2.c(composer, weightModifier);
         composer.b0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.l0();
         }

         l2.s_2.w(columnMeasurePolicy, composer, setMeasurePolicy);
         l2.s_2.w(columnLocalMap, composer, setLocalMap);
         f0.d_2.t(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
         l2.s_2.w(columnModifier, composer, setModifier);
         String title;
         // The title falls back in order: "Chargement..." while loading, then getTitle(), then
         // getDisplayName() if the title is null, then "" when group is null. For example, not
         // loading, a null title and a display name of "Team" give "Team".
         if (loading) {
            title = "Chargement...";
         } else if (group == null || (title = group.getTitle()) == null) {
            if (group != null) {
               title = group.getDisplayName();
            } else {
               title = "";
            }
         }

         long titleSize = v.e0_2.f(13);
         androidx.compose.ui.text.font.FontWeight titleWeight = o4.k.d;
         d7_2.b(title, null, g3.s_2.c, titleSize, null, titleWeight, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 200064, 3120, 120786);
         // This X(...) runs whether or not a subtitle is drawn, and its p(false) follows the if,
         // so the pair stays balanced in both cases.
         composer.X(-442558249);
         if (!loading && group != null) {
            // When getTitle() returned null, the title already used getDisplayName(), so the same
            // text then appears twice.
            String subtitle = group.getDisplayName();
            long subtitleSize = v.e0_2.f(11);
            d7_2.b(subtitle, null, ThemeColors.disabled, subtitleSize, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3456, 3120,
                    120818);
         }

         composer.p(false);
         // This ends the text column; the button is then added, and the final p(true) ends the
         // row.
         composer.p(true);
         z2.r_2 buttonModifier = q1_2.h(modifier, 32);
         t2.e_2 buttonContent = GroupSendJob.iconButtonContent;
         // onClick is handed to o4_2.f together with the 32-based modifier and
         // GroupSendJob.iconButtonContent; this class never calls onClick itself.
         o4_2.f(this.onClick, buttonModifier, false, null, buttonContent, composer, 196656, 28);
         composer.p(true);
      }

      return zi.y_2.a;
   }
}
