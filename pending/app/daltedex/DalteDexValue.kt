package app.daltedex

import styledtext.StyledText

// Holds the original text and its substitution, whether the substitution is shown,
// and the layout cache used while it is.
data class DalteDexValue(
	val original: StyledText,
	var substitution: StyledText,
	var isShowingSubstitution: Boolean = false,
	var layoutCache: TextLayoutCache? = null
)
