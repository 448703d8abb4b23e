/*
 * A Parcelable album record. The secondary constructor derives the byte size from its files, title
 * and files are aliases over name and images, and the creator reads the fields back in the same
 * order writeToParcel writes them.
 */
package com.jallenia.clear.model

import android.os.Parcel
import android.os.Parcelable
import com.jallenia.clear.bean.FileBean

/** An album of images: its icon, name, byte size, the images and how many there are. */
class AlbumModel(
    var icon: Int = 0,
    var name: String = "",
    var size: Long = 0L,
    var images: MutableList<FileBean> = ArrayList(),
    var count: Int = images.size
) : Parcelable {

    /**
     * Size is the sum of the files' sizes; for example, files of 100 and 250 bytes give 350. Icon
     * stays 0, and count is taken as passed, not from images.
     */
    constructor(title: String, count: Int, images: MutableList<FileBean>) :
        this(0, title, images.sumOf { it.size }, images, count)

    var title: String
        get() = name
        set(value) {
            name = value
        }

    val files: MutableList<FileBean> get() = images

    /** The cover: the first image's path. */
    val path: String get() = images.firstOrNull()?.path.orEmpty()

    override fun describeContents(): Int = 0

    /**
     * The write order (icon, name, size, images, count) must match the read order in
     * createFromParcel; changing one side alone misreads every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(icon)
        out.writeString(name)
        out.writeLong(size)
        // Images are copied into an ArrayList, which createFromParcel casts back, so every
        // FileBean must be serializable at runtime.
        out.writeSerializable(ArrayList(images))
        out.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<AlbumModel> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(parcel: Parcel): AlbumModel = AlbumModel(
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readLong(),
            parcel.readSerializable() as ArrayList<FileBean>,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<AlbumModel?> = arrayOfNulls(size)
    }
}
