/*
 * Renders a settings screen as a RecyclerView list of mixed rows, one layout binding per kind of
 * view model. Items come from a provider function that is called again on every count, type and
 * bind request, so the list is read live rather than copied. getItemViewType turns the model class
 * at a position into an integer code, onCreateViewHolder inflates the binding for that code, and
 * onBindViewHolder matches the holder's binding and the model back up by type to fill views and
 * wire listeners that write into the model. onViewRecycled detaches the switch listener so a
 * reused row cannot report into the model it showed before.
 */
package ch.admin.viam.vaccess.ui.settings

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ch.admin.viam.vaccess.databinding.SettingsItemActionBinding
import ch.admin.viam.vaccess.databinding.SettingsItemDeleteButtonBinding
import ch.admin.viam.vaccess.databinding.SettingsItemDisplayAccountBinding
import ch.admin.viam.vaccess.databinding.SettingsItemEditableValueBinding
import ch.admin.viam.vaccess.databinding.SettingsItemFeatureFlagBinding
import ch.admin.viam.vaccess.databinding.SettingsItemFeatureTextBinding
import ch.admin.viam.vaccess.databinding.SettingsItemFooterBinding
import ch.admin.viam.vaccess.databinding.SettingsItemHeaderBinding
import ch.admin.viam.vaccess.databinding.SettingsItemTextBinding
import ch.admin.viam.vaccess.databinding.SettingsItemTitledValueBinding
import ch.admin.viam.vaccess.databinding.SettingsItemValueBinding

/**
 * Base adapter over a provider of settings view models; every lookup uses elementAt, which indexes
 * directly when the provider returns a List and otherwise walks the collection from the start up
 * to the position.
 */
