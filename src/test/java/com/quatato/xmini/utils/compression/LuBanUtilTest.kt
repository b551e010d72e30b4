/*
 * A Robolectric test of LuBanUtil, using native graphics so JPEGs are really encoded and decoded.
 * Three paths go in: a large noisy photo, a tiny photo and a missing file. The listener collects
 * one result per path, and the results are read in input order.
 */
package com.quatato.xmini.utils.compression

import android.graphics.BitmapFactory
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.ui.edit.Pictures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LuBanUtilTest {

    @Test
    fun largePhotosShrinkIntoTheFolderSmallOnesPassAndNonPicturesFail() {
        val big = Pictures.photo("large.jpg", 2000, 1000, noisy = true)
        val small = Pictures.photo("tiny.jpg", 40, 30)
        // The output folder for compressed files, in the app's cache.
        val outDir = File(RuntimeEnvironment.getApplication().cacheDir, "luban").path
        val results = mutableListOf<Any>()
        // Results arrive through the listener, possibly off the test thread, so the test waits for
        // all three below.
        LuBanUtil().LuBan(RuntimeEnvironment.getApplication(), outDir, 100, arrayListOf(big, small, "/no/such.jpg"),
            object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(file: File) { results.add(file) }
                override fun onError(e: Throwable) { results.add(e) }
            })
        await { results.size == 3 }

        val compressed = results[0] as File
        assertEquals(File(outDir).canonicalPath, compressed.parentFile!!.canonicalPath)
        assertTrue(compressed.length() < File(big).length())
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(compressed.path, bounds)
        // The long side becomes 1280 with the ratio kept: 2000 / 1280 = 1.5625, and 1000 / 1.5625
        // = 640.
        assertEquals(1280, bounds.outWidth)
        assertEquals(640, bounds.outHeight)
        // The small photo comes back as its own path, not as a file in the output folder.
        assertEquals(File(small), results[1])
        // The missing file is reported through `onError`.
        assertTrue(results[2] is Throwable)
    }
}
