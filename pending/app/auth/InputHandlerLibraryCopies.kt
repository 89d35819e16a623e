// Library copies split from src/main/java/app/auth/InputHandler.kt: kinds 13 (Compose foundation BasicText's onShowTranslation: it shows the substitution or the original text of a TextSubstitutionValue); the real library does this work, so they are not built. No app code constructs these kinds.
package app.auth

// The `when (mode)` arm as it stood in InputHandler.invoke(p1: Any?):
internal fun InputHandler.libraryCopyArms(mode: Int, state: androidx.compose.runtime.MutableState<Any?>?, p1: Any?): Any? {
        when (mode) {
            13 -> {
                val substitution = p1 as a2.j_2
                val text = if (substitution.c) substitution.b else substitution.a
                state!!.value = text
                return Unit
            }
        }
        return Unit
}
