/*
 * Checks that the photo picker, started through PicturePickerHelper's builder, lists the
 * media-store photos and stops the user at the configured count. Three photos are inserted and
 * external-storage permission is granted. The request the caller starts is then replayed into a
 * real PicturePickerActivity. Clicking all three photos with a limit of two must raise the
 * over-limit toast and return only the first two paths, in click order, with RESULT_OK.
 */
package com.quatato.xmini.ui.edit

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quatato.picturelib.adapter.PhotoGridAdapter
import com.quatato.picturelib.utils.PermissionsConstant
import com.quatato.xmini.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PicturePickerTest {

    @Before
    fun bindings() = Pictures.assumeBindings()

    private fun caller(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun photosOfTheMediaStoreArePickedUpToTheLimit() {
        val first = Pictures.photo("a.jpg", 40, 30)
        val second = Pictures.photo("b.jpg", 30, 40)
        val third = Pictures.photo("c.jpg", 50, 50)
        // The permissions are granted before the picker starts, so it can read the media store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionsConstant.PERMISSIONS_EXTERNAL)
        val caller = caller()
        PicturePickerHelper.builder().setPhotoCount(2).setShowCamera(false).setPreviewEnabled(false).start(caller)
        // The builder starts the picker for a result from the caller; that intent is replayed into
        // the activity built below.
        val request = shadowOf(caller).nextStartedActivityForResult
        assertEquals(PicturePickerHelper.REQUEST_CODE, request.requestCode)

        val picker = Robolectric.buildActivity(PicturePickerActivity::class.java, request.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = picker.findViewById<RecyclerView>(R.id.rv_photos)
        // The grid position of each photo is found by its path, so the test does not depend on the
        // order in which the grid lists them.
        val listed = (grid.adapter as PhotoGridAdapter).photos.map { it.path }
        for (photo in listOf(first, second, third)) {
            grid.findViewHolderForAdapterPosition(listed.indexOf(photo))!!.itemView.performClick()
        }
        // The third click goes past the limit of 2, and the toast text is formatted with that
        // limit.
        assertEquals(picker.getString(R.string.__picker_over_max_count_tips, 2), ShadowToast.getTextOfLatestToast())
        picker.findViewById<android.view.View>(R.id.ll_right_1).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(arrayListOf(first, second),
            shadowOf(picker).resultIntent.getStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS))
    }
}
