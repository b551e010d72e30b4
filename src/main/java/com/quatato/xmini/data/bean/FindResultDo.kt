/*
 * Mutable flat record of one search result's profile fields, with equality and copy generated from
 * every property.
 */
package com.quatato.xmini.data.bean

import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java object serialization. Every property
 * has a default, so the JVM class also gets a no-argument constructor.
 */
data class FindResultDo(var avatar: String = "",
                        var city: String = "",
                        var gold: Int = 0,
                        var id: Int = 0,
                        var isWatch: Int = 0,
                        var nickName: String = "",
                        var nickId: String = "",
                        var status: Int = 0,
                        var userSign: String = "",
                        var vipType: Int = 0,
                        var officialType: Int = 0,
                        var headFrameId: Long = 0,
                        var medalId: Long = 0) : Serializable
