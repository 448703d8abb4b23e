/*
 * Keeps MutableList<FileGroup2> as a runtime generic type for Gson deserialization.
 */
package app.clear.task

import app.entity.FileGroup2

class FileGroupListType : com.google.gson.reflect.TypeToken<MutableList<FileGroup2>>()
