/*
 * A started service that holds at most one looping MediaPlayer, for one scene at a time. Each
 * start command is routed by its type extra: play replaces the player only when the scene changes,
 * pause keeps the player and its position, and stop releases it and ends the service.
 */
package com.quatato.audio

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder

/**
 * Plays the background music of a scene from res/raw ("bgm_scene_<sceneId>", looping). Intent
 * extras: "type" 1 play, 2 pause, 3 stop; "sceneId" picks the music. A scene without music plays
 * nothing.
 */
class PlayMusicServices : Service() {

    companion object {
        private const val TYPE_PLAY = 1
        private const val TYPE_PAUSE = 2
        private const val TYPE_STOP = 3
    }

    private var player: MediaPlayer? = null
    private var playingScene = -1

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or extra gives scene 0 and type 0. Type 0 matches no branch, so the
        // command does nothing.
        val sceneId = intent?.getIntExtra("sceneId", 0) ?: 0
        when (intent?.getIntExtra("type", 0)) {
            TYPE_PLAY -> play(sceneId)
            TYPE_PAUSE -> player?.takeIf { it.isPlaying }?.pause()
            TYPE_STOP -> {
                release()
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    private fun play(sceneId: Int) {
        // For the same scene the player is kept, so playing again after a pause continues where it
        // stopped.
        if (playingScene != sceneId) {
            release()
            val music = resources.getIdentifier("bgm_scene_$sceneId", "raw", packageName)
            // Without a file the old player is already released and playingScene stays -1, so the
            // next play of this scene looks the file up again.
            if (music == 0) {
                return
            }
            player = MediaPlayer.create(this, music)?.apply { isLooping = true }
            playingScene = sceneId
        }
        player?.takeIf { !it.isPlaying }?.start()
    }

    private fun release() {
        player?.release()
        player = null
        playingScene = -1
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }
}
