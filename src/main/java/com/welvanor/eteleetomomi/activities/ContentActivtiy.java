/*
 * Shows one sub-category entry, picked by the "SubCat" int extra, with its title, description and
 * favourite state read from the database. Below the entry sits a horizontal list of related
 * entries. onCreate applies the saved language before the base class builds anything. It then
 * inflates the content, binds views and loads the entry in initialViews, and builds the related
 * list last, because that query needs the loaded entry. Favourite toggles are written to the
 * database and pushed to the static instances of other screens. onResume recreates on a language
 * change, or else restores the banner, font styling and ad button.
 */
package com.welvanor.eteleetomomi.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvanor.eteleetomomi.Others.LanguageUtil;
import com.welvanor.eteleetomomi.Others.Shared;
import com.welvanor.eteleetomomi.Others.Utils;
import com.welvanor.eteleetomomi.R;
import com.welvanor.eteleetomomi.adapters.DatabaseAdapter;
import com.welvanor.eteleetomomi.adapters.RelatedSubCatAdapter;
import com.welvanor.eteleetomomi.entities.SubCat;
import com.welvanor.eteleetomomi.interfaces.OnClickSubCat;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class ContentActivtiy extends BaseActivity implements View.OnClickListener {

    private static String TAG = ContentActivtiy.class.getSimpleName();
    /**
     * Set to the newest instance in initialViews and cleared when that instance is destroyed.
     */
    public static ContentActivtiy contentActivtiy;
    @BindView(R.id.lMenuContent)
    LinearLayout lMenu;
    @BindView(R.id.txt_title_toolbar_content)
    TextView txt_title_toolbar;
    @BindView(R.id.lShareContent)
    LinearLayout lShare;
    @BindView(R.id.lAdContent)
    LinearLayout lAd;
    @BindView(R.id.lBackContent)
    LinearLayout lBack;
    @BindView(R.id.txtDesc_content)
    TextView txtDesc;
    @BindView(R.id.related_content_recycler)
    RecyclerView related_content_recycler;
    @BindView(R.id.fab_fave_content)
    FloatingActionButton fab_fave_content;
    @BindView(R.id.txt_title_content)
    TextView txt_title_content;
    @BindView(R.id.adContainer)
    RelativeLayout adContainer;
    /**
     * Stays 0 when the launching intent carries no "SubCat" extra.
     */
    private int sub_id = 0;
    private SubCat subCat = new SubCat();
    private DatabaseAdapter db;
    private Shared shared;
    /**
     * Font name, size and spacing captured in initialViews; onResume compares them with the
     * current preferences to decide whether the text styling must be reapplied.
     */
    private String type_font_name;
    private int size_font;
    private int spacing_lines;
    /**
     * True once the main banner has been placed in adContainer by onResume; reset to false
     * whenever this screen is left in a way that drops the banner, so the next onResume adds it
     * again.
     */
    private boolean isAddedBanner = false;
    private boolean isEnglish;
    /**
     * Lower-cased language at creation time; onResume recreates the activity when the saved
     * language no longer matches it.
     */
    private String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        shared = new Shared(this);
        // Done before super.onCreate so that everything inflated afterwards uses the chosen
        // locale; an empty saved language leaves the locale unchanged.
        if (!shared.getLanguage().equals("")) {
            LanguageUtil.changeLanguage(this, shared.getLanguage());
        }
        lang = shared.getLanguage().toLowerCase();
        // Selects the English columns in every database query here, the English font preference
        // and the list direction.
        isEnglish = lang.equalsIgnoreCase("en");
        super.onCreate(savedInstanceState);
        // Added at index 0, ahead of any children the drawer already has.
        drawer.addView(LayoutInflater.from(this).inflate(R.layout.layout_content, null, false), 0);
        initialViews();
        initial_related_content_recycler();
    }

    private void initialViews() {
        contentActivtiy = this;
        shared = new Shared(this);
        db = DatabaseAdapter.getInstance(this);
        // Must run before the listeners below are attached, since the bound fields are null until
        // then.
        ButterKnife.bind(this);
        lMenu.setOnClickListener(this);
        lShare.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
        fab_fave_content.setOnClickListener(this);
        sub_id = getIntent().getIntExtra("SubCat", 0);
        // The database is opened and closed around each query rather than held open for the
        // activity's lifetime.
        db.open();
        subCat = db.getSubCatById(sub_id, isEnglish);
        db.close();
        txt_title_toolbar.setText(subCat.getTitle());
        txt_title_content.setText(subCat.getTitle());
        txtDesc.setText(subCat.getDesc());
        // A favs value of 0 shows the empty icon; any other value shows the filled one.
        if (subCat.getFavs() == 0) {
            fab_fave_content.setImageResource(R.drawable.ico_fave_2);
        } else {
            fab_fave_content.setImageResource(R.drawable.ico_faved_2);
        }
        type_font_name = isEnglish ? shared.getTypeFontName_en() : shared.getTypeFontName();
        size_font = shared.getSizeFont();
        spacing_lines = shared.getSpacelines();
        // Falls back to the Utils.set_appBrain_banner banner when there is no main banner or it
        // has not loaded, and only when the ad config has isIs_google_appbrain set.
        if ((mAdViewBanner == null || !isBannerLoaded) &&
                ad != null && ad.isIs_google_appbrain()) {
            Utils.set_appBrain_banner(this, adContainer);
        }
        // Leaving through the navigation menu drops the banner, so it must be re-added on return
        setNavMenuListener(() -> {
            Log.d(TAG, "NavMenuFrag onStartActivity...");
            isAddedBanner = false;
        });
    }

    /**
     * Related entries are looked up by the shown entry's getSubCatId, not its getId, so this must
     * run after initialViews has loaded subCat.
     */
    private void initial_related_content_recycler() {
        ArrayList<SubCat> subCats;
        db.open();
        subCats = db.getRelatedSubCat(subCat.getSubCatId(), isEnglish);
        db.close();
        RelatedSubCatAdapter adapter = new RelatedSubCatAdapter(subCats, this, new OnClickSubCat() {
            @Override
            public void onClickSubCat(int sub_cat_id) {
                start_content_activity(sub_cat_id);
            }

            @Override
            public void onClickFave(SubCat _subCat) {

            }
        });
        // The third argument reverses the layout for non-English languages, so the list starts
        // from the right.
        related_content_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, !isEnglish));
        related_content_recycler.setHasFixedSize(true);
        related_content_recycler.setNestedScrollingEnabled(false);
        related_content_recycler.setAdapter(adapter);
    }

    /**
     * The new instance is started only after the interstitial callback fires. This one then
     * finishes, so following related entries replaces the screen instead of stacking screens.
     */
    private void start_content_activity(final int id) {
        showInterstitialAd(state -> {
            Intent intent = new Intent(ContentActivtiy.this, ContentActivtiy.class);
            intent.putExtra("SubCat", id);
            startActivity(intent);
            isAddedBanner = false;
            finish();
        });
    }

    /**
     * Called by other screens after they change a favourite. It only reacts when the ids match and
     * the favs value differs, so a repeated call with the same state changes nothing. Any
     * exception is logged, not rethrown.
     */
    public void update_fave(SubCat subCat) {
        try {
            if (subCat.getId() == this.subCat.getId() && subCat.getFavs() != this.subCat.getFavs()) {
                this.subCat.setFavs(subCat.getFavs());
                if (subCat.getFavs() == 0) {
                    fab_fave_content.setImageResource(R.drawable.ico_fave_2);
                } else {
                    fab_fave_content.setImageResource(R.drawable.ico_faved_2);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.lMenuContent:
                open_close_drawer();
                break;
            case R.id.lShareContent:
                showInterstitialAd(state -> event_click_share());
                break;
            case R.id.fab_fave_content:
                event_fab_fave();
                break;
            case R.id.lBackContent:
                onBackPressed();
                break;
            case R.id.lAdContent:
                // After the button interstitial, lAd is shown when the ad config allows AppBrain
                // and made INVISIBLE otherwise, which keeps its space in the toolbar; nothing
                // changes when isShowInterAdMob is false.
                showInterstitialBtnAd(state -> {
                    if (shared.isShowInterAdMob()) {
                        if (ad != null && ad.isIs_google_appbrain()) {
                            if (lAd.getVisibility() != View.VISIBLE) {
                                lAd.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (lAd.getVisibility() != View.INVISIBLE) {
                                lAd.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    Log.e("state", "" + state);
                });
                break;
            default:
                break;
        }
    }

    /**
     * Flips favs between 0 and 1, updates the icon, saves the new value and then notifies the
     * three other screens. Each static reference may be null when its screen isn't alive. Each
     * call therefore sits in its own try, so a NullPointerException from one screen does not stop
     * the rest.
     */
    private void event_fab_fave() {
        if (subCat != null) {
            if (subCat.getFavs() == 0) {
                subCat.setFavs(1);
                fab_fave_content.setImageResource(R.drawable.ico_faved_2);
            } else {
                subCat.setFavs(0);
                fab_fave_content.setImageResource(R.drawable.ico_fave_2);
            }
            db.open();
            db.update_sub_cat(subCat.getFavs(), subCat.getId(), isEnglish);
            db.close();
            try {
                SubCatActivity.subCatActivity.update_fave(subCat);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
            try {
                FavoritesActivity.favoritesActivity.update_fave(subCat);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
            try {
                SearchActivity.searchActivity.update_fave(subCat);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    private void event_click_share() {
        // Takes at most the first 100 characters: a 250-character description gives 100, and a
        // 40-character one is kept whole.
        final String desc = subCat.getDesc().substring(0, Math.min(subCat.getDesc().length(), 100));
        // Line breaks are stripped from the excerpt, then "..." is added, followed by the app_link
        // string with the package name appended.
        final String textStr = subCat.getTitle() + "\n" + desc.replace("\n", "") + "...\n" + getResources().getString(R.string.app_link) + getPackageName();
        Thread thread = new Thread(() -> shareData(ContentActivtiy.this,
                textStr,
                getString(R.string.share_title_text)));
        thread.start();
    }

    /**
     * Sends the body as plain text through ACTION_SEND, wrapped in a chooser titled with the given
     * title.
     */
    public static void shareData(final Context context, final String body, final String title) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A language changed on another screen forces a full recreate, and nothing else in this
        // method runs on that pass.
        if (!lang.equalsIgnoreCase(shared.getLanguage().toLowerCase())) recreate();
        else {
            checkInterstitial();
            // With no banner object yet, one is requested and marked not added. With a loaded
            // banner that isn't yet placed, it is added to adContainer once.
            if (mAdViewBanner == null) {
                isAddedBanner = false;
                initialMainActivityBanner();
            } else if (isBannerLoaded && !isAddedBanner) {
                isAddedBanner = true;
                setupMainBanner(adContainer);
            }
            try {
                // Styling is reapplied only when a font preference differs from the values
                // captured at creation. The title uses the description size plus 2, so a size of
                // 18 gives 20. Line spacing is added as extra space with a multiplier of 1.0.
                if (!type_font_name.equalsIgnoreCase(shared.getTypeFont()) || size_font != shared.getSizeFont() ||
                        spacing_lines != shared.getSpacelines()) {
                    txtDesc.setTypeface(Typeface.
                            createFromAsset(getAssets(), "fonts/" + shared.getTypeFont()));
                    txtDesc.setTextSize(shared.getSizeFont());
                    txtDesc.setLineSpacing(shared.getSpacelines(), 1.0f);
                    txt_title_content.setTypeface(Typeface.
                            createFromAsset(getAssets(), "fonts/" + shared.getTypeFont()));
                    txt_title_content.setTextSize(shared.getSizeFont() + 2);
                    txt_title_content.setLineSpacing(shared.getSpacelines(), 1.0f);
                }
            } catch (Exception e) {
                // Failures such as a missing font asset are logged, and only when they carry a
                // non-empty message.
                if (!TextUtils.isEmpty(e.getMessage())) Log.e(TAG, e.getMessage() + "");
            }
            if (shared.isShowInterAdMob()) {
                if (ad != null && ad.isIs_google_appbrain()) {
                    if (lAd.getVisibility() != View.VISIBLE) {
                        lAd.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (lAd.getVisibility() != View.INVISIBLE) {
                        lAd.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if the static still points to this instance, because a newer instance
        // started from a related entry may have taken it over before this one was destroyed.
        if (contentActivtiy == this)
            contentActivtiy = null;
    }

    @Override
    public void onBackPressed() {
        // Back closes the end-side drawer first when it is open, and only otherwise leaves the
        // screen.
        if (drawer.isDrawerOpen(Gravity.END)) drawer.closeDrawer(Gravity.END);
        else super.onBackPressed();
    }
}
