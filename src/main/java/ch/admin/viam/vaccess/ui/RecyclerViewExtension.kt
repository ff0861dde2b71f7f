package ch.admin.viam.vaccess.ui

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Given a [drawableRes] we create an [RecyclerView] item decorator and
 * set the drawable on it before attaching it to the recycler view.
 */
fun RecyclerView.setDivider(
    @DrawableRes drawableRes: Int,
) {
    val divider =
        DividerItemDecoration(
            this.context,
            DividerItemDecoration.VERTICAL,
        )
    // If the resource resolves to no drawable, no decoration is attached at all, so the list shows
    // the default look with no divider.
    val drawable = ContextCompat.getDrawable(this.context, drawableRes)
    drawable?.let {
        divider.setDrawable(it)
        addItemDecoration(divider)
    }
}
