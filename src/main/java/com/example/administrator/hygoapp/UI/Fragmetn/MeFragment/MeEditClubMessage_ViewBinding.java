/*
 * Connects MeEditClubMessage's annotated fields and its onClick method to the views of its layout.
 * The constructor looks up each id under the root view, casts the view to the field's type and
 * assigns it straight into the activity. It also gives the return, city and submit views click
 * listeners that forward to target.onClick. unbind nulls every field and removes the three
 * listeners, and it can succeed only once.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class MeEditClubMessage_ViewBinding implements Unbinder {
    private MeEditClubMessage target;

    /**
     * Kept only so that unbind can detach the click listeners from the same view objects.
     */
    private View includeReturnView;
    private View meEditClubCityView;
    private View meEditClubBtnView;

    @UiThread
    public MeEditClubMessage_ViewBinding(MeEditClubMessage target) {
        // Binds against the window's decor view, so the ids are found anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeEditClubMessage_ViewBinding(final MeEditClubMessage target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type fails here with the given description naming the
        // field, rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.include_return, "field 'includeReturn' and method 'onClick'");
        target.includeReturn = Utils.castView(view, R.id.include_return, "field 'includeReturn'", ImageView.class);
        includeReturnView = view;
        // Debounced, so a second tap that arrives before the listener re-enables itself is ignored
        // instead of calling onClick again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views get no listener, so only the typed lookup and assignment are done.
        target.includeText = Utils.findRequiredViewAsType(source, R.id.include_text, "field 'includeText'", TextView.class);
        target.includeText1 = Utils.findRequiredViewAsType(source, R.id.include_text1, "field 'includeText1'", TextView.class);
        target.includeRight = Utils.findRequiredViewAsType(source, R.id.include_right, "field 'includeRight'", ImageView.class);
        target.meEditClubRv = Utils.findRequiredViewAsType(source, R.id.meEditClub_rv, "field 'meEditClubRv'", RecyclerView.class);
        target.meEditClubName = Utils.findRequiredViewAsType(source, R.id.meEditClub_name, "field 'meEditClubName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.meEditClub_city, "field 'meEditClubCity' and method 'onClick'");
        target.meEditClubCity = Utils.castView(view, R.id.meEditClub_city, "field 'meEditClubCity'", TextView.class);
        meEditClubCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.meEditClubCityName = Utils.findRequiredViewAsType(source, R.id.meEditClub_cityName, "field 'meEditClubCityName'", EditText.class);
        target.meEditClubJj = Utils.findRequiredViewAsType(source, R.id.meEditClub_jj, "field 'meEditClubJj'", EditText.class);
        view = Utils.findRequiredView(source, R.id.meEditClub_btn, "field 'meEditClubBtn' and method 'onClick'");
        target.meEditClubBtn = Utils.castView(view, R.id.meEditClub_btn, "field 'meEditClubBtn'", Button.class);
        meEditClubBtnView = view;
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
        MeEditClubMessage target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.includeReturn = null;
        target.includeText = null;
        target.includeText1 = null;
        target.includeRight = null;
        target.meEditClubRv = null;
        target.meEditClubName = null;
        target.meEditClubCity = null;
        target.meEditClubCityName = null;
        target.meEditClubJj = null;
        target.meEditClubBtn = null;

        // Removing the listeners drops the references to the activity that they hold through
        // target.
        includeReturnView.setOnClickListener(null);
        includeReturnView = null;
        meEditClubCityView.setOnClickListener(null);
        meEditClubCityView = null;
        meEditClubBtnView.setOnClickListener(null);
        meEditClubBtnView = null;
    }
}
