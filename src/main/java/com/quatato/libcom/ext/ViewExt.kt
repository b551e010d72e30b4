/*
 * View helpers: an empty-list view, the pull-to-refresh spinner colour, and navigation that
 * ignores an action the current page lacks.
 */
package com.quatato.libcom.ext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quatato.libcom.R

/**
 * 列表空布局
 */
fun RecyclerView.getEmptyView(): View {
    // Using the RecyclerView as root with attach false gives the view its layout params without
    // adding it.
    return LayoutInflater.from(context).inflate(R.layout.layout_empty, this, false)
}

/**
 * 下拉刷新的进度颜色
 */
fun SwipeRefreshLayout.initColors() {
    setColorSchemeColors(ContextCompat.getColor(context, R.color._e91e63))
}

/**
 * 按 action 跳转；当前页面没有这个 action 时（例如连点两次）不跳转
 */
fun NavController.navigateAction(@IdRes actionId: Int, args: Bundle? = null) {
    // After the first navigate the current destination changes, so a quick second tap finds no
    // action and returns here.
    if (currentDestination?.getAction(actionId) == null) return
    navigate(actionId, args, NavOptions.Builder().build())
}
