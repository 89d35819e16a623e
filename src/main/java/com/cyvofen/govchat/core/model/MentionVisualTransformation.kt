package com.cyvofen.govchat.core.model

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class MentionVisualTransformation : VisualTransformation {
    private val mentionRegex = Regex("""@\[([^\]]+)]\(([^)]+)\)""")

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        // Without "@[" no mention can match, so the text passes through unchanged.
        if (!originalText.contains("@[")) {
            return TransformedText(text, OffsetMapping.Identity)
        }

        val displayBuilder = StringBuilder()
        // O2M[i] = offset dans le texte transformé correspondant au caractère i de l'original
        val o2m = IntArray(originalText.length + 1)
        // M2O[j] = offset dans l'original correspondant au caractère j du texte transformé
        val m2oList = mutableListOf<Int>()

        var currentOrig = 0
        mentionRegex.findAll(originalText).forEach { match ->
            // Copier le texte normal avant la mention
            while (currentOrig < match.range.first) {
                o2m[currentOrig] = displayBuilder.length
                m2oList.add(currentOrig)
                displayBuilder.append(originalText[currentOrig])
                currentOrig++
            }

            // Pattern: @[Name](ID) -> Display: @Name
            val name = match.groupValues[1]
            val mentionDisplay = "@$name"
            
            // Bornes de la mention dans l'original : '@' ... ')'
            val startOrig = match.range.first
            val endOrig = match.range.last
            // Copying resumes just after the closing ')'.
            currentOrig = endOrig + 1

            // On recalcule les offsets relatifs pour TOUTE la mention (du '@' au ')')
            // qui s'affichent comme "@Name"
            val mentionLen = name.length + 1 // +1 pour "@"
            
            // Mapping Display -> Original : un offset original par caractère de "@Name"
            for (i in 0 until mentionLen) {
                // On répartit les offsets originaux sur les offsets du display
                val originalPos = startOrig + i
                // On évite de dépasser endOrig
                m2oList.add(if (originalPos <= endOrig) originalPos else endOrig)
            }

            // Mapping Original -> Display pour cette mention :
            // tout caractère de la mention se repositionne dans "@Name"
            for (origIndex in startOrig..endOrig) {
                // For example, "@[Al](u1)" displays as "@Al". Raw offsets 0, 1 and 2 map to 0, 1
                // and 2, and offsets 3 to 8 are clamped to 2, the last display character.
                val offsetInDisplay = (origIndex - startOrig) + displayBuilder.length
                // On clamp à la fin du nom d'utilisateur pour éviter les sauts
                o2m[origIndex] = if (offsetInDisplay <= displayBuilder.length + mentionDisplay.length - 1) 
                    offsetInDisplay 
                else 
                    displayBuilder.length + mentionDisplay.length - 1
            }

            displayBuilder.append(mentionDisplay)
        }

        // Copier le reste
        while (currentOrig < originalText.length) {
            o2m[currentOrig] = displayBuilder.length
            m2oList.add(currentOrig)
            displayBuilder.append(originalText[currentOrig])
            currentOrig++
        }

        // Gérer le curseur à la toute fin
        o2m[originalText.length] = displayBuilder.length
        m2oList.add(originalText.length)

        val displayString = displayBuilder.toString()
        val m2oArray = m2oList.toIntArray()

        return TransformedText(
            AnnotatedString(displayString),
            object : OffsetMapping {
                // Original -> Transformed
                override fun originalToTransformed(offset: Int): Int =
                    o2m[offset.coerceIn(0, originalText.length)]

                // Transformed -> Original
                override fun transformedToOriginal(offset: Int): Int =
                    m2oArray[offset.coerceIn(0, m2oArray.size - 1)]
            }
        )
    }
}
