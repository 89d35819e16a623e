package app.text

/**
 * The initial value TextValueSupplier gives for its kinds other than 0 (kind 0 gives a text field
 * state with the cursor after the text): the text it was made with.
 */
class TextValueHolder(val text: String)
