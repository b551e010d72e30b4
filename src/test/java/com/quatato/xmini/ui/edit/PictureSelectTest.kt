/*
 * Walks the photo-select screen from a list of two chosen photos to its result. Photos are
 * compressed in the background, so the test waits on the adapter's list before it reads it. Then
 * it deletes a photo on the strip and adds one through the picker request it starts, feeding back
 * a made-up picker result. Next it clips the selected photo to a shape and feeds back a made-up
 * clip result. Finally it confirms, and the screen must return code 1002 with the adapter's
 * current paths.
 */
package com.quatato.xmini.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quatato.picturelib.adapter.PhotoAdapter
import com.quatato.picturelib.utils.PermissionsConstant
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.utils.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class PictureSelectTest {

    @Before
    fun bindings() = Pictures.assumeBindings()

    @Test
    fun chosenPhotosAreCompressedShownClippedAndHandedBack() {
        // The noisy 1000×750 photo is large enough to be compressed, while the plain 40×30 photo
        // is not.
        val big = Pictures.photo("big.jpg", 1000, 750, noisy = true)
        val small = Pictures.photo("small.jpg", 40, 30)
        val intent = Intent(RuntimeEnvironment.getApplication(), PictureSelectActivity::class.java)
            .putStringArrayListExtra("photoData", arrayListOf(big, small))
        val activity = Robolectric.buildActivity(PictureSelectActivity::class.java, intent).setup().get()
        val adapter = activity.photoAdapter
        // Compression runs off the main thread, so the adapter's list is read only after it holds
        // both photos.
        await { adapter.photoPaths.size == 2 }
        val compressed = adapter.photoPaths.map { it.path }
        assertTrue(compressed.contains(small))
        // The path that differs from the small photo is the compressed copy of the big one.
        // Canonical paths are compared, so different spellings of the same cache directory still
        // match.
        val copy = File(compressed.first { it != small })
        assertEquals(File(FileUtil.cachePath).canonicalPath, copy.parentFile!!.canonicalPath)
        assertNotNull(activity.findViewById<ImageView>(R.id.show_image).drawable)

        // the strip: delete the first photo, then add one through the picker
        val strip = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Idling binds the strip's view holders, so the one at position 0 exists for the delete
        // tap.
        shadowOf(Looper.getMainLooper()).idle()
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.quatato.picturelib.R.id.iv_delete).performClick()
        assertEquals(1, adapter.photoPaths.size)
        // The add tile is tapped with external-storage permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionsConstant.PERMISSIONS_EXTERNAL)
        shadowOf(Looper.getMainLooper()).idle()
        // With one photo left, position 1 is the add tile.
        strip.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.quatato.picturelib.R.id.iv_add).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The picker may return only as many photos as are still free: the adapter's MAX minus the
        // one photo held.
        assertEquals(PhotoAdapter.MAX - 1, pick.intent.getIntExtra(PicturePickerHelper.EXTRA_MAX_COUNT, 0))
        val added = Pictures.photo("added.jpg", 30, 40)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS, arrayListOf(added)))
        // The added photo is processed asynchronously as well, so the test waits for the count to
        // return to two.
        await { adapter.photoPaths.size == 2 }

        // clip the selected photo to a shape: the clipped file replaces it
        activity.findViewById<View>(R.id.cut_shape).performClick()
        val clip = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PicturePickerHelper.CLIP_TITLE_SHAPE, clip.intent.getStringExtra("mTitle"))
        // The clip screen's result comes back with REQUEST_CORP_CODE as its result code, and its
        // "picture" path replaces the selected photo.
        shadowOf(activity).receiveResult(clip.intent, PicturePickerHelper.REQUEST_CORP_CODE, Intent().putExtra("picture", "/clipped.png"))
        assertEquals("/clipped.png", adapter.selectPhotoPath)

        activity.findViewById<View>(R.id.ll_right_1).performClick()
        assertEquals(1002, shadowOf(activity).resultCode)
        assertEquals(adapter.photoPaths.map { it.path }, shadowOf(activity).resultIntent.getStringArrayListExtra("selectPhotoData"))
    }
}
