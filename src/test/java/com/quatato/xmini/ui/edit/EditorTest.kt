/*
 * Robolectric tests for EditActivity, reached as a logged-in user reaches it. The companion
 * helpers are shared: fromGallery starts the launcher for a new user, taps "+" and a gallery tile,
 * and waits until an activity is started. editor() builds that started intent into an EditActivity
 * and waits for its board. render, row, touch and drag read and drive the board. The tests add
 * each kind of item and then move, turn and undo one, check that a template's items land where its
 * file puts them, and check the page limit.
 */
package com.quatato.xmini.ui.edit

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quatato.drawingboard.BoardPen
import com.quatato.drawingboard.DrawingBoardView
import com.quatato.drawingboard.item.BoardBitmap
import com.quatato.drawingboard.item.BoardPath
import com.quatato.drawingboard.item.BoardText
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.base.App
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.main.AppStart.closeAllPopups
import com.quatato.xmini.ui.main.MainActivity
import com.quatato.xmini.ui.template.TemplateFragment
import com.quatato.xmini.ui.template.TemplatePageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The editor, opened from the launcher's "+" as a logged-in user opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    companion object {
        /** The launcher, "+", then the gallery tile at the position given, for a new user of the phone. */
        fun fromGallery(phone: String, tile: Int): MainActivity {
            // Storage and internet permissions are granted before the launcher starts.
            shadowOf(App.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
            val main = AppStart.start(AppStart.newUserToken(phone)).get()
            // Closes the popups the launcher queued at start before "+" is tapped.
            main.closeAllPopups()
            main.findViewById<View>(R.id.ll_add).performClick()
            var page: TemplatePageFragment? = null
            // Waits for the TemplatePageFragment inside TemplateFragment to hold more than one
            // tile. Tile 0 opens a blank page and tile 1 a template.
            await {
                page = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                    .filterIsInstance<TemplateFragment>().firstOrNull()?.childFragmentManager?.fragments
                    ?.filterIsInstance<TemplatePageFragment>()?.firstOrNull()
                (page?.templateAdapter?.itemCount ?: 0) > 1
            }
            page!!.mBinding.rvList.findViewHolderForAdapterPosition(tile)!!.itemView.performClick()
            // Waits up to 20 s for the gallery tile to start the editor.
            await(20_000) { shadowOf(main).peekNextStartedActivity() != null }
            return main
        }

        /** The editor the activity started, once its board is set up. */
        fun editor(started: Intent): EditActivity {
            // setup() takes the activity through create, start and resume.
            val editor = Robolectric.buildActivity(EditActivity::class.java, started).setup().get()
            await { editor.mBoard != null }
            return editor
        }

        // Draws the board into an ARGB bitmap of its own size, so that single pixels can be
        // checked.
        fun render(board: DrawingBoardView): Bitmap =
            Bitmap.createBitmap(board.width, board.height, Bitmap.Config.ARGB_8888).also { board.draw(Canvas(it)) }

        /** The row's view of the list in a panel, once the list shows it. */
        fun row(list: RecyclerView, position: Int): View {
            await { list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        fun touch(view: View, action: Int, x: Float, y: Float) {
            val now = SystemClock.uptimeMillis()
            // Down time and event time are the same instant, and the meta state is 0.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }

        /** A finger from one point to the other in steps. */
        fun drag(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
            touch(view, MotionEvent.ACTION_DOWN, x0, y0)
            // Ten moves of one tenth each. From x 40 to 280 they go 64, 88, and so on up to 280.
            for (step in 1..10) touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10)
            touch(view, MotionEvent.ACTION_UP, x1, y1)
            await { true }
        }
    }

    @Test
    fun aBlankPageTakesAStickerATextAStrokeAndAColourAndItsItemsMoveTurnAndUndo() {
        val main = fromGallery("13900110001", 0)
        val editor = editor(shadowOf(main).nextStartedActivity)
        val board = editor.mBinding.flEdit

        // A sticker of the user's free pack.
        editor.mBinding.llSticker.performClick()
        // Tapping the first sticker tile adds a BoardBitmap as the board's first item.
        row(editor.stickerFrontView.findViewById(R.id.rv_background), 0).findViewById<View>(R.id.riv_bg).performClick()
        await { board.itemCount == 1 }
        val sticker = board.allItem[0] as BoardBitmap

        // A text through the input popup.
        editor.mBinding.llText.performClick()
        await { editor.textPopup.isShow }
        editor.textPopup.findViewById<EditText>(R.id.edit_text_input_ed).setText("春天")
        editor.textPopup.findViewById<View>(R.id.edit_text_sure).performClick()
        await { board.itemCount == 2 }
        assertEquals("春天", (board.allItem[1] as BoardText).text)

        // A stroke with the free pencil.
        editor.mBinding.llPen.performClick()
        row(editor.paintFrontView.findViewById(R.id.rv_background), 0).findViewById<View>(R.id.riv_bg).performClick()
        assertEquals(BoardPen.BRUSH, editor.mBoard!!.pen)
        // A drag with the brush adds a BoardPath as the third item.
        drag(board, 40f, 300f, 280f, 350f)
        assertTrue(board.allItem[2] is BoardPath)
        // Closes the brush bar before the next tool is used.
        editor.topBrushListener.onClose()

        // The first colour (black) of the colour background.
        editor.mBinding.llBackground.performClick()
        row(editor.backgroundFrontView.findViewById(R.id.rv_background), 0).findViewById<View>(R.id.ll_color_bg).performClick()
        row(editor.currencyTopView.findViewById(R.id.rv_color), 0).findViewById<View>(R.id.rl_color).performClick()
        // Pixel (5, 5) near the corner shows the black colour background.
        assertEquals(Color.BLACK, render(board).getPixel(5, 5))

        // The sticker dragged by its body, then turned a right angle with the assist bar.
        editor.boardGestureListener!!.setSelectedItem(sticker)
        val from = sticker.location.x
        drag(board, sticker.pivotX, sticker.pivotY, sticker.pivotX + 100f, sticker.pivotY)
        // The drag moves the sticker 100 px right, within 2 px.
        assertEquals(from + 100f, sticker.location.x, 2f)
        editor.mBinding.tvAssist.performClick()
        editor.assistView.findViewById<View>(R.id.tv_rotate).performClick()
        // The rotate button on the assist bar sets the sticker's rotation to 90 degrees.
        assertEquals(90f, sticker.itemRotate)

        // One step back returns the sticker to its x before the drag, and one step forward moves
        // it back to the dragged x.
        editor.mBinding.tvBackward.performClick()
        assertEquals(from, sticker.location.x, 2f)
        editor.mBinding.tvForward.performClick()
        assertEquals(from + 100f, sticker.location.x, 2f)
    }

    @Test
    fun aTemplateOfTheGalleryOpensWithItsItemsWhereItsFilePutsThem() {
        val main = fromGallery("13900110002", 1)
        val editor = editor(shadowOf(main).nextStartedActivity)
        val board = editor.mBinding.flEdit
        await { board.itemCount == 3 }
        // The file is in design units (1080 wide), the board in the screen's.
        val picture = board.allItem[0] as BoardBitmap
        // For example, a page 540 wide gives a unit of 0.5, so a file x of 340 becomes 170 on the
        // board.
        val unit = board.pageWidth / 1080f
        assertEquals(340f * unit, picture.location.x, 0.5f)
        assertEquals(400f * unit, picture.location.y, 0.5f)
        assertEquals(15f, picture.itemRotate)
        assertEquals("Spring 春日", (board.allItem[1] as BoardText).text)
        assertTrue(board.allItem[2] is BoardPath)
        // The template's background is drawn into the board's background cache.
        assertTrue(board.backgroundCache.bitmap != null)
    }

    @Test
    fun pagesAreAddedUpToFourAndAFifthIsRefused() {
        val editor = editor(shadowOf(fromGallery("13900110003", 0)).nextStartedActivity)
        val board = editor.mBinding.flEdit
        // Five taps on add-page leave 4 pages. The fifth tap is refused with a toast.
        repeat(5) {
            Thread.sleep(600) // the bar takes one tap in 600 ms
            editor.mBinding.llAddPage.performClick()
        }
        assertEquals(4, board.addPageSize)
        assertEquals("最多3页纸额～", ShadowToast.getTextOfLatestToast())
        Thread.sleep(600)
        editor.mBinding.llDelPage.performClick()
        // Deleting a page brings the count back to 3.
        assertEquals(3, board.addPageSize)
    }
}
