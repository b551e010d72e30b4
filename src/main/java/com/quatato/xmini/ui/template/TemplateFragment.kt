/*
 * Shows a tab strip and a pager with one page per template subcategory. On view setup it asks the
 * view model for class infos. When tabList arrives, the entry whose type matches the template
 * classify value supplies the subtypes for initTab. initTab builds a pager adapter, attaches a
 * TabLayoutMediator that keeps tabs and pages in step, and gives each tab a custom view.
 */
package com.quatato.xmini.ui.template

import android.view.View

import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.hutool.core.util.ObjectUtil

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quatato.xmini.R
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.ItemClassifyDo
import com.quatato.xmini.databinding.FragmentHandbookMouldBinding
import com.quatato.xmini.helper.TabLayoutHelper
import com.quatato.xmini.listener.TabSelectedListener
import com.quatato.xmini.utils.OnMultiClickListener
import com.quatato.xmini.widget.tab.TabView

class TemplateFragment : BaseFragment<TemplateModel, FragmentHandbookMouldBinding>(R.layout.fragment_handbook_mould) {
    private lateinit var mFragmentStateAdapter: FragmentStateAdapter
    private var mTabLayoutMediator: TabLayoutMediator? = null

    override fun initView() {
        mBinding.run {
            toolbar.setLeftOnClick(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    // The back arrow returns to the previous navigation destination.
                    NavHostFragment.findNavController(this@TemplateFragment).navigateUp()
                }
            })
        }
        mViewModel.getClassInfos()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.run {
            tabList.observe(viewLifecycleOwner) {
                // A null list is ignored. If no entry matches the template type, no tabs are built
                // and the tab strip keeps whatever visibility it had.
                if (tabList.value == null) return@observe

                it.find { it.type == StaticConfig.ITEM_CLASSIFY.CLASSIFY_TEMPLATE.value }?.run {
                    initTab(subTypes)
                }
            }
        }
    }

    fun initTab(tabs: List<ItemClassifyDo>?) {
        // Null or empty subtypes hide the tab strip and return before any adapter is built.
        val realTabs = tabs?.takeIf { !ObjectUtil.isEmpty(it) } ?: run {
            mBinding.tabItem.visibility = View.GONE
            return
        }

        mBinding.tabItem.visibility = View.VISIBLE

        // Each page is created from its subtype's type. The adapter uses the child fragment
        // manager and the view lifecycle, so pages follow this fragment's view rather than the
        // fragment itself.
        mFragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount() = realTabs.size

            override fun createFragment(position: Int) = TemplatePageFragment.newInstance(realTabs[position].type)
        }

        mBinding.run {
            vpDetail.adapter = mFragmentStateAdapter
            TabLayoutMediator(tabItem, vpDetail) { tab, position ->
                tab.view.setOnLongClickListener { true } // swallow long presses on tabs
                tab.text = realTabs[position].name
            }.apply {
                attach()
                mTabLayoutMediator = this
            }
        }
        TabLayoutHelper().initTabView(mBinding.tabItem, object : TabSelectedListener {
            override fun getTabView(position: Int): View? {
                // Positions past the end of the subtype list get no custom view.
                return if (position >= realTabs.size) {
                    null
                } else {
                    TabView(requireContext()).apply {
                        setTvTab(realTabs[position].name)
                        setSelect(false)
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
            }

        })
    }
}
