/*
 * Builds a side navigation menu shown inside a DrawerLayout. onCreateView inflates the layout,
 * looks up its rows, shows a flag for the stored language, sizes the panel and sends every click
 * to this fragment. onClick starts the matching activity unless the host already is that activity,
 * tells the optional NavMenuListener when it starts one, and closes the drawer supplied through
 * set_drawer. setSelectedItem lets the host highlight one of four entries, and the language row
 * opens a dialog whose choice recreates the host activity.
 */
package com.welvanor.eteleetomomi.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.activities.FavoritesActivity;
import com.welvanor.eteleetomomi.activities.HomeActivity;
import com.welvanor.eteleetomomi.activities.SearchActivity;
import com.welvanor.eteleetomomi.activities.SettingsActivity;

import java.util.Objects;

public class NavMenuFrag extends Fragment implements View.OnClickListener {

    /**
     * Each navigation entry has a row layout, an icon and a label, and all three send their clicks
     * to onClick, so a tap anywhere on the entry acts the same.
     */
    LinearLayout lHome;
    LinearLayout lSearch;
    LinearLayout lSettings;
    LinearLayout lRate;
    LinearLayout lPrivacy;
    LinearLayout lFav;
    LinearLayout layout_nav_menu;
    LinearLayout layout_lang;
    ImageView img_ico_home;
    ImageView img_ico_search;
    ImageView img_ico_settings;
    ImageView img_ico_faves;
    TextView txt_home;
    TextView txt_search;
    TextView txt_settings;
    TextView txt_faves;
    ImageView img_lang;
    /**
     * The drawer that hosts this menu. It stays null until set_drawer is called, and each
     * navigation or language click closes it.
     */
    private DrawerLayout _drawer;

