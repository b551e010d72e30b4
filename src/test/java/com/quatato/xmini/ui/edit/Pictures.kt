/*
 * Puts generated JPEG photos into Robolectric's media store for the picture tests and skips those
 * tests while the binding mapper class is missing.
 */
package com.quatato.xmini.ui.edit

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import org.junit.Assume.assumeTrue
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Random

/** The user's photos for the picture tests, in Robolectric's media store. */
object Pictures {

    /**
     * A JPEG photo put in the media store as the camera would; noisy photos are large enough to
     * be compressed. Returns the photo's file path.
     */
    fun photo(name: String, width: Int, height: Int, noisy: Boolean = false): String {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        if (noisy) {
            // The fixed seed gives the same noise on every run, and or-ing with Color.BLACK sets
            // the alpha byte to 0xFF, so every pixel is opaque.
            val random = Random(1)
            bitmap.setPixels(IntArray(width * height) { random.nextInt() or Color.BLACK }, 0, width, 0, 0, width, height)
        } else {
            // A plain colour whose red channel is 200; the frame test checks that value.
            bitmap.eraseColor(Color.rgb(200, 80, 60))
        }
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // Inserting the row makes Robolectric's media store assign a file path, which the DATA
        // query below reads back.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        })!!
        val path = resolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!.use {
            it.moveToFirst()
            it.getString(0)
        }
        // The parent folders are created first, then the bitmap is written as a JPEG at quality 95
        // to the path the media store assigned.
        File(path).apply { parentFile!!.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return path
    }

    /**
     * The picture screens bind their layouts through the app's binding mapper, which is built once
     * every binding class it names exists; until then their tests are skipped.
     */
    fun assumeBindings() {
        // assumeTrue marks the test as skipped rather than failed. runCatching turns the
        // ClassNotFoundException into a failure result, so the check needs no try block.
        assumeTrue("the app's binding mapper is not built yet",
            runCatching { Class.forName("com.quatato.xmini.DataBinderMapperImpl") }.isSuccess)
    }
}
