package app.databinding;

import android.view.View;

/**
 * View binding for the layout that CardItemBinding includes: the binding reads no view of it, so
 * it holds only the included root.
 */
public final class IncludeBinding {
  private final View rootView;

  private IncludeBinding(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static IncludeBinding bind(View rootView) {
    return new IncludeBinding(rootView);
  }
}
