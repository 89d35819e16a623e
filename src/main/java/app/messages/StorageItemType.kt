package app.messages

/** Kind of an entry in a conversation's storage view (the media, documents and links it holds). */
enum class StorageItemType {
    IMAGE,
    VIDEO,
    AUDIO,
    DOCUMENT,
    LINK
}
