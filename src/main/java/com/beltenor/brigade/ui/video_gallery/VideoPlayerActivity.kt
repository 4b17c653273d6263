/*
 * Plays one YouTube video whose id comes from the launching intent's VIDEO_ID extra, with a close
 * button that finishes the activity. The player view is registered as a lifecycle observer in
 * onCreate. The video is loaded only once the player reports it is ready, and onDestroy releases
 * the same view by looking it up by id again.
 */
package com.beltenor.brigade.ui.video_gallery

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.beltenor.winnre.larsentoubro.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import unnamed.BaseActivity2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import unnamed.showToast

class VideoPlayerActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        val youtubePlayerView = findViewById<YouTubePlayerView>(R.id.youtube_player_view)
        // Registering the view with the activity's lifecycle lets the player library respond to
        // the activity's lifecycle events.
        youtubePlayerView.let { lifecycle.addObserver(it) }

        youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(player: YouTubePlayer) {
                // A missing extra becomes an empty string, so both absent and empty ids take the
                // toast branch.
                val videoId = intent.getStringExtra("VIDEO_ID") ?: ""
                if (videoId.isEmpty()) {
                    this@VideoPlayerActivity.showToast("Video url is not supported")
                } else {
                    // Starts the video at 0 seconds. This call sits inside onReady because the
                    // player cannot take commands before that.
                    player.loadVideo(videoId, 0f)
                }
            }
        }
        )
        findViewById<AppCompatImageView>(R.id.iv_close_rera).setOnClickListener {
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The view is found by id again because the onCreate local is not kept in a field.
        findViewById<YouTubePlayerView>(R.id.youtube_player_view).release()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val isPlaying = savedInstanceState.getBoolean("is_playing", false)

        val curPos = savedInstanceState.getInt("cur_pos", 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_playing", false)
        outState.putInt("cur_pos", 0)
    }
}
