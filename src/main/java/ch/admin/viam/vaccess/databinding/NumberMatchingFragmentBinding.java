package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding class for the {@link R.layout#number_matching_fragment} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public abstract class NumberMatchingFragmentBinding extends ViewDataBinding {
  /** The Binding class's reference to the root view. */
  @NonNull private final NestedScrollView      rootView;

  /** The Binding class's reference to the {@link R.id#accountBanner} AccountBannerBinding. */
  @NonNull
  public final AccountBannerBinding            accountBanner;

  /** The Binding class's reference to the {@link R.id#cancelButton} Button. */
  @NonNull
  public final Button                          cancelButton;

  /** The Binding class's reference to the {@link R.id#horizontalGuideline} Guideline. */
  @NonNull
  public final Guideline                       horizontalGuideline;

  /** The Binding class's reference to the {@link R.id#number_matching_message_layout} TextInputLayout. */
  @NonNull
  public final TextInputLayout                 numberMatchingMessageLayout;

  /** The Binding class's reference to the {@link R.id#number_matching_text_input} TextInputEditText. */
  @NonNull
  public final TextInputEditText               numberMatchingTextInput;

  /** The Binding class's reference to the {@link R.id#passwordSpacer} Space. */
  @NonNull
  public final Space                           passwordSpacer;

  /** The Binding class's reference to the {@link R.id#subtitle} TextView. */
  @NonNull
  public final TextView                        subtitle;

  /** The Binding class's reference to the {@link R.id#verifyButton} Button. */
  @NonNull
  public final Button                          verifyButton;

  /**
   * Private constructor for NumberMatchingFragmentBinding. <br>
   * This constructor is private to ensure the class is instantiated via the static factory methods.
   *
   * @param rootView                    The root view of the binding layout.
   * @param accountBanner               The layout for displaying account-related information.
   * @param cancelButton                The button used to cancel the operation.
   * @param horizontalGuideline         The guideline for layout alignment.
   * @param numberMatchingMessageLayout The layout for displaying number matching messages.
   * @param numberMatchingTextInput     The input field for entering number matching data.
   * @param passwordSpacer              The spacer for password layout alignment.
   * @param subtitle                    The subtitle for the layout.
   * @param verifyButton                The button to trigger number matching verification.
   * */
  protected NumberMatchingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AccountBannerBinding accountBanner, @NonNull Button cancelButton,
      @NonNull Guideline horizontalGuideline,
      @NonNull TextInputLayout numberMatchingMessageLayout,
      @NonNull TextInputEditText numberMatchingTextInput, @NonNull Space passwordSpacer,
      @NonNull TextView subtitle, @NonNull Button verifyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = (NestedScrollView) _root;
    this.accountBanner = accountBanner;
    this.cancelButton = cancelButton;
    this.horizontalGuideline = horizontalGuideline;
    this.numberMatchingMessageLayout = numberMatchingMessageLayout;
    this.numberMatchingTextInput = numberMatchingTextInput;
    this.passwordSpacer = passwordSpacer;
    this.subtitle = subtitle;
    this.verifyButton = verifyButton;
  }

  /**
   * @return The current {@link NestedScrollView} used for displaying the Number Matching UI.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /** @param inflater The LayoutInflater used to inflate the XML layout.
   * @return A new instance of the NumberMatchingFragmentBinding.
   * */
  @NonNull
  public static NumberMatchingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the NumberMatchingFragmentBinding from the provided layout inflater.
   *
   * @param inflater The layout inflater to inflate the view.
   * @param parent The parent view group to attach the inflated view to (can be null).
   * @param attachToParent Whether the inflated view should be attached to the parent or not.
   * @return A new instance of the NumberMatchingFragmentBinding.
   */
  @NonNull
  public static NumberMatchingFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NumberMatchingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NumberMatchingFragmentBinding>inflateInternal(inflater, R.layout.number_matching_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static NumberMatchingFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NumberMatchingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NumberMatchingFragmentBinding) bind(component, view, R.layout.number_matching_fragment);
  }
}
