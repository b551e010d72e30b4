/*
 * Checks DrawingBoardView under Robolectric with native graphics, so drawing the board into a
 * Bitmap yields real pixels that can be sampled. The helpers build a laid-out board of a given
 * width, solid-colour bitmaps and 200 x 100 BoardBitmap items, and render the whole board into a
 * fresh bitmap. The tests cover stacking order and transforms, a copy-pen stroke rebuilt from its
 * data, and counted undo and redo with a state listener. The last test saves a board, sends the
 * template through Gson and rebuilds it step by step on a board half as wide, checking that
 * positions scale by one half.
 */
package com.quatato.drawingboard

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View.MeasureSpec
import com.google.gson.Gson
import com.quatato.drawingboard.core.IBoard
import com.quatato.drawingboard.entity.ItemBaseData
import com.quatato.drawingboard.entity.ItemDrawingData
import com.quatato.drawingboard.entity.TemplateData
import com.quatato.drawingboard.item.BoardBitmap
import com.quatato.drawingboard.item.BoardPath
import com.quatato.drawingboard.item.BoardText
import com.quatato.drawingboard.util.DataUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The board rules the editor rests on: item order and transforms, the typed undo stack, and a
 * saved page coming back through the template restore steps of LoadHandbookTemplateHelper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingBoardViewTest {

    /**
     * The width is exact and the height UNSPECIFIED, so the view picks its own height. Layout must
     * follow measure because render sizes its bitmap from the board's width and height, which stay
     * 0 until layout.
     */
    private fun board(width: Int): DrawingBoardView {
        val board = DrawingBoardView(RuntimeEnvironment.getApplication())
        board.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        board.layout(0, 0, board.measuredWidth, board.measuredHeight)
        return board
    }

    /**
     * Every pixel is the given colour, so one sampled pixel shows which item or background covers
     * that point.
     */
    private fun solid(width: Int, height: Int, color: Int) =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /**
     * Gives a 200 x 100 item whose top-left corner is (x, y), with empty path strings and the
     * HAND_WRITE shape; start() returns the item, so it can be added directly.
     */
    private fun picture(board: IBoard, color: Int, x: Float, y: Float) =
        BoardBitmap(board, solid(200, 100, color), "", "", 0, BoardShape.HAND_WRITE, x, y).start()

    /**
     * Each call draws a new snapshot, so a render taken before a change never shows that change.
     */
    private fun render(board: DrawingBoardView) =
        Bitmap.createBitmap(board.width, board.height, Bitmap.Config.ARGB_8888).also { board.draw(Canvas(it)) }

    @Test
    fun itemsAreDrawnInOrderAtTheirLocationRotationAndScale() {
        val board = board(1080)
        val red = picture(board, Color.RED, 100f, 100f)
        val blue = picture(board, Color.BLUE, 200f, 100f)
        board.addItem(red)
        board.addItem(blue)
        // Red covers x 100–300 and blue covers x 200–400, both at y 100–200, so (250, 150) lies in
        // both. Blue was added last, so it is drawn on top.
        assertEquals(Color.BLUE, render(board).getPixel(250, 150))
        // Moving red to the top of the order must change the overlapped pixel to red.
        board.topItem(red)
        assertEquals(Color.RED, render(board).getPixel(250, 150))

        // 200 x 100 about its centre (200, 150): turned upright, it reaches y 60 and leaves x 120.
        red.itemRotate = 90f
        var pixels = render(board)
        assertEquals(Color.RED, pixels.getPixel(200, 60))
        assertEquals(Color.WHITE, pixels.getPixel(120, 150))

        // Red is now 200 x 100 at (500, 500), so its centre is (600, 550). Scaled by 2 and turned
        // 90 degrees it spans x 500–700 and y 350–750. So (690, 550) and (600, 740) are red, and
        // (710, 550) is outside it.
        red.setLocation(500f, 500f)
        red.scale = 2f
        pixels = render(board)
        assertEquals(Color.RED, pixels.getPixel(690, 550))
        assertEquals(Color.RED, pixels.getPixel(600, 740))
        assertEquals(Color.WHITE, pixels.getPixel(710, 550))
        // The hit test must follow the same rotation and scale as the drawing, not the unrotated
        // rectangle.
        assertTrue(red.contains(600f, 740f))
        assertFalse(red.contains(710f, 550f))
    }

    @Test
    fun aCopyPenStrokeRebuiltFromItsDataStillPaintsItsSource() {
        val board = board(1080)
        // Red on the left half, blue on the right.
        val background = solid(board.width, board.height, Color.RED)
        Canvas(background).drawRect(540f, 0f, board.width.toFloat(), board.height.toFloat(), Paint().apply { color = Color.BLUE })
        // The background is red left of x 540 and blue from x 540 on.
        board.setBaseBackground(background, 2, "", "", "", 4)
        board.setPen(BoardPen.COPY)
        // The marker sits 600 to the right of where the stroke starts.
        BoardPen.COPY.copyLocation.updateLocation(800f, 300f)
        BoardPen.COPY.copyLocation.setStartPosition(200f, 300f)
        val stroke = Path().apply { moveTo(150f, 300f); lineTo(250f, 300f) }
        val path = BoardPath.toPath(board, stroke, 150f, 300f)
        path.updatePath(stroke, 250f, 300f)
        board.addItem(path)
        // The stroke runs x 150–250 over the red half. Blue at (200, 300) shows that the pen
        // paints the source 600 to the right, at (800, 300), and not what lies under the stroke.
        assertEquals(Color.BLUE, render(board).getPixel(200, 300))

        // The copy mark builds the new stroke from the data.
        board.removeItem(path)
        // The stroke is rebuilt from a copy of its item data instead of reusing the old object;
        // the same blue pixel must still appear.
        board.addItem(BoardPath(board).builder(ItemDrawingData.copy(path.itemData)).start())
        assertEquals(Color.BLUE, render(board).getPixel(200, 300))
    }

    @Test
    fun undoAndRedoWalkTheTypedStack() {
        val board = board(1080)
        var changes = 0
        // Counts every state change the board reports; the total is checked at the end.
        board.setStateListener { changes++ }
        val item = picture(board, Color.RED, 100f, 100f)
        board.addItem(item)
        // Records the item's state before its move and rotation, so one undo step later brings
        // back location 100 and rotation 0.
        board.saveDoStack(3, item.itemData)
        item.setLocation(300f, 400f)
        item.itemRotate = 45f
        board.removeItem(item)
        board.setBaseBackground(solid(10, 10, Color.GREEN), 2, "", "", "#FF00FF00", 6)

        // Two steps back out the background change and the removal; the move and rotation, made
        // after the recorded state, are still in place.
        board.undo(2)
        assertNull(board.backgroundCache.bitmap)
        assertEquals(listOf(item), board.allItem)
        assertEquals(300f, item.location.x)
        assertEquals(45f, item.itemRotate)
        board.undo(1)
        assertEquals(100f, item.location.x)
        assertEquals(0f, item.itemRotate)
        // After the undo the pivot is back at the item's centre: location 100 plus half of the
        // width of 200.
        assertEquals(200f, item.pivotX)
        // A third step undoes addItem and empties the board; nothing is left to undo.
        board.undo(1)
        assertEquals(0, board.itemCount)
        assertFalse(board.isHaveUndo)

        // Redoing two steps adds the item again and reapplies the move. The removal and the
        // background change stay on the redo side.
        board.redo(2)
        assertEquals(300f, item.location.x)
        assertTrue(board.isHaveRedo)
        // Any new change after an undo clears the redo steps.
        board.addItem(picture(board, Color.BLUE, 0f, 0f))
        assertFalse(board.isHaveRedo)
        // Pins the number of listener calls over this exact sequence of changes.
        assertEquals(10, changes)
    }

    @Test
    fun aSavedBoardComesBackThroughTheTemplate() {
        val board = board(1080)
        // Adds a second page, so the saved cover is two page heights tall.
        board.addPage()
        board.setBaseBackground(solid(1080, 1920, Color.YELLOW), 2, "", "", "#FFFFFF00", 6)
        val text = BoardText(board, "hello\nworld", 540f, 300f, 20).start()
        text.isBold = true
        text.itemRotate = 30f
        board.addItem(text)
        val photo = solid(200, 100, Color.RED)
        val picture = BoardBitmap(board, photo, "/files/p.png", "", 0, BoardShape.BITMAP_COLOR, 50f, 2100f).start()
        picture.setFlipBitmap()
        picture.alpha = 128
        board.addItem(picture)
        val stroke = Path().apply { moveTo(100f, 1000f); quadTo(300f, 900f, 500f, 1000f) }
        val path = BoardPath.toPath(board, stroke, 100f, 1000f)
        path.updatePath(stroke, 500f, 1000f)
        // Called before adding the stroke so that its path and paint are kept in the data that
        // save writes out.
        path.savePathOrPint()
        board.addItem(path)

        var saved: TemplateData? = null
        var cover: Bitmap? = null
        board.setIBoardListener(object : IBoardListener {
            override fun onReady(doodle: IBoard) {}
            override fun onSaveStart() {}
            override fun onSaveError() {}
            override fun onSaved(isDraft: Boolean, doodle: IBoard, doodleBitmap: Bitmap, templateData: TemplateData) {
                saved = templateData
                cover = doodleBitmap
            }
        })
        // The assertions read the captured cover right away, so onSaved must have run by the time
        // save returns.
        board.save(true)
        assertEquals(2 * 1920, cover!!.height)
        // y 3000 lies in the second page, so the yellow background must also cover the added page.
        assertEquals(Color.YELLOW, cover!!.getPixel(1000, 3000))
        assertTrue(cover!!.getPixel(150, 2150) != Color.YELLOW)

        // Read back as LoadHandbookTemplateHelper does, on a board half as wide.
        val template = Gson().fromJson(Gson().toJson(saved), TemplateData::class.java)
        val restored = board(540)
        // Tells the 540-wide board what width and height the template was made at. Every restored
        // coordinate is then scaled, here by 540 / 1080 = 0.5.
        restored.setDesignSize(template.width, template.height)
        restored.addPageImpl(template.addPageSize)
        val base = ItemBaseData.create(template.baseBackground)
        // Type 6 is the last value passed to setBaseBackground on the source board.
        assertEquals(6, base.type)
        // 540 x 960 is the 1080 x 1920 page at half scale. Its colour is the hex colour kept in
        // the saved background attributes.
        restored.templateSetBitmap(solid(540, 960, Color.parseColor(base.attrs.color().getHEXColor())), base)
        // Sorting by level restores the stacking order, which items[0..2] below rely on. Type 1
        // becomes text, type 2 a bitmap given the in-memory photo, and anything else a path.
        for (view in DataUtil.getViews(template.views).sortedBy { it.level }) {
            restored.templateAddItem(
                when (view.type) {
                    1 -> BoardText(restored).tempBuilder(ItemDrawingData(view))
                    2 -> BoardBitmap(restored).tempBuilder(ItemDrawingData(view, photo))
                    else -> BoardPath(restored).tempBuilder(ItemDrawingData(view))
                }
            )
        }

        assertEquals(1, restored.addPageSize)
        val items = restored.allItem
        val back = items[0] as BoardText
        assertEquals("hello\nworld", back.text)
        assertTrue(back.isBold)
        assertEquals(30f, back.itemRotate)
        // The x position halves exactly; the text pivot is only allowed to come within 2.
        assertEquals(text.location.x / 2, back.location.x, 0.01f)
        assertEquals(text.pivotY / 2, back.pivotY, 2f)
        val pictureBack = items[1] as BoardBitmap
        assertTrue(pictureBack.itemData.isFlip)
        assertEquals(128, pictureBack.alpha)
        assertEquals(BoardShape.BITMAP_COLOR, pictureBack.paintAttrs.shape())
        assertEquals("/files/p.png", pictureBack.itemData.resLocalPath)
        // 2100 / 2 = 1050 and 200 / 2 = 100: the picture keeps its place on the second page, at
        // half scale.
        assertEquals(1050f, pictureBack.location.y, 0.01f)
        assertEquals(100f, pictureBack.itemData.width, 0.01f)
        val pathBack = items[2] as BoardPath
        assertEquals(path.pivotX / 2, pathBack.pivotX, 2f)
        assertEquals(path.pivotY / 2, pathBack.pivotY, 2f)
        // The stroke's bounds shrink to half width, within 3 pixels.
        assertEquals(path.bounds.width() / 2f, pathBack.bounds.width().toFloat(), 3f)
    }
}
