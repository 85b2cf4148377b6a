/*
 * Decodes an image stream into a bitmap no larger than the requested size, turned upright by its
 * EXIF orientation. It reads the same stream three times (bounds only, then EXIF, then pixels),
 * using mark and reset to return to the start each time. Power-of-two sampling during decode is
 * followed by an exact matrix scale and rotation.
 */
package app.ui.toast

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.BufferedInputStream
import java.io.InputStream
import kotlin.math.abs
import kotlin.math.min

class BitmapDownsampler {

    /**
     * A requested dimension of zero or less, or an image already within it, leaves that axis
     * unscaled. The smaller of the two axis ratios wins, so both limits hold. Returns null when
     * the pixel decode fails.
     */
    fun decodeSampled(
        stream: InputStream,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap? {
        val bis = if (stream is BufferedInputStream) {
            stream
        } else {
            // Buffering supports the mark and reset rereads; 0x2000 gives an 8 KiB buffer.
            BufferedInputStream(stream, 0x2000)
        }

        val available = bis.available()
        bis.mark(available + 1)
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeStream(bis, null, options)
        bis.reset()
        val outWidth = options.outWidth.toFloat()
        val outHeight = options.outHeight.toFloat()
        val scaleWidth = if (reqWidth > 0 && outWidth > reqWidth) reqWidth.toFloat() / outWidth else 1f
        val scaleHeight = if (reqHeight > 0 && outHeight > reqHeight) reqHeight.toFloat() / outHeight else 1f
        val scale = min(scaleWidth, scaleHeight)
        val subAvailable = bis.available()
        bis.mark(subAvailable + 1)
        val exifInterface = ExifInterface(bis)
        val orientation = exifInterface.getAttributeInt("Orientation", 0)
        bis.reset()
        // Truncates the inverse of the scale and rounds it down to a power of two, as the decoder
        // does, so scale 0.3 gives inSampleSize 2.
        var inSampleSize = if (scale != 0f) Integer.highestOneBit(abs((1f / scale).toInt())) else 1
        val optionsSecond = BitmapFactory.Options().apply { this.inSampleSize = inSampleSize }
        val bitmap = BitmapFactory.decodeStream(bis, null, optionsSecond)
        var result: Bitmap? = null
        if (bitmap != null) {
            val matrix = Matrix().apply {
                // EXIF orientation values 3, 6 and 8 mean rotate 180, 90 and 270 degrees
                // clockwise. Any other value, including the default 0, leaves the image unrotated.
                when (orientation) {
                    3 -> postRotate(180f)
                    6 -> postRotate(90f)
                    8 -> postRotate(270f)
                }
            }

            // Applies the scale still owed after sampling. For scale 0.3 and inSampleSize 2, this
            // is 0.6.
            val varScale = scale / (1.0f / inSampleSize)
            matrix.postScale(varScale, varScale)
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // createBitmap may return the source bitmap itself, so the sampled bitmap is recycled
            // only when a new one was made.
            if (result !== bitmap) bitmap.recycle()
        }
        return result
    }
}
