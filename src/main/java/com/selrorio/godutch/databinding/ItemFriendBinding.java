/*
 * Abstract data binding for the item_friend layout, exposing its checkbox, nickname text and
 * circular profile image views plus a bindable PickerItem. Every static inflate and bind factory
 * ends in ViewDataBinding.inflateInternal with R.layout.item_friend or in the base bind with that
 * layout id, and the overloads without a component pass DataBindingUtil's default one. Subclasses
 * implement setItem to store the item and schedule the view update.
 */
package com.selrorio.godutch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrorio.godutch.R;
import com.selrorio.godutch.kakao.PickerItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFriendBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * Written by the subclass setItem and returned by getItem; null until an item is set.
   */
  @Bindable
  protected PickerItem mItem;

  protected ItemFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView nicknameView, CircleImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.nicknameView = nicknameView;
    this.profileImage = profileImage;
  }

  /**
   * Implementations must store the item in mItem so getItem returns it; null is allowed.
   */
  public abstract void setItem(@Nullable PickerItem item);

  @Nullable
  public PickerItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot flag are passed straight through, so a null root yields a
    // detached view.
    return (ItemFriendBinding) ViewDataBinding.inflateInternal(inflater, com.selrorio.godutch.R.layout.item_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is never attached to any container.
    return (ItemFriendBinding) ViewDataBinding.inflateInternal(inflater, com.selrorio.godutch.R.layout.item_friend, null, false, component);
  }

  public static ItemFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ItemFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the item_friend layout, since the result is cast to this class.
    return (ItemFriendBinding)bind(component, view, com.selrorio.godutch.R.layout.item_friend);
  }
}
