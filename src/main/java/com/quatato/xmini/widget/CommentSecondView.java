/*
 * Wraps a RecyclerView of reply rows and a more line, and relays the adapter's row events to a
 * single SecondCallBack. Data comes in through initData or setData (replace), addData (append),
 * and the index-based interdictionSuccess and deleteSuccess. Each count-changing step ends in
 * updateMore. Every relay is skipped while no SecondCallBack is set.
 */
package com.quatato.xmini.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.CommentSecondDo;
import com.quatato.xmini.ui.comment.HandbookDetailSecondCommentAdapter;
import com.quatato.xmini.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The replies under a comment (widget_comment_list): a list of HandbookDetailSecondCommentAdapter
 * rows and a "more" line shown while fewer replies are listed than the total. The view keeps its
 * own copy of the list; positions handed to SecondCallBack index that copy.
 */
public class CommentSecondView extends LinearLayout {

    public interface SecondCallBack {
        void addMoreOnClick(int parentId);

        void onItemOnClick(int point);

        void onItemOnLongClick(int position);

        void onDeleteClick(int position, int id);

        void onHeadClick(int point);
    }

    private final HandbookDetailSecondCommentAdapter adapter = new HandbookDetailSecondCommentAdapter();
    private TextView tvMore;
    private SecondCallBack callBack;
    private int parentId;
    private int totalCount;

    public CommentSecondView(@NonNull Context context) {
        this(context, null);
    }

    public CommentSecondView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_comment_list, this);
        RecyclerView rvSecond = findViewById(R.id.rv_second);
        tvMore = findViewById(R.id.tv_more);
        rvSecond.setLayoutManager(new LinearLayoutManager(context));
        rvSecond.setAdapter(adapter);
        // Row events are reduced to positions for the view's callback. Only a delete also passes
        // the row's id.
        adapter.setCallback(new HandbookDetailSecondCommentAdapter.SecondCallback() {
            @Override
            public void onHeadClick(int position, CommentSecondDo commentSecondDo) {
                if (callBack != null) callBack.onHeadClick(position);
            }

            @Override
            public void onCommentClick(int position, CommentSecondDo commentSecondDo) {
                if (callBack != null) callBack.onItemOnClick(position);
            }

            @Override
            public void onCommentLongClick(int position, CommentSecondDo commentSecondDo) {
                if (callBack != null) callBack.onItemOnLongClick(position);
            }

            @Override
            public void onDeleteClick(int position, CommentSecondDo commentSecondDo) {
                if (callBack != null) callBack.onDeleteClick(position, commentSecondDo.getId());
            }
        });
        tvMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // parentId is the value stored by the last initData.
                if (callBack != null) callBack.addMoreOnClick(parentId);
            }
        });
    }

    public void initData(int parentId, int authorId, List<CommentSecondDo> list, int total) {
        // The total is stored before setData, so setData's updateMore already compares against it.
        // authorId goes to the adapter's setSetParentId.
        this.parentId = parentId;
        this.totalCount = total;
        adapter.setSetParentId(authorId);
        setData(list);
    }

    public void setCallBack(SecondCallBack callBack) {
        this.callBack = callBack;
    }

    public void setData(List<CommentSecondDo> list) {
        // The adapter gets a copy, so later changes to the caller's list leave the rows alone.
        // addData passes its list on without copying it here.
        adapter.setData(new ArrayList<>(list));
        updateMore();
    }

    public void addData(List<CommentSecondDo> list) {
        adapter.addData(list);
        updateMore();
    }

    public void interdictionSuccess(int index) {
        // index must be a position in the adapter's current data. The row gets status 1 and is
        // rebound.
        adapter.getData().get(index).setStatus(1);
        adapter.notifyItemChanged(index);
    }

    public void deleteSuccess(int index) {
        // Notifying only the one position lets the list animate the removal. totalCount is not
        // lowered here; only setTotalCount and initData change it.
        adapter.getData().remove(index);
        adapter.notifyItemRemoved(index);
        updateMore();
    }

    public void setTotalCount(int count) {
        totalCount = count;
        updateMore();
    }

    private void updateMore() {
        // Example: a total of 5 with 3 rows shows the more line, while 5 rows or a total of 0 hide
        // it.
        tvMore.setVisibility(adapter.getItemCount() < totalCount ? VISIBLE : GONE);
    }
}
