/*
 * Plays the video at the companion's videoUrl full screen with ExoPlayer. A new player is built
 * and started in onStart and released in onStop. releasePlayer saves the current position so the
 * next onStart seeks back to it. Back presses, including the close icon, release the player and
 * finish the activity.
 */
package com.beltenor.brigade.ui.player

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_player.*
import unnamed.BaseCompatActivity
import unnamed.PlayerStateListener

class PlayerActivity : BaseCompatActivity() {

    private lateinit var simpleExoplayer: ExoPlayer
    /**
     * Kept only in memory, not in savedInstanceState, so it survives a stop and start but not
     * recreation of the activity.
     */
    private var playbackPosition = 0L

    companion object {
        /**
         * Must be set before this activity starts; onStart reads it each time it builds a player.
         */
        var videoUrl: String = ""
    }


    fun releasePlayer() {
        playbackPosition = simpleExoplayer.currentPosition
        simpleExoplayer.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)

        // Goes through onBackPressed, so the dispatcher callback below handles the close icon too.
        iv_close.setOnClickListener {
            onBackPressed()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                releasePlayer() // Release resources
                finish() // Close the activity
            }
        })
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        simpleExoplayer = ExoPlayer.Builder(this).build()
        player_view.player = simpleExoplayer
        val mediaItem = MediaItem.fromUri(videoUrl)
        simpleExoplayer.setMediaItem(mediaItem)
        simpleExoplayer.prepare()
        // Resumes from the position saved by the last releasePlayer, which is 0 on the first
        // start.
        simpleExoplayer.seekTo(playbackPosition)
        simpleExoplayer.playWhenReady = true
        simpleExoplayer.addListener(PlayerStateListener(this))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        // The fullscreen flag hides the status bar while the video plays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }
}
