/*
 * Binds second-level comments to rows that show the avatar, the nickname, a relative time with an
 * optional city, the content and badges, and sends taps back through a SecondCallback. The host
 * sets the callback and the author id; authorId decides which rows show the author badge.
 * onBindViewHolder fills the fixed fields and passes the text to setContent, which builds a
 * spanned reply line and hands link handling to CommonUtil. Each CommentHolder attaches its click
 * listeners once and finds its item by layout position when a listener fires.
 */
package com.quatato.xmini.ui.comment;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.xmini.R;
import com.quatato.xmini.base.App;
import com.quatato.xmini.base.BaseAdapter;
import com.quatato.xmini.data.bean.CommentSecondDo;
import com.quatato.xmini.listener.Callback;
import com.quatato.xmini.utils.CommonUtil;
import com.quatato.xmini.utils.DateUtils;
import com.quatato.xmini.utils.GlideUtil;
import com.quatato.xmini.utils.OnMultiClickListener;

public class HandbookDetailSecondCommentAdapter extends BaseAdapter<RecyclerView.ViewHolder, CommentSecondDo> {
    /**
     * Compared with each comment's author id to toggle tvAuthor, and it stays 0 until
     * setSetParentId runs.
     */
    private int authorId;

    /**
     * May be null; every dispatch checks it first, so taps made before setCallback are ignored.
     */
    private SecondCallback callback;

    public void setCallback(SecondCallback callback) {
        this.callback = callback;
    }

    /**
     * Stores the id used for the author badge; rows already bound keep their badge until they are
     * bound again.
     */
    public void setSetParentId(int authorId) {
        this.authorId = authorId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_handbook_detail_comment_second, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds because onCreateViewHolder creates only CommentHolder, whatever
        // the viewType.
        CommentHolder commentHolder = (CommentHolder) holder;
        CommentSecondDo commentDo = getData().get(position);
        GlideUtil.INSTANCE.show(commentDo.getAuthorAvatar(), commentHolder.ivHead);
        commentHolder.tvName.setText(commentDo.getAuthorNickName());
        // For example, city "X" gives "<time> · 来自X", while a null or empty city leaves the time
        // alone.
        String dateDiff = DateUtils.getTimeString(commentDo.getCreateTime());
        if (!ObjectUtil.isEmpty(commentDo.getFromCity())) {
            dateDiff = dateDiff + " · 来自" + commentDo.getFromCity();
        }
        commentHolder.tvTime.setText(dateDiff);
        setContent(commentDo, commentHolder, position);

        // Reset to GONE first because holders are recycled; it shows only when a logged-in user's
        // id equals the comment's author id, and null user info keeps it hidden.
        commentHolder.tvOpt.setVisibility(View.GONE);
        if (App.appViewModel.isLoginValue()) {
            if (App.appViewModel.getUserInfo().getValue() != null
                    && App.appViewModel.getUserInfo().getValue().getId() == commentDo.getAuthorId()) {
                commentHolder.tvOpt.setVisibility(View.VISIBLE);
            }
        }
        // The official badge takes precedence: when officialType > 0 the VIP icon is hidden even
        // if vipType > 0.
        if (commentDo.getOfficialType() > 0) {
            commentHolder.ivOfficial.setVisibility(View.VISIBLE);
            commentHolder.ivVip.setVisibility(View.GONE);
        } else {
            commentHolder.ivOfficial.setVisibility(View.GONE);
            commentHolder.ivVip.setVisibility(commentDo.getVipType() > 0 ? View.VISIBLE : View.GONE);
        }
        commentHolder.tvAuthor.setVisibility(commentDo.getAuthorId() == authorId ? View.VISIBLE : View.GONE);
    }


