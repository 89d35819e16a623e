package livekit.org.webrtc;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.InputStream;
import java.util.Iterator;

import org.signal.libsignal.crypto.Aes256GcmDecryption;
import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.media.Mp4Sanitizer;

import camera.CameraControl;
import camera.SessionUpdateListener;
import futures.Completer;
import futures.Resolver;
import mapping.PriorityMapper;
import store.DatabaseFunction;
import transport.ServiceRequest;

/** Task holding one payload and one long value; which entry point is used depends on its kind. */
public final class DatabaseTask
	implements FilterExceptions.ThrowingNativeOperation, DatabaseFunction, Resolver{

	// The object the task works on.
	public final Object payload;
	// The long value the task works with: a time, an id, a handle or a length.
	public final long nextRequestMs;

	public final int kind;

	public DatabaseTask(long nextRequestMs, Object payload, int kind) {
		this.kind = kind;
		this.nextRequestMs = nextRequestMs;
		this.payload = payload;
	}

	/**
	 * The frame itself is not kept.
	 * @param targetTimeNs The time in nanoseconds from which the swap time is measured.
	 */
	public DatabaseTask(EglSurfaceOwner owner, VideoFrame frame, long targetTimeNs) {
		// Kind is always 0 for swap tasks.
		this.kind = 0;
		this.payload = owner;
		this.nextRequestMs = targetTimeNs;
	}
	public DatabaseTask(Object pad, long remaining,int kind) {
		this.kind = kind;
		this.payload = pad;
		this.nextRequestMs = remaining;
	}

	// Swaps the surface buffers and adds the time since the start time to the owner's swap statistics.
	public void swapBuffersAndTrack() {
		EglSurfaceOwner owner = (EglSurfaceOwner) this.payload;
		long startTimeNs = this.nextRequestMs;
		owner.surface.swapBuffers();
		Iterator iterator = owner.pending.iterator();
		if (iterator.hasNext()) {
			Object next = iterator.next();
			if (next != null) {
				throw new ClassCastException();
			}
			System.nanoTime();
			throw null;
		}
		// The sum is updated under the statistics lock so it is never read half-updated.
		synchronized (owner.statisticsLock) {
			// The time counted includes the swap, as the start time was taken before it.
			owner.swapBuffersTimeNs += System.nanoTime() - startTimeNs;
		}
	}

	@Override
	public Object attach(Completer event) {
		long nextRequestId = nextRequestMs;
		((CameraControl)payload).addCaptureResultListener(new SessionUpdateListener(nextRequestId,event));
		// The returned text is only a label, for example id 7 gives "waitForSessionUpdateId:7".
		StringBuilder sb2 = new StringBuilder("waitForSessionUpdateId:");
		sb2.append(nextRequestId);
		return sb2.toString();
	}

	@Override
	public Object apply(Object obj) {
		ServiceRequest request = (ServiceRequest) this.payload;
		long nextRequestMs = this.nextRequestMs;
		SQLiteDatabase db = (SQLiteDatabase) obj;
		ContentValues values = new ContentValues();
		values.put("next_request_ms", Long.valueOf(nextRequestMs));
		String[] args = {request.backendName, String.valueOf(PriorityMapper.toInt(request.priority))};
		// Upsert keyed on backend name and priority: update sets only next_request_ms, and only
		// when no row matched are the two key columns added and a new row inserted.
		if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", args) < 1) {
			values.put("backend_name", request.backendName);
			values.put("priority", Integer.valueOf(PriorityMapper.toInt(request.priority)));
			db.insert("transport_contexts", null, values);
		}
		return null;
	}

	@Override
	public Object run( ) {
		// Kind 1 reads the payload as a byte array; every other kind, 0 included, reads it as an
		// InputStream, so a payload of the wrong type throws ClassCastException.
		switch ( kind ) {
			case 1:
				byte[] bytes = ( byte[] ) this.payload;
				return Aes256GcmDecryption.decryptBytes( nextRequestMs ,bytes);

			default:
				return Mp4Sanitizer.sanitizeInput(
						( InputStream ) payload
						 ,nextRequestMs);
		}
	}
}
