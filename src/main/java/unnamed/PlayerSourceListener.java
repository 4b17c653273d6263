/*
 * Media source listener that ignores the source and timeline it receives and only posts a fixed
 * message to the player's internal handler whenever a source reports a timeline.
 */
package unnamed;

public final class PlayerSourceListener implements com.google.android.exoplayer2.source.j.c {

		public final com.google.android.exoplayer2.s player;

		public PlayerSourceListener(com.google.android.exoplayer2.s player) {
			this.player = player;
		}

		@Override
		public final void a(com.google.android.exoplayer2.source.j mediaSource, com.google.android.exoplayer2.c0 timeline) {
			// Sends message 22 to the player's internal handler.
			((com.google.android.exoplayer2.l) player.e).h.i(22);
		}
	}
