// Library copies split from src/main/java/app/navigation/NavigationLambda.kt: kinds 25, 26, 28 and the else kind (25: Compose foundation's PagerState Saver restore, current page and page offset from the saved list; 26: an identity cast to the library type na.g_2; 28: a semantics block setting a Unit property on a SemanticsPropertyReceiver; else: a type check on LiveKit's WebRTC audio class); the real library does this work, so they are not built. No app code constructs these kinds.
package app.navigation

// The `when (kind)` arms as they stood in NavigationLambda.invoke(p1: Any?):
internal fun NavigationLambda.libraryCopyArms(p1: Any?): Any? {
        when (kind) {
            25 -> {
                // Expects at least two elements, an Int then a Float. A shorter list throws
                // IndexOutOfBoundsException.
                val list = p1 as List<*>
                val currentPage = list[0] as Int
                val pageOffset = list[1] as Float
                return m1.b_2(
                    currentPage,
                    pageOffset,
                    a2.i(list, 17),
                )
            }
            26 -> {
                return p1 as na.g_2
            }
            28 -> {
                val receiver = p1 as h4.z_2
                receiver.a(h4.v_2.e, Unit)
                return Unit
            }
            else -> {
                p1 as livekit.org.webrtc.audio.a_2
                return Unit
            }
        }
        return Unit
}
