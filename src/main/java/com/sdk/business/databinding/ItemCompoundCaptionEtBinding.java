/*
 * Binds the item_compound_caption_et layout, whose root is a LinearLayoutCompat holding one
 * EditText. inflate creates and optionally attaches the views, then bind finds the EditText by ID
 * or throws with its resource name.
 */
package com.sdk.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.sdk.business.R;

public final class ItemCompoundCaptionEtBinding implements ViewBinding {

  private final LinearLayoutCompat rootView;

  public final EditText editText;

  private ItemCompoundCaptionEtBinding(LinearLayoutCompat linearLayoutCompat, EditText editText) {
    this.rootView = linearLayoutCompat;
    this.editText = editText;
  }

  public static ItemCompoundCaptionEtBinding bind(View view) {
    int id;
    missingId:
    {
      id = R.id.edit_text;
      EditText editText = view.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so bind throws ClassCastException for a root of
      // any other type.
      return new ItemCompoundCaptionEtBinding((LinearLayoutCompat) view, editText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
        .getResourceName(id)));
  }

  public static ItemCompoundCaptionEtBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ItemCompoundCaptionEtBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean attachToRoot) {
    // The parent only supplies layout parameters here; adding happens below when attachToRoot is
    // true, which then needs a non-null viewGroup.
    View view = layoutInflater.inflate(R.layout.item_compound_caption_et, viewGroup, false);
    if (attachToRoot) {
      viewGroup.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
