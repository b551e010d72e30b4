/*
 * Mutable folder record; any field left unset stays an empty string or zero.
 */
package com.quatato.xmini.data.bean

data class FolderModelDo(
    var id: Int = 0,
    var folderCoverUrl: String = "",
    var folderName: String = "",
    var createTime: String = "",
    var localPath: String = ""
) {
    /**
     * Gives the same result as passing only id to the primary constructor.
     */
    constructor(id: Int) : this() {
        this.id = id
    }
}
