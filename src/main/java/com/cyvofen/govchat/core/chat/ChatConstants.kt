package com.cyvofen.govchat.core.chat

/** Shared chat constants. */
object ChatConstants {
    object Pagination {
        /**
         * How many conversations the home list loads (HomeViewModel). The first commit does not
         * state the number; 50 is this rebuild's choice.
         */
        const val DEFAULT_PAGE_SIZE = 50
    }
}
