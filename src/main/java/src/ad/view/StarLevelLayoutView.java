/*
 * LinearLayout that shows a five-star rating as child ImageViews, filled stars first and outline
 * stars after, added on each setRating call.
 */
package src.ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.manager.money.DrawableResources;

public class StarLevelLayoutView extends LinearLayout {

    public StarLevelLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public StarLevelLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRating(int level) {
        // A level of 0 counts as a full five-star rating; values above 5 fill every star and
        // negative ones fill none.
        if (level == 0) {
            level = 5;
        }
        // Each call appends five new ImageViews after the existing children, so calling setRating
        // twice leaves ten stars; with level 3, stars one to three are filled and four and five
        // are outlines.
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i < level) {
                imageView.setImageResource(DrawableResources.mrb_star_icon_black_36dp);
            } else {
                imageView.setImageResource(DrawableResources.mrb_star_border_icon_black_36dp);
            }
            addView(imageView, param);
        }


    }


}
