/*
 * Drives the free-cut screen on a generated 300×300 photo: it picks the daub tool, sets the brush
 * size with the seek bar, strokes a line across the cut view with hand-made touch events and
 * confirms. The screen must then finish with its own result code and hand back a path to a file it
 * wrote under the cut-picture folder. Pictures.assumeBindings skips the test until the app's
 * binding mapper exists.
 */
package com.quatato.xmini.ui.edit

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.quatato.seekbar.IndicatorSeekBar
import com.quatato.xmini.R
import com.quatato.xmini.utils.FileUtil
import com.quatato.xmini.widget.CutView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FreeCutTest {

    @Before
    fun bindings() = Pictures.assumeBindings()

    @Test
    fun daubedByHandWithTheSliderAndSavedAsACutOut() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FreeCutActivity::class.java)
            .putExtra("PICTURE", Pictures.photo("free.jpg", 300, 300))
        val activity = Robolectric.buildActivity(FreeCutActivity::class.java, intent).setup().get()
        // Running the posted main-looper work lays out the cut view, so its width and height are
        // real numbers by the time the touch coordinates below are computed from them.
        shadowOf(Looper.getMainLooper()).idle()
        val cutView = activity.findViewById<CutView>(R.id.cut_view)
        activity.findViewById<View>(R.id.ll_daub).performClick()
        activity.findViewById<IndicatorSeekBar>(R.id.sb_size).setProgress(50f)
        assertEquals(50f, cutView.daubSize)
        // The slider was moved in daub mode, so only the daub size becomes 50 and the eraser size
        // stays at 30.
        assertEquals(30f, cutView.eraserSize)

        // The stroke runs along the vertical middle, from 20 px inside the left edge to 20 px
        // inside the right edge, so it crosses the whole view.
        val y = cutView.height / 2f
        cutView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, y, 0))
        cutView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, cutView.width - 20f, y, 0))
        cutView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cutView.width - 20f, y, 0))
        // Tapping ll_right_1 ends the cut, and the screen's result is read back below.
        activity.findViewById<View>(R.id.ll_right_1).performClick()

        assertEquals(FreeCutActivity.FREE_CUT_CODE, shadowOf(activity).resultCode)
        val path = shadowOf(activity).resultIntent.getStringExtra("PIC_PATH")!!
        assertTrue(path.startsWith(FileUtil.cutPicturePath) && File(path).isFile)
    }
}
