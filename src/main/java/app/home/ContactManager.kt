package app.home

import com.cyvofen.govchat.core.model.ContactUI
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The contact list shown at home: HomeViewModel.refreshContactList publishes each refreshed list
 * here and HomeViewModel.contacts follows it.
 */
object ContactManager {
    val state = MutableStateFlow<List<ContactUI>>(emptyList())
}
