/*
 * Robolectric tests of CutView with native graphics. A 200 × 200 view is laid out with a 200 × 200
 * photo, and `stroke` feeds it touch sequences. After that, `saveCutBitmap` writes the kept region
 * as a cropped image, and the tests decode it to check its size and transparency. Mode 2 daubs,
 * mode 3 erases and mode 1 draws an outline whose inside is kept.
 */
package com.quatato.xmini.widget

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.MotionEvent
import android.view.View.MeasureSpec
import com.quatato.xmini.ui.edit.Pictures
import com.quatato.xmini.utils.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutViewTest {

    private val view = CutView(RuntimeEnvironment.getApplication()).apply {
        // Measured and laid out before the photo is set, so the view has its 200 × 200 size when
        // it places the photo.
        measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY))
        layout(0, 0, 200, 200)
        setPhoto(Pictures.photo("cut.jpg", 200, 200))
    }

    /**
     * The first point pair is the down event, each later pair a move, and the last pair the up
     * event. At least one pair must be given.
     */
    private fun stroke(vararg points: Float) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, points[0], points[1], 0))
        for (i in 2 until points.size step 2) {
            view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, points[i], points[i + 1], 0))
        }
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, points[points.size - 2], points[points.size - 1], 0))
    }

    @Test
    fun theCutOutIsWhatWasDaubedLessWhatWasErased() {
        view.mode = 2
        view.daubSize = 20f
        // A 20-wide daub from x 50 to 150 at y 100 spans x 40 to 160 and y 90 to 110, which is the
        // 120 × 20 checked below, within 2 pixels.
        stroke(50f, 100f, 150f, 100f)
        view.mode = 3
        view.setEraseSize(20f)
        // The 20-wide vertical erase at x 100 cuts the band through its middle.
        stroke(100f, 50f, 100f, 150f)

        val path = view.saveCutBitmap()
        assertTrue(path.startsWith(FileUtil.cutPicturePath))
        val cut = BitmapFactory.decodeFile(path)
        assertEquals(120f, cut.width.toFloat(), 2f)
        assertEquals(20f, cut.height.toFloat(), 2f)
        // x 20 in the cut is x 60 in the view, left of the erased strip, so it stays opaque. The
        // middle, x 60 in the cut, is x 100 in the view, which was erased.
        assertEquals(255, Color.alpha(cut.getPixel(20, 10)))
        assertEquals(0, Color.alpha(cut.getPixel(cut.width / 2, 10)))
    }

    @Test
    fun anOutlineKeepsItsInsideAndNothingKeptSavesNothing() {
        // With nothing kept, no file is written and the returned path is the empty string.
        assertEquals("", view.saveCutBitmap())
        view.mode = 1
        // The outline traces the rectangle from (40, 40) to (160, 120), so the cut is 120 × 80.
        stroke(40f, 40f, 160f, 40f, 160f, 120f, 40f, 120f)
        val cut = BitmapFactory.decodeFile(view.saveCutBitmap())
        assertEquals(120f, cut.width.toFloat(), 2f)
        assertEquals(80f, cut.height.toFloat(), 2f)
    }
}
