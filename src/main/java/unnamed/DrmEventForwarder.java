/*
 * MediaDrm listener that passes each DRM event to the session manager's handler as a message. The
 * message's what is the event code and its obj is the session id; extra and data are not passed
 * on.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

/** Forwards {@link MediaDrm} events to the session manager's handler. */
public final class DrmEventForwarder implements MediaDrm.OnEventListener {

	public final com.google.android.exoplayer2.drm.h owner;
	public final com.google.android.exoplayer2.drm.g.b listener;

	public DrmEventForwarder(com.google.android.exoplayer2.drm.h owner,
		DefaultDrmSessionManager.a listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public final void onEvent(MediaDrm md, byte[] sessionId, int event, int extra, byte[] data) {
		// The getClass calls act as null checks: each throws NullPointerException if owner or the
		// handler is null.
		owner.getClass();
		Handler handler = ((DefaultDrmSessionManager.a) listener).this$0.y;
		handler.getClass();
		handler.obtainMessage(event, sessionId).sendToTarget();
	}
}
