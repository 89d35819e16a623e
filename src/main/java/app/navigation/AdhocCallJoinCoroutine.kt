/*
 * Runs as a coroutine body that asks the server, on the IO dispatcher, to join the ad hoc call of
 * one group. On success it hands the returned call info to the group-call view model and then
 * opens the group_call route for that group. kind chooses the navigation options and what happens
 * on failure.
 */
package app.navigation

import android.util.Log
import androidx.navigation.NavHostController
import app.group.GroupRemoteLoader
import com.cyvofen.govchat.data.remote.model.AdhocCallInfoDTO
import groupcall.GroupCallViewModel
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdhocCallJoinCoroutine(private val groupId:String,private val callManager:GroupCallViewModel,private val navigator: NavHostController,private val
videoCall:Boolean,private val kind:Int,

):suspend (CoroutineScope)->Unit {

	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(scope: CoroutineScope) {
		
		when(kind){
		0->{
		
		// Fetch adhoc call info then navigate
		val result = withContext(Dispatchers.IO) { GroupRemoteLoader(groupId).joinAdhoc() } as Result<AdhocCallInfoDTO>
		result.onSuccess { callInfo ->
			callManager.joinAdhocCall(callInfo)
			// Example: groupId g1 with videoCall true gives group_call/g1/<encoded fixed
			// title>/false/true, and URLEncoder turns the title's spaces into plus signs.
			val deptId = "group_call/$groupId/" +
				URLEncoder.encode("Appel de groupe", "UTF-8") +
				"/false/$videoCall"
			// RouteNavigationAction kind 0 pops up to the graph's start destination and sets
			// launchSingleTop.
			navigator.navigate(deptId, RouteNavigationAction(navigator, 0))
			
		}.onFailure { e ->
			Log.e("AppNavigation",
				"ADHOC_ACCEPT failed: ${e.message}")
		}
		}
		else->{
		
			// Fetch adhoc call info, then join
			val infoResult = withContext(Dispatchers.IO) { GroupRemoteLoader(groupId).joinAdhoc() } as Result<AdhocCallInfoDTO>
			infoResult.onSuccess { callInfo ->
				callManager.joinAdhocCall(callInfo)
				val deptId = "group_call/$groupId/" +
					URLEncoder.encode("Appel de groupe", "UTF-8") +
					"/false/$videoCall"
				// The route is built the same way as in kind 0, but a failed join here also pops
				// the back stack instead of only logging.
				navigator.navigate(deptId, NavOptionsActions(18) as androidx.navigation.NavOptionsBuilder.() -> Unit)
			}.onFailure { e ->
				Log.e("AppNavigation",
					"Adhoc join failed: ${e.message}")
				// Navigate back on total failure
				navigator.popBackStack()
			}
			
	}
	}
		
}
	
	
}
