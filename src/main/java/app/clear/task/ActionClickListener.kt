/*
 * Dispatches view clicks by an integer type, casting the two constructor slots to whatever that
 * branch needs. Type 0 toggles a ClearItem's selection on its checkbox image and refreshes the
 * activity's summary. Type 1 saves a bundled QR image to the device's pictures and then dismisses
 * the dialog. Any other type forwards an ad click. A type paired with slot objects of the wrong
 * classes fails with a ClassCastException when the view is clicked.
 */
package app.clear.task

import ad.feed.render.AdData
import ad.loader.AdCallback
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.bean.ClearItem
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.MFQQClearActivity
import java.io.File
import java.io.FileOutputStream

class ActionClickListener(
    val type: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val activity = first as MFQQClearActivity
                // Clicks are ignored while the activity reports an ad on screen, so the selection
                // cannot change under an ad.
                if (!activity.adShowing) {
                    val item = second as ClearItem
                    // selected works as a flag where 1 means picked. Any other value counts as
                    // unpicked and becomes 1 on click.
                    if (item.selected == 1) {
                        item.selected = 0
                        (view as ImageView).setImageResource(R.mipmap.icon_auth_unselect)
                    } else {
                        item.selected = 1
                        (view as ImageView).setImageResource(R.mipmap.icon_auth_select)
                    }
                    // Called after the flag changes, so the summary is worked out from the updated
                    // item.
                    activity.refreshSummary()
                }
            }
            1 -> {
                val context = first as FragmentActivity
                val dialog = second as Dialog
                // The decoded bitmap is asserted non-null, and the same bitmap is compressed in
                // whichever branch runs.
                val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.iv_qw_qr)!!
                // API 29 and above go through MediaStore. Older versions write a file into the
                // app-specific external pictures directory instead.
                if (Build.VERSION.SDK_INT >= 29) {
                    // Write through MediaStore, keeping the entry pending until the image is written
                    val contentValues = ContentValues().apply {
                        // The millisecond timestamp in the name gives each later save a larger
                        // number, so repeated clicks do not reuse a name.
                        put(MediaStore.Images.Media.DISPLAY_NAME, "image_${System.currentTimeMillis()}.jpg")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        put(MediaStore.Images.Media.IS_PENDING, 1)
                    }
                    val resolver = context.contentResolver
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    // If insert returns null, nothing is written and no toast appears, but the
                    // dialog below is still dismissed.
                    if (uri != null) {
                        try {
                            resolver.openOutputStream(uri)?.use { stream ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            }
                            // Clearing first means the update changes only IS_PENDING and leaves
                            // the columns set at insert as they were.
                            contentValues.clear()
                            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                            resolver.update(uri, contentValues, null, null)
                            Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    val imagesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    val file = File(imagesDir, "Image_${System.currentTimeMillis()}.jpg")
                    try {
                        FileOutputStream(file).use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            val mediaIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                                // The media scanner reads a file path, so a file URI is passed.
                                data = Uri.fromFile(file)
                            }
                            // The scan broadcast asks the system to index the new file so that
                            // gallery apps can list it.
                            context.sendBroadcast(mediaIntent)
                            Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
                    }
                }
                // Runs after either branch, whether the save succeeded or failed.
                dialog.dismiss()
            }
            else -> (first as AdCallback).onAdClicked(second as AdData)
        }
    }
}
