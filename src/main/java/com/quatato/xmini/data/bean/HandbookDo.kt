/*
 * Holds one handbook entry and lets it travel between Android components as a Parcelable. It can
 * be built from a HandbookDetailInfoDo or rebuilt from a Parcel. The Parcel constructor must read
 * the twelve fields in exactly the order writeToParcel writes them, or values land in the wrong
 * properties. String fields are nullable so Parcel strings can be null.
 */
package com.quatato.xmini.data.bean

import android.os.Parcel
import android.os.Parcelable

data class HandbookDo(
    var contentUrl: String? = "",
    var createTime: String? = "",
    var draft:      Int    = 0,
    var folderId:   Int    = 0,
    var id:         Int    = 0,
    var publishTime: String? = "",
    var status: Int = 0,
    var textCoverUrl: String? = "",
    var title: String? = "",
    var original: Int = 0,
    var fromUser: String? = null,
    var isSelect: Boolean = false):Parcelable {

    /**
     * Copies only nine fields from the detail object; original, fromUser and isSelect keep their
     * defaults of 0, null and false.
     */
    constructor(data: HandbookDetailInfoDo) : this() {
        contentUrl = data.contentUrl
        createTime = data.createTime
        draft = data.draft
        folderId = data.folderId
        id = data.id
        publishTime = data.publishTime
        status = data.status
        textCoverUrl = data.textCoverUrl
        title = data.title
    }

    /**
     * Field order matches writeToParcel: strings and ints interleave, with isSelect last as a
     * byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentUrl)
        parcel.writeString(createTime)
        parcel.writeInt(draft)
        parcel.writeInt(folderId)
        parcel.writeInt(id)
        parcel.writeString(publishTime)
        parcel.writeInt(status)
        parcel.writeString(textCoverUrl)
        parcel.writeString(title)
        parcel.writeInt(original)
        parcel.writeString(fromUser)
        // Stores isSelect as byte 1 or 0; on reading, any nonzero byte becomes true.
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static CREATOR field that Parcelable needs to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<HandbookDo> {
        override fun createFromParcel(parcel: Parcel): HandbookDo {
            return HandbookDo(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the framework to populate.
         */
        override fun newArray(size: Int): Array<HandbookDo?> {
            return arrayOfNulls(size)
        }
    }

}
