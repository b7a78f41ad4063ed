// Stand-in for the private com.image.compressor library: only Compressor.compress, which the photo screens call.
package com.image.compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Compresses a photo file into a JPEG in the cache directory and hands the new file and its path to
 * [onCompressed]. Unless [keepSize] is set, the picture is scaled down so its longer side is at most
 * [MAX_SIDE] pixels. Nothing is called back when the file can't be read. As the library works in the
 * background, the callback comes later (posted to the main thread), after the caller's next lines.
 */
object Compressor {
    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    @JvmStatic
    fun compress(context: Context, keepSize: Boolean, path: String?, onCompressed: (File, String) -> Unit) {
        if (path.isNullOrEmpty()) return
        val file = File(path)
        if (!file.isFile) return
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        FileInputStream(file).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return
        var sample = 1
        if (!keepSize) {
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        }
        var bitmap = FileInputStream(file).use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return
        val longer = maxOf(bitmap.width, bitmap.height)
        if (!keepSize && longer > MAX_SIDE) {
            val scale = MAX_SIDE.toFloat() / longer
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        }
        val out = File(context.cacheDir, "compressed_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        Handler(Looper.getMainLooper()).post { onCompressed(out, out.absolutePath) }
    }
}
