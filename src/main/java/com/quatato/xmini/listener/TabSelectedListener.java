/*
 * Lets a tab host report the selected TabLayout tab and ask for a custom view for each tab
 * position.
 */
package com.quatato.xmini.listener;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Description: tab监听
 */
public interface TabSelectedListener {
    void onTabSelected(TabLayout.Tab tab);

    View getTabView(int position);
}
