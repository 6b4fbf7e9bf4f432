/*
 * A placeholder view that switches between a loading spinner, an empty-data icon with text, and
 * being gone, driven by one status code. Setting emptyStatus stores the code and calls
 * refreshStatus, which applies the visibilities for that code. endLoading and showLoading change
 * visibility directly without going through refreshStatus. The view starts in STATUS_LOADING, so
 * it shows the spinner as soon as it is inflated.
 */
package com.manager.money.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.manager.money.R

class EmptyLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @JvmField
    val loadingBar: ContentLoadingProgressBar

    @JvmField
    val emptyIcon: ImageView

    @JvmField
    val emptyDesc: TextView

    private var status = STATUS_LOADING

    /**
     * The setter re-applies the view state every time, even when the value is unchanged.
     */
    @EmptyStatus
    var emptyStatus: Int
        get() = status
        set(value) {
            status = value
            refreshStatus()
        }

    private var emptyDescId = DEFAULT_EMPTY_DESC_ID

    private var emptyIconId = DEFAULT_EMPTY_ICON_ID

    /**
     * The text updates at once, but visibility does not change. refreshStatus with STATUS_NO_DATA
     * applies the stored id again.
     */
    fun setEmptyDescId(descId: Int) {
        emptyDescId = descId
        emptyDesc.setText(emptyDescId)
    }

    fun setEmptyIconId(iconId: Int) {
        emptyIconId = iconId
        emptyIcon.setImageResource(emptyIconId)
    }

    fun setEmptyResId(
            descId: Int,
            iconId: Int
    ) {
        emptyDescId = descId
        emptyIconId = iconId
        emptyIcon.setImageResource(emptyIconId)
        emptyDesc.setText(emptyDescId)
    }

    fun hide() {
        emptyStatus = STATUS_HIDE
    }

    fun refreshStatus() {
        when (status) {
            STATUS_HIDE -> {
                visibility = GONE
            }
            STATUS_LOADING -> {
                visibility = VISIBLE
                emptyIcon.visibility = GONE
                emptyDesc.visibility = GONE
                loadingBar.visibility = VISIBLE
            }
            STATUS_NO_DATA -> {
                visibility = VISIBLE
                loadingBar.visibility = GONE
                // An icon id of 0 hides the icon, leaving only the description.
                if (emptyIconId == 0) {
                    emptyIcon.visibility = GONE
                } else {
                    emptyIcon.setImageResource(emptyIconId)
                    emptyIcon.visibility = VISIBLE
                }
                emptyDesc.setText(emptyDescId)
                emptyDesc.visibility = VISIBLE
            }
            // This has the same visible result as STATUS_HIDE: the view is gone.
            STATUS_LOADING_HIDE -> visibility = GONE
        }
    }

    /**
     * Unlike STATUS_HIDE through refreshStatus, this leaves the view INVISIBLE so it keeps its
     * layout space, and it sets the status without refreshing.
     */
    fun endLoading() {
        status = STATUS_HIDE
        visibility = INVISIBLE
        emptyIcon.visibility = GONE
        emptyDesc.visibility = GONE
        loadingBar.visibility = INVISIBLE
    }

    fun showLoading() {
        // This acts only while the status is still STATUS_LOADING. After hide or endLoading, the
        // status must be set back through emptyStatus first.
        if (status == STATUS_LOADING) {
            visibility = VISIBLE
            emptyIcon.visibility = GONE
            emptyDesc.visibility = GONE
            loadingBar.visibility = VISIBLE
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class EmptyStatus

    companion object {
        const val STATUS_HIDE: Int = 1001
        const val STATUS_LOADING: Int = 1002
        const val STATUS_NO_DATA: Int = 1003
        const val STATUS_LOADING_HIDE: Int = 1004

        @JvmField
        val DEFAULT_EMPTY_DESC_ID = R.string.input_search_no_data

        @JvmField
        val DEFAULT_EMPTY_ICON_ID = R.drawable.ic_empty
    }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_empty_loading, this)
        loadingBar = findViewById(R.id.loading_bar)
        emptyIcon = findViewById(R.id.empty_icon)
        emptyDesc = findViewById(R.id.empty_desc)
        // The three child fields must be assigned before this call, because refreshStatus reads
        // them.
        refreshStatus()
    }
}