    public NavMenuFrag() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_nav_menu, container, false);
        // initViews must run first, because the flag, width and listener steps below use the
        // fields it fills.
        initViews(view);
        // Any stored language other than "en", compared without case, shows the fa flag.
        if (new Shared(requireContext()).getLanguage().toLowerCase().equalsIgnoreCase("en"))
            img_lang.setImageResource(R.drawable.flag_en);
        else img_lang.setImageResource(R.drawable.flag_fa);
        set_width_size();
        setViewClickListener();
        return view;
    }

    private void initViews(View mView) {
        layout_nav_menu = mView.findViewById(R.id.layout_nav_menu);
        lHome = mView.findViewById(R.id.lHome_nav_menu);
        txt_home = mView.findViewById(R.id.txt_home_nav_menu);
        img_ico_home = mView.findViewById(R.id.img_ico_home_nav_menu);
        lSearch = mView.findViewById(R.id.lSearch_nav_menu);
        txt_search = mView.findViewById(R.id.txt_search_nav_menu);
        img_ico_search = mView.findViewById(R.id.img_ico_search_nav_menu);
        lSettings = mView.findViewById(R.id.lSettings_nav_menu);
        txt_settings = mView.findViewById(R.id.txt_settings_nav_menu);
        img_ico_settings = mView.findViewById(R.id.img_ico_settings_nav_menu);
        lFav = mView.findViewById(R.id.lFav_nav_menu);
        img_ico_faves = mView.findViewById(R.id.img_ico_faves_nav_menu);
        txt_faves = mView.findViewById(R.id.txt_faves_nav_menu);
        lRate = mView.findViewById(R.id.lRate_nav_menu);
        lPrivacy = mView.findViewById(R.id.lPrivacy_nav_menu);
        layout_lang = mView.findViewById(R.id.layout_lang_nav_menu);
        img_lang = mView.findViewById(R.id.img_lang_home_nav_menu);
    }

    private void set_width_size() {
        // The panel width is 84% of the width that Utils.getWidthDevice reports, truncated by the
        // int cast. For 1080 px that is 907.2, which gives 907.
        int mWidth = (int) (Utils.getWidthDevice(getActivity()) * 0.84);
        // Height fills the parent, and a weight of 1.0 is set alongside the fixed width.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        layout_nav_menu.setLayoutParams(linearParams);
    }

    private void setViewClickListener() {
        layout_lang.setOnClickListener(this);
        lHome.setOnClickListener(this);
        txt_home.setOnClickListener(this);
        img_ico_home.setOnClickListener(this);
        lSearch.setOnClickListener(this);
        txt_search.setOnClickListener(this);
        img_ico_search.setOnClickListener(this);
        lSettings.setOnClickListener(this);
        txt_settings.setOnClickListener(this);
        img_ico_settings.setOnClickListener(this);
        lFav.setOnClickListener(this);
        txt_faves.setOnClickListener(this);
        img_ico_faves.setOnClickListener(this);
        lRate.setOnClickListener(this);
        lPrivacy.setOnClickListener(this);
    }

    /**
     * Must be called before the user taps a navigation or language entry, since onClick calls
     * closeDrawer on this reference.
     */
    public void set_drawer(DrawerLayout _drawerLayout) {
        this._drawer = _drawerLayout;
    }

    @Override
    public void onClick(View v) {
        // The row, label and icon ids of one entry share a case, so the three views act as one
        // target.
        switch (v.getId()) {
            case R.id.lHome_nav_menu:
            case R.id.txt_home_nav_menu:
            case R.id.img_ico_home_nav_menu:

                // The host's simple class name is compared with the target's name. Choosing the
                // current screen therefore starts nothing and only closes the drawer, and the
                // listener hears only about activities that were actually started.
                if (!getActivity().getClass().getSimpleName().equalsIgnoreCase("HomeActivity")) {
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    startActivity(intent);
                    if (listener != null)
                        listener.onStartActivity();
                }
                // Closes the drawer panel that sits at the end edge of the DrawerLayout.
                _drawer.closeDrawer(Gravity.END);
                break;
            case R.id.layout_lang_nav_menu:
                // The dialog is shown before the drawer closes. Picking a language recreates the
                // activity, which rebuilds this fragment and its flag.
                showLanguageDialog();
                _drawer.closeDrawer(Gravity.END);
                break;
            case R.id.lSearch_nav_menu:
            case R.id.txt_search_nav_menu:
            case R.id.img_ico_search_nav_menu:

                if (!getActivity().getClass().getSimpleName().equalsIgnoreCase("SearchActivity")) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    startActivity(intent);
                    if (listener != null)
                        listener.onStartActivity();
                }
                _drawer.closeDrawer(Gravity.END);
                break;
            case R.id.lSettings_nav_menu:
            case R.id.txt_settings_nav_menu:
            case R.id.img_ico_settings_nav_menu:
                if (!getActivity().getClass().getSimpleName().equalsIgnoreCase("SettingsActivity")) {
                    Intent intent = new Intent(getActivity(), SettingsActivity.class);
                    startActivity(intent);
                    if (listener != null)
                        listener.onStartActivity();
                }
                _drawer.closeDrawer(Gravity.END);
                break;
            case R.id.lFav_nav_menu:
            case R.id.lFave_sub_cat_row:
            case R.id.txt_faves_nav_menu:
            case R.id.img_ico_faves_nav_menu:
                if (!getActivity().getClass().getSimpleName().equalsIgnoreCase("FavoritesActivity")) {
                    Intent intent = new Intent(getActivity(), FavoritesActivity.class);
                    startActivity(intent);
                    if (listener != null)
                        listener.onStartActivity();
                }
                _drawer.closeDrawer(Gravity.END);
                break;
            // The rate and privacy entries hand off to Utils and leave the drawer open.
            case R.id.lRate_nav_menu:
                Utils.openAppRating(getContext());
                break;
            case R.id.lPrivacy_nav_menu:
                Utils.privacyPolicy(getContext());
                break;

        }
    }

    /**
     * Resets all four entries to gray icons and the regular font. It then highlights position 1
     * home, 2 search, 3 settings or 4 favorites with the primary color and the bold font, and any
     * other value leaves none highlighted. It needs the view created and the fragment attached,
     * since it uses the view fields and getContext.
     */
    public void setSelectedItem(int position) {
        img_ico_home.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray));
        img_ico_search.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray));
        img_ico_settings.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray));
        img_ico_faves.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray));
        txt_home.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan.ttf"));
        txt_search.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan.ttf"));
        txt_settings.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan.ttf"));
        txt_faves.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan.ttf"));

        if (position == 1) {
            img_ico_home.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            txt_home.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan_bold.ttf"));
        } else if (position == 2) {
            img_ico_search.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            txt_search.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan_bold.ttf"));
        } else if (position == 3) {
            img_ico_settings.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            txt_settings.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan_bold.ttf"));
        } else if (position == 4) {
            img_ico_faves.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            txt_faves.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan_bold.ttf"));
        }
    }

    private void showLanguageDialog() {
        // The callback ignores the chosen language and only recreates the host activity.
        LanguageDialog languageDialog = new LanguageDialog(requireActivity(), lang -> getActivity().recreate(), false);
        // A transparent window background leaves only the dialog layout's own drawing visible.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(languageDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        languageDialog.show();
    }

    /**
     * Optional: while it is null, activities are still started but nobody is notified.
     */
    public NavMenuListener listener;

    public void setNavMenuListener(NavMenuListener navMenuListener) {
        this.listener = navMenuListener;
    }

    public interface NavMenuListener {
        /**
         * Called right after startActivity whenever a different screen is opened.
         */
        void onStartActivity();
    }

}
