/*
 * Spreads the gift icons of a VideoInfoViewHolder row across a given total width by writing equal
 * left margins on every item but the first.
 */
package com.privetix.aipaibase.video.show.viewholder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.aipaiupdate.update.util.DensityUtils;

class GiftSpaceDecoration extends RecyclerView.ItemDecoration {
  final VideoInfoViewHolder owner;
  final int totalWidth;

  GiftSpaceDecoration(VideoInfoViewHolder owner, int totalWidth) {
    this.owner = owner;
    this.totalWidth = totalWidth;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView rv, RecyclerView.State state) {
    // Items where rv.getChildAdapterPosition(view) is 0 keep their margin, so only the three gaps between four icons are
    // filled.
    if (rv.getChildAdapterPosition(view) != 0) {
      // Four 62dp icons plus 16dp come to 528px at a density of 2, so a 1080px row gives (1080 -
      // 528) / 3 = 184px per gap.
      int iconTotalWidth = DensityUtils.dip2px(owner.context, 62.0F) * 4
          + DensityUtils.dip2px(owner.context, 16.0F);
      int space = (totalWidth - iconTotalWidth) / 3;
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view
          .getLayoutParams();
      // The gap goes into the margin in the view's layout params, and outRect is left untouched.
      layoutParams.leftMargin = space;
    }
  }
}
