/*
 * Drives the picture clip screen in each of its modes on a generated 400×300 photo and checks the
 * image file it hands back. The clip helper opens the screen with a mode title, waits for the
 * compression thread to end, optionally taps a row of the template strip and confirms. It then
 * returns the result intent, whose "picture" extra holds the path to the clipped file. The tests
 * decode that file and check its aspect ratio, its transparency, and where the photo lands inside
 * a frame.
 */
package com.quatato.xmini.ui.edit

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureClipTest {

    @Before
    fun bindings() = Pictures.assumeBindings()

    /** Clips the photo in the mode of title, on the given row of the strip, and returns the result. */
    private fun clip(title: String, row: Int? = null): Intent {
        val photo = Pictures.photo("clip.jpg", 400, 300)
        val intent = Intent(RuntimeEnvironment.getApplication(), PictureClipActivity::class.java)
            .putExtra("mTitle", title).putExtra("photoPath", photo)
        val activity = Robolectric.buildActivity(PictureClipActivity::class.java, intent).setup().get()
        // Waits until no thread named LuBan is alive, so the work on that thread has ended before
        // the main looper is idled.
        await { Thread.getAllStackTraces().keys.none { it.name == "LuBan" } }
        shadowOf(Looper.getMainLooper()).idle()
        // A null row leaves the strip's default choice in place.
        if (row != null) {
            val strip = activity.findViewById<RecyclerView>(R.id.rv_picture)
            // Scrolling to the row and idling lays it out, so findViewHolderForAdapterPosition
            // returns a holder to click.
            strip.scrollToPosition(row)
            shadowOf(Looper.getMainLooper()).idle()
            strip.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        }
        activity.findViewById<View>(R.id.ll_right_1).performClick()
        assertEquals(PicturePickerHelper.REQUEST_CORP_CODE, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun clippedToAShapeGivesAFileOfThatShapesBounds() {
        // row 8: the 3:4 capsule
        val file = BitmapFactory.decodeFile(clip(PicturePickerHelper.CLIP_TITLE_SHAPE, 8).getStringExtra("picture"))
        // The capsule's width over height is 0.75, and the check allows 0.02 either way.
        assertEquals(3f / 4f, file.width.toFloat() / file.height, 0.02f)
        // Outside the shape the corner pixel is fully transparent, while the centre inside it is
        // fully opaque.
        assertEquals(0, Color.alpha(file.getPixel(0, 0)))
        assertEquals(255, Color.alpha(file.getPixel(file.width / 2, file.height / 2)))
    }

    @Test
    fun backgroundCoverAndAvatarAreCroppedToTheirRatios() {
        // The expected width-to-height ratios are 0.5625 for the background, 0.75 for the cover
        // and 1 for the avatar.
        val ratios = mapOf(PicturePickerHelper.CLIP_TITLE_BG to 1080f / 1920f,
            PicturePickerHelper.CLIP_TITLE_HAND to 3f / 4f, PicturePickerHelper.CLIP_TITLE_HEAD to 1f)
        for ((title, ratio) in ratios) {
            val file = BitmapFactory.decodeFile(clip(title).getStringExtra("picture"))
            // The title is passed as the assertion message, so a failure names the mode that
            // broke.
            assertEquals(title, ratio, file.width.toFloat() / file.height, 0.02f)
        }
    }

    @Test
    fun aFramedPhotoLiesInsideTheFrame() {
        val context = RuntimeEnvironment.getApplication()
        val frame = BitmapFactory.decodeResource(context.resources, com.quatato.picturelib.R.drawable.photo_frame_01)
        val file = BitmapFactory.decodeFile(clip(PicturePickerHelper.CLIP_TITLE_FRAME, 1).getStringExtra("picture"))
        assertEquals(frame.width, file.width)
        assertEquals(frame.height, file.height)
        // A pixel near the corner comes from the frame image itself, so the result is drawn at the
        // frame's own size.
        assertEquals(frame.getPixel(1, 1), file.getPixel(1, 1))
        // The centre shows the photo, whose red channel is 200; the 12 tolerance absorbs JPEG
        // error.
        assertEquals(200f, Color.red(file.getPixel(file.width / 2, file.height / 2)).toFloat(), 12f)
    }

    @Test
    fun theOriginalRowHandsBackTheCompressedPhoto() {
        val result = clip(PicturePickerHelper.CLIP_TITLE_SHAPE, 0)
        // Row 0 applies no shape, so the clipped path and the photo path in the result are the
        // same.
        assertEquals(result.getStringExtra("photoPath"), result.getStringExtra("picture"))
    }
}
