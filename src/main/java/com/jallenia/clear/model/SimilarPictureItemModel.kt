/*
 * Holds one picture entry from a similar-picture group (file path, selection flag, creation time
 * and index) and lets it pass between Android components as a Parcelable. writeToParcel and
 * createFromParcel must use the same field order: string, int flag, long, int.
 */
package com.jallenia.clear.model

import android.os.Parcel
import android.os.Parcelable

data class SimilarPictureItemModel(val iconPath: String, var isSelect: Boolean, val createTime: Long, val position: Int) :
    Parcelable {
    /** The form PictureSimilarActivity builds items in: the image's index in the scan first. */
    constructor(position: Int, iconPath: String, isSelect: Boolean, createTime: Long) :
        this(iconPath, isSelect, createTime, position)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * isSelect is a var and is part of equals and hashCode, so toggling it changes the item's hash
     * while it sits in a HashSet or is used as a HashMap key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimilarPictureItemModel) return false

        if (iconPath != other.iconPath) return false
        if (isSelect != other.isSelect) return false
        if (createTime != other.createTime) return false
        return position == other.position
    }

    override fun hashCode(): Int {
        var result = iconPath.hashCode()
        result = 31 * result + (if (isSelect) 1 else 0)
        result = 31 * result + createTime.hashCode()
        result = 31 * result + position
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(iconPath)
            // The Boolean is stored as 1 or 0, and createFromParcel treats any nonzero int as
            // true.
            writeInt(if (isSelect) 1 else 0)
            writeLong(createTime)
            writeInt(position)
        }
    }

    companion object CREATOR : Parcelable.Creator<SimilarPictureItemModel> {
        override fun createFromParcel(parcel: Parcel): SimilarPictureItemModel {
            parcel.run {
                // The !! relies on the string having been written by writeToParcel, where iconPath
                // is never null.
                val iconPath = parcel.readString()!!;
                val isSelect = (parcel.readInt()) != 0;
                val createTime = parcel.readLong()
                val position = parcel.readInt()
                return SimilarPictureItemModel(iconPath, isSelect, createTime, position)
            }
        }

        override fun newArray(size: Int): Array<SimilarPictureItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
