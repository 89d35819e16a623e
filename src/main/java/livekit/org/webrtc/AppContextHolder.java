/*
 * Holds one Android Context, set once by either constructor and never changed afterward.
 */
package livekit.org.webrtc;

import android.content.Context;

import app.calls.AppCore;

public final class AppContextHolder
{
	public final Context appContext;

	public AppContextHolder( final Context appContext, final AppCore appCore )
	{
		this.appContext = appContext;
	}

	public AppContextHolder( final Context appContext )
	{
		this.appContext = appContext;
	}
}
