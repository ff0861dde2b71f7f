/*
 * Data-binding adapters that map layout attributes onto view setters for an image resource, an
 * image tint, error text and a start icon. Generated binding code calls them when bound values
 * change, and they share no state.
 */
package ch.admin.viam.vaccess.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import ch.admin.viam.vaccess.R
import com.google.android.material.textfield.TextInputLayout

/**
 * Android app binding adapters
 */

@BindingAdapter("srcCompat")
fun setImageResource(imageView: ImageView, iconResource: Int) {
    imageView.setImageResource(iconResource)
}

@BindingAdapter("tint")
fun setImageTint(imageView: ImageView, color: Int) {
    // The color argument is a color resource id, resolved without a theme into one color for every
    // state.
    imageView.imageTintList = ColorStateList.valueOf(imageView.resources.getColor(color, null))
}

@BindingAdapter("error")
fun setError(textInputLayout: TextInputLayout, error: CharSequence?) {
    textInputLayout.error = error
}

@BindingAdapter("drawableStartCompat")
fun setDrawableStartCompat(textView: TextView, iconRes: Int?) {
    // A null id leaves existing drawables and padding untouched.
    if (iconRes != null) {
        // Read first so the other three drawables survive, in the order left, top, right, bottom.
        val originalDrawables: Array<Drawable?> = textView.compoundDrawables
        val icon = ResourcesCompat.getDrawable(textView.resources, iconRes, null)!!
        // setCompoundDrawables draws nothing without bounds, so the icon gets its natural size.
        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)

        textView.compoundDrawablePadding = textView.resources.getDimension(R.dimen.margin_tiny).toInt()

        textView.setCompoundDrawables(
            icon,
            originalDrawables[1], // preserve top drawable
            originalDrawables[2], // preserve end drawable (right)
            originalDrawables[3]  // preserve bottom drawable
        )
    }
}
