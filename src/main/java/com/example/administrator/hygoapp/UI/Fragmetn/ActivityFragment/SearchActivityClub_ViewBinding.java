/*
 * Attaches a SearchActivityClub to its views and routes the back and search buttons to its
 * onClick. The one-argument constructor uses the activity's window decor view as the source. The
 * two-argument constructor finds each required view by id and casts it into the target field. It
 * also keeps the two clickable views so that unbind can detach their listeners. unbind clears the
 * target fields, the listeners and the stored views, and it throws if called a second time.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class SearchActivityClub_ViewBinding implements Unbinder {
  private SearchActivityClub target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View searchReturnView;

  private View searchBtnView;

  @UiThread
  public SearchActivityClub_ViewBinding(SearchActivityClub target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivityClub_ViewBinding(final SearchActivityClub target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_return, "field 'searchReturn' and method 'onClick'");
    target.searchReturn = Utils.castView(view, R.id.search_return, "field 'searchReturn'", ImageView.class);
    searchReturnView = view;
    // The debouncing listener forwards clicks to onClick, which tells the two buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    // Both ids are wired to the same method; findRequiredView fails if search_btn is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivityClub target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchReturn = null;
    target.searchEdit = null;
    target.searchRv = null;
    target.searchBtn = null;

    // Removing the listener stops the button from holding a reference to the target through it.
    searchReturnView.setOnClickListener(null);
    searchReturnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
