package widgets

import android.view.View
import com.manager.money.DrawableResources
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Enables the rate button once a star is chosen, with the accent button background.
 */
class RatingChangeListener(val kind: Int, val button: View) : MaterialRatingBar.OnRatingChangeListener {
    override fun onRatingChanged(ratingBar: MaterialRatingBar, rating: Float) {
        button.isEnabled = rating > 0
        button.setBackgroundResource(if (rating > 0) DrawableResources.shape_btn_accent else DrawableResources.shape_disable_button_6dp_bg)
    }
}
