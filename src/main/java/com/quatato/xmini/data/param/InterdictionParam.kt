/*
 * Mutable lock-request parameters; every field defaults to zero or an empty string.
 */
package com.quatato.xmini.data.param

data class InterdictionParam(var lockType: Int = 0,
							 var userId: Int = 0,
							 var unlockLength: Int = 0,
							 var reasonTextId: Int = 0,
							 var reason: String = "")
