/*
 * Navigator that shows each new page over the last by hiding the current fragment and adding the
 * new one. It keeps a deque of destination ids next to the FragmentManager back stack. Every page
 * but the first is added in a named transaction, and popBackStack rebuilds that name from the
 * deque size and last id, so both stacks must stay in step. The ids are saved and restored with
 * the navigator state.
 */
package com.quatato.libcom.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator as AndroidxFragmentNavigator

/**
 * Fragment 导航器：进入新页面时隐藏当前页面并添加新页面（而不是替换），
 * 返回时由 FragmentManager 的回退栈移除新页面并重新显示上一页
 */
@Navigator.Name("fragment")
class FragmentNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : Navigator<FragmentNavigator.Destination>() {

    private val backStack = ArrayDeque<Int>()

    override fun createDestination(): Destination = Destination(this)

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ): NavDestination? {
        // A commit after the state is saved would throw, so no navigation happens then.
        if (manager.isStateSaved) return null
        var className = destination.className
        // A name starting with a dot is relative to the app package, e.g. ".ui.HomeFragment"
        // becomes the package name followed by ".ui.HomeFragment".
        if (className[0] == '.') className = context.packageName + className
        val fragment = manager.fragmentFactory.instantiate(context.classLoader, className)
        fragment.arguments = args
        val transaction = manager.beginTransaction()
        // Hiding instead of removing keeps the previous page's view and state alive underneath.
        manager.primaryNavigationFragment?.let { transaction.hide(it) }
        transaction.add(containerId, fragment)
        transaction.setPrimaryNavigationFragment(fragment)
        val isInitial = backStack.isEmpty()
        // The first page gets no back-stack entry, so there is no transaction to pop for it later.
        if (!isInitial) {
            // Names take the form depth-destinationId, e.g. a third page with id 42 is named
            // "3-42".
            transaction.addToBackStack(backStackName(backStack.size + 1, destination.id))
        }
        transaction.setReorderingAllowed(true)
        transaction.commit()
        // Pushed after naming, so the name above used the depth this page now has.
        backStack.addLast(destination.id)
        return destination
    }

    override fun popBackStack(): Boolean {
        if (backStack.isEmpty() || manager.isStateSaved) return false
        // A single entry has no transaction to pop, so only its id is dropped.
        if (backStack.size > 1) {
            // Inclusive pop reverses the named transaction itself, removing the page and showing
            // the hidden one again.
            manager.popBackStack(
                backStackName(backStack.size, backStack.last()),
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        backStack.removeLast()
        return true
    }

    override fun onSaveState(): Bundle {
        // Only ids are saved; the FragmentManager restores its fragments and transactions on its
        // own.
        return Bundle().apply { putIntArray(KEY_BACK_STACK_IDS, backStack.toIntArray()) }
    }

    override fun onRestoreState(savedState: Bundle) {
        savedState.getIntArray(KEY_BACK_STACK_IDS)?.let {
            backStack.clear()
            backStack.addAll(it.toList())
        }
    }

    private fun backStackName(backIndex: Int, destId: Int) = "$backIndex-$destId"

    /** 页面目的地：类名取自导航图的 android:name */
    class Destination(navigator: Navigator<out AndroidxFragmentNavigator.Destination>) :
        AndroidxFragmentNavigator.Destination(navigator)

    companion object {
        private const val KEY_BACK_STACK_IDS = "libcom:navigator:backStackIds"
    }
}
