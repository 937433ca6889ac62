/*
 * Ties the colour picker layout to typed fields: four colour component views (alpha, red, green,
 * blue), a hex text input, its label and a divider. bind looks up all seven children under a root
 * and throws on the first one missing. inflate adds the layout to a required parent and binds that
 * parent, so getRoot returns the parent. Each component field is a ColorComponentView, which
 * presumably wraps its own component binding.
 */
package com.vanniktech.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.ui.R;
import com.vanniktech.ui.view.ColorComponentView;

public final class UiViewColorPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ColorComponentView alphaComponent;

  @NonNull
  public final ColorComponentView blueComponent;

  /**
   * Looked up only as a plain View, so any view type with the matching ID satisfies the binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText hexInput;

  @NonNull
  public final TextView hexLabel;

  @NonNull
  public final ColorComponentView greenComponent;

  @NonNull
  public final ColorComponentView redComponent;

  /**
   * Stores the looked-up views. Callers reach it only through bind, which guarantees none of the
   * arguments is null.
   */
  private UiViewColorPickerBinding(@NonNull View rootView,
      @NonNull ColorComponentView alphaComponent, @NonNull ColorComponentView blueComponent,
      @NonNull View divider, @NonNull EditText hexInput, @NonNull TextView hexLabel,
      @NonNull ColorComponentView greenComponent, @NonNull ColorComponentView redComponent) {
    this.rootView = rootView;
    this.alphaComponent = alphaComponent;
    this.blueComponent = blueComponent;
    this.divider = divider;
    this.hexInput = hexInput;
    this.hexLabel = hexLabel;
    this.greenComponent = greenComponent;
    this.redComponent = redComponent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewColorPickerBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    // Lookups run alpha, blue, green, hex input, hex label, divider, red. If two children are
    // missing, the one earlier in this order is the one reported.
    missingId: {
      id = R.id.a;
      ColorComponentView alphaComponent = ViewBindings.findChildViewById(rootView, id);
      if (alphaComponent == null) {
        break missingId;
      }

      id = R.id.b;
      ColorComponentView blueComponent = ViewBindings.findChildViewById(rootView, id);
      if (blueComponent == null) {
        break missingId;
      }

      id = R.id.d;
      ColorComponentView greenComponent = ViewBindings.findChildViewById(rootView, id);
      if (greenComponent == null) {
        break missingId;
      }

      id = R.id.f;
      EditText hexInput = ViewBindings.findChildViewById(rootView, id);
      if (hexInput == null) {
        break missingId;
      }

      id = R.id.g;
      TextView hexLabel = ViewBindings.findChildViewById(rootView, id);
      if (hexLabel == null) {
        break missingId;
      }

      id = R.id.h;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.i;
      ColorComponentView redComponent = ViewBindings.findChildViewById(rootView, id);
      if (redComponent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above, so adding
      // a view means updating both places consistently.
      return new UiViewColorPickerBinding(rootView, alphaComponent, blueComponent, divider, hexInput,
          hexLabel, greenComponent, redComponent);
    }
    // id still holds the ID assigned just before the failed lookup, because each step writes id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UiViewColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // parent into an immediate, named failure.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate call attaches the layout's children to parent. parent is
    // therefore what bind searches and what the binding keeps as its root.
    inflater.inflate(R.layout.b, parent);
    return bind(parent);
  }
}
