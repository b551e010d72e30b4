package com.quatato.xmini.ui.edit

import android.Manifest
import android.content.Intent
import android.view.View
import com.quatato.picturelib.utils.PermissionsConstant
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
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class BodyCutTest {

    @Before
    fun bindings() = Pictures.assumeBindings()

    @Test
    fun theServersCutOutIsSavedAmongTheCutOuts() {
        val url = StaticConfig.OSS_DOMAIN + "img/avatar_1.png"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionsConstant.PERMISSIONS_EXTERNAL)
        // DownloadHelper asks for the storage of before Android 13; Aria checks INTERNET too, which an installed app holds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
        val intent = Intent(RuntimeEnvironment.getApplication(), BodyCutActivity::class.java).putExtra("CUT_URL", url)
        val activity = Robolectric.buildActivity(BodyCutActivity::class.java, intent).setup().get()
        await { activity.savePath != null }
        activity.findViewById<View>(R.id.ll_right_1).performClick()

        assertEquals(BodyCutActivity.BODY_CUT_CODE, shadowOf(activity).resultCode)
        val path = shadowOf(activity).resultIntent.getStringExtra("PIC_PATH")!!
        assertEquals(FileUtil.cutPicturePath + "avatar_1.png", path)
        assertArrayEquals(URL(url).readBytes(), File(path).readBytes())
    }
}
