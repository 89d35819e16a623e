/*
 * Supplies the content of six scanner buttons as shared Function3 instances, each selected by a
 * kind code. invoke ignores p1, takes p2 as the composer and p3 as an Int of change flags, then
 * either calls composer.R() or emits the button's content. Kinds 0, 1 and 3 pass a 24 by 24 vector
 * to f2.b, then call h1.c_2.d, then pass a label to d7_2.b. Kinds 2, 4 and 5 pass only a label.
 * Each vector is built when its static field is null and stored there, so later calls reuse it.
 */
package app.invite

import app.daltedex.n_2
import app.ui.theme.ThemeColors
import app.util.m1_2
import g3.q0_2
import g3.s_2
import h1.q1_2
import app.ui.compose.d7_2
import app.ui.compose.f2
import l2.r_2
import m3.e_2
import v.e0_2
import z2.o_2

/**
 * kind is not checked. Any value other than 0 to 4 falls into the last branch and renders the
 * Annuler label, not only 5.
 */
class ScannerButtons(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each constant is the only instance created here for its kind, so callers can share these
     * instead of allocating new ones.
     */
    companion object {
        // Bouton Copier
        @JvmField
        val copyButton = ScannerButtons(0)

        // Bouton Partager
        @JvmField
        val shareButton = ScannerButtons(1)

        // Bouton Générer un nouveau QR
        @JvmField
        val generateButton = ScannerButtons(2)

        // Bouton Scanner un QR Code
        @JvmField
        val scanButton = ScannerButtons(3)

        // Bouton Autoriser la caméra
        @JvmField
        val cameraPermissionButton = ScannerButtons(4)

        // Bouton Annuler
        @JvmField
        val cancelButton = ScannerButtons(5)
    }

    /**
     * p2 and p3 are cast without checks, so a composer of another type or a non-Number flag throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every icon modifier and every modifier between icon and label below is derived from this
        // one base value.
        val modifier = o_2.a
        when (kind) {
            0 -> {
                val composer = p2 as r_2
                // Only bits 0x01 and 0x10 are tested. For example, 0x10 masks to 16 and takes the
                // composer.R() path if composer.A() is also true, while 0x11 (17) and 0x00 (0)
                // both render.
                val changed = (p3 as Number).toInt()
                // Rien n'a changé : on saute la recomposition
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // The vector is read from a static field shared by all calls. When it is null,
                    // the path is built, turned into a vector by builder.b() and stored back, so
                    // later renders skip the construction.
                    var imageVector = aj.q_2.b
                    if (imageVector == null) {
                        val builder = e_2("Filled.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = q0_2(s_2.b)
                        val path = m1_2(2)
                        path.p(16.0f, 1.0f)
                        path.n(4.0f, 1.0f)
                        path.i(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.v(14.0f)
                        path.m(2.0f)
                        path.n(4.0f, 3.0f)
                        path.m(12.0f)
                        path.n(16.0f, 1.0f)
                        path.f()
                        path.p(19.0f, 5.0f)
                        path.n(8.0f, 5.0f)
                        path.i(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.v(14.0f)
                        path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.m(11.0f)
                        path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.n(21.0f, 7.0f)
                        path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.f()
                        path.p(19.0f, 21.0f)
                        path.n(8.0f, 21.0f)
                        path.n(8.0f, 7.0f)
                        path.m(11.0f)
                        path.v(14.0f)
                        path.f()
                        e_2.a(builder, path.a, fill)
                        imageVector = builder.b()
                        aj.q_2.b = imageVector
                    }
                    val iconModifier = q1_2.h(modifier, 16)
                    // The same accent value goes to f2.b with the vector and to d7_2.b with the
                    // label, so icon and text share it; kinds 1 and 3 pass 0L in the icon's slot
                    // instead.
                    val accent = ThemeColors.accent
                    f2.b(imageVector, null, iconModifier, accent, composer, 3504, 0)
                    // The call between icon and label gets 6 here and for kind 1, but 12 for kind
                    // 3.
                    h1.c_2.d(composer, q1_2.l(modifier, 6))
                    // The label's argument e0_2.f(13) is the same for kinds 0, 1 and 2; kind 3
                    // uses 16, and kinds 4 and 5 pass 0L in that position.
                    d7_2.b(
                        "Copier", null, accent, e0_2.f(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3462, 0, 131058
                    )
                }
            }

            1 -> {
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // This branch uses the same build-once pattern as kind 0 but with its own
                    // static field, so each icon is cached separately.
                    var imageVector = hd.b_2.e
                    if (imageVector == null) {
                        val builder = e_2("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = q0_2(s_2.b)
                        val path = n_2.f(18.0f, 16.08f)
                        path.i(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
                        path.n(8.91f, 12.7f)
                        path.i(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                        path.s(-0.04f, -0.47f, -0.09f, -0.7f)
                        path.o(7.05f, -4.11f)
                        path.i(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                        path.i(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                        path.s(-1.34f, -3.0f, -3.0f, -3.0f)
                        path.s(-3.0f, 1.34f, -3.0f, 3.0f)
                        path.i(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                        path.n(8.04f, 9.81f)
                        path.h(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
                        path.i(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.s(1.34f, 3.0f, 3.0f, 3.0f)
                        path.i(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
                        path.o(7.12f, 4.16f)
                        path.i(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        path.i(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                        path.i(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
                        path.s(-1.31f, -2.92f, -2.92f, -2.92f)
                        path.f()
                        e_2.a(builder, path.a, fill)
                        imageVector = builder.b()
                        hd.b_2.e = imageVector
                    }
                    // Unlike kind 0, this call passes 0L instead of the accent and ends with 8
                    // instead of 0.
                    f2.b(imageVector, null, q1_2.h(modifier, 16), 0L, composer, 432, 8)
                    h1.c_2.d(composer, q1_2.l(modifier, 6))
                    d7_2.b(
                        "Partager", null, 0L, e0_2.f(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3078, 0, 131062
                    )
                }
            }

            2 -> {
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // Kind 2 renders only text, in the accent colour, with no icon and no cached
                    // vector.
                    d7_2.b(
                        "Générer un nouveau QR", null, ThemeColors.accent, e0_2.f(13), null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058
                    )
                }
            }

            3 -> {
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    var imageVector = f0.e_2.e
                    if (imageVector == null) {
                        val builder = e_2("Filled.CropFree", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = q0_2(s_2.b)
                        val path = m1_2(2)
                        path.p(3.0f, 5.0f)
                        path.v(4.0f)
                        path.m(2.0f)
                        path.n(5.0f, 5.0f)
                        path.m(4.0f)
                        path.n(9.0f, 3.0f)
                        path.n(5.0f, 3.0f)
                        path.i(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.f()
                        path.p(5.0f, 15.0f)
                        path.n(3.0f, 15.0f)
                        path.v(4.0f)
                        path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.m(4.0f)
                        path.v(-2.0f)
                        path.n(5.0f, 19.0f)
                        path.v(-4.0f)
                        path.f()
                        path.p(19.0f, 19.0f)
                        path.m(-4.0f)
                        path.v(2.0f)
                        path.m(4.0f)
                        path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.v(-4.0f)
                        path.m(-2.0f)
                        path.v(4.0f)
                        path.f()
                        path.p(19.0f, 3.0f)
                        path.m(-4.0f)
                        path.v(2.0f)
                        path.m(4.0f)
                        path.v(4.0f)
                        path.m(2.0f)
                        path.n(21.0f, 5.0f)
                        path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.f()
                        e_2.a(builder, path.a, fill)
                        imageVector = builder.b()
                        f0.e_2.e = imageVector
                    }
                    // The scan button uses the largest values here: 28 for the icon modifier and
                    // 12 between icon and label, against 16 and 6 for kinds 0 and 1.
                    f2.b(imageVector, null, q1_2.h(modifier, 28), 0L, composer, 432, 8)
                    h1.c_2.d(composer, q1_2.l(modifier, 12))
                    // Only this label receives a value in the sixth argument, taken from o4.k.f;
                    // every other label passes null there.
                    val fontWeight = o4.k.f
                    d7_2.b(
                        "Scanner un QR Code", null, 0L, e0_2.f(16), null, fontWeight, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 199686, 0, 131030
                    )
                }
            }

            4 -> {
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // Kind 4 passes 0L both for the colour and for the slot that holds e0_2.f(13)
                    // or e0_2.f(16) in the other labels.
                    d7_2.b(
                        "Autoriser la caméra", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070
                    )
                }
            }

            else -> {
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // This branch also receives any out-of-range kind, and its label takes
                    // ThemeColors.outline as its colour.
                    d7_2.b(
                        "Annuler", null, ThemeColors.outline, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 390, 0, 131066
                    )
                }
            }
        }
        // Every branch reaches this return, including the composer.R() path, so callers always
        // receive Unit.
        return Unit
    }
}
