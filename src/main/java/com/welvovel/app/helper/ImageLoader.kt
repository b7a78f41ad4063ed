/*
 * Loads images into Android ImageViews through Glide. Each entry point returns early on a null
 * view and wraps its request in catch blocks that log or print OutOfMemoryError,
 * IllegalArgumentException and other exceptions instead of letting them escape. The set* methods
 * build requests with an optional placeholder, error drawable and size override. setImageResource,
 * setImageFile and setImageUri fall back to the view's measured size when both width and height
 * are zero. The load* helpers mostly forward to loadImage with fixed default drawables, while
 * loadAvatar and loadIcon crop to a circle.
 */
package com.welvovel.app.helper

import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.welvovel.app.utils.safeLog
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ralvario.bradavio.R
import java.io.File
import jp.wasabeef.glide.transformations.BlurTransformation

object ImageLoader {
    @JvmStatic
    fun setImage(
        image: ImageView?,
        url: String?,
        placeholderId: Int = 0,
        errorId: Int = 0,
        width: Int = 0,
        height: Int = 0
    ) {
        if (image == null) return
        try {
            // The size override is set only when both dimensions are positive. For example, width
            // 300 and height 0 takes the else branch, which differs only by lacking override().
            // Placeholder and error ids of 0 are passed straight through rather than skipped as in
            // setImageFile.
            val options = if (width > 0 && height > 0) {
                RequestOptions()
                    .placeholder(placeholderId)
                    .error(errorId)
                    .override(width, height)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .dontTransform()
                    .autoClone()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            } else {
                RequestOptions()
                    .placeholder(placeholderId)
                    .error(errorId)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .dontTransform()
                    .autoClone()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            }

            // Clearing first cancels any earlier request tracked on this view and frees its
            // resource before the new load starts.
            Glide.with(image).clear(image)
            Glide.with(image).load(url).apply(options).into(image)
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. The
            // IllegalArgumentException case would also be covered by the Exception catch below.
            safeLog(e)
        } catch (e: IllegalArgumentException) {
            safeLog(e)
        } catch (e: Exception) {
            safeLog(e)
        }
    }

