/*
 * Mirrors ExoPlayer playback state on PlayerActivity: the progress bar shows while buffering and
 * hides once ready, and when playback ends the activity is left through its back dispatcher.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.beltenor.brigade.ui.player.PlayerActivity;
import com.beltenor.winnre.larsentoubro.R;

public final class PlayerStateListener implements com.google.android.exoplayer2.Player.Listener {

    public final PlayerActivity activity;

    public PlayerStateListener(PlayerActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Idle state 1 and any other value are ignored. INVISIBLE keeps the bar's layout space.
        switch (playbackState) {
            case 3: // ready
                ProgressBar progressBar = (ProgressBar) this.activity.findViewById(R.id.progressBar);
                progressBar.setVisibility(View.INVISIBLE);
                break;
            case 2: // buffering
                ProgressBar progressBar1 = (ProgressBar) this.activity.findViewById(R.id.progressBar);
                progressBar1.setVisibility(View.VISIBLE);
                break;
            case 4: // ended
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
