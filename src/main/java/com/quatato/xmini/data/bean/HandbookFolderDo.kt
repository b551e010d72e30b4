/*
 * A serializable handbook folder record with defaulted fields; the secondary constructor builds
 * one from an id alone.
 */
package com.quatato.xmini.data.bean

import java.io.Serializable

/**
 * 手册文件夹数据
 */
data class HandbookFolderDo (var createTime: String = "",
                             var folderCoverUrl: String = "",
                             var folderName: String = "",
                             var folderType: Int = 0,
                             var id: Int = 0,
                             var num: Int = 0,
                             var updateTime: String = "") : Serializable{
    /**
     * All other fields keep their empty-string or zero defaults.
     */
    constructor(cId: Int): this(){
        id = cId
    }
}
