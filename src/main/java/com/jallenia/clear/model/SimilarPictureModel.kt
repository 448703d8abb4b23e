/*
 * Holds a group of similar pictures: a time label, a selection text and flag, and the list of item
 * models. writeToParcel writes the header fields, then the list size, then each item in the item's
 * own format. createFromParcel reads them back in the same order and hands each item to
 * SimilarPictureItemModel.CREATOR. The items property returns the same list object as mList, so a
 * change made through one shows in the other.
 */
package com.jallenia.clear.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class SimilarPictureModel(
    val pictureTime: String,
    var isSelectedText: String,
    var isSelected: Boolean,
    val mList: ArrayList<SimilarPictureItemModel>
) : Parcelable {
    /**
     * This constructor copies the given list into a new ArrayList, so later changes to the
     * caller's list do not reach the model. An ArrayList argument selects the more specific
     * primary constructor instead, which keeps the caller's list object.
     */
    constructor(pictureTime: String, isSelectedText: String, isSelected: Boolean, items: MutableList<SimilarPictureItemModel>) :
        this(pictureTime, isSelectedText, isSelected, ArrayList(items))

    val items: ArrayList<SimilarPictureItemModel> get() = mList

    override fun describeContents(): Int {
        return 0
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimilarPictureModel) return false

        if (pictureTime != other.pictureTime) return false
        if (isSelectedText != other.isSelectedText) return false
        if (isSelected != other.isSelected) return false
        // ArrayList equality compares the items in order using the item model's equals, so two
        // groups with the same items in a different order are unequal.
        if (mList != other.mList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pictureTime.hashCode()
        result = 31 * result + isSelectedText.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + mList.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(pictureTime)
            writeString(isSelectedText)
            writeInt(if (isSelected) 1 else 0)

            // Items are written inline with no length of their own, so this count tells
            // createFromParcel how many item records follow. For example, three items give the int
            // 3 followed by three string/int/long/int records.
            writeInt(mList.size)
            for (model in mList) {
                model.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SimilarPictureModel> {
        override fun createFromParcel(parcel: Parcel): SimilarPictureModel {
            parcel.run {
                val pictureTime = parcel.readString()!!
                val isSelectedText = parcel.readString()!!
                val isSelected = parcel.readInt() != 0
                val insideList = ArrayList<SimilarPictureItemModel>()

                val insideListSize = parcel.readInt()
                // For a count of 0 nothing more is read, and the group is rebuilt with an empty
                // list.
                repeat(insideListSize) {
                    insideList.add(SimilarPictureItemModel.CREATOR.createFromParcel(parcel))
                }

                return SimilarPictureModel(
                    pictureTime,
                    isSelectedText,
                    isSelected, insideList
                )
            }
        }

        override fun newArray(size: Int): Array<SimilarPictureModel?> {
            return arrayOfNulls(size)
        }
    }
}
