package android.support.v4.media

import app.beltafen.ObservableManager
import com.jallenia.clear.bean.FileBean

/** The shrinker's outline of ObservableManager.getInstance().getFileList(key).iterator(). */
object e {
    fun e(key: String): MutableIterator<FileBean> = ObservableManager.getInstance().getFileList(key).iterator()
}
