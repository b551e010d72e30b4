/*
 * Saves handbooks from the editor. fromGallery logs in a phone number and returns the main
 * activity, and the editor is built from the intent it started. write opens the text popup, waits
 * for it, enters text and confirms, which adds one text item. The tests finish into a folder,
 * clear the original switch, create a folder from the save sheet, save a server draft and continue
 * a local draft, each checking the server or the local draft helper afterwards. tearDown clears
 * AppStart's popup queue so that popups queued in one test do not show in the next.
 */
package com.quatato.xmini.ui.edit

import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.quatato.drawingboard.item.BoardText
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.param.FolderParam
import com.quatato.xmini.dialog.HandbookSaveSuccessPopup
import com.quatato.xmini.ui.book.CreateBookFragment
import com.quatato.xmini.ui.edit.EditorTest.Companion.editor
import com.quatato.xmini.ui.edit.EditorTest.Companion.fromGallery
import com.quatato.xmini.ui.edit.EditorTest.Companion.row
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.main.AppStart.popups
import com.quatato.xmini.utils.FileUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

/** Saving handbooks: finishing into a folder, the server draft and the local draft. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HandbookSaveTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    private fun write(editor: EditActivity, text: String) {
        editor.mBinding.llText.performClick()
        // The popup shows asynchronously; typing before it is shown would miss the input field.
        await { editor.textPopup.isShow }
        editor.textPopup.findViewById<EditText>(R.id.edit_text_input_ed).setText(text)
        editor.textPopup.findViewById<View>(R.id.edit_text_sure).performClick()
    }

    /**
     * Downloads what the storage domain serves for a saved key, to compare it with what the app
     * uploaded.
     */
    private fun url(key: String?) = URL(StaticConfig.OSS_DOMAIN + key).readBytes()

    @Test
    fun aPageFinishedIntoAFolderIsUploadedAndListedInIt() {
        val main = fromGallery("13900120001", 0)
        // The folder exists before the editor opens, so the save sheet can offer it; the test then
        // expects the handbook there.
        val folder = runBlocking { ApiRepository.userFolder(FolderParam(folderName = "本子", folderType = 1)) }.data
        val editor = editor(shadowOf(main).nextStartedActivity)
        write(editor, "夏天")
        editor.mBinding.tvFinish.performClick()
        await { editor.savePopup?.isShow == true }
        editor.savePopup!!.findViewById<EditText>(R.id.et_title).setText("夏日")
        editor.savePopup!!.findViewById<View>(R.id.tv_save).performClick()
        // Uploading the cover and content can take longer than the default wait.
        await(20_000) { editor.popups().any { it is HandbookSaveSuccessPopup } }

        val saved = runBlocking { ApiRepository.getUserText(1, folder.id, 1, 20) }.data.single()
        assertEquals("夏日", saved.title)
        // The uploaded cover matches, byte for byte, the cover file the app wrote locally.
        assertArrayEquals(File(FileUtil.tempPath + "temp_cover_icon.png").readBytes(), url(saved.textCoverUrl))
        assertTrue(String(url(saved.contentUrl)).contains("夏天"))
    }

    @Test
    fun aPageWithEnoughItemsSavedWithTheOriginalSwitchOffIsNotOriginal() {
        val main = fromGallery("13900120005", 0)
        val folder = runBlocking { ApiRepository.userFolder(FolderParam(folderName = "本子", folderType = 1)) }.data
        val editor = editor(shadowOf(main).nextStartedActivity)
        repeat(6) {
            // The text button takes a second tap only after 600 ms.
            Thread.sleep(600)
            write(editor, "字$it")
        }
        editor.mBinding.tvFinish.performClick()
        await { editor.savePopup?.isShow == true }
        val original = editor.savePopup!!.findViewById<Switch>(R.id.switch_copy)
        // The switch starts checked; the test clears it before saving.
        assertTrue(original.isChecked)
        original.isChecked = false
        editor.savePopup!!.findViewById<View>(R.id.tv_save).performClick()
        await(20_000) { editor.popups().any { it is HandbookSaveSuccessPopup } }
        // With the switch cleared, the server keeps original as 1.
        assertEquals(1, runBlocking { ApiRepository.getUserText(1, folder.id, 1, 20) }.data.single().original)
    }

    @Test
    fun aFolderMadeFromTheSaveSheetCanBePickedThereAtOnce() {
        val main = fromGallery("13900120004", 0)
        val editor = editor(shadowOf(main).nextStartedActivity)
        write(editor, "春天")
        editor.mBinding.tvFinish.performClick()
        await { editor.savePopup?.isShow == true }
        val folders = editor.savePopup!!.findViewById<RecyclerView>(R.id.rv_folders)
        row(folders, 0).performClick() // the user has no folder: only the "new folder" tile
        var create: CreateBookFragment? = null
        // Waits both for the folder sheet to be added and for its adapter to fill beyond two items
        // before typing the title.
        await {
            create = editor.supportFragmentManager.findFragmentByTag("bookfolder") as CreateBookFragment?
            (create?.mAdapter?.itemCount ?: 0) > 2
        }
        create!!.mBinding.etTitle.setText("暑假本")
        create!!.mBinding.tvFinish.performClick()
        // The save sheet's list grows from the lone "new folder" tile to two entries without
        // reopening it.
        await { folders.adapter!!.itemCount == 2 }
        editor.savePopup!!.findViewById<View>(R.id.tv_save).performClick()
        await(20_000) { editor.popups().any { it is HandbookSaveSuccessPopup } }

        val folder = runBlocking { ApiRepository.getUserFolder() }.data.single()
        assertEquals("暑假本", folder.folderName)
        // The handbook went into the folder just made.
        assertEquals(1, runBlocking { ApiRepository.getUserText(1, folder.id, 1, 20) }.data.size)
    }

    @Test
    fun aServerDraftIsKeptAmongTheDraftsAndSavedAgainUnderItsId() {
        val main = fromGallery("13900120002", 0)
        val editor = editor(shadowOf(main).nextStartedActivity)
        write(editor, "秋天")
        editor.mBinding.tvSave.performClick()
        // tvSave saves a draft to the server instead of finishing; the toast marks the end of that
        // save.
        await(20_000) { ShadowToast.getTextOfLatestToast() == "已保存至草稿箱" }
        val draft = runBlocking { ApiRepository.getUserDraft(0, 1, 20) }.data.single()
        // The editor keeps the draft's id, so a later save updates this draft instead of making
        // another.
        assertEquals(draft.id, editor.handbook!!.id)
        assertTrue(String(url(draft.contentUrl)).contains("秋天"))
    }

    @Test
    fun aLocalDraftIsOfferedOnTheNextBlankOpeningAndContinuesWithItsItems() {
        // Starts with no local draft, so the offer checked below can only come from this test.
        DraftContinueHelper.clearDraft()
        val main = fromGallery("13900120003", 0)
        // The same blank intent opens the editor twice.
        val blank = shadowOf(main).nextStartedActivity
        val first = editor(blank)
        write(first, "冬天")
        // The board keeps the draft a second after the last change.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The local draft has been written before the first editor is closed.
        assertTrue(DraftContinueHelper.isDraft())
        first.finish()

        val second = editor(blank)
        // A blank opening with a local draft stored shows exactly one popup offering to continue
        // it.
        await { second.popups().isNotEmpty() }
        second.popups().single().findViewById<View>(R.id.tv_confirm).performClick()
        await { shadowOf(second).peekNextStartedActivity() != null }
        // Confirming starts another editor, and it loads the draft's single text item.
        val continued = editor(shadowOf(second).nextStartedActivity)
        await { continued.mBinding.flEdit.itemCount == 1 }
        assertEquals("冬天", (continued.mBinding.flEdit.allItem[0] as BoardText).text)
    }
}
