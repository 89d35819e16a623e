/*
 * Serves as either a navigation-options block or a value handler, depending on kind. Kinds 0, 4
 * and any other unlisted kind cast the value to a NavOptionsBuilder and pop up to the graph's
 * start destination, each with a different NavBuilderLambda. Kinds 1 to 3 read the value as an id
 * and open a group details or chat route.
 */
package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.ui.NavBuilderLambda

class RouteNavigationAction(
	private val navigator:NavHostController,
	private val kind:Int
):(Any?)->Unit{

	override fun invoke(value: Any?) {
		
		when(kind){
			0->{
				val builder= ( value as NavOptionsBuilder)
				builder.popUpTo(navigator.graph.startDestinationId, NavBuilderLambda(25))
				// launchSingleTop stops a second copy of the destination from being pushed when it
				// is already on top.
				builder.launchSingleTop=true
			}
			1->{
				val groupId = value as String
				navigator.navigate("group_details/$groupId")
			}
			2->{
				val uuid = value as String
				navigator.navigate("chat/$uuid")
			}
			3->{
				val userId = value as String
				// This differs from kind 2 only in passing NavigationLambda(14) as the navigation
				// options.
				navigator.navigate("chat/$userId", NavigationLambda(14) as NavOptionsBuilder.() -> Unit)
			}
			4->{
				(value as NavOptionsBuilder).popUpTo(navigator.graph.startDestinationId, NavBuilderLambda(21))
			}
			else->{((
					value as NavOptionsBuilder))
					.popUpTo(navigator.graph.startDestinationId, NavBuilderLambda(23))
			}
		}
	}
	
}
