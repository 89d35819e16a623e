// Library copies split from src/main/java/composables/ComposableLambda.kt: kinds 8, 9 and the former else
// branch (Compose foundation text context-menu item icons: a MenuItem icon tinted with the item colour, a
// Drawable icon, a RemoteAction icon from text classification); the real library does this work, so they are
// not built. No app code constructs these kinds.
package composables

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import menu.MenuItem
import menuicons.MenuIconRenderer
import menuicons.MenuIconViews

// when (code) {
        8 -> { val color = (receiver as ColorValue).packed
            val comp = composerArg as Composer
            var changed = (changedArg as Number).toInt()
            // When bits 1–2 carry no state for the color, it is compared against the composer: 2
            // marks it unchanged and 4 marks it changed.
            if ((changed and 6) == 0) {
                changed = changed or (if (!comp.changed(color)) 2 else 4)
            }
            // The skip condition holds only when the masked bits equal 18, that is, the color is
            // marked unchanged and bit 0 is clear. Otherwise shouldExecute is told to run.
            if (comp.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                // Shifting by 3 moves bits 1–3 into the slot of the second argument, so 2 becomes
                // 0x10 and 4 becomes 0x20. The mask keeps only bits 4–6.
                MenuIconViews.tintedIcon((state as MenuItem).icon, color, comp, changed shl 3 and 0x70)
            } else {
                comp.skipToGroupEnd()
            }
            KUnit }
        9 -> { val comp = composerArg as Composer; val changed = (changedArg as Number).toInt()
            if (comp.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                MenuIconRenderer.drawableIcon(state as Drawable, comp, 48)
            } else {
                comp.skipToGroupEnd()
            }
            KUnit }
        else -> { val comp = composerArg as Composer; val changed = (changedArg as Number).toInt()
            if (comp.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                MenuIconRenderer.remoteIcon((state as RemoteAction).icon, comp, 48)
            } else {
                comp.skipToGroupEnd()
            }
            KUnit }
// }
