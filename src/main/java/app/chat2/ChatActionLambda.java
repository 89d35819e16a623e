/*
 * Draws one of several small pieces of chat UI, chosen by caseIndex, with isGroup switching the
 * icon, text or color inside each piece. Every case first checks whether the low two bits of the
 * second argument equal 2 together with composer.A(), and calls composer.R() instead of drawing.
 * Otherwise it emits its content through the composer passed as the first argument. Cases 3, 4, 5
 * and the default call b0() at the start and p(true) at the end. Branches that differ by isGroup
 * bracket their content between X(...), with a distinct constant, and p(false). Each call returns
 * the same Unit value.
 */
package app.chat2;

import app.util.m1_2;

import h1.l1_2;
import h1.n1_2;
import h1.q1_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;
import app.ui.compose.k4_2;

import java.util.ArrayList;

import l2.o1_2;

import app.ui.theme.ThemeColors;

// Shared body for several small composable lambdas; caseIndex selects which one runs.
public final class ChatActionLambda implements oj.e_2 {
   /**
    * Values 0 to 6 select a case; any other value, including a negative one, falls through to the
    * default case that builds the box.
    */
   public final int caseIndex;
   /**
    * Each case reads this as its own two-way switch, for example stop versus send text in case 0
    * or unblock versus block text in case 5.
    */
   public final boolean isGroup;

   public ChatActionLambda(int caseIndex, boolean isGroup) {
      this.caseIndex = caseIndex;
      this.isGroup = isGroup;
   }

