/*
 * Toolbar that shows its title in its own single-line TextView, ellipsized at the end and centered
 * by layout gravity, without calling the base Toolbar's title handling. The title text, color and
 * text appearance are kept in fields, so they can be set before the view exists and are applied
 * when setTitle creates it. An empty title removes the view, and getTitle returns the stored text.
 * The constructor reads the title, color and appearance from the Toolbar styleable attributes.
 */
package com.galririo.hszgz.myApp.Util

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat

class CenterTitleToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Toolbar(context, attrs, defStyleAttr) {
    private var mTitleTextView: TextView? = null

    private var mTitleTextAppearance = 0

    //标题文字的颜色
    private var mTitleTextColor: ColorStateList? = null

    //标题文字
    private var mTitleText: CharSequence? = null

    init {
        // The appearance is read before the title is applied, so a title view created here already
        // gets that appearance.
        val array = context.obtainStyledAttributes(attrs, R.styleable.Toolbar, defStyleAttr, 0)
        mTitleTextAppearance = array.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0)

        //标题文字
        mTitleText = array.getText(R.styleable.Toolbar_title)
        // mTitleText is already assigned at this point, so an empty title still leaves getTitle
        // returning it without creating a view.
        if (!TextUtils.isEmpty(mTitleText)) {
            title = mTitleText
        }

        //标题文字颜色
        if (array.hasValue(R.styleable.Toolbar_titleTextColor)) {
            val titleTextColor = array.getColorStateList(R.styleable.Toolbar_titleTextColor)!!
            setTitleTextColor(titleTextColor)
        }
        array.recycle()
    }

    override fun setTitle(title: CharSequence?) {
        if (!TextUtils.isEmpty(title)) {
            if (mTitleTextView == null) {
                val titleTextView = AppCompatTextView(context)
                titleTextView.isSingleLine = true
                titleTextView.ellipsize = TextUtils.TruncateAt.END
                addView(titleTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                mTitleTextView = titleTextView
            }
            if (mTitleTextAppearance != 0) {
                mTitleTextView?.let {
                    TextViewCompat.setTextAppearance(it, mTitleTextAppearance)
                }
            }
            // The color is applied after the appearance, so an explicit color overrides any color
            // from the text appearance.
            if (mTitleTextColor != null) {
                mTitleTextView?.setTextColor(mTitleTextColor)
            }
        } else {
            mTitleTextView?.let {
                // If no title was set, remove the title view; a later title adds a new one
                removeView(it)
                mTitleTextView = null
            }
        }

        // When the title is empty the view is gone and only mTitleText changes.
        if (mTitleTextView != null) {
            mTitleTextView?.text = title
        }

        mTitleText = title
    }

    override fun getTitle(): CharSequence? {
        return mTitleText
    }

    /**
     * The color is stored so that a title view created later also gets it.
     */
    override fun setTitleTextColor(color: ColorStateList) {
        mTitleTextColor = color
        mTitleTextView?.setTextColor(color)
    }

    /**
     * The resource id is stored for title views created later, and the passed context is not used.
     */
    override fun setTitleTextAppearance(context: Context, resId: Int) {
        mTitleTextAppearance = resId
        mTitleTextView?.let {
            TextViewCompat.setTextAppearance(it, resId)
        }
    }
}
