/*
 * Binds the item_comment layout to typed fields. The inflate overloads build the tree from
 * R.layout.item_comment and delegate to bind. bind finds six required views, among them a
 * RatingBarView and a RecyclerView, and builds the instance with the root cast to
 * SleRelativeLayout. A missing view stops the lookups at the first failure and raises an unchecked
 * exception that names that view's resource.
 */
package com.valvoza.uilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleRelativeLayout;
import com.valvoza.uilibrary.R;

import tools.shenle.slbaseandroid.view.RatingBarView;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * This holds the view given to bind, cast to SleRelativeLayout. A layout root of another type
   * raises ClassCastException once every lookup has passed.
   */
  @NonNull
  private final SleRelativeLayout rootView;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final RecyclerView rvImageItemComment;

  @NonNull
  public final TextView tvContentComment;

  @NonNull
  public final TextView tvNameComment;

  @NonNull
  public final TextView tvReContent;

  @NonNull
  public final TextView tvTimeComment;

  private ItemCommentBinding(@NonNull SleRelativeLayout rootView,
      @NonNull RatingBarView ratingBar, @NonNull RecyclerView rvImageItemComment,
      @NonNull TextView tvContentComment, @NonNull TextView tvNameComment,
      @NonNull TextView tvReContent, @NonNull TextView tvTimeComment) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.rvImageItemComment = rvImageItemComment;
    this.tvContentComment = tvContentComment;
    this.tvNameComment = tvNameComment;
    this.tvReContent = tvReContent;
    this.tvTimeComment = tvTimeComment;
  }

  @Override
  @NonNull
  public SleRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done only by the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up among the direct children; the first missing ID is reported.
    int id;
    // id always names the lookup being tried, so the code after the block can report it.
    missingId: {
      id = R.id.ratingBar;
      RatingBarView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_image_item_comment;
      RecyclerView rvImageItemComment = ViewBindings.findChildViewById(rootView, id);
      if (rvImageItemComment == null) {
        break missingId;
      }

      id = R.id.tv_content_comment;
      TextView tvContentComment = ViewBindings.findChildViewById(rootView, id);
      if (tvContentComment == null) {
        break missingId;
      }

      id = R.id.tv_name_comment;
      TextView tvNameComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNameComment == null) {
        break missingId;
      }

      // Example: if tv_name_comment resolves but tv_re_content does not, control leaves the block
      // with id equal to R.id.tv_re_content, and tv_time_comment is never looked up.
      id = R.id.tv_re_content;
      TextView tvReContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReContent == null) {
        break missingId;
      }

      id = R.id.tv_time_comment;
      TextView tvTimeComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeComment == null) {
        break missingId;
      }

      // This runs only once all six views are non-null, which is what the @NonNull fields rely on.
      return new ItemCommentBinding((SleRelativeLayout) rootView, ratingBar, rvImageItemComment,
          tvContentComment, tvNameComment, tvReContent, tvTimeComment);
    }
    // The numeric ID is turned into its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
