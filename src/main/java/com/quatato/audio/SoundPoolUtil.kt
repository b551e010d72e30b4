/*
 * Loads short sounds into one SoundPool that plays up to four streams at once, and plays them by
 * their SoundPool id. Loading is asynchronous: play puts an id that has not loaded yet into
 * waiting, and the load-complete listener plays it when loading ends. loaded holds the ids that
 * are ready to play, and guide sounds are loaded on first request and cached per guideId.
 */
package com.quatato.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/**
 * Short sound effects from res/raw: "sound_one" for taps, "sound_guide_<guideId>" for guides.
 * A sound asked for before it has loaded plays once loading ends; a name without a file plays
 * nothing.
 */
class SoundPoolUtil(context: Context) {

    private val context = context.applicationContext
    private val soundPool = SoundPool.Builder()
        .setMaxStreams(4)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()
    private val loaded = mutableSetOf<Int>()
    private val waiting = mutableSetOf<Int>()
    private val guideSounds = mutableMapOf<Int, Int>()

    /**
     * Initializers run in order, so this listener is set before soundOne's load below starts.
     */
    init {
        soundPool.setOnLoadCompleteListener { _, soundId, status ->
            if (status == 0) {
                // The id is added to loaded before play is called, so play starts it instead of
                // putting it back into waiting.
                loaded.add(soundId)
                if (waiting.remove(soundId)) {
                    play(soundId)
                }
            }
        }
    }

    private val soundOne = load("sound_one")

    fun playSoundOne() {
        play(soundOne)
    }

    fun playGuideSound(guideId: Int) {
        // A guide whose file is missing caches 0, so later requests skip the lookup and play
        // nothing.
        play(guideSounds.getOrPut(guideId) { load("sound_guide_$guideId") })
    }

    /** The SoundPool id of the sound, or 0 when res/raw has no such file. */
    private fun load(name: String): Int {
        val res = context.resources.getIdentifier(name, "raw", context.packageName)
        return if (res == 0) 0 else soundPool.load(context, res, 1)
    }

    private fun play(soundId: Int) {
        if (soundId == 0) {
            return
        }
        if (soundId in loaded) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
        } else {
            waiting.add(soundId)
        }
    }
}
