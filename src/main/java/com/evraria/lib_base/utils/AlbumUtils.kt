/*
 * Saves a bitmap as a new picture, choosing by SDK level between the blankj helper and a direct
 * MediaStore insert into DCIM.
 */
package com.evraria.lib_base.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils

object AlbumUtils {
    /**
     * Writes src to the picture album in format; true when it was written. From Android 10 on it
     * goes through MediaStore under the format's own MIME type: ImageUtils.save2Album gives it the
     * wildcard image type, which MediaStore refuses from Android 11 on.
     */
    @JvmStatic
    fun save2Album(src: Bitmap?, format: Bitmap.CompressFormat): Boolean {
        // Below Android 10 the helper writes the file, and a non-null result from it counts as
        // success.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return ImageUtils.save2Album(src, format) != null
        if (src == null) return false
        // The enum name gives both the extension and the MIME subtype: PNG becomes .png and
        // image/png.
        val type = format.name.lowercase()
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "${Utils.getApp().packageName}_${System.currentTimeMillis()}.$type")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/$type")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }
        val resolver = Utils.getApp().contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        // compress's own result is returned; a null stream gives false, and quality 100 is ignored
        // for PNG.
        return resolver.openOutputStream(uri)?.use { src.compress(format, 100, it) } ?: false
    }
}
