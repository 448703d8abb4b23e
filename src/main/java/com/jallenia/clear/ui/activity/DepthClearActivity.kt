/*
 * Reads the range once, lazily, from ObservableManager. It sizes those files through target and
 * deletes them when the button is pressed; the caller learns of the deletion only through
 * RESULT_OK.
 */
package com.jallenia.clear.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import app.beltafen.FileDeleter
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileClear
import com.ralterix.android.tools.loan.LoanClickDispatcher
import java.io.File
import util.FileSizeFormatter

/**
 * The deep clean's delete step for one category: the files of ObservableManager.clearRange between
 * its start and end, their count and size, and a button that deletes them and reports RESULT_OK.
 */
class DepthClearActivity : AppCompatActivity() {
    private val files: List<FileClear> by lazy {
        val range = ObservableManager.instance.clearRange
        // Both ends are inclusive: start 2 and end 4 keep indices 2, 3 and 4. A null range or file
        // list gives an empty list, and entries that are not FileClear are dropped.
        range?.files?.filterIndexed { i, _ -> i in range.start..range.end }?.filterIsInstance<FileClear>() ?: emptyList()
    }

    /**
     * Type 1 files are reached through their document URI (null when uri is null), and all others
     * through a plain path.
     */
    private fun target(file: FileClear): Any? =
        if (file.type == 1) file.uri?.let { DocumentFile.fromSingleUri(this, it) } else File(file.path)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_depth_clear)
        // target is built again for each check, and a file whose target is null counts as 0 bytes.
        val size = files.sumOf { (target(it) as? File)?.length() ?: (target(it) as? DocumentFile)?.length() ?: 0L }
        findViewById<TextView>(R.id.tv_depth_info).text = "${files.size}个文件，${FileSizeFormatter.format(1, size)}"
        findViewById<TextView>(R.id.iv_back).setOnClickListener(LoanClickDispatcher(this, 3))
        findViewById<TextView>(R.id.but_depth_clear).setOnClickListener {
            // Each file goes to FileDeleter.deleteFile with whatever target returns, null
            // included.
            files.forEach { FileDeleter.deleteFile(this, target(it)) }
            setResult(RESULT_OK)
            finish()
        }
    }
}
