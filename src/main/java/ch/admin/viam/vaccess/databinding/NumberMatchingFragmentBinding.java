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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding class for the {@link R.layout#number_matching_fragment} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public final class NumberMatchingFragmentBinding implements ViewBinding {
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
  private NumberMatchingFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AccountBannerBinding accountBanner, @NonNull Button cancelButton,
      @NonNull Guideline horizontalGuideline,
      @NonNull TextInputLayout numberMatchingMessageLayout,
      @NonNull TextInputEditText numberMatchingTextInput, @NonNull Space passwordSpacer,
      @NonNull TextView subtitle, @NonNull Button verifyButton) {
    this.rootView = rootView;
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
  public static NumberMatchingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the scroll view root is returned for binding.
    View root = inflater.inflate(R.layout.number_matching_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views from the provided root view to the NumberMatchingFragmentBinding.
   *
   * @param rootView The root view to bind.
   * @return NumberMatchingFragmentBinding The binding instance with initialized views
   * @throws NullPointerException If a required view is missing from the rootView.
   */
  @NonNull
  public static NumberMatchingFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Views are looked up in a fixed order and the first missing one breaks out, leaving its id in
    // id; later views are not checked.
    missingId: {
      id = R.id.accountBanner;
      View accountBanner = ViewBindings.findChildViewById(rootView, id);
      if (accountBanner == null) {
        break missingId;
      }
      // The banner's own binding validates the banner's children separately.
      AccountBannerBinding binding_accountBanner = AccountBannerBinding.bind(accountBanner);

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      // The guideline is looked up like any other view, so removing it from the layout makes bind
      // fail.
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.number_matching_message_layout;
      TextInputLayout numberMatchingMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberMatchingMessageLayout == null) {
        break missingId;
      }

      id = R.id.number_matching_text_input;
      TextInputEditText numberMatchingTextInput = ViewBindings.findChildViewById(rootView, id);
      if (numberMatchingTextInput == null) {
        break missingId;
      }

      id = R.id.passwordSpacer;
      Space passwordSpacer = ViewBindings.findChildViewById(rootView, id);
      if (passwordSpacer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new NumberMatchingFragmentBinding((NestedScrollView) rootView, binding_accountBanner,
          cancelButton, horizontalGuideline, numberMatchingMessageLayout,
          numberMatchingTextInput, passwordSpacer, subtitle, verifyButton);
    }
    // Reached only after a break; converts the missing id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
