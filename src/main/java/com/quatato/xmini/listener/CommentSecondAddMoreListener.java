/*
 * Receives another batch of second-level comments together with a flag saying whether the list has
 * ended.
 */
package com.quatato.xmini.listener;

import com.quatato.xmini.data.bean.CommentSecondDo;

import java.util.List;

public interface CommentSecondAddMoreListener {
    void onAddMore(boolean isEnd, List<CommentSecondDo> commentSecondDos);
}
