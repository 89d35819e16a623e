/*
 * Two function objects build route strings from their arguments and navigate with the held
 * controller. One opens a group call as initiator, with a resolved group name. The other opens a
 * contact profile.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.call.state.NameResolver
import java.net.URLEncoder

internal class GroupCallRouteNavigator(
    private val navController: NavHostController
) : (String, Boolean) -> Unit {
    override fun invoke(groupId: String, isVideo: Boolean) {
        val groupName = NameResolver.resolveName(groupId)
        // Encoding keeps a name containing "/" from splitting the path. The literal true fills the
        // isInitiator segment. launchSingleTop stops a repeat request from stacking a second copy
        // on top.
        navController.navigate("group_call/$groupId/${URLEncoder.encode(groupName, "UTF-8")}/true/$isVideo") {
            launchSingleTop = true
        }
    }
}

internal class CallRouteNavigator(
    private val navController: NavHostController
) : (String, String) -> Unit {
    override fun invoke(contactId: String, contactName: String) {
        navController.navigate("contact_profile/$contactId/${URLEncoder.encode(contactName, "UTF-8")}")
    }
}
