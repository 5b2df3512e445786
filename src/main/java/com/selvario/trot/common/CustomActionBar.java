/*
 * A header bar view that inflates its own layout and takes its title and an icon flag from XML
 * attributes. It reaches its child views through an id-to-view cache that is filled on first
 * lookup.
 */
package com.selvario.trot.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.trot.core.Styleable;

import com.selvario.trot.shininsun.R;

import java.util.HashMap;

public final class CustomActionBar extends ConstraintLayout {
  public HashMap findViewCache;

  public CustomActionBar(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.custom_action_bar_cardview, this);

    TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.ActionBar);

    // index 1: title text, index 0: show the close icon instead of the back icon
    TextView textView = (TextView) findCachedViewById(R.id.nameTextView);
    textView.setText(ta.getString(1));
    boolean backArrow = ta.getBoolean(0, false);
    if (backArrow) {
      findCachedViewById(R.id.closeImageView).setVisibility(View.VISIBLE);
      findCachedViewById(R.id.backIcon).setVisibility(View.GONE);
    }

    // A TypedArray must be recycled once read, and no values may be read from it after this.
    ta.recycle();
  }

  /**
   * Returns the cached view for an id and calls findViewById only on a miss. A null result is also
   * stored, but it still counts as a miss, so an absent id is looked up again on every call.
   */
  public View findCachedViewById(int id) {
    if (findViewCache == null) {
      findViewCache = new HashMap<>();
    }
    View view = (View) findViewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      findViewCache.put(id, view);
    }
    return view;
  }
}
