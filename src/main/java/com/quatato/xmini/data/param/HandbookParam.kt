/*
 * Mutable request parameters for a handbook, which inputData can fill from a HandbookDo.
 */
package com.quatato.xmini.data.param

import com.quatato.xmini.data.bean.HandbookDo

data class HandbookParam(var id: Int = 0,
						 var contentUrl: String = "",
						 var draft: Int = 0,
						 var folderId: Int = 0,
						 var ossPaths: List<String>? = null,
						 var textCoverUrl: String = "",
						 var title: String = "",
						 var isSquare: Int = 0,
						 var original: Int = 0,
						 var fromUser: String = "",
						 var useFree: Int = 0,
						 var isQuite: Boolean = false) {

	/**
	 * Null strings become empty; isSquare, useFree and draft are forced to 1, while ossPaths,
	 * original and isQuite keep their prior values.
	 */
	fun inputData(handbookDo: HandbookDo) {
		id = handbookDo.id
		title = handbookDo.title ?: ""
		folderId = handbookDo.folderId
		isSquare = 1
		useFree = 1
		contentUrl = handbookDo.contentUrl ?: ""
		textCoverUrl = handbookDo.textCoverUrl ?: ""
		fromUser = handbookDo.fromUser ?: ""
		draft = 1
	}
}
