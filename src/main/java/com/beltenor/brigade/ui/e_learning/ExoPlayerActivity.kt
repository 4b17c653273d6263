/*
 * The activity owns the ExoPlayer only between onStart and onStop, while the module list and
 * current index live in ContentViewModel so they outlast rotation. onCreate fills the view model
 * from the intent once. onStart builds a player whose end-of-playback listener moves to the next
 * item, and playCurrentModule loads the item at the current index. onStop stores the playback
 * position before releasing the player, and onSaveInstanceState carries that position and the last
 * reported index across recreation.
 */
package com.beltenor.brigade.ui.e_learning

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.beltenor.brigade.data.models.contentModules
import com.beltenor.winnre.larsentoubro.R

import unnamed.BaseActivity2
import unnamed.ContentViewModel

/**
 * Plays a module's training videos in order, starting at TRAINING_CURRENT_POS of the list in
 * TRAINING_BUNDLE ("TRANING_LIST"); each item played is reported as viewed.
 */
class ExoPlayerActivity : BaseActivity2() {
    companion object {
        @JvmField val classInit: Int = 0
    }

    @JvmField var viewModel: ContentViewModel? = null
    private var player: ExoPlayer? = null
    /**
     * Playback position in ms to start the item at; it is kept across stop and start and set back
     * to 0 when moving to the next item.
     */
    private var resumePosition = 0L
    /**
     * Index last reported as viewed (-1 for none), so replaying the same item after a restart or
     * rotation does not report it again.
     */
    private var viewedIndex = -1

    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exo_player)
        val vm = ViewModelProvider(this)[ContentViewModel::class.java]
        viewModel = vm
        // Seeds the list only on the first creation, so after rotation the view model's index
        // (possibly advanced by auto-play) is kept instead of the intent's starting position.
        if (vm.modules == null) {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            vm.modules = intent.getBundleExtra("TRAINING_BUNDLE")?.getSerializable("TRANING_LIST") as? ArrayList<contentModules>
            vm.index = intent.getIntExtra("TRAINING_CURRENT_POS", 0)
        }
        resumePosition = savedInstanceState?.getLong("resumePosition") ?: 0L
        viewedIndex = savedInstanceState?.getInt("viewedIndex", -1) ?: -1
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Once onStop has run the player is null, so the position stored there is saved instead.
        outState.putLong("resumePosition", player?.currentPosition ?: resumePosition)
        outState.putInt("viewedIndex", viewedIndex)
    }

    override fun onStart() {
        super.onStart()
        player = ExoPlayer.Builder(this).build().also {
            findViewById<StyledPlayerView>(R.id.player_view).player = it
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    if (state != Player.STATE_ENDED) return
                    val vm = viewModel ?: return
                    // Advances only while a next item exists: with 3 items and index 2, 3 < 3
                    // fails and playback stops after the last one.
                    if (vm.index + 1 < (vm.modules?.size ?: 0)) {
                        vm.index++
                        resumePosition = 0L
                        playCurrentModule()
                    }
                }
            })
        }
        playCurrentModule()
    }

    /** Plays the item at the view model's index and reports it as viewed. */
    fun playCurrentModule() {
        val vm = viewModel ?: return
        val module = vm.modules?.getOrNull(vm.index) ?: return
        findViewById<TextView>(R.id.titleTV).text = module.title ?: ""
        player?.apply {
            setMediaItem(MediaItem.fromUri(module.url ?: ""), resumePosition)
            prepare()
            playWhenReady = true
        }
        // Each index is reported once per run of this screen; a repeat of the same index is
        // skipped.
        if (viewedIndex != vm.index) {
            vm.viewTracker.markViewed(module.id)
            viewedIndex = vm.index
        }
    }

    override fun onStop() {
        // The position must be read before release, because release discards the player's state.
        resumePosition = player?.currentPosition ?: 0L
        player?.release()
        player = null
        super.onStop()
    }
}
