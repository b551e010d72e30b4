/*
 * Hosts a bottom tab bar that swaps four child screens in one container and also moves to other
 * screens through the navigation controller. Each tab fragment is created on first use, kept in a
 * field, and switched by switchTable, which hides the current child and adds or shows the next
 * one, so a tab keeps its state when you leave it. Tab changes come from two places: clicks on the
 * bar and codes posted to App.appViewModel.homeTabSelect. Both go through the same open methods.
 * switchTable clears every tab highlight, so each open method sets its own highlight after calling
 * it.
 */
package com.quatato.xmini.ui.main

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.quatato.libcom.ext.navigateAction
import com.quatato.libcom.navigation.NavHostFragment
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.databinding.FragmentMainBinding
import com.quatato.xmini.ui.home.HomeFragment
import com.quatato.xmini.ui.store.StoreFragment
import com.quatato.xmini.ui.user.UserFragment
import com.quatato.xmini.ui.world.WorldFragment
import com.quatato.xmini.utils.OnMultiClickListener

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>(R.layout.fragment_main) {
    var homeFragment: HomeFragment? = null
    var worldFragment: WorldFragment? = null
    var storeFragment: StoreFragment? = null
    var userFragment: UserFragment? = null
    /**
     * The child currently shown in fragLayout. It is null until the first switch and is then
     * replaced by each switch with a non-null fragment.
     */
    var selectFragment: Fragment? = null


    /**
     * Shows the home tab at start-up. An existing homeFragment is reused rather than replaced.
     */
    override fun initView() {
        Log.e("xxxxx", "init main fragment")
        activity?.let {
            homeFragment = homeFragment ?: HomeFragment()
            switchTable(homeFragment)
        }
        mBinding.llHome.isSelected = true
        initOnClick()
    }

    /**
     * Each tab is wrapped in OnMultiClickListener, whose onMultiClick leads to the same open
     * methods the observer uses. The add button navigates away instead of switching tabs.
     */
    fun initOnClick() {
        mBinding.llHome.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                openHome()
            }
        })

        mBinding.llWorld.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                openWorld()
            }
        })

        mBinding.llAdd.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                val controller = NavHostFragment.findNavController(this@MainFragment)
                controller.navigateAction(R.id.action_mainFragment_to_handbookMouldFragment)
            }
        })

        mBinding.llStore.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                openStore()
            }
        })

        mBinding.llUser.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                openUser()
            }
        })
    }

    override fun createObserve() {
        super.createObserve()
        // Lets other screens drive the bar by posting a code. Codes 1 to 4 open a tab, 5 and 6
        // navigate to other destinations, and 9 opens the store detail. Any other value does
        // nothing.
        App.appViewModel.homeTabSelect.observe(viewLifecycleOwner) {
            when (it) {
                1 -> {
                    openHome()
                }
                2 -> {
                    openWorld()
                }
                3 -> {
                    openStore()
                }
                4 -> {
                    openUser()
                }
                5 -> {
                    val controller = NavHostFragment.findNavController(this@MainFragment)
                    controller.navigateAction(R.id.action_mainFragment_to_handbookMouldFragment)
                }
                6 ->{
                    val controller = NavHostFragment.findNavController(this@MainFragment)
                    controller.navigateAction(R.id.action_mainFragment_to_settingAccountFragment)
                }
                9 -> {
                    openStoreStatic()
                }
            }
        }
    }


    fun openHome() {
        activity?.let {
            homeFragment = homeFragment ?: HomeFragment()
            switchTable(homeFragment)
        }
        mBinding.llHome.isSelected = true
    }

    fun openWorld() {
        activity?.let {
            worldFragment = worldFragment ?: WorldFragment()
            switchTable(worldFragment)
        }
        mBinding.llWorld.isSelected = true
    }

    fun openStore() {
        activity?.let {
            storeFragment = storeFragment ?: StoreFragment()
            switchTable(storeFragment)
        }
        mBinding.llStore.isSelected = true
    }

    private fun openStoreStatic() {
        val bundle = Bundle()
        // The store detail destination receives INDEX 0.
        bundle.putInt("INDEX", 0)
        val controller = NavHostFragment.findNavController(this)
        controller.navigateAction(R.id.action_mainFragment_to_storeDetailFragment, bundle)
    }

    fun openUser() {
        activity?.let {
            userFragment = userFragment ?: UserFragment()
            switchTable(userFragment)
        }
        mBinding.llUser.isSelected = true
    }

    /**
     * Makes fragment the visible child of fragLayout. On the first call the fragment is added and
     * stored. A later call with a different fragment hides the current one, then either adds the
     * new one on its first visit or shows it if it was already added. Choosing the same fragment
     * again commits nothing. Without an activity, or with a null fragment, only the highlights are
     * cleared.
     */
    fun switchTable(fragment: Fragment?) {
        mBinding.llHome.isSelected = false
        mBinding.llWorld.isSelected = false
        mBinding.llStore.isSelected = false
        mBinding.llUser.isSelected = false

        activity?.let {
            if (fragment == null) {
                return
            }
            val transaction = it.supportFragmentManager.beginTransaction()
            // After this branch runs, the check below finds selectFragment equal to fragment, so a
            // first call commits exactly one transaction.
            if (selectFragment == null) {
                // commitAllowingStateLoss lets the switch proceed even after the activity has
                // saved its state; that change is then not kept in the saved state.
                transaction.add(R.id.fragLayout, fragment).commitAllowingStateLoss()
                selectFragment = fragment
            }
            if (selectFragment != null) {
                if (selectFragment != fragment) {
                    if (!fragment.isAdded) {
                        transaction.hide(selectFragment!!).add(R.id.fragLayout, fragment)
                            .commitAllowingStateLoss();
                    } else {
                        transaction.hide(selectFragment!!).show(fragment).commitAllowingStateLoss();
                    }
                }
                selectFragment = fragment
            }
        }
    }
}
