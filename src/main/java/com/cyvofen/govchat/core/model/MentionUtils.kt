package com.cyvofen.govchat.core.model

object MentionUtils {

    // Pattern : @[displayName](userId)
    private val MENTION_REGEX = Regex("""@\[([^\]]+)]\(([^)]+)\)""")

    // userId spécial = tagger tout le monde
    const val MENTION_ALL_ID    = "__ALL__"
    const val MENTION_ALL_LABEL = "Tous"

    /** Extrait toutes les mentions d'un texte : (plage, displayName, userId). */
    fun parseMentions(text: String): List<Triple<IntRange, String, String>> =
        MENTION_REGEX.findAll(text).map { match ->
            Triple(
                match.range,
                match.groupValues[1],
                match.groupValues[2]
            )
        }.toList()

    /** Vérifie si un message mentionne un userId spécifique. */
    fun isMentioned(text: String, userId: String): Boolean =
        parseMentions(text).any { it.third == userId || it.third == MENTION_ALL_ID }

    /** Détecte si un texte contient au moins une mention. */
    fun containsMentions(text: String): Boolean =
        MENTION_REGEX.containsMatchIn(text)

    /** Remplace les mentions par leur displayName pour l'affichage. */
    fun toDisplayText(text: String): String =
        MENTION_REGEX.replace(text) { "@${it.groupValues[1]}" }

    /**
     * Détecte si le curseur suit un '@' (requête de mention en cours).
     * Retourne (indexOfAt, query) ou null.
     *
     * Ex: texte = "Hello @Al|" → Pair(6, "Al")
     */
    fun extractMentionQuery(text: String, cursorPosition: Int): Pair<Int, String>? {
        // A cursor at 0 or past the end returns null here, so the substring below never throws.
        if (cursorPosition <= 0 || cursorPosition > text.length) return null
        val textBeforeCursor = text.substring(0, cursorPosition)

        // Cherche le dernier '@' avant le curseur
        val atIndex = textBeforeCursor.lastIndexOf('@')
        // With no '@' before the cursor there is no query.
        if (atIndex == -1) return null

        // Pas de '[' juste après '@' (sinon mention déjà formée)
        if (atIndex + 1 < textBeforeCursor.length && textBeforeCursor[atIndex + 1] == '[') return null

        // '@' doit être en début de mot (précédé d'espace ou début de chaîne)
        if (atIndex > 0 &&
            textBeforeCursor[atIndex - 1] != ' ' &&
            textBeforeCursor[atIndex - 1] != '\n'
        ) return null

        // La requête = tout ce qui est après '@' jusqu'au curseur
        val query = textBeforeCursor.substring(atIndex + 1)

        // Pas trop long pour être une mention
        if (query.length > 30) return null

        // The query may hold spaces, up to 30 characters. For example, "Hi @Al B" with the cursor
        // at 8 gives Pair(3, "Al B"), while "a@b" gives null.
        return Pair(atIndex, query)
    }

    /**
     * Insère une mention dans le texte en remplaçant la query courante.
     * @param currentText   texte actuel
     * @param atStartIndex  position '@' (calculée par extractMentionQuery)
     * @param candidate     la mention choisie
     * @param query         la query courante (extractMentionQuery), espaces compris
     * @return le nouveau texte
     */
    fun insertMention(
        currentText: String,
        atStartIndex: Int,
        candidate: MentionCandidate,
        query: String
    ): String {
        // atStartIndex must be within 0..currentText.length, or substring throws.
        val before  = currentText.substring(0, atStartIndex)
        val mention = "@[${candidate.displayName}](${candidate.userId}) "

        // Récupère ce qui vient après le premier espace suivant la query (espaces compris)
        val fromSpaceOrEnd = currentText.indexOf(' ', atStartIndex + 1 + query.length)
        // Text from '@' through the query and the rest of its word is replaced, and with no space
        // after it the whole tail is dropped. For example, "Hi @Al there" at 3 with the query "Al"
        // gives "Hi @[Al](u1) there", and "Hi @Al B there" with "Al B" gives "Hi @[Al Bert](u2) there".
        val after = if (fromSpaceOrEnd == -1) "" else
            currentText.substring(fromSpaceOrEnd).trimStart()

        return "$before$mention$after"
    }
}
