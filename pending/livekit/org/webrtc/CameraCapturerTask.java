/*
 * Runs one camera capturer action, picked by the mode fixed at construction, against the given
 * ProcessIncomingContinuation. Mode 0 reports a start timeout to the events handler. Mode 1
 * rebuilds the session from the capturer's stored callback, handlers, context, surface helper,
 * camera name and capture format. Any other mode switches to the next device.
 */
package livekit.org.webrtc;

import java.util.Arrays;
import java.util.List;

public final class CameraCapturerTask implements Runnable {
	public final ProcessIncomingContinuation capturer;
	public final int mode;
	public CameraCapturerTask( final ProcessIncomingContinuation capturer, final int mode)
	{
		this.mode = mode;
		this.capturer = capturer;
	}

	@Override // java.lang.Runnable
	public final void run( ) {
		final ProcessIncomingContinuation continuation;
		switch ( this.mode ) {
			// Camera start timed out.
			case 0:
				final ProcessIncomingContinuation timedOutCapturer = this.capturer;
				timedOutCapturer.eventsHandler.onCameraError( "Camera failed to start within timeout." );
				return;

			// Creates the session again with the stored parameters.
			case 1:
				final ProcessIncomingContinuation retryCapturer = this.capturer;
				retryCapturer.restartSession(
						retryCapturer.createSessionCallback,
						retryCapturer.sessionEventsHandler,
						retryCapturer.applicationContext,
						retryCapturer.surfaceHelper,
						retryCapturer.cameraName,
						retryCapturer.width,
						retryCapturer.height,
						retryCapturer.framerate );
				return;

			// SwitchCamera.
			default:
				continuation = this.capturer;
				List asList = Arrays.asList( continuation.cameraEnumerator.getDeviceNames());
				// With fewer than two devices there is nothing to switch to, so it logs and
				// returns.
				if ( asList.size() < 2 ) {
					Logging.logAtSeverity( 4, "CameraCapturer", "No camera to switch to." );
					return;
				}
				// The next camera is picked cyclically. For example, with names [a, b, c] and
				// current c at index 2, (2 + 1) % 3 = 0 selects a. An unlisted current name gives
				// indexOf -1, which selects index 0.
				ProcessIncomingContinuation.switchCameraTo(
				continuation,
				(String) asList.get(
					( asList.indexOf( continuation.cameraName ) + 1 ) % asList.size() ) );
				return;
		}
	}
}
