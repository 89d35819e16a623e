/*
 * Draws a call message as a padded row. The row holds a 36-size painter chosen by index, then a
 * column with the call type text above a smaller row holding a status icon and status text. When
 * the low two bits of the second argument are 2 and composer.A() is true, the lambda calls
 * composer.R() and draws nothing. Each of the three nested layouts is opened with the same
 * composer sequence, and a single f0.d_2.w call at the end closes them together.
 */
package app.chat2;

import com.cyvofen.govchat.core.model.CallMessageData;
import h1.l1_2;
import h1.n1_2;
import h1.q1_2;
import app.ui.compose.d7_2;
import app.ui.compose.f2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l2.o1_2;
import shared.MessageComponents;

public final class CallMessageTextLambda implements Function2 {
    public final int index;
    public final CallMessageData callMessage;
    public final long textColor;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    /**
     * This tint colors both the status icon and the status text beside it.
     */
    public final long iconTint;

    public CallMessageTextLambda(int n, CallMessageData callMessageData, long cl, androidx.compose.ui.graphics.vector.ImageVector f_22, long cl2) {
        this.index = n;
        this.callMessage = callMessageData;
        this.textColor = cl;
        this.icon = f_22;
        this.iconTint = cl2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        l2.r_2 composer = (l2.r_2)object;
        // Example: a second argument of 6 has low bits 2, so if A() returns true, R() runs and
        // nothing below executes. A value of 7 has low bits 3 and always draws.
        if ((((Number)object2).intValue() & 3) == 2 && composer.A()) {
            composer.R();
        } else {
            // The same 12 is used both as padding around the row and as the gap between the
            // painter and the column.
            float spacing = 12;
            z2.o_2 companion = z2.o_2.a;
            z2.r_2 paddedModifier = h1.c_2.s(companion, spacing);
            z2.i verticalAlignment = z2.c_2.X;
            // Outer row: icon followed by the text column
            n1_2 rowPolicy = l1_2.a(h1.i.g(spacing), verticalAlignment, composer, 54);
            // Each layout reads composer.T as a hash and takes composer.l() and its modifier. It
            // then passes these to the z3.f_2 setters after the S check.
            int n2 = Long.hashCode(composer.T);
            o1_2 localMap = composer.l();
            z2.r_2 rowModifier = z2.a_2.c(composer, paddedModifier);
            z3.g_2.T.getClass();
            z3.z_2 nodeFactory = z3.f_2.b;
            composer.b0();
            // S decides between k with the node factory and l0. The column and the status row
            // below make the same choice.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            z3.e_2 obj10 = z3.f_2.e;
            l2.s_2.w(rowPolicy, composer, obj10);
            z3.e_2 obj9 = z3.f_2.d;
            l2.s_2.w(localMap, composer, obj9);
            Integer integer2 = n2;
            z3.e_2 hashSetter = z3.f_2.f;
            l2.s_2.o(composer, integer2, hashSetter);
            z3.d_2 obj6 = z3.f_2.g;
            l2.s_2.s(composer, obj6);
            z3.e_2 obj7 = z3.f_2.c;
            l2.s_2.w(rowModifier, composer, obj7);
            // The painter comes from the stored index alone, so two instances with the same index
            // draw the same image.
            androidx.compose.ui.graphics.painter.Painter painter = MessageComponents.painterResource(index, composer);
            long l = g3.s_2.g;
            // The painter is drawn at size 36 with the fixed color g3.s_2.g and no content
            // description.
            f2.a(painter, null, q1_2.h(companion, 36), l, composer, 3512, 0);
            h1.w_2 columnPolicy = h1.u_2.a(h1.i.g(2), z2.c_2.Z, composer, 6);
            int n = Long.hashCode(composer.T);
            o1_2 columnLocalMap = composer.l();
            z2.r_2 columnModifier = z2.a_2.c(composer, companion);
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            l2.s_2.w(columnPolicy, composer, obj10);
            l2.s_2.w(columnLocalMap, composer, obj9);
            // In the nested layouts this call takes the place of the separate o and s calls used
            // for the outer row, using the column's own hash n.
            f0.d_2.t(n, composer, hashSetter, composer, obj6);
            l2.s_2.w(columnModifier, composer, obj7);
            // The type text uses textColor at size 14 with weight o4.k.d. The status text below
            // uses iconTint at size 12 with the default weight.
            CallMessageData message = callMessage;
            String typeText = message.getTypeText();
            long fontSize = v.e0_2.f(14);
            androidx.compose.ui.text.font.FontWeight fontWeight = o4.k.d;
            d7_2.b(typeText, null, textColor, fontSize, null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            // The status row uses a gap of 4 and the same vertical alignment as the outer row.
            n1_2 statusRowPolicy = l1_2.a(h1.i.g(4), verticalAlignment, composer, 54);
            int n3 = Long.hashCode(composer.T);
            o1_2 statusLocalMap = composer.l();
            z2.r_2 statusModifier = z2.a_2.c(composer, companion);
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            l2.s_2.w(statusRowPolicy, composer, obj10);
            l2.s_2.w(statusLocalMap, composer, obj9);
            f0.d_2.t(n3, composer, hashSetter, composer, obj6);
            l2.s_2.w(statusModifier, composer, obj7);
            z2.r_2 iconModifier = q1_2.h(companion, 14);
            androidx.compose.ui.graphics.vector.ImageVector statusIcon = icon;
            long tint = iconTint;
            f2.b(statusIcon, null, iconModifier, tint, composer, 432, 0);
            d7_2.b(message.getStatusText(), null, tint, v.e0_2.f(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // Its three true arguments match the three layouts opened above: the outer row, the
            // column and the status row.
            f0.d_2.w(composer, true, true, true);
        }
        return Unit.INSTANCE;
    }
}
