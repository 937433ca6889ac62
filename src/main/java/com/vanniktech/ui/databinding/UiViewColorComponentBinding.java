/*
 * Ties a colour component layout's text input, label and slider to typed, non-null fields. bind
 * searches a root view for each child by resource ID and builds the binding only when all three
 * are found. inflate adds the layout to a parent that is required, then binds that parent. As a
 * result, getRoot returns the parent rather than a separate inflated view.
 */
package com.vanniktech.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.ui.R;

public final class UiViewColorComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText valueInput;

  @NonNull
  public final TextView label;

  @NonNull
  public final SeekBar slider;

  private UiViewColorComponentBinding(@NonNull View rootView, @NonNull EditText valueInput,
      @NonNull TextView label, @NonNull SeekBar slider) {
    this.rootView = rootView;
    this.valueInput = valueInput;
    this.label = label;
    this.slider = slider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiViewColorComponentBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id holding the ID of the child that failed.
    missingId: {
      id = R.id.c;
      EditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.e;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.j;
      SeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, so no field of the binding is ever
      // null.
      return new UiViewColorComponentBinding(rootView, valueInput, label, slider);
    }
    // The failing ID is turned into its resource name so the exception names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UiViewColorComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so a null parent is rejected here with a
    // clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the layout's views to parent. That is why
    // parent itself is passed to bind and becomes the binding's root.
    inflater.inflate(R.layout.a, parent);
    return bind(parent);
  }
}
