/*
 * Tests the pages under the user tab: folders, likes, favourites, drafts and square posts, plus a
 * recreation. handbook creates a folder and a handbook in it as the given user and returns the
 * text id. tab selects a tab and waits until that page's adapter holds exactly the given number of
 * items. ids reads item ids by reflection, so one helper works for every adapter type. openFirst
 * taps the first tile and returns the BookDetailFragment it opens. tab assumes that a page's
 * pageType equals its tab position.
 */
package com.quatato.xmini.ui.user

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatato.xmini.StubServerHook.Companion.await
import com.quatato.xmini.data.ApiRepository
import com.quatato.xmini.data.param.FolderParam
import com.quatato.xmini.data.param.HandbookParam
import com.quatato.xmini.data.param.TextIdParam
import com.quatato.xmini.R
import com.quatato.xmini.ui.book.BookDetailFragment
import com.quatato.xmini.ui.main.AppStart.closeAllPopups
import com.quatato.xmini.ui.main.AppStart.popups
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.main.MainActivity
import com.quatato.xmini.ui.world.FeedTestSupport.asUser
import com.quatato.xmini.ui.world.FeedTestSupport.click
import com.quatato.xmini.ui.world.FeedTestSupport.newUser
import com.quatato.xmini.ui.world.FeedTestSupport.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserHandbooksTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    /** A handbook of the user's own in a new folder (draft 0 keeps it a draft); its id. */
    private fun handbook(token: String, title: String, draft: Int = 1, square: Int = 0, folderType: Int = 1): Int =
        asUser(token) {
            // Each handbook gets its own folder named "f-" plus the title, which is how the folder
            // test recognises its toolbar title.
            val folder = ApiRepository.userFolder(FolderParam(folderName = "f-$title", folderType = folderType)).data
            // contentUrl and textCoverUrl are fixed paths that every handbook here shares. Only
            // the draft flag, the square flag and the folder vary.
            ApiRepository.addText(HandbookParam(draft = draft, folderId = folder.id, isSquare = square, title = title,
                contentUrl = "template/t1/temp.json", textCoverUrl = "img/cover_1.png")).data.textId
        }

    /** The page of the tab at the position, picked as a user taps it, once its list holds [size] items. */
    private fun tab(user: UserFragment, position: Int, size: Int): UserPageFragment {
        user.mBinding.tabItem.getTabAt(position)!!.select()
        var page: UserPageFragment? = null
        await {
            // Matches pageType against the tab position, so the helper breaks for any page whose
            // PAGE_ constant differs from its index.
            page = user.childFragmentManager.fragments.filterIsInstance<UserPageFragment>().firstOrNull { it.pageType == position }
            (page?.mBinding?.recyclerView?.adapter as BaseQuickAdapter<*, *>?)?.data?.size == size
        }
        // settle runs once the list has the expected size, before the page is returned for taps
        // and id reads.
        settle()
        return page!!
    }

    private fun ids(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.map {
        // The items are of different bean types, so getId is called by reflection. An item type
        // without that method throws NoSuchMethodException.
        it!!.javaClass.getMethod("getId").invoke(it)
    }

    /** Taps the first tile of the page's list: the detail dialog it opens. */
    private fun openFirst(page: androidx.fragment.app.Fragment, list: RecyclerView): BookDetailFragment {
        click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // The detail dialog is looked up by the tag "book_detail" in the page's parent manager,
        // and the cast fails if another type sits there.
        await { page.parentFragmentManager.findFragmentByTag("book_detail") != null }
        return page.parentFragmentManager.findFragmentByTag("book_detail") as BookDetailFragment
    }

    @Test
    fun aFolderOpensItsHandbooksAndAHandbookItsDetail() {
        val me = newUser()
        val text = handbook(me.token, "in folder")
        val user = UserTabTest.open(me.token)
        // Expects two tiles: the leading tile and the single folder handbook() made.
        val books = tab(user, UserPageFragment.PAGE_BOOK, 2).mBinding.recyclerView
        assertEquals(-99, ids(books)[0])
        // The first tile creates a folder.
        click(books.findViewHolderForAdapterPosition(0)!!.itemView)
        val nav = (user.requireActivity() as MainActivity).mBinding.fcvNav.findNavController()
        // The first tile navigates to createBookFragment, and popBackStack returns to the user tab
        // for the next tap.
        assertEquals(R.id.createBookFragment, nav.currentDestination?.id)
        nav.popBackStack()
        settle()

        // Position 1 is the folder made by handbook(), after the leading tile.
        click(books.findViewHolderForAdapterPosition(1)!!.itemView)
        var folder: UserHandbookListFragment? = null
        await {
            // The folder screen is a nav destination, so it is found in the child manager of the
            // nav host's primary fragment.
            folder = user.requireActivity().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
                .fragments.filterIsInstance<UserHandbookListFragment>().firstOrNull()
            // Size 1 means the folder screen has loaded its single handbook.
            folder?.mAdapter?.data?.size == 1
        }
        assertEquals("f-in folder", folder!!.mBinding.toolbar.title)
        settle()
        assertEquals(text, openFirst(folder!!, folder!!.mBinding.recyclerView).textId)
        UserTabTest.failWhileDown(folder!!.mBinding.swipe, folder!!.mAdapter.loadMoreModule)
    }

    @Test
    fun afterALikeAndAFavouriteTheirTabsListTheHandbooks() {
        val me = newUser()
        // Both handbooks belong to other new users and have square set to 1. me only likes one and
        // favourites the other.
        val liked = handbook(newUser().token, "liked", square = 1)
        val kept = handbook(newUser().token, "kept", square = 1)
        // The favourite is added before the app opens, so the favourites page shows it on its
        // first load.
        asUser(me.token) { ApiRepository.addFav(TextIdParam(kept)) }
        val user = UserTabTest.open(me.token)
        assertEquals(listOf(kept), ids(tab(user, UserPageFragment.PAGE_FAV, 1).mBinding.recyclerView))

        val likes = tab(user, UserPageFragment.PAGE_LIKE, 0)
        // The like is added after the likes page has loaded empty, so only the pull below can
        // bring it in.
        runBlocking { ApiRepository.addLike(TextIdParam(liked)) }
        // The pull goes to the user fragment's swipe layout, and the likes page is expected to
        // reload from it.
        UserTabTest.pull(user.mBinding.swipe)
        await { ids(likes.mBinding.recyclerView).isNotEmpty() }
        settle()
        assertEquals(listOf(liked), ids(likes.mBinding.recyclerView))
        assertEquals(liked, openFirst(likes, likes.mBinding.recyclerView).textId)
    }

    @Test
    fun theDraftTabListsTheDraftsAPullAddsANewOneAndTheWorldTabListsTheSquarePosts() {
        val me = newUser()
        val posted = handbook(me.token, "posted", square = 1)
        // draft = 0 keeps this handbook a draft, so the drafts page must list it and leave out the
        // posted one.
        val draft = handbook(me.token, "draft", draft = 0)
        val user = UserTabTest.open(me.token)
        val drafts = tab(user, UserPageFragment.PAGE_DRAFT, 1)
        assertEquals(listOf(draft), ids(drafts.mBinding.recyclerView))

        val newer = handbook(me.token, "newer", draft = 0)
        UserTabTest.pull(user.mBinding.swipe)
        await { ids(drafts.mBinding.recyclerView).contains(newer) }
        settle()
        // The newer draft comes first, so the drafts are listed newest first.
        assertEquals(listOf(newer, draft), ids(drafts.mBinding.recyclerView))
        assertEquals(newer, openFirst(drafts, drafts.mBinding.recyclerView).textId)
        // The square page lists only the handbook posted with square = 1, not the drafts.
        assertEquals(listOf(posted), ids(tab(user, UserPageFragment.PAGE_SQUARE, 1).mBinding.recyclerView))
    }

    @Test
    fun aRecreatedTabKeepsItsOwnList() {
        val me = newUser()
        val draft = handbook(me.token, "draft", draft = 0)
        // The controller is kept rather than using UserTabTest.open, because the test needs it for
        // recreate.
        val controller = AppStart.start(me.token)
        controller.get().closeAllPopups()
        click(controller.get().findViewById(R.id.ll_user))
        val user = UserTabTest.mainFragment(controller.get()).userFragment!!
        await { user.view != null }
        tab(user, UserPageFragment.PAGE_DRAFT, 1)
        controller.recreate()
        // Walks every child manager recursively, because after recreation the page sits several
        // fragments below the activity's manager.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // The page's kept view model hands its last list over again before the new first page
        // comes, so the rows may show twice.
        await {
            // The check passes only when a resumed page with a view lists just the draft once
            // duplicates are removed.
            all(controller.get().supportFragmentManager).filterIsInstance<UserPageFragment>()
                .any { it.isResumed && it.view != null && ids(it.mBinding.recyclerView).distinct() == listOf(draft) }
        }
    }
}