    /**
     * Shows the body for status 0 and a fixed notice for any other status; position is the
     * bind-time position that the link callback reports.
     */
    private void setContent(CommentSecondDo commentDo, CommentHolder commentHolder, int position) {
        // status 0: comment passed review
        if (commentDo.getStatus() == 0) {
            SpannableString sp;
            // Both branches append a tab and parse the text as HTML, so markup in the content
            // becomes spans, including URLSpans for links.
            if (ObjectUtil.isEmpty(commentDo.getReplayToNickName())) {
                String content = commentDo.getContent() + "\t";
                sp = new SpannableString(Html.fromHtml(content));
            } else {
                String at = commentDo.getReplayToNickName();
                // The nickname is HTML-escaped so that it shows as literal text instead of being
                // parsed as markup.
                String content = "回复 " + Html.escapeHtml(at) + "：" + commentDo.getContent() + "\t";
                sp = new SpannableString(Html.fromHtml(content));
                // The prefix "回复 " is three characters, so the span starts at 3 and covers the
                // nickname: a five-character name colors characters 3 to 8, and the colon and body
                // keep the default color.
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(commentHolder.tvContent.getContext(), R.color.color_text_ccc)),
                        3, at.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // Links decide the path: when there are any, CommonUtil.at2Jump gets the span, the
            // links and the TextView, plus a Callback that sends onCommentClick with the bind-time
            // position; without links the text is set directly.
            URLSpan[] urls = sp.getSpans(0, sp.length(), URLSpan.class);
            if (urls.length > 0) {
                CommonUtil.INSTANCE.at2Jump(sp, urls, commentHolder.tvContent, new Callback() {
                    @Override
                    public void onCallback() {
                        if (ObjectUtil.isNotNull(callback)) callback.onCommentClick(position, commentDo);
                    }
                });
            } else {
                commentHolder.tvContent.setText(sp);
            }
        } else {
            commentHolder.tvContent.setText("该评论已违规处理");
        }
    }

    public interface SecondCallback {
        void onHeadClick(int position, CommentSecondDo commentSecondDo);

        void onCommentClick(int position, CommentSecondDo commentSecondDo);

        void onCommentLongClick(int position, CommentSecondDo commentSecondDo);

        void onDeleteClick(int position, CommentSecondDo commentSecondDo);
    }

    /**
     * Holds the row views and wires the listeners once at construction; each listener reads
     * getLayoutPosition when it fires, so it follows the item that the row shows at that moment.
     */
    public class CommentHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvAuthor;
        ImageView ivVip;
        ImageView ivOfficial;
        TextView tvContent;
        TextView tvTime;
        ConstraintLayout rlComment;
        TextView tvOpt;

        public CommentHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            ivVip = itemView.findViewById(R.id.iv_vip);
            ivOfficial = itemView.findViewById(R.id.iv_official);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            rlComment = itemView.findViewById(R.id.rl_comment);
            tvOpt = itemView.findViewById(R.id.tv_opt);
            ivHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    // A negative position means the holder no longer maps to a layout slot, so the
                    // tap is dropped.
                    if (position < 0) return;
                    CommentSecondDo commentSecondDo = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) callback.onHeadClick(position, commentSecondDo);
                }
            });

            // A tap on the row body sends onCommentClick, the same event the links' callback
            // sends.
            rlComment.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) return;
                    CommentSecondDo commentSecondDo = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) callback.onCommentClick(position, commentSecondDo);
                }
            });

            rlComment.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) return false;
                    CommentSecondDo commentSecondDo = getData().get(position);
                    if (ObjectUtil.isNotNull(callback))
                        callback.onCommentLongClick(position, commentSecondDo);
                    // Returns false even after notifying, so the long press is reported as not
                    // consumed.
                    return false;
                }
            });

            // tvOpt is visible only on the user's own comments, as set in onBindViewHolder, and it
            // sends onDeleteClick.
            tvOpt.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) return;
                    CommentSecondDo commentSecondDo = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) callback.onDeleteClick(position, commentSecondDo);
                }
            });
        }
    }
}
