/*
 * Declares the binding for a ranking row in the adapter_rank_item layout: seven view handles plus
 * the RankItemDo on display, with setRank left to a subclass that pushes the item's fields into
 * the views. The static inflate and bind overloads all resolve to that single layout id, and those
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.RankItemDo;
import com.quatato.xmini.widget.RoundishImageView;

public abstract class AdapterRankItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RoundishImageView rvHead;

  @NonNull
  public final TextView tvCare;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  /**
   * Set only through the subclass's setRank; getRank returns whatever was last set, or null before
   * that.
   */
  @Bindable
  protected RankItemDo mRank;

  /**
   * The subclass passes views already cast from its slot array; the fields are final, so these
   * handles stay fixed for the life of the binding.
   */
  protected AdapterRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView25, ImageView ivVip, RoundishImageView rvHead, TextView tvCare,
      TextView tvLikeNum, TextView tvName, TextView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView25 = imageView25;
    this.ivVip = ivVip;
    this.rvHead = rvHead;
    this.tvCare = tvCare;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  public abstract void setRank(@Nullable RankItemDo rank);

  @Nullable
  public RankItemDo getRank() {
    return mRank;
  }

  @NonNull
  public static AdapterRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout parameters; attachToParent decides whether the row is also added to
    // it.
    return ViewDataBinding.<AdapterRankItemBinding>inflateInternal(inflater, R.layout.adapter_rank_item, parent, attachToParent, component);
  }

  @NonNull
  public static AdapterRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRankItemBinding>inflateInternal(inflater, R.layout.adapter_rank_item, null, false, component);
  }

  public static AdapterRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from adapter_rank_item.
    return (AdapterRankItemBinding)bind(component, view, R.layout.adapter_rank_item);
  }
}
