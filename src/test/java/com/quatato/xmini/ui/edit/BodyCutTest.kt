/*
 * Robolectric tests for BodyCutActivity, which takes a picture URL in CUT_URL, downloads it into
 * FileUtil.cutPicturePath and returns the saved path. open() prepares permissions and free space,
 * starts the activity and waits until savePath is set. The tests check the result sent back from
 * the right toolbar button, and that a file already saved there is used as is.
 */
package com.quatato.xmini.ui.edit

import android.Manifest
import android.content.Intent
import android.view.View
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.utils.FileUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class BodyCutTest {

    @Before
    fun bindings() = Pictures.assumeBindings()

    private val url = StaticConfig.OSS_DOMAIN + "img/avatar_1.png"

    /** The cut-out screen for the url, once its picture is there. */
    private fun open(): BodyCutActivity {
        // What a device gives: the install-time INTERNET and the storage the download asks for (Aria checks
        // WRITE_EXTERNAL_STORAGE and INTERNET itself), and free space (Robolectric's StatFs reports none).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers 1000 total, free and available blocks for filesDir, so the download finds
        // room.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().filesDir, 1000, 1000, 1000)
        val intent = Intent(RuntimeEnvironment.getApplication(), BodyCutActivity::class.java).putExtra("CUT_URL", url)
        val activity = Robolectric.buildActivity(BodyCutActivity::class.java, intent).setup().get()
        // The download runs asynchronously, so the test waits for savePath.
        await { activity.savePath != null }
        return activity
    }

    @Test
    fun theServersCutOutIsSavedAmongTheCutOuts() {
        val activity = open()
        activity.findViewById<View>(R.id.ll_right_1).performClick()

        // The activity returns BODY_CUT_CODE as its result code, with the saved path in PIC_PATH.
        assertEquals(BodyCutActivity.BODY_CUT_CODE, shadowOf(activity).resultCode)
        val path = shadowOf(activity).resultIntent.getStringExtra("PIC_PATH")!!
        assertEquals(FileUtil.cutPicturePath + "avatar_1.png", path)
        // The saved file's bytes equal those served at the URL.
        assertArrayEquals(URL(url).readBytes(), File(path).readBytes())
    }

    @Test
    fun aCutOutSavedBeforeShowsAtOnce() {
        // The file is written in advance under the same name the download would use, so open()
        // finds savePath already pointing at it.
        val saved = File(FileUtil.cutPicturePath + "avatar_1.png")
        saved.parentFile!!.mkdirs()
        saved.writeBytes(URL(url).readBytes())
        assertEquals(FileUtil.cutPicturePath + "avatar_1.png", open().savePath)
    }
}
