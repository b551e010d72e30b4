/*
 * Folder fields: numeric id and folderType default to zero, cover and name empty.
 */
package com.quatato.xmini.data.param

data class FolderParam(
    var id:Int = 0,
    var folderCoverUrl:String = "",
    var folderName: String = "",
    var folderType:Int = 0,
)