abstract class AbstractSettingsListAdapter(
    private val itemsProvider: () -> Collection<SettingsItemViewModel>,
) : RecyclerView.Adapter<AbstractSettingsListAdapter.SettingsItemViewHolder>() {

    /**
     * The concrete holders add nothing beyond their binding's type, and binding dispatches on the
     * binding class rather than on these holder classes.
     */
    inner class SettingsItemHeaderViewHolder(binding: SettingsItemHeaderBinding) :
        SettingsItemViewHolder(binding)

    inner class SettingsItemTitledValueViewHolder(binding: SettingsItemTitledValueBinding) :
        SettingsItemViewHolder(binding)

    inner class SettingsItemEditableValueViewHolder(binding: SettingsItemEditableValueBinding) :
        SettingsItemViewHolder(binding)

    inner class SettingsItemActionViewHolder(binding: SettingsItemActionBinding) :
        SettingsItemViewHolder(binding)

    inner class SettingsItemDisplayAccountViewHolder(binding: SettingsItemDisplayAccountBinding) :
        SettingsItemViewHolder(binding)

    inner class SettingsItemTextViewHolder(binding: SettingsItemTextBinding) :
        SettingsItemViewHolder(binding)

    inner class SettingsItemValueViewHolder(binding: SettingsItemValueBinding) :
        SettingsItemViewHolder(binding)

    inner class SettingsItemFeatureFlagViewHolder(binding: SettingsItemFeatureFlagBinding) :
        SettingsItemViewHolder(binding)

    inner class SettingsItemFeatureTextViewHolder(binding: SettingsItemFeatureTextBinding) :
        SettingsItemViewHolder(binding)

    inner class SettingsItemFooterViewHolder(binding: SettingsItemFooterBinding) :
        SettingsItemViewHolder(binding)

    inner class SettingsItemDeleteButtonViewHolder(binding: SettingsItemDeleteButtonBinding) :
        SettingsItemViewHolder(binding)

    /**
     * Holds the generated binding so onBindViewHolder can reach the row's views without a
     * findViewById lookup.
     */
    abstract inner class SettingsItemViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Codes only need to be distinct, as they link getItemViewType to onCreateViewHolder; they are
     * not in declaration order, with DELETE_BUTTON taking 6 after FOOTER's 10.
     */
    private object ViewType {
        const val HEADER = 0
        const val TITLED_VALUE = 1
        const val VALUE_EDITABLE = 2
        const val ACTION = 3
        const val DISPLAY_ACCOUNT = 4
        const val TEXT = 5
        const val VALUE = 7
        const val FEATURE_FLAG = 8
        const val FEATURE_TEXT = 9
        const val FOOTER = 10
        const val DELETE_BUTTON = 6
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; a code
     * outside the eleven constants ends in IllegalArgumentException.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): SettingsItemViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (type) {
            ViewType.HEADER -> SettingsItemHeaderViewHolder(
                SettingsItemHeaderBinding.inflate(inflater, viewGroup, false)
            )

            ViewType.TITLED_VALUE -> SettingsItemTitledValueViewHolder(
                SettingsItemTitledValueBinding.inflate(inflater, viewGroup, false)
            )

            ViewType.VALUE_EDITABLE -> SettingsItemEditableValueViewHolder(
                SettingsItemEditableValueBinding.inflate(inflater, viewGroup, false)
            )

            ViewType.ACTION -> SettingsItemActionViewHolder(
                SettingsItemActionBinding.inflate(inflater, viewGroup, false)
            )

            ViewType.DISPLAY_ACCOUNT -> SettingsItemDisplayAccountViewHolder(
                SettingsItemDisplayAccountBinding.inflate(inflater, viewGroup, false)
            )

            ViewType.TEXT -> SettingsItemTextViewHolder(
                SettingsItemTextBinding.inflate(inflater, viewGroup, false)
            )

            ViewType.DELETE_BUTTON -> SettingsItemDeleteButtonViewHolder(
                SettingsItemDeleteButtonBinding.inflate(inflater, viewGroup, false)
            )

            ViewType.VALUE -> SettingsItemValueViewHolder(
                SettingsItemValueBinding.inflate(inflater, viewGroup, false)
            )

            ViewType.FEATURE_FLAG -> SettingsItemFeatureFlagViewHolder(
                SettingsItemFeatureFlagBinding.inflate(inflater, viewGroup, false)
            )

            ViewType.FEATURE_TEXT -> SettingsItemFeatureTextViewHolder(
                SettingsItemFeatureTextBinding.inflate(inflater, viewGroup, false)
            )

            ViewType.FOOTER -> SettingsItemFooterViewHolder(
                SettingsItemFooterBinding.inflate(inflater, viewGroup, false)
            )

            else -> throw IllegalArgumentException("Invalid view type provided for settings view holder: $type")
        }
    }

    /**
     * Each branch binds only when the model at this position has the class paired with the
     * binding; if the safe cast fails, the row keeps whatever its last bind set.
     */
    override fun onBindViewHolder(holder: SettingsItemViewHolder, position: Int) {
        // Throws IndexOutOfBoundsException if the provider now returns fewer items than the
        // position the adapter was told about.
        val viewModel = itemsProvider().elementAt(position)

        when (val binding = holder.binding) {
            is SettingsItemHeaderBinding -> {
                (viewModel as? HeaderViewModel)?.let {
                    binding.actionTitle.setText(it.titleRes)
                }
            }

            is SettingsItemActionBinding -> {
                (viewModel as? ActionViewModel)?.let { model ->
                    with(binding) {
                        actionTitle.text = model.title
                        // The colour resource is resolved against the view's context, so the
                        // current theme's values apply.
                        actionTitle.setTextColor(
                            ContextCompat.getColor(binding.actionTitle.context, model.titleColorRes)
                        )
                        // Visibility is set in both directions because a recycled row may carry
                        // the other state from an earlier item.
                        arrowIcon.visibility = if (model.displayArrowIcon) VISIBLE else GONE
                        // Setting a new listener replaces the old one, so a reused row only calls
                        // the model currently bound.
                        actionLayout.setOnClickListener {
                            model.onItemSelected()
                        }
                    }
                }
            }

            is SettingsItemTitledValueBinding -> {
                (viewModel as? TitledValueViewModel)?.let { model ->
                    with(binding) {
                        title.setText(model.titleRes)
                        value.text = model.value
                        // The model's Boolean result is returned to the view, where true marks the
                        // long press as handled.
                        value.setOnLongClickListener {
                            model.onLongClicked(binding.value)
                        }
                    }
                }
            }

            is SettingsItemEditableValueBinding -> {
                (viewModel as? EditableValueViewModel)?.let { model ->
                    with(binding) {
                        // Hint and placeholder both live on the TextInputLayout, not on the inner
                        // edit text.
                        textInputLayout.setHint(model.titleRes)
                        textInputLayout.placeholderText = model.placeHolderText

                        // The watcher from an earlier bind is detached before the text is set,
                        // so writing the initial value does not report into any model.
                        (editableValue.tag as? TextWatcher)?.let {
                            editableValue.removeTextChangedListener(it)
                        }
                        // Runs while no watcher is attached, so loading the stored value does not
                        // echo back into the model.
                        editableValue.setText(model.value)

                        // The watcher added here is kept in the view's tag so the next bind of
                        // this holder can remove it.
                        editableValue.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) = Unit


                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                                // Every keystroke stores the whole current text, so typing "ab"
                                // sets value to "a" and then "ab".
                                model.value = s.toString()
                            }

                            override fun afterTextChanged(s: Editable?) = Unit
                        }.also { editableValue.tag = it })

                        // onValueChanged fires only for the IME Done action, carrying the full
                        // text, while model.value is already updated keystroke by keystroke above.
                        editableValue.setOnEditorActionListener { textView, actionId, _ ->
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                model.onValueChanged.invoke(textView.text.toString());
                            }
                            false // return false to propagate the event
                        }
                    }
                }
            }

            is SettingsItemDisplayAccountBinding -> {
                (viewModel as? DisplayAccountViewModel)?.let { model ->
                    with(binding) {
                        // Icon and description are both overwritten on each bind, so no account
                        // data from a previous item remains.
                        iconView.setImageResource(model.accountIconRes)
                        actionTitle.text = model.accountDescription
                        displayAccountLayout.setOnClickListener {
                            // Tapping anywhere on the row layout, not only the icon or text,
                            // triggers the model's selection.
                            model.onItemSelected()
                        }
                    }
                }
            }

            is SettingsItemTextBinding -> {
                (viewModel as? TextViewModel)?.let { model ->
                    with(binding) {
                        actionTitle.setText(model.labelRes)
                        // The appearance comes from the model, so rows of the same layout can be
                        // styled differently.
                        actionTitle.setTextAppearance(model.textAppearance)
                        model.icon?.let {
                            // Arguments are left, top, right and bottom drawable resource ids,
                            // where 0 means none, so the icon appears only on the left.
                            actionTitle.setCompoundDrawablesWithIntrinsicBounds(
                                it,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }
            }

            is SettingsItemDeleteButtonBinding -> {
                (viewModel as? ButtonViewModel)?.let { model ->
                    with(binding) {
                        // Any ButtonViewModel lands in this delete-button layout, since
                        // getItemViewType maps that class to DELETE_BUTTON.
                        actionButton.setText(model.textRes)
                        actionButton.setTextColor(
                            ContextCompat.getColor(
                                binding.actionButton.context,
                                model.textColorRes
                            )
                        )
                        // The click handler is replaced on each bind, tying the button to the
                        // current model only.
                        actionButton.setOnClickListener { model.onButtonClicked() }
                    }
                }
            }

            is SettingsItemValueBinding -> {
                (viewModel as? ValueViewModel)?.let { model ->
                    with(binding) {
                        value.text = model.value

                        // Reset on every bind so a recycled row does not keep the separator state
                        // of another item.
                        binding.separator.visibility =
                            if (model.isSeparatorVisible) VISIBLE else GONE

                        value.setOnLongClickListener {
                            model.onLongClicked(binding.value)
                        }
                    }
                }
            }

            is SettingsItemFeatureFlagBinding -> {
                (viewModel as? FeatureFlagViewModel)?.let { model ->
                    with(binding) {
                        titleTextView.setText(model.titleRes)
                        titleTextView.setTextAppearance(model.titleTextStyle)

                        // A null subtitle gives empty text and hides the view, so the row shrinks
                        // to the title alone.
                        subTitleTextView.text = model.subTitle ?: ""
                        subTitleTextView.setTextAppearance(model.subTitleTextStyle)
                        subTitleTextView.visibility = model.subTitle?.let { View.VISIBLE }
                            ?: View.GONE

                        // The checked state is written before a listener is attached, and
                        // onViewRecycled already removed the old one, so this write updates
                        // neither model.
                        featureSwitch.isChecked = model.value
                        // From here on each toggle writes straight into model.value, with no
                        // separate callback.
                        featureSwitch.setOnCheckedChangeListener { _, isChecked ->
                            model.value = isChecked
                        }
                        // With clickable false, taps on the switch itself no longer toggle it,
                        // while the bound value is still shown.
                        featureSwitch.isClickable = model.clickable

                        separator.visibility = if (model.isSeparatorVisible) VISIBLE else GONE
                    }
                }
            }

            is SettingsItemFeatureTextBinding -> {
                (viewModel as? FeatureTextViewModel)?.let { model ->
                    binding.titleTextView.text = model.title
                    // Both the title and the value take the model's titleTextStyle.
                    binding.titleTextView.setTextAppearance(model.titleTextStyle)
                    // The value is shown as plain text with no listener, so this row only displays
                    // the setting.
                    binding.featureValue.text = model.value
                    binding.featureValue.setTextAppearance(model.titleTextStyle)
                }
            }

            is SettingsItemFooterBinding -> {
                (viewModel as? FooterViewModel)?.let { model ->
                    binding.actionTitle.text = model.value
                    // The footer's whole layout is the click target for the model's selection.
                    binding.footerLayout.setOnClickListener {
                        model.onItemSelected()
                    }
                }
            }
        }
        // The row's view id is set only when the model carries one; otherwise the id from any
        // earlier bind of that holder stays.
        viewModel.containerId?.let {
            holder.itemView.id = it
        }
    }

    /**
     * Only the switch listener needs clearing, since every other listener is replaced on the next
     * bind, whereas the switch's isChecked write in that bind would otherwise reach the old model.
     */
    override fun onViewRecycled(holder: SettingsItemViewHolder) {
        super.onViewRecycled(holder)
        with(holder.binding) {
            if (this is SettingsItemFeatureFlagBinding) {
                this.featureSwitch.setOnCheckedChangeListener(null)
            }
        }
    }

    /**
     * The first matching is-check wins, so a model that extends more than one listed class gets
     * the earliest type; any other model class throws IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int = when (itemsProvider().elementAt(position)) {
        is HeaderViewModel -> ViewType.HEADER
        is ActionViewModel -> ViewType.ACTION
        is DisplayAccountViewModel -> ViewType.DISPLAY_ACCOUNT
        is TextViewModel -> ViewType.TEXT
        is EditableValueViewModel -> ViewType.VALUE_EDITABLE
        is TitledValueViewModel -> ViewType.TITLED_VALUE
        is ButtonViewModel -> ViewType.DELETE_BUTTON
        is ValueViewModel -> ViewType.VALUE
        is FeatureFlagViewModel -> ViewType.FEATURE_FLAG
        is FeatureTextViewModel -> ViewType.FEATURE_TEXT
        is FooterViewModel -> ViewType.FOOTER
        else -> throw IllegalStateException()
    }

    /**
     * The count is read from the provider on each call, so it reflects its contents at that moment
     * and not a snapshot.
     */
    override fun getItemCount(): Int = itemsProvider().count()
}
