package ch.admin.viam.vaccess;

/**
 * Ids of the data-binding variables and bindable properties; the ids the bindings and
 * DataBinderMapperImpl use.
 */
public class BR {
  public static final int _all = 0;

  public static final int accountBannerModel = 1;

  public static final int closeButtonText = 2;

  public static final int colorResource = 3;

  public static final int confirmPasswordError = 4;

  public static final int confirmPinError = 5;

  public static final int imageResource = 6;

  public static final int messageResource = 7;

  public static final int passwordError = 8;

  public static final int pinError = 9;

  public static final int viewModel = 10;

  public static final int itemViewModel = 11;
}