   @Override
   public final Object invoke(Object o1, Object o2) {
      // Read once here and shared by every case that passes a sized modifier or sets up a node.
      z2.o_2 modifier = z2.o_2.a;
      // Returned by every case, so callers get the same Unit object whatever was drawn or skipped.
      kotlin.Unit unit = zi.y_2.a;
      switch (this.caseIndex) {
         case 0:
            {
               l2.r_2 composer = (l2.r_2) o1;
               // Nothing changed and skipping is allowed: skip this group
               if ((((Number) o2).intValue() & 3) == 2 && composer.A()) {
                  composer.R();
               } else {
                  androidx.compose.ui.graphics.vector.ImageVector sendIcon;
                  // With isGroup the icon from ll.i.Q() is used and the cache is not touched; the
                  // send icon below is only built on the non-group path.
                  if (this.isGroup) {
                     sendIcon = ll.i.Q();
                  } else {
                     sendIcon = qj.a_2.a_3;
                     if (sendIcon == null) {
                        // Builds the send icon once and caches it
                        m3.e_2 builder = new m3.e_2("AutoMirrored.Filled.Send", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                true, 96);
                        int fillType = m3.h0_2.a;
                        g3.q0_2 fill = new g3.q0_2(g3.s_2.b);
                        ArrayList nodes = new ArrayList<>(32);
                        // The outline runs from (2.01, 21) to (23, 12), back to (2.01, 3) and down
                        // to (2, 10), all inside the 0 to 24 range set by the four 24.0F builder
                        // arguments.
                        nodes.add(new m3.n_2(2.01F, 21.0F));
                        nodes.add(new m3.m(23.0F, 12.0F));
                        nodes.add(new m3.m(2.01F, 3.0F));
                        nodes.add(new m3.m(2.0F, 10.0F));
                        nodes.add(new m3.u_2(15.0F, 2.0F));
                        nodes.add(new m3.u_2(-15.0F, 2.0F));
                        nodes.add(m3.j_2.c);
                        m3.e_2.a(builder, nodes, fill);
                        sendIcon = builder.b();
                        // Stored only after builder.b() returns, so an exception while building
                        // leaves qj.a_2.a_3 null and the next non-group call tries again.
                        qj.a_2.a_3 = sendIcon;
                     }
                  }
                  // The label switches between "Arrêter" and "Envoyer" with isGroup, so the same
                  // slot shows either a stop or a send state.
                  f2.b(sendIcon, this.isGroup ? "Arrêter" : "Envoyer", q1_2.h(modifier, 24), 0L, composer, 384, 8);
               }

               return unit;
            }
         case 1:
            {
               l2.r_2 composer = (l2.r_2) o1;
               if ((((Number) o2).intValue() & 3) == 2 && composer.A()) {
                  composer.R();
               } else {
                  // The icon is the same in both states; only the tint changes, accent when
                  // isGroup is true and outline otherwise, and no description is given.
                  f2.b(hd.b_2.s(), null, null, this.isGroup ? ThemeColors.accent : ThemeColors.outline, composer, 48, 4);
               }

               return unit;
            }
         case 2:
            {
               l2.r_2 composer = (l2.r_2) o1;
               if ((((Number) o2).intValue() & 3) == 2 && composer.A()) {
                  composer.R();
               } else if (this.isGroup) {
                  composer.X(-789375043);
                  f2.b(hd.b_2.y(), "Vue unique activée", q1_2.h(modifier, 20), ThemeColors.accent, composer, 3504, 0);
                  // Every X(...) call in this case is matched by p(false) in the same branch, so
                  // neither branch may return between them.
                  composer.p(false);
               } else {
                  composer.X(-789022480);
                  f2.b(g0.g_2.W(), null, q1_2.h(modifier, 18), ThemeColors.accent, composer, 3504, 0);
                  composer.p(false);
               }

               return unit;
            }
         case 3:
            {
               l2.r_2 composer = (l2.r_2) o1;
               if ((((Number) o2).intValue() & 3) == 2 && composer.A()) {
                  composer.R();
               } else {
                  // The measure policy, key hash, locals and modifier are all read before the b0()
                  // call, then written through l2.s_2 in a fixed order; cases 4, 5 and the default
                  // repeat this sequence.
                  n1_2 rowMeasurePolicy = l1_2.a(h1.i.g(12), z2.c_2.X, composer, 54);
                  int compositeKeyHash = Long.hashCode(composer.T);
                  o1_2 localMap = composer.l();
                  z2.r_2 rowModifier = z2.a_2.c(composer, modifier);
                  z3.z_2 rowFactory = z3.f_2.b;
                  composer.b0();
                  // composer.S decides between composer.k(rowFactory) and composer.l0(); exactly
                  // one of them runs before the writes below.
                  if (composer.S) {
                     composer.k(rowFactory);
                  } else {
                     composer.l0();
                  }

                  // The five writes use the z3.f_2 members e, d, f, g and c in this order, as in
                  // cases 4, 5 and the default.
                  l2.s_2.w(rowMeasurePolicy, composer, z3.f_2.e);
                  l2.s_2.w(localMap, composer, z3.f_2.d);
                  l2.s_2.o(composer, compositeKeyHash, z3.f_2.f);
                  l2.s_2.s(composer, z3.f_2.g);
                  l2.s_2.w(rowModifier, composer, z3.f_2.c);
                  androidx.compose.ui.graphics.vector.ImageVector icon = q6.f_2.h;
                  if (icon == null) {
                     // Builds the person icon once and caches it
                     m3.e_2 builder = new m3.e_2("Outlined.Person", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int fillType = m3.h0_2.a;
                     g3.q0_2 fill = new g3.q0_2(g3.s_2.b);
                     // The path data begins at (12, 6), and a second run begins at (12, 14) after
                     // the first path.f() call; all points stay inside the 24-unit range given to
                     // the builder.
                     m1_2 path = a2.n_2.f(12.0F, 6.0F);
                     path.i(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
                     path.s(-0.9F, 2.0F, -2.0F, 2.0F);
                     path.s(-2.0F, -0.9F, -2.0F, -2.0F);
                     path.s(0.9F, -2.0F, 2.0F, -2.0F);
                     path.q(0.0F, 10.0F);
                     path.i(2.7F, 0.0F, 5.8F, 1.29F, 6.0F, 2.0F);
                     path.n(6.0F, 18.0F);
                     path.i(0.23F, -0.72F, 3.31F, -2.0F, 6.0F, -2.0F);
                     path.q(0.0F, -12.0F);
                     path.h(9.79F, 4.0F, 8.0F, 5.79F, 8.0F, 8.0F);
                     path.s(1.79F, 4.0F, 4.0F, 4.0F);
                     path.s(4.0F, -1.79F, 4.0F, -4.0F);
                     path.s(-1.79F, -4.0F, -4.0F, -4.0F);
                     path.f();
                     path.p(12.0F, 14.0F);
                     path.i(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
                     path.v(2.0F);
                     path.m(16.0F);
                     path.v(-2.0F);
                     path.i(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
                     path.f();
                     // path.a is passed where case 0 passes its node list, together with the same
                     // kind of fill.
                     m3.e_2.a(builder, path.a, fill);
                     icon = builder.b();
                     q6.f_2.h = icon;
                  }
                  long tint = ThemeColors.outline;
                  f2.b(icon, null, q1_2.h(modifier, 20), tint, composer, 3504, 0);
                  // isGroup picks "Infos du groupe" over "Voir le profil"; the outline-tinted
                  // person icon is the same in both cases.
                  String label = this.isGroup ? "Infos du groupe" : "Voir le profil";
                  d7_2.b(label, null, g3.s_2.c, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0,
                          131066);
                  // This pairs with the b0() call at the start of the branch and must come after
                  // both the icon and the text are emitted.
                  composer.p(true);
               }

               return unit;
            }
         case 4:
            {
               l2.r_2 composer = (l2.r_2) o1;
               if ((((Number) o2).intValue() & 3) == 2 && composer.A()) {
                  composer.R();
               } else {
                  n1_2 rowMeasurePolicy = l1_2.a(h1.i.g(12), z2.c_2.X, composer, 54);
                  int compositeKeyHash = Long.hashCode(composer.T);
                  o1_2 localMap = composer.l();
                  z2.r_2 rowModifier = z2.a_2.c(composer, modifier);
                  z3.z_2 rowFactory = z3.f_2.b;
                  composer.b0();
                  if (composer.S) {
                     composer.k(rowFactory);
                  } else {
                     composer.l0();
                  }

                  l2.s_2.w(rowMeasurePolicy, composer, z3.f_2.e);
                  l2.s_2.w(localMap, composer, z3.f_2.d);
                  l2.s_2.o(composer, compositeKeyHash, z3.f_2.f);
                  l2.s_2.s(composer, z3.f_2.g);
                  l2.s_2.w(rowModifier, composer, z3.f_2.c);
                  // isGroup selects the icon, its tint, the label and the label color together:
                  // hd.b_2.y(), accent and "Vue unique activée" for a group; otherwise ll.i.P(),
                  // outline, "Vue unique" and g3.s_2.c.
                  androidx.compose.ui.graphics.vector.ImageVector icon = this.isGroup ? hd.b_2.y() : ll.i.P();
                  long tint = this.isGroup ? ThemeColors.accent : ThemeColors.outline;
                  f2.b(icon, null, q1_2.h(modifier, 20), tint, composer, 432, 0);
                  String infoLabel = this.isGroup ? "Vue unique activée" : "Vue unique";
                  long infoColor = this.isGroup ? ThemeColors.accent : g3.s_2.c;
                  d7_2.b(infoLabel, null, infoColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                          0, 131066);
                  composer.p(true);
               }

               return unit;
            }
         case 5:
            {
               l2.r_2 composer = (l2.r_2) o1;
               if ((((Number) o2).intValue() & 3) == 2 && composer.A()) {
                  composer.R();
               } else {
                  z2.i verticalAlignment = z2.c_2.X;
                  n1_2 rowMeasurePolicy = l1_2.a(h1.i.g(12), verticalAlignment, composer, 54);
                  int compositeKeyHash = Long.hashCode(composer.T);
                  o1_2 localMap = composer.l();
                  z2.r_2 rowModifier = z2.a_2.c(composer, modifier);
                  z3.z_2 rowFactory = z3.f_2.b;
                  composer.b0();
                  if (composer.S) {
                     composer.k(rowFactory);
                  } else {
                     composer.l0();
                  }

                  l2.s_2.w(rowMeasurePolicy, composer, z3.f_2.e);
                  l2.s_2.w(localMap, composer, z3.f_2.d);
                  l2.s_2.o(composer, compositeKeyHash, z3.f_2.f);
                  l2.s_2.s(composer, z3.f_2.g);
                  l2.s_2.w(rowModifier, composer, z3.f_2.c);
                  androidx.compose.ui.graphics.vector.ImageVector icon = mc.a_2.r();
                  long tint = ThemeColors.info;
                  f2.b(icon, null, q1_2.h(modifier, 24), tint, composer, 3504, 0);
                  // Only the text depends on isGroup, while the icon and the info tint stay fixed:
                  // true gives "Débloquer ce contact ?" and false gives "Bloquer ce contact ?".
                  String label = this.isGroup ? "Débloquer ce contact ?" : "Bloquer ce contact ?";
                  long color = g3.s_2.c;
                  // Only this case and the default pass a size and weight to d7_2.b: 16 here and
                  // 10 for "MOI", both with o4.k.f.
                  androidx.compose.ui.text.font.FontWeight fontWeight = o4.k.f;
                  d7_2.b(label, null, color, v.e0_2.f(16), null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                          composer, 200064, 0, 131026);
                  composer.p(true);
               }

               return unit;
            }
         case 6:
            {
               l2.r_2 composer = (l2.r_2) o1;
               if ((((Number) o2).intValue() & 3) == 2 && composer.A()) {
                  composer.R();
               } else if (this.isGroup) {
                  composer.X(-317928007);
                  k4_2.b(q1_2.h(modifier, 24), g3.s_2.c, 0.0F, 0L, 0, composer, 54, 28);
                  composer.p(false);
               } else {
                  composer.X(-317924695);
                  f2.b(a.a_2.y(), "Cr\u00e9er le groupe", null, 0L, composer, 48, 12);
                  composer.p(false);
               }

               return unit;
            }
         default:
            {
               l2.r_2 composer = (l2.r_2) o1;
               if ((((Number) o2).intValue() & 3) == 2 && composer.A()) {
                  composer.R();
               } else {
                  // The policy comes from h1.p_2.d with z2.c_2.e and false, instead of the l1_2.a
                  // policy of cases 3 to 5; the setup and write order are otherwise the same.
                  x3.p0_2 boxMeasurePolicy = h1.p_2.d(z2.c_2.e, false);
                  int compositeKeyHash = Long.hashCode(composer.T);
                  o1_2 localMap = composer.l();
                  z2.r_2 boxModifier = z2.a_2.c(composer, modifier);
                  z3.z_2 boxFactory = z3.f_2.b;
                  composer.b0();
                  if (composer.S) {
                     composer.k(boxFactory);
                  } else {
                     composer.l0();
                  }

                  l2.s_2.w(boxMeasurePolicy, composer, z3.f_2.e);
                  l2.s_2.w(localMap, composer, z3.f_2.d);
                  l2.s_2.o(composer, compositeKeyHash, z3.f_2.f);
                  l2.s_2.s(composer, z3.f_2.g);
                  l2.s_2.w(boxModifier, composer, z3.f_2.c);
                  // isGroup chooses between the text "MOI" and the qj.a_2.y() icon, both in the
                  // outline color; their X(...) and p(false) pair sits inside the b0() and p(true)
                  // pair.
                  if (this.isGroup) {
                     composer.X(-1097764972);
                     d7_2.b("MOI", null, ThemeColors.outline, v.e0_2.f(10), null, o4.k.f, null, 0L, null, 0L, 0, false, 0,
                             0, null, composer, 200070, 0, 131026);
                     composer.p(false);
                  } else {
                     composer.X(-1097638864);
                     f2.b(qj.a_2.y(), null, null, ThemeColors.outline, composer, 3120, 4);
                     composer.p(false);
                  }

                  // This must follow the inner p(false) so that the inner pair stays nested within
                  // the outer one.
                  composer.p(true);
               }

               return unit;
            }
      }
   }
}
