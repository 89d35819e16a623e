/*
 * Finds the span of text that starts at or after an offset, or ends at or before it, using a
 * BreakIterator. Mode 0 takes any span between two adjacent impl boundaries. Every other mode
 * accepts only spans that start on a letter or digit and end at a word end. setText must run first
 * so that state and impl see the same string.
 */
package app.call.actions

import java.text.BreakIterator

class SegmentIterator(mode: Int) : DeleteResult() {
    val mode: Int
    /**
     * Must be assigned before getLimits, getProfiles or setText is called, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var impl: BreakIterator

    companion object {
        /**
         * Mutable shared slots that start as null; nothing in this class assigns them.
         */
        public var CHARACTER_INSTANCE: SegmentIterator? = null
        public var WORD_INSTANCE: SegmentIterator? = null
    }

    init {
        this.mode = mode
    }

    /**
     * Returns the span that begins at or after offset, or null when the text is empty, offset is
     * at or past its end, or no boundary is found.
     */
    override fun getLimits(offset: Int): IntArray? {
        var retValue: IntArray?
        var offset = offset
        when (mode) {
            0 -> {
                retValue = null
                if (text.length > 0 && offset < text.length) {
                    // A negative offset is clamped to 0, so the search starts from the beginning
                    // of the text.
                    if (offset < 0) {
                        offset = 0
                    }
                    // For example, with boundaries at 0, 1, 2, 3 and offset 1, isBoundary(1) holds
                    // and following(1) is 2, giving bounds (1, 2).
                    while (true) {
                        if (impl.isBoundary(offset)) {
                            val last = impl.following(offset)
                            if (last == -1) {
                                break
                            }
                            retValue = setBounds(offset, last)
                            break
                        }
                        offset = impl.following(offset)
                        if (offset == -1) {
                            break
                        }
                    }
                }
                return retValue
            }
            else -> {
                retValue = null
                if (text.length > 0 && offset < text.length) {
                    if (offset < 0) {
                        offset = 0
                    }
                    while (true) {
                        // Only the character at offset is tested. Non-word positions jump to the
                        // next boundary. With "hi there", boundaries at 0, 2, 3, 8 and offset 2,
                        // the space fails, following(2) gives 3 and 't' passes.
                        if (isWordChar(offset) || isWordChar(offset) && (offset == 0 || !isWordChar(offset - 1))) {
                            val last = impl.following(offset)
                            // The first word start decides the result: if its next boundary is not
                            // a word end, null is returned and the search stops. In the example,
                            // following(3) is 8, the end of the text after 'e', so the bounds are
                            // (3, 8).
                            if (last != -1 && isWordEnd(last)) {
                                retValue = setBounds(offset, last)
                            }
                        } else {
                            offset = impl.following(offset)
                            if (offset == -1) {
                                break
                            }
                            continue
                        }
                        break
                    }
                }
                return retValue
            }
        }
    }

    /**
     * Mirror of getLimits that searches backwards: offsets past the end are clamped to the text
     * length, and offsets of 0 or below give null.
     */
    override fun getProfiles(offset: Int): IntArray? {
        var retValue: IntArray?
        var offset = offset
        when (mode) {
            0 -> {
                retValue = null
                if (text.length > 0 && offset > 0) {
                    if (offset > text.length) {
                        offset = text.length
                    }
                    while (true) {
                        if (impl.isBoundary(offset)) {
                            val last = impl.preceding(offset)
                            if (last == -1) {
                                break
                            }
                            retValue = setBounds(last, offset)
                            break
                        }
                        offset = impl.preceding(offset)
                        if (offset == -1) {
                            break
                        }
                    }
                }
                return retValue
            }
            else -> {
                retValue = null
                if (text.length > 0 && offset > 0) {
                    if (offset > text.length) {
                        offset = text.length
                    }
                    while (true) {
                        // Keeps stepping back while offset is above 0 and the character before it
                        // is not a letter or digit. With "hi there" and offset 8, 'e' at 7 ends
                        // the loop at once.
                        if (!(offset <= 0 || isWordChar(offset - 1) || isWordEnd(offset))) {
                            offset = impl.preceding(offset)
                            if (offset == -1) {
                                break
                            }
                            continue
                        }
                        val last = impl.preceding(offset)
                        // The previous boundary must start a word. In the example, preceding(8) is
                        // 3, 't' is a word character and the space at 2 is not, so the bounds are
                        // (3, 8).
                        if (last != -1 && isWordChar(last) && (last == 0 || !isWordChar(last - 1))) {
                            retValue = setBounds(last, offset)
                        }
                        break
                    }
                }
                return retValue
            }
        }
    }

    fun setText(newText: String) {
        when (mode) {
            0 -> {
                state = newText
                impl.setText(newText)
            }
            else -> {
                state = newText
                impl.setText(newText)
            }
        }
    }

    /**
     * True when a word character comes before offset and either offset is the text length or the
     * character at offset is not a word character.
     */
    fun isWordEnd(offset: Int): Boolean {
        return offset > 0 && isWordChar(offset - 1) && (offset == text.length || !isWordChar(offset))
    }

    fun isWordChar(offset: Int): Boolean {
        // Out-of-range offsets return false, so callers can pass offset - 1 or the text length
        // without checking. codePointAt reads a whole supplementary code point when offset is on
        // its high surrogate.
        return if (offset < 0 || offset >= text.length) false else Character.isLetterOrDigit(
            text.codePointAt(
                offset
            )
        )
    }
}
