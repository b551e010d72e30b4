/*
 * Tests of ClipImageLayout under Robolectric's native graphics, so the pixels of a real cut can be
 * read back. layout() measures and lays out a 300 × 400 view before it sets the scale and the
 * picture. The picture is 400 × 300, red on the left and blue on the right. cut() crops at the
 * rectangle the view reports, so each test can check which part of the picture, and how much of
 * it, the window holds.
 */
package com.quatato.picturelib.widget

import android.graphics.Bitmap
import android.graphics.Color
import android.view.MotionEvent
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClipImageLayoutTest {

    private fun layout(scale: Int): ClipImageLayout {
        val view = ClipImageLayout(RuntimeEnvironment.getApplication())
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 400)
        view.setScale(scale)
        // left half red, right half blue
        val photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.BLUE)
        // The stride of 200 equals the width written, so the 200 × 300 array fills columns 0 to
        // 199 of every row exactly once.
        photo.setPixels(IntArray(200 * 300) { Color.RED }, 0, 200, 0, 0, 200, 300)
        view.setImageBitmapSecure(photo)
        return view
    }

    private fun ClipImageLayout.cut() = clip(cropX, cropY, cropW, cropH)

    @Test
    fun theWindowStaysCoveredWhateverThePictureIsDraggedTo() {
        val view = layout(2)
        // With scale 2 the window's width divided by its height must be 0.75, give or take 0.01.
        assertEquals(3f / 4f, view.cropW.toFloat() / view.cropH, 0.01f)
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        // An 800 px drag to the right is far more than the picture can move, so the cut shows
        // where the view stops the picture.
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 900f, 300f, 0))
        val cut = view.cut()
        // dragged right as far as it goes: the picture's left edge meets the window's
        assertEquals(Color.RED, cut.getPixel(1, cut.height / 2))
        assertEquals(Color.RED, cut.getPixel(1, cut.height - 2))
        assertEquals(Color.BLUE, cut.getPixel(cut.width - 2, cut.height / 2))
    }

    @Test
    fun aFramesWindowIsItsInnerAreaAndTheCutIsInFramePixels() {
        val view = layout(102)
        view.setFrameBitmap(Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888))
        view.setWithin(18, 24, 18, 24)
        val cut = view.cut()
        // The frame is 600 × 800 with insets of 18 on each side and 24 at top and bottom. That
        // gives 600 − 36 = 564 and 800 − 48 = 752, each checked to within 1 px.
        assertEquals(564f, cut.width.toFloat(), 1f)
        assertEquals(752f, cut.height.toFloat(), 1f)
    }
}
