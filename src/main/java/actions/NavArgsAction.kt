package actions

import java.net.URLEncoder

/**
 * A navigation callback that carries a contact's id and display name. Kind 15, the contact
 * profile's third action, opens that contact's shared storage, storage_contact/{contactId}/
 * {contactName}; the name is URL-encoded as CallRouteNavigator does for contact_profile, so a
 * slash or space in it cannot split the route.
 */
class NavArgsAction(
    private val navController: v8.x_2,
    private val contactId: String,
    private val contactName: String,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        navController.navigate("storage_contact/$contactId/${URLEncoder.encode(contactName, "UTF-8")}")
    }
}
