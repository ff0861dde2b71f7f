/*
 * Data binding for a layout whose root element is itself a WebView. Inflate and bind pass down to
 * ViewDataBinding with R.layout.webview_fragment and the default binding component, unless a
 * component is passed. The same WebView reaches the class twice: as the cast root and as the
 * webView field.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

public abstract class WebviewFragmentBinding extends ViewDataBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  /**
   * The root is cast to WebView, so the layout's top element must be one or the cast throws.
   */
  protected WebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = (WebView) _root;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the WebView gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    // inflateInternal returns the binding the library maps to webview_fragment, so the type
    // argument must match that mapping.
    return ViewDataBinding.<WebviewFragmentBinding>inflateInternal(inflater, R.layout.webview_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from webview_fragment. A view from another layout makes the
    // cast fail.
    return (WebviewFragmentBinding) bind(component, view, R.layout.webview_fragment);
  }
}
