/*
 * Turns an Android layout resource id plus the root view's tag into the matching data binding
 * object, and maps tag strings and numeric property ids back to their keys and names. A layout id
 * first passes through INTERNAL_LAYOUT_ID_LOOKUP to a small local number. A switch on that number
 * checks the view's tag against the expected "layout/<name>_0" string and builds the binding for
 * that layout. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. Every table is
 * static, filled once in a static initializer and only read afterwards, so the three tables must
 * list the same layouts with the same tag strings.
 */
package ch.admin.viam.vaccess;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.databinding.AccountBannerBindingImpl;
import ch.admin.viam.vaccess.databinding.AccountFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.AccountSelectionFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.ActivityInBandAuthenticationBindingImpl;
import ch.admin.viam.vaccess.databinding.ActivityMainBindingImpl;
import ch.admin.viam.vaccess.databinding.ActivitySettingsBindingImpl;
import ch.admin.viam.vaccess.databinding.ActivityStartupBindingImpl;
import ch.admin.viam.vaccess.databinding.AlertDialogWithSwitchBindingImpl;
import ch.admin.viam.vaccess.databinding.AuthenticatorSelectionFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.BiometricVerificationFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.ConfirmationFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.DeviceInformationFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.EmptyFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.FingerprintVerificationFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.HomeFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.ListItemAuthenticatorSelectionFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.ListItemHomeFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.NumberMatchingFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.OperationResultFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.PasswordVerificationFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.PermissionFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.PinVerificationFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.QrcodeFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.SetPasswordFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.SetPinFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.SettingsFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.SettingsItemActionBindingImpl;
import ch.admin.viam.vaccess.databinding.SettingsItemDeleteButtonBindingImpl;
import ch.admin.viam.vaccess.databinding.SettingsItemDisplayAccountBindingImpl;
import ch.admin.viam.vaccess.databinding.SettingsItemEditableValueBindingImpl;
import ch.admin.viam.vaccess.databinding.SettingsItemFeatureFlagBindingImpl;
import ch.admin.viam.vaccess.databinding.SettingsItemFeatureTextBindingImpl;
import ch.admin.viam.vaccess.databinding.SettingsItemFooterBindingImpl;
import ch.admin.viam.vaccess.databinding.SettingsItemHeaderBindingImpl;
import ch.admin.viam.vaccess.databinding.SettingsItemTextBindingImpl;
import ch.admin.viam.vaccess.databinding.SettingsItemTitledValueBindingImpl;
import ch.admin.viam.vaccess.databinding.SettingsItemValueBindingImpl;
import ch.admin.viam.vaccess.databinding.StartupErrorFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.UpdateAccountDescriptionFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.UpdateDialogFragmentBindingImpl;
import ch.admin.viam.vaccess.databinding.WebviewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances keep no fields of their own, and every method reads only the static tables, so
 * separate instances give identical answers and share the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local ids are the switch keys in getDataBinder. They must be distinct and greater than
   * zero, because SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as
   * "not registered". They need not be contiguous, and no code depends on their order.
   */
  private static final int LAYOUT_ACCOUNTBANNER = 1;

  private static final int LAYOUT_ACCOUNTFRAGMENT = 2;

  private static final int LAYOUT_ACCOUNTSELECTIONFRAGMENT = 3;

  private static final int LAYOUT_ACTIVITYINBANDAUTHENTICATION = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYSETTINGS = 6;

  private static final int LAYOUT_ACTIVITYSTARTUP = 7;

  private static final int LAYOUT_ALERTDIALOGWITHSWITCH = 8;

  private static final int LAYOUT_AUTHENTICATORSELECTIONFRAGMENT = 9;

  private static final int LAYOUT_BIOMETRICVERIFICATIONFRAGMENT = 10;

  private static final int LAYOUT_CONFIRMATIONFRAGMENT = 11;

  private static final int LAYOUT_DEVICEINFORMATIONFRAGMENT = 12;

  private static final int LAYOUT_EMPTYFRAGMENT = 13;

  private static final int LAYOUT_FINGERPRINTVERIFICATIONFRAGMENT = 14;

  private static final int LAYOUT_HOMEFRAGMENT = 15;

  private static final int LAYOUT_LISTITEMAUTHENTICATORSELECTIONFRAGMENT = 16;

  private static final int LAYOUT_LISTITEMHOMEFRAGMENT = 17;

  /**
   * The values jump from 17 to 24 here. No case in the switch handles 18 through 23, so a layout
   * id mapped to one of those numbers would fall out of the switch and get null.
   */
  private static final int LAYOUT_NUMBERMATCHINGFRAGMENT = 24;

  private static final int LAYOUT_OPERATIONRESULTFRAGMENT = 25;

  private static final int LAYOUT_PASSWORDVERIFICATIONFRAGMENT = 26;

  private static final int LAYOUT_PERMISSIONFRAGMENT = 27;

  private static final int LAYOUT_PINVERIFICATIONFRAGMENT = 28;

  private static final int LAYOUT_QRCODEFRAGMENT = 29;

  private static final int LAYOUT_SETPASSWORDFRAGMENT = 30;

  private static final int LAYOUT_SETPINFRAGMENT = 31;

  private static final int LAYOUT_SETTINGSFRAGMENT = 32;

  private static final int LAYOUT_SETTINGSITEMACTION = 33;

  private static final int LAYOUT_SETTINGSITEMDELETEBUTTON = 34;

  private static final int LAYOUT_SETTINGSITEMDISPLAYACCOUNT = 35;

  private static final int LAYOUT_SETTINGSITEMEDITABLEVALUE = 36;

  private static final int LAYOUT_SETTINGSITEMFEATUREFLAG = 37;

  private static final int LAYOUT_SETTINGSITEMFEATURETEXT = 38;

  private static final int LAYOUT_SETTINGSITEMFOOTER = 39;

  private static final int LAYOUT_SETTINGSITEMHEADER = 40;

  private static final int LAYOUT_SETTINGSITEMTEXT = 41;

  private static final int LAYOUT_SETTINGSITEMTITLEDVALUE = 42;

  private static final int LAYOUT_SETTINGSITEMVALUE = 43;

  private static final int LAYOUT_STARTUPERRORFRAGMENT = 44;

  /**
   * The values jump from 44 to 46. As with the earlier gap, only the values actually put into
   * INTERNAL_LAYOUT_ID_LOOKUP can reach the switch, so the gap costs nothing.
   */
  private static final int LAYOUT_UPDATEACCOUNTDESCRIPTIONFRAGMENT = 46;

  private static final int LAYOUT_UPDATEDIALOGFRAGMENT = 47;

  private static final int LAYOUT_WEBVIEWFRAGMENT = 48;

  /**
   * The capacity of 41 equals the number of layouts registered below. It only sizes the array, so
   * a larger count still works, at the cost of growing the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each put keys on an R.layout resource id and stores a local constant. SparseIntArray keeps
    // its keys sorted and finds them by binary search, so the order of these puts does not affect
    // lookups. A second put with the same key would replace the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.account_banner, LAYOUT_ACCOUNTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.account_fragment, LAYOUT_ACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.account_selection_fragment, LAYOUT_ACCOUNTSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.activity_in_band_authentication, LAYOUT_ACTIVITYINBANDAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.activity_startup, LAYOUT_ACTIVITYSTARTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.alert_dialog_with_switch, LAYOUT_ALERTDIALOGWITHSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.authenticator_selection_fragment, LAYOUT_AUTHENTICATORSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.biometric_verification_fragment, LAYOUT_BIOMETRICVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.confirmation_fragment, LAYOUT_CONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.device_information_fragment, LAYOUT_DEVICEINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.empty_fragment, LAYOUT_EMPTYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.fingerprint_verification_fragment, LAYOUT_FINGERPRINTVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.list_item_authenticator_selection_fragment, LAYOUT_LISTITEMAUTHENTICATORSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.list_item_home_fragment, LAYOUT_LISTITEMHOMEFRAGMENT);
    // This entry stores 24, not 18, so the value in the table and the case label in the switch
    // have to agree. Here both use the same constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.number_matching_fragment, LAYOUT_NUMBERMATCHINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.operation_result_fragment, LAYOUT_OPERATIONRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.password_verification_fragment, LAYOUT_PASSWORDVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.permission_fragment, LAYOUT_PERMISSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.pin_verification_fragment, LAYOUT_PINVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.qrcode_fragment, LAYOUT_QRCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.set_password_fragment, LAYOUT_SETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.set_pin_fragment, LAYOUT_SETPINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.settings_item_action, LAYOUT_SETTINGSITEMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.settings_item_delete_button, LAYOUT_SETTINGSITEMDELETEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.settings_item_display_account, LAYOUT_SETTINGSITEMDISPLAYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.settings_item_editable_value, LAYOUT_SETTINGSITEMEDITABLEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.settings_item_feature_flag, LAYOUT_SETTINGSITEMFEATUREFLAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.settings_item_feature_text, LAYOUT_SETTINGSITEMFEATURETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.settings_item_footer, LAYOUT_SETTINGSITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.settings_item_header, LAYOUT_SETTINGSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.settings_item_text, LAYOUT_SETTINGSITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.settings_item_titled_value, LAYOUT_SETTINGSITEMTITLEDVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.settings_item_value, LAYOUT_SETTINGSITEMVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.startup_error_fragment, LAYOUT_STARTUPERRORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.update_account_description_fragment, LAYOUT_UPDATEACCOUNTDESCRIPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.update_dialog_fragment, LAYOUT_UPDATEDIALOGFRAGMENT);
    // This is the last of the 41 puts, which matches the capacity given to the array. Adding a
    // layout means a new constant, a put here, a case in the switch and a key in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ch.admin.viam.vaccess.R.layout.webview_fragment, LAYOUT_WEBVIEWFRAGMENT);
  }

  /**
   * Example: layoutId R.layout.home_fragment looks up to 15. The tag must then equal
   * "layout/home_fragment_0", and the result is a new HomeFragmentBindingImpl built from the given
   * component and view. An id missing from the table yields 0, skips all checks and returns null.
   * For a registered id the view must be non-null, since getTag is called on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get(int) with no default argument returns 0 for an unknown key. The test on the next line
    // relies on that 0 never being a valid local id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered. A view whose layout is
      // not in the table is never asked for a tag and never causes an exception here.
      final Object tag = view.getTag();
      // A missing tag raises RuntimeException, while a wrong tag raises IllegalArgumentException
      // in the case below. A caller can tell the two failures apart by exception type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through into the next one.
      // The constants are compile-time ints, which is what lets them serve as case labels.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTBANNER: {
          // The string literal is the receiver of equals, so a tag of any other type, such as an
          // Integer, simply fails the test and reaches the throw instead of causing a
          // ClassCastException. The same string is the key for this layout in InnerLayoutIdLookup.
          if ("layout/account_banner_0".equals(tag)) {
            return new AccountBannerBindingImpl(component, view);
          }
          // The message names the layout the id points to and the tag actually found. Example:
          // passing account_banner's id with a view tagged "layout/home_fragment_0" gives "The tag
          // for account_banner is invalid. Received: layout/home_fragment_0".
          throw new IllegalArgumentException("The tag for account_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTFRAGMENT: {
          if ("layout/account_fragment_0".equals(tag)) {
            return new AccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTSELECTIONFRAGMENT: {
          if ("layout/account_selection_fragment_0".equals(tag)) {
            return new AccountSelectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINBANDAUTHENTICATION: {
          if ("layout/activity_in_band_authentication_0".equals(tag)) {
            return new ActivityInBandAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_band_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTUP: {
          if ("layout/activity_startup_0".equals(tag)) {
            return new ActivityStartupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_startup is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGWITHSWITCH: {
          if ("layout/alert_dialog_with_switch_0".equals(tag)) {
            return new AlertDialogWithSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_with_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHENTICATORSELECTIONFRAGMENT: {
          if ("layout/authenticator_selection_fragment_0".equals(tag)) {
            return new AuthenticatorSelectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authenticator_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BIOMETRICVERIFICATIONFRAGMENT: {
          if ("layout/biometric_verification_fragment_0".equals(tag)) {
            return new BiometricVerificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biometric_verification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMATIONFRAGMENT: {
          if ("layout/confirmation_fragment_0".equals(tag)) {
            return new ConfirmationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirmation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEINFORMATIONFRAGMENT: {
          if ("layout/device_information_fragment_0".equals(tag)) {
            return new DeviceInformationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_information_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYFRAGMENT: {
          if ("layout/empty_fragment_0".equals(tag)) {
            return new EmptyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FINGERPRINTVERIFICATIONFRAGMENT: {
          if ("layout/fingerprint_verification_fragment_0".equals(tag)) {
            return new FingerprintVerificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint_verification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAUTHENTICATORSELECTIONFRAGMENT: {
          if ("layout/list_item_authenticator_selection_fragment_0".equals(tag)) {
            return new ListItemAuthenticatorSelectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_authenticator_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHOMEFRAGMENT: {
          if ("layout/list_item_home_fragment_0".equals(tag)) {
            return new ListItemHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_fragment is invalid. Received: " + tag);
        }
        // This case label is 24, matching the value stored for number_matching_fragment in the
        // lookup table, so the gap after 17 does not matter here.
        case  LAYOUT_NUMBERMATCHINGFRAGMENT: {
          if ("layout/number_matching_fragment_0".equals(tag)) {
            return new NumberMatchingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for number_matching_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATIONRESULTFRAGMENT: {
          if ("layout/operation_result_fragment_0".equals(tag)) {
            return new OperationResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operation_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSWORDVERIFICATIONFRAGMENT: {
          if ("layout/password_verification_fragment_0".equals(tag)) {
            return new PasswordVerificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for password_verification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONFRAGMENT: {
          if ("layout/permission_fragment_0".equals(tag)) {
            return new PermissionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PINVERIFICATIONFRAGMENT: {
          if ("layout/pin_verification_fragment_0".equals(tag)) {
            return new PinVerificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_verification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCODEFRAGMENT: {
          if ("layout/qrcode_fragment_0".equals(tag)) {
            return new QrcodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qrcode_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPASSWORDFRAGMENT: {
          if ("layout/set_password_fragment_0".equals(tag)) {
            return new SetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPINFRAGMENT: {
          if ("layout/set_pin_fragment_0".equals(tag)) {
            return new SetPinFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_pin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENT: {
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMACTION: {
          if ("layout/settings_item_action_0".equals(tag)) {
            return new SettingsItemActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_action is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMDELETEBUTTON: {
          if ("layout/settings_item_delete_button_0".equals(tag)) {
            return new SettingsItemDeleteButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_delete_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMDISPLAYACCOUNT: {
          if ("layout/settings_item_display_account_0".equals(tag)) {
            return new SettingsItemDisplayAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_display_account is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMEDITABLEVALUE: {
          if ("layout/settings_item_editable_value_0".equals(tag)) {
            return new SettingsItemEditableValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_editable_value is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMFEATUREFLAG: {
          if ("layout/settings_item_feature_flag_0".equals(tag)) {
            return new SettingsItemFeatureFlagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_feature_flag is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMFEATURETEXT: {
          if ("layout/settings_item_feature_text_0".equals(tag)) {
            return new SettingsItemFeatureTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_feature_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMFOOTER: {
          if ("layout/settings_item_footer_0".equals(tag)) {
            return new SettingsItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMHEADER: {
          if ("layout/settings_item_header_0".equals(tag)) {
            return new SettingsItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMTEXT: {
          if ("layout/settings_item_text_0".equals(tag)) {
            return new SettingsItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMTITLEDVALUE: {
          if ("layout/settings_item_titled_value_0".equals(tag)) {
            return new SettingsItemTitledValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_titled_value is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMVALUE: {
          if ("layout/settings_item_value_0".equals(tag)) {
            return new SettingsItemValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_value is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTUPERRORFRAGMENT: {
          if ("layout/startup_error_fragment_0".equals(tag)) {
            return new StartupErrorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for startup_error_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEACCOUNTDESCRIPTIONFRAGMENT: {
          if ("layout/update_account_description_fragment_0".equals(tag)) {
            return new UpdateAccountDescriptionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_account_description_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEDIALOGFRAGMENT: {
          if ("layout/update_dialog_fragment_0".equals(tag)) {
            return new UpdateDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_dialog_fragment is invalid. Received: " + tag);
        }
        // The last case in the switch. Each of the 41 constants put into the table has exactly one
        // case, so with the current tables no registered id falls out of the switch.
        case  LAYOUT_WEBVIEWFRAGMENT: {
          if ("layout/webview_fragment_0".equals(tag)) {
            return new WebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_fragment is invalid. Received: " + tag);
        }
      }
    }
    // With the current tables this is reached only for layout ids absent from
    // INTERNAL_LAYOUT_ID_LOOKUP. Such an id gets null rather than an exception.
    return null;
  }

  /**
   * Returns null for a null or empty array. For a registered layout it reads only the first view's
   * tag and throws if that tag is null. Every other path also ends in null, so no binding is built
   * from an array for any layout in these tables.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before the table lookup, so views[0] below is never read from an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup and the same zero-means-absent rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is consulted, and the other elements of the array are never read. A null
      // first element would throw when getTag is called on it.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The tag is not compared with any string on this path, and nothing is constructed.
    return null;
  }

  /**
   * Runs the reverse of the switch, from tag string to resource id. Example:
   * "layout/qrcode_fragment_0" returns R.layout.qrcode_fragment. A null tag, or any string that is
   * not an exact key such as one with a different suffix, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so a null tag and an unknown tag give the
    // same result.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers and returns null for a missing key. The conditional tests for
    // null before unboxing, because unboxing null would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads the name stored for a numeric id. Example: 10 gives "viewModel" and 0 gives "_all". Any
   * id outside 0 through 10 gets null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is returned unchanged, including null, so callers must handle a missing
    // name themselves.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list holding a new mapper from the data binding library's
   * baseAdapters package. A fresh list and a fresh mapper are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialized by the JVM on first access to one of its static fields.
   * This table is therefore built the first time convertBrIdToString runs, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 11 matches the entries put below, with keys 0 through 10.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Keys run contiguously from 0 to 10. After "_all", the names are in alphabetical order.
      // Renumbering any entry changes which name convertBrIdToString returns for that number.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountBannerModel");
      sKeys.put(2, "closeButtonText");
      sKeys.put(3, "colorResource");
      sKeys.put(4, "confirmPasswordError");
      sKeys.put(5, "confirmPinError");
      sKeys.put(6, "imageResource");
      sKeys.put(7, "messageResource");
      sKeys.put(8, "passwordError");
      sKeys.put(9, "pinError");
      // This is the highest key. Any id above 10 is absent and yields null.
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * This holder is also initialized lazily, on the first getLayoutId call. Each key here must be
   * the exact tag string the switch in getDataBinder expects for the same layout, and each value
   * must be the resource id keyed in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 41 is one entry per registered layout. A HashMap grows before reaching that
     * size under its default load factor, so this is only a hint.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Keys are exact, case-sensitive tag strings, each ending in "_0". The values are autoboxed
      // resource ids. A repeated key would replace the earlier value, and every key here is
      // distinct.
      sKeys.put("layout/account_banner_0", ch.admin.viam.vaccess.R.layout.account_banner);
      sKeys.put("layout/account_fragment_0", ch.admin.viam.vaccess.R.layout.account_fragment);
      sKeys.put("layout/account_selection_fragment_0", ch.admin.viam.vaccess.R.layout.account_selection_fragment);
      sKeys.put("layout/activity_in_band_authentication_0", ch.admin.viam.vaccess.R.layout.activity_in_band_authentication);
      sKeys.put("layout/activity_main_0", ch.admin.viam.vaccess.R.layout.activity_main);
      sKeys.put("layout/activity_settings_0", ch.admin.viam.vaccess.R.layout.activity_settings);
      sKeys.put("layout/activity_startup_0", ch.admin.viam.vaccess.R.layout.activity_startup);
      sKeys.put("layout/alert_dialog_with_switch_0", ch.admin.viam.vaccess.R.layout.alert_dialog_with_switch);
      sKeys.put("layout/authenticator_selection_fragment_0", ch.admin.viam.vaccess.R.layout.authenticator_selection_fragment);
      sKeys.put("layout/biometric_verification_fragment_0", ch.admin.viam.vaccess.R.layout.biometric_verification_fragment);
      sKeys.put("layout/confirmation_fragment_0", ch.admin.viam.vaccess.R.layout.confirmation_fragment);
      sKeys.put("layout/device_information_fragment_0", ch.admin.viam.vaccess.R.layout.device_information_fragment);
      sKeys.put("layout/empty_fragment_0", ch.admin.viam.vaccess.R.layout.empty_fragment);
      sKeys.put("layout/fingerprint_verification_fragment_0", ch.admin.viam.vaccess.R.layout.fingerprint_verification_fragment);
      sKeys.put("layout/home_fragment_0", ch.admin.viam.vaccess.R.layout.home_fragment);
      sKeys.put("layout/list_item_authenticator_selection_fragment_0", ch.admin.viam.vaccess.R.layout.list_item_authenticator_selection_fragment);
      sKeys.put("layout/list_item_home_fragment_0", ch.admin.viam.vaccess.R.layout.list_item_home_fragment);
      sKeys.put("layout/number_matching_fragment_0", ch.admin.viam.vaccess.R.layout.number_matching_fragment);
      sKeys.put("layout/operation_result_fragment_0", ch.admin.viam.vaccess.R.layout.operation_result_fragment);
      sKeys.put("layout/password_verification_fragment_0", ch.admin.viam.vaccess.R.layout.password_verification_fragment);
      sKeys.put("layout/permission_fragment_0", ch.admin.viam.vaccess.R.layout.permission_fragment);
      sKeys.put("layout/pin_verification_fragment_0", ch.admin.viam.vaccess.R.layout.pin_verification_fragment);
      sKeys.put("layout/qrcode_fragment_0", ch.admin.viam.vaccess.R.layout.qrcode_fragment);
      sKeys.put("layout/set_password_fragment_0", ch.admin.viam.vaccess.R.layout.set_password_fragment);
      sKeys.put("layout/set_pin_fragment_0", ch.admin.viam.vaccess.R.layout.set_pin_fragment);
      sKeys.put("layout/settings_fragment_0", ch.admin.viam.vaccess.R.layout.settings_fragment);
      sKeys.put("layout/settings_item_action_0", ch.admin.viam.vaccess.R.layout.settings_item_action);
      sKeys.put("layout/settings_item_delete_button_0", ch.admin.viam.vaccess.R.layout.settings_item_delete_button);
      sKeys.put("layout/settings_item_display_account_0", ch.admin.viam.vaccess.R.layout.settings_item_display_account);
      sKeys.put("layout/settings_item_editable_value_0", ch.admin.viam.vaccess.R.layout.settings_item_editable_value);
      sKeys.put("layout/settings_item_feature_flag_0", ch.admin.viam.vaccess.R.layout.settings_item_feature_flag);
      sKeys.put("layout/settings_item_feature_text_0", ch.admin.viam.vaccess.R.layout.settings_item_feature_text);
      sKeys.put("layout/settings_item_footer_0", ch.admin.viam.vaccess.R.layout.settings_item_footer);
      sKeys.put("layout/settings_item_header_0", ch.admin.viam.vaccess.R.layout.settings_item_header);
      sKeys.put("layout/settings_item_text_0", ch.admin.viam.vaccess.R.layout.settings_item_text);
      sKeys.put("layout/settings_item_titled_value_0", ch.admin.viam.vaccess.R.layout.settings_item_titled_value);
      sKeys.put("layout/settings_item_value_0", ch.admin.viam.vaccess.R.layout.settings_item_value);
      sKeys.put("layout/startup_error_fragment_0", ch.admin.viam.vaccess.R.layout.startup_error_fragment);
      sKeys.put("layout/update_account_description_fragment_0", ch.admin.viam.vaccess.R.layout.update_account_description_fragment);
      sKeys.put("layout/update_dialog_fragment_0", ch.admin.viam.vaccess.R.layout.update_dialog_fragment);
      // This is the 41st entry, matching the count in INTERNAL_LAYOUT_ID_LOOKUP, so every layout
      // reachable through getDataBinder can also be found by its tag.
      sKeys.put("layout/webview_fragment_0", ch.admin.viam.vaccess.R.layout.webview_fragment);
    }
  }
}