    @JvmStatic
    fun setImageResource(
        image: ImageView?,
        resourceId: Int,
        width: Int = 0,
        height: Int = 0
    ) {
        // A resourceId of zero or below is treated as no image, and nothing is loaded.
        if (image == null || resourceId <= 0) return
        try {
            var w = width
            var h = height

            // The measured size replaces the arguments only when both are zero. With width 100 and
            // height 0, w and h stay 100 and 0, fail the check below and load without an override.
            // Before layout both measured values are 0, so no override is set either.
            if (w == 0 && h == 0) {
                w = image.measuredWidth
                h = image.measuredHeight
            }
            if (w > 0 && h > 0) {
                Glide.with(image).load(resourceId)
                    .override(w, h)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(image)
            } else {
                Glide.with(image).load(resourceId)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(image)
            }
        } catch (e: OutOfMemoryError) {
            safeLog(e)
        } catch (e: IllegalArgumentException) {
            safeLog(e)
        } catch (e: Exception) {
            safeLog(e)
            // Only this method also prints the stack trace alongside safeLog.
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setImageFile(
        image: ImageView?,
        filePath: String?,
        placeholderId: Int = 0,
        errorId: Int = 0,
        width: Int = 0,
        height: Int = 0
    ) {
        if (image == null) return
        try {
            var w = width
            var h = height
            if (w == 0 && h == 0) {
                w = image.measuredWidth
                h = image.measuredHeight
            }
            // Paths not found on disk are loaded as file:// URIs
            val data = if (File(filePath).exists()) filePath.toString() else "file://$filePath"

            // asBitmap decodes to a single Bitmap, so an animated file shows as a still image.
            val requestBuilder = Glide.with(image)
                .asBitmap()
                .load(data)

            // The returned builder is discarded here and below; this relies on Glide's option
            // methods changing the builder in place. Each option is applied only when its value is
            // positive.
            if (placeholderId > 0) {
                requestBuilder.placeholder(placeholderId)
            }

            if (errorId > 0) {
                requestBuilder.error(errorId)
            }

            if (w > 0 && h > 0) {
                requestBuilder.override(w, h)
            }

            requestBuilder
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(image)
        } catch (e: OutOfMemoryError) {
            safeLog(e)
        } catch (e: IllegalArgumentException) {
            safeLog(e)
        } catch (e: Exception) {
            safeLog(e)
        }
    }

    @JvmStatic
    fun setImageUri(
        image: ImageView?,
        uri: Uri?,
        placeholderId: Int = 0,
        errorId: Int = 0,
        width: Int = 0,
        height: Int = 0
    ) {
        if (image == null) return
        try {
            var w = width
            var h = height
            if (w == 0 && h == 0) {
                w = image.measuredWidth
                h = image.measuredHeight
            }
            // Without asBitmap, Glide chooses the decoded type from the source.
            val requestBuilder = Glide.with(image)
                .load(uri)

            if (placeholderId > 0) {
                requestBuilder.placeholder(placeholderId)
            }

            if (errorId > 0) {
                requestBuilder.error(errorId)
            }

            if (w > 0 && h > 0) {
                requestBuilder.override(w, h)
            }

            requestBuilder
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(image)

        } catch (e: OutOfMemoryError) {
            safeLog(e)
        } catch (e: IllegalArgumentException) {
            safeLog(e)
        } catch (e: Exception) {
            safeLog(e)
        }
    }

    @JvmStatic
    fun setImage(
        image: ImageView?,
        url: String?
    ) {
        // Before layout both measured values are 0, so the delegate sets no override. The
        // placeholder is 0, and only an error drawable is supplied.
        val w = image?.measuredWidth ?: 0
        val h = image?.measuredHeight ?: 0
        setImage(image, url, 0, R.drawable.df_image_16_9, w, h)
    }

    @JvmStatic
    fun loadImage(
        imageView: AppCompatImageView?,
        imageUrl: String?,
        placeholder: Int = 0,
        error: Int = 0,
        blur: Boolean = false
    ) {
        if (imageView == null) return
        try {
            // Unlike setImage, this path neither clears the view first nor sets a size override or
            // disk cache strategy, so Glide's defaults apply.
            if (!blur) {
                Glide.with(imageView)
                    .asBitmap()
                    .load(imageUrl)
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView)
            } else {
                Glide.with(imageView)
                    .asBitmap()
                    .load(imageUrl)
                    .placeholder(placeholder)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(5, 3)))
                    .error(error)
                    .into(imageView)
            }
        } catch (e: OutOfMemoryError) {
            // Failures here are only printed to the stack trace and not passed to safeLog.
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadBanner(
        imageView: AppCompatImageView?,
        imageUrl: String?
    ) {
        // The same drawable serves as placeholder and error, so a slow, failed or null URL all
        // show it.
        loadImage(imageView, imageUrl, R.drawable.df_banner, R.drawable.df_banner, blur = false)
    }

    @JvmStatic
    fun loadFuncHome(
        imageView: AppCompatImageView?,
        imageUrl: String?
    ) {
        loadImage(imageView, imageUrl, R.drawable.df_func_home, R.drawable.df_func_home, blur = false)
    }

    @JvmStatic
    fun loadFuncBadge(
        imageView: AppCompatImageView?,
        imageUrl: String?
    ) {
        // The placeholder and error keep their defaults of 0.
        loadImage(imageView, imageUrl, blur = false)
    }

    @JvmStatic
    fun loadStore(
        imageView: AppCompatImageView?,
        imageUrl: String?
    ) {
        loadImage(imageView, imageUrl, R.drawable.df_store, R.drawable.df_store, blur = false)
    }

    @JvmStatic
    fun loadAvatar(
        imageView: AppCompatImageView?,
        imageUrl: String?
    ) {
        if (imageView == null) return
        try {
            // circleCrop crops the bitmap to a circle. The shared avatar drawable covers both
            // loading and failure.
            Glide.with(imageView)
                .asBitmap()
                .load(imageUrl)
                .circleCrop()
                .placeholder(R.drawable.df_avatar)
                .error(R.drawable.df_avatar)
                .into(imageView)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadResource(
        imageView: AppCompatImageView?,
        resource: Int
    ) {
        if (imageView == null) return
        try {
            // asDrawable lets Glide pick a Drawable type for the resource, with no size or cache
            // options added.
            Glide.with(imageView)
                .asDrawable()
                .load(resource)
                .into(imageView)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadGif(
        imageView: AppCompatImageView?,
        resource: Int
    ) {
        if (imageView == null) return
        try {
            // asGif only decodes GIF data; a non-GIF resource fails, and no error drawable is set
            // to replace it.
            Glide.with(imageView)
                .asGif()
                .load(resource)
                .into(imageView)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadNotify(
        image: ImageView?,
        url: String?
    ) {
        // Only the placeholder is given; errorId, width and height stay 0, so setImage adds no
        // size override.
        setImage(image, url, R.drawable.df_notify_avatar)
    }

    @JvmStatic
    fun loadIcon(
        imageView: AppCompatImageView?,
        imageUrl: String?
    ) {
        if (imageView == null) return
        try {
            // This mirrors loadAvatar except for the drawable used as placeholder and error.
            Glide.with(imageView)
                .asBitmap()
                .load(imageUrl)
                .circleCrop()
                .placeholder(R.drawable.df_notify_avatar)
                .error(R.drawable.df_notify_avatar)
                .into(imageView)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
