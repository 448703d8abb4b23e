package com.jallenia.clear.model

import android.os.Parcel
import android.os.Parcelable

/** One image of the preview pager (a wallpaper), by its address. */
class PreviewImageModel(val url: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PreviewImageModel> {
        override fun createFromParcel(source: Parcel) = PreviewImageModel(source.readString() ?: "")

        override fun newArray(size: Int) = arrayOfNulls<PreviewImageModel>(size)
    }
}
