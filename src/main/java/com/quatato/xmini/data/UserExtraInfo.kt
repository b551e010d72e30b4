/*
 * Holds three on/off user settings and turns them into and back from one JSON string with Gson.
 */
package com.quatato.xmini.data

import com.google.gson.Gson

data class UserExtraInfo(
    var effect: Boolean = false,//特效
    var sound: Boolean = false, //音效
    var personality: Boolean = false, // 个性
) {
    /**
     * Parses the JSON into a temporary instance, then copies its three flags onto this one.
     */
    constructor(json: String) : this() {
        Gson().fromJson(json, UserExtraInfo::class.java).run {
            this@UserExtraInfo.effect = this.effect
            this@UserExtraInfo.sound = this.sound
            this@UserExtraInfo.personality = this.personality
        }
    }

    fun getInfoJson(): String {
        var json = Gson().toJson(this)
        return json
    }

}
