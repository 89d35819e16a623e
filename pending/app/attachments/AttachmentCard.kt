/*
 * Draws one attachment card as a horizontal row: a rounded icon box, a 12f gap, then a column with
 * the label, a metadata row and, for links, the URL. All the work happens in invoke, which takes
 * the composer through nested nodes in this order: row, icon box, column, metadata row. Each node
 * is opened with the same sequence of measure policy, hash, locals and modifier setters, so the
 * order of composer calls matters. The box shows a check mark only when the item is both selected
 * and selectable, and a type icon otherwise. Three of the icons are built here on first use and
 * kept in static fields, so every later card reuses them.
 */
package app.attachments

import aj.q_2
import app.executor.AppHelpers
import app.messages.StorageItem
import app.messages.StorageItemType
import app.ui.theme.ThemeColors
import app.util.m1_2
import g3.a0_2
import g3.q0_2
import h1.l1_2
import h1.p_2
import h1.q1_2
import h1.u_2
import h1.w0_2
import h1.x_2
import app.ui.compose.d7_2
import app.ui.compose.f2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import l2.r_2
import l2.s_2
import v.e0_2
import z2.o_2

// Carte d'une pièce jointe : icône du type, nom, date, taille et lien éventuel
class AttachmentCard(
    val attachment: StorageItem,
    val selected: Boolean,
    val selectable: Boolean
) : Function3<x_2, r_2, Int, Unit> {
    override fun invoke(scope: x_2, composer: r_2, changed: Int) {
        // When the changed bits masked with 0x11 equal 16 and composer.A() returns true, only
        // composer.R() runs and no node is emitted or updated.
        if ((changed and 0x11) == 16 && composer.A()) {
            composer.R()
        } else {
            val fillWidth = q1_2.a
            // The same 12f is used for the row padding and for the width of the spacer between the
            // icon box and the column.
            val cardPadding = 12f
            val rowModifier = h1.c_2.s(fillWidth, cardPadding)
            val centerVertically = z2.c_2.X
            val rowPolicy = l1_2.a(h1.i.a, centerVertically, composer, 48)
            // Node setup shared by every child here: take the hash of composer.T, the current
            // locals from composer.l() and the modifier materialized against the composer, all
            // before b0() opens the node.
            val rowHash = java.lang.Long.hashCode(composer.T)
            val rowLocals = composer.l()
            val rowMaterialized = z2.a_2.c(composer, rowModifier)
            val nodeFactory = z3.f_2.b
            composer.b0()
            // composer.S chooses between creating a new node through nodeFactory and calling l0();
            // the setters below run in both cases.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            // These four setter handles are stored once and reused by the box, the column and the
            // metadata row, which repeat this exact sequence.
            val setMeasurePolicy = z3.f_2.e
            s_2.w(rowPolicy, composer, setMeasurePolicy)
            val setLocals = z3.f_2.d
            s_2.w(rowLocals, composer, setLocals)
            val setHash = z3.f_2.f
            s_2.o(composer, rowHash, setHash)
            val applyHash = z3.f_2.g
            s_2.s(composer, applyHash)
            val setModifier = z3.f_2.c
            s_2.w(rowMaterialized, composer, setModifier)

            val empty = o_2.a
            // A 44f square with a 10f corner shape; its background comes from
            // AppHelpers.typeColor(type) with factor 0.12, so each type gets its own tint.
            val iconBoxShape = d3.f_2.b(q1_2.h(empty, 44f), p1.e_2.a(10f))
            val item = attachment
            val type = item.type
            val url = item.url
            val iconBackground = g3.s_2.b(0.12f, AppHelpers.typeColor(type))
            val rectangleShape = a0_2.b
            val iconBoxModifier = b1.r_2.f(iconBoxShape, iconBackground, rectangleShape)
            val boxPolicy = p_2.d(z2.c_2.e, false)
            val boxHash = java.lang.Long.hashCode(composer.T)
            val boxLocals = composer.l()
            val boxMaterialized = z2.a_2.c(composer, iconBoxModifier)
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            s_2.w(boxPolicy, composer, setMeasurePolicy)
            s_2.w(boxLocals, composer, setLocals)
            f0.d_2.t(boxHash, composer, setHash, composer, applyHash)
            s_2.w(boxMaterialized, composer, setModifier)
            // Both flags must be true; a card that is selected but not selectable still shows its
            // type icon.
            if (selected && selectable) {
                composer.X(1501535932)
                // The icon is built from path commands on first use and stored in qj.a_2.b, and
                // later cards read the cached value. The null check has to come before the build
                // so the work is done only once.
                var checkIcon = qj.a_2.b
                if (checkIcon == null) {
                    val builder = m3.e_2("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = q0_2(g3.s_2.b)
                    val path = a2.n_2.f(12.0f, 2.0f)
                    path.h(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.s(4.48f, 10.0f, 10.0f, 10.0f)
                    path.s(10.0f, -4.48f, 10.0f, -10.0f)
                    path.r(17.52f, 2.0f, 12.0f, 2.0f)
                    path.f()
                    path.p(10.0f, 17.0f)
                    path.o(-5.0f, -5.0f)
                    path.o(1.41f, -1.41f)
                    path.n(10.0f, 14.17f)
                    path.o(7.59f, -7.59f)
                    path.n(19.0f, 8.0f)
                    path.o(-9.0f, 9.0f)
                    path.f()
                    m3.e_2.a(builder, path.a, fill)
                    checkIcon = builder.b()
                    qj.a_2.b = checkIcon
                }
                val accent = ThemeColors.accent
                // The check mark is tinted with the theme accent and passes the text "Sélectionné"
                // as its description, while the type icon below passes null.
                f2.b(checkIcon, "Sélectionné", q1_2.h(empty, 24f), accent, composer, 3504, 0)
                composer.p(false)
            } else {
                composer.X(1501830587)
                // The when covers every StorageItemType. The IMAGE, AUDIO and LINK icons come from
                // other providers; the VIDEO and DOCUMENT icons are built here and cached the same
                // way as the check mark.
                val typeIcon = when (type) {
                    StorageItemType.IMAGE -> q_2.F()
                    StorageItemType.VIDEO -> {
                        var videoIcon = oc.f_2.h
                        if (videoIcon == null) {
                            val builder = m3.e_2("Filled.VideoFile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = q0_2(g3.s_2.b)
                            val path = m1_2(2)
                            path.p(14.0f, 2.0f)
                            path.l(6.01f)
                            path.i(-1.1f, 0.0f, -2.0f, 0.89f, -2.0f, 2.0f)
                            path.n(4.0f, 20.0f)
                            path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            path.m(12.0f)
                            path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.u(8.0f)
                            path.n(14.0f, 2.0f)
                            path.f()
                            path.p(13.0f, 9.0f)
                            path.u(3.5f)
                            path.n(18.5f, 9.0f)
                            path.l(13.0f)
                            path.f()
                            path.p(14.0f, 14.0f)
                            path.o(2.0f, -1.06f)
                            path.v(4.12f)
                            path.n(14.0f, 16.0f)
                            path.v(1.0f)
                            path.i(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                            path.l(9.0f)
                            path.i(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                            path.v(-4.0f)
                            path.i(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                            path.m(4.0f)
                            path.i(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                            path.u(14.0f)
                            path.f()
                            m3.e_2.a(builder, path.a, fill)
                            videoIcon = builder.b()
                            oc.f_2.h = videoIcon
                        }
                        videoIcon
                    }
                    StorageItemType.AUDIO -> ll.i.K()
                    StorageItemType.DOCUMENT -> {
                        // Cached in mc.a_2.f after the first build, so the path below runs at most
                        // once while that field holds a value.
                        var documentIcon = mc.a_2.f
                        if (documentIcon == null) {
                            val builder = m3.e_2(
                                "AutoMirrored.Filled.InsertDriveFile", 24.0f, 24.0f, 24.0f,
                                24.0f, 0L, 0, true, 96
                            )
                            val fill = q0_2(g3.s_2.b)
                            val path = a2.n_2.f(6.0f, 2.0f)
                            path.i(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                            path.n(4.0f, 20.0f)
                            path.i(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f)
                            path.n(18.0f, 22.0f)
                            path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.n(20.0f, 8.0f)
                            path.o(-6.0f, -6.0f)
                            path.n(6.0f, 2.0f)
                            path.f()
                            path.p(13.0f, 9.0f)
                            path.n(13.0f, 3.5f)
                            path.n(18.5f, 9.0f)
                            path.n(13.0f, 9.0f)
                            path.f()
                            m3.e_2.a(builder, path.a, fill)
                            documentIcon = builder.b()
                            mc.a_2.f = documentIcon
                        }
                        documentIcon
                    }
                    StorageItemType.LINK -> f0.e_2.z()
                }
                val typeColor = AppHelpers.typeColor(type)
                f2.b(typeIcon, null, q1_2.h(empty, 22f), typeColor, composer, 432, 0)
                composer.p(false)
            }
            // Closes the icon box node before the spacer, so the spacer lands in the row and not
            // inside the box.
            composer.p(true)
            h1.c_2.d(composer, q1_2.l(empty, cardPadding))
            val columnModifier = h1.o1_2.a()
            val columnPolicy = u_2.a(h1.i.c, z2.c_2.Z, composer, 0)
            val columnHash = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.l()
            val columnMaterialized = z2.a_2.c(composer, columnModifier)
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            s_2.w(columnPolicy, composer, setMeasurePolicy)
            s_2.w(columnLocals, composer, setLocals)
            f0.d_2.t(columnHash, composer, setHash, composer, applyHash)
            s_2.w(columnMaterialized, composer, setModifier)
            // The fallback labels apply when name is null. Links use title first, then url, then
            // "Lien". Example: an IMAGE item with a null name shows "Image".
            val label = when (type) {
                StorageItemType.IMAGE -> item.name ?: "Image"
                StorageItemType.VIDEO -> item.name ?: "Vidéo"
                StorageItemType.AUDIO -> item.name ?: "Audio"
                StorageItemType.DOCUMENT -> item.name ?: "Document"
                StorageItemType.LINK -> item.title ?: (if (url != null) url else "Lien")
            }
            val textColor = g3.s_2.c
            val labelWeight = o4.k.d
            d7_2.b(label, null, textColor, e0_2.f(14), null, labelWeight, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 200064, 3120, 120786)
            val smallGap = 2f
            h1.c_2.d(composer, q1_2.b(empty, smallGap))
            // The metadata row spaces its children 8f apart: subtitle, a 3f dot, the date, and
            // then, only when a size is known, a second dot and the size.
            val metaPolicy = l1_2.a(h1.i.g(8f), centerVertically, composer, 54)
            val metaHash = java.lang.Long.hashCode(composer.T)
            val metaLocals = composer.l()
            val metaMaterialized = z2.a_2.c(composer, empty)
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            s_2.w(metaPolicy, composer, setMeasurePolicy)
            s_2.w(metaLocals, composer, setLocals)
            f0.d_2.t(metaHash, composer, setHash, composer, applyHash)
            s_2.w(metaMaterialized, composer, setModifier)
            val subtitle = item.subtitle
            val accent = ThemeColors.accent
            // The subtitle uses the accent color at factor 0.7, while the date, dots and size
            // derive from textColor at 0.4 and 0.3.
            val subtitleColor = g3.s_2.b(0.7f, accent)
            val smallSize = e0_2.f(11)
            d7_2.b(subtitle, w0_2(1.0f, false), subtitleColor, smallSize, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3456, 3120, 120816)
            val dotSize = 3f
            val dotModifier = q1_2.h(empty, dotSize)
            val circleShape = p1.e_2.a
            p_2.a(b1.r_2.f(d3.f_2.b(dotModifier, circleShape), g3.s_2.b(0.3f, textColor), rectangleShape), composer, 0)
            // The timestamp is read as milliseconds since the epoch, as Date(long) expects, and
            // formatted with French month abbreviations. A new formatter is created on every
            // invocation.
            val date = SimpleDateFormat("dd MMM yyyy", Locale.FRANCE).format(Date(item.timestamp))
            d7_2.b(date, null, g3.s_2.b(0.4f, textColor), e0_2.f(11), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
            val sizeBytes = item.sizeBytes
            // Non-positive sizes give an empty string, which hides both the second dot and the
            // size text below. Example: 1536 bytes is 1.5 KB and under 1 MB, so "%.0f KB" prints
            // "2 KB". 5242880 bytes is 5.0 MB and prints "5.0 MB". Locale.US keeps the decimal
            // separator a dot.
            val sizeText = if (sizeBytes <= 0L) "" else {
                val kilobytes = sizeBytes / 1024.0
                val megabytes = kilobytes / 1024.0
                if (megabytes >= 1.0) String.format(Locale.US, "%.1f MB", megabytes) else String.format(Locale.US, "%.0f KB", kilobytes)
            }
            // The optional dot and size pair sit in their own group keyed -1593632228. That group
            // is closed by p(false) whether or not anything was drawn.
            composer.X(-1593632228)
            if (!sizeText.isBlank()) {
                p_2.a(b1.r_2.f(d3.f_2.b(q1_2.h(empty, dotSize), circleShape), g3.s_2.b(0.3f, textColor), rectangleShape), composer, 0)
                d7_2.b(sizeText, null, g3.s_2.b(0.4f, textColor), e0_2.f(11), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
            }
            composer.p(false)
            // Closes the metadata row node, so the URL line below stacks in the column under it.
            composer.p(true)
            composer.X(-921300977)
            // The URL line appears only for LINK items with a non-null url, under a 2f spacer. It
            // shows even when the label already fell back to that same url because title was null.
            if (type == StorageItemType.LINK && url != null) {
                h1.c_2.d(composer, q1_2.b(empty, smallGap))
                d7_2.b(url, null, g3.s_2.b(0.5f, accent), e0_2.f(11), null, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3456, 3120, 120818)
            }
            f0.d_2.w(composer, false, true, true)
        }
    }
}
