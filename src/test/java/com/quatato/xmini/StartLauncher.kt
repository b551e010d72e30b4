/*
 * Drives the app through a first start and writes a PNG of each screen it reaches. start() builds
 * SplashActivity and idles a second so its popups queue, then closes popups until the agreement
 * popup and shoots the splash. It confirms the agreement, follows to MainActivity, closes its
 * popups and waits until the home scene is filled before shooting again. StartMain reads DIR and
 * SCREENS to report which files exist, so both must match the names used here.
 */
package com.quatato.xmini

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.dialog.ApplyPermissionPopup
import com.quatato.xmini.ui.SplashActivity
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.main.AppStart.closeAllPopups
import com.quatato.xmini.ui.main.AppStart.closePopupsUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Run by StartMain (not a test of the suite): the app as on a first start, from SplashActivity with the
 * privacy popup to MainActivity's home tab with the stub server's data, a screenshot of each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartLauncher {

    companion object {
        const val DIR = "target/screens"
        /**
         * The order matters: the first name is written after the splash, the second after the home
         * tab.
         */
        @JvmField val SCREENS = arrayOf("01-splash-agreement.png", "02-main-home.png")
    }

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val agreement = splash.closePopupsUntil<ApplyPermissionPopup>()
        screenshot(splash, SCREENS[0])

        agreement.findViewById<View>(R.id.tv_confirm).performClick()
        val main = AppStart.follow(splash).get()
        // The !! ends the run with a failure if no home tab is found.
        val home = AppStart.home(main)!!
        // The popups the home tab queues (sale offer, notices) are closed as a user would; the sale
        // offer then floats over the scene with its countdown.
        main.closeAllPopups()
        val scene = home.mBinding.scene.sceneView
        // The wait covers the floating pop image and every scene child after the first, each
        // needing its iv_item drawable. Without it the screenshot could show empty slots while
        // images still load through the stub server.
        await {
            scene.childCount > 1 && home.mBinding.ivPop.drawable != null &&
                (1 until scene.childCount).all { scene.getChildAt(it).findViewById<ImageView>(R.id.iv_item).drawable != null }
        }
        // The scene places its tip bubble and scrolls to its featured ornament 800 ms after loading.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        screenshot(main, SCREENS[1])
    }

    /**
     * Idles the main looper first so pending layout and posted work land in the picture. It then
     * draws the decor view into a bitmap of the window's size and writes it under DIR, creating
     * the folder if needed.
     */
    private fun screenshot(activity: Activity, name: String) {
        ShadowLooper.idleMainLooper()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(DIR).mkdirs()
        File(DIR, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
