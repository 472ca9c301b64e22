/*
 * Shows one sub-category's title and description inside the base activity's drawer, with a
 * favorite toggle, a share action, a horizontal list of related items and a banner ad slot.
 * onCreate applies the saved language before the base onCreate and inflates the layout.
 * initialViews then loads the item named by the "SubCat" intent extra, and
 * initial_related_content_recycler loads its related items; both read the database between open
 * and close calls. The favorite flag lives in subCat and is written to the database. The change is
 * then pushed to the sub-category, favorites and search screens through their static references,
 * and those screens push their changes back through update_fave on the static contentActivity.
 */
package com.welvanor.eteleetomomi.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class ContentActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "ContentActivity";

    LinearLayout lMenu;
    TextView txt_title_toolbar;
    LinearLayout lShare;
    LinearLayout lAd;
    LinearLayout lBack;
    /**
     * Set in initialViews so other screens can push favorite changes here, and cleared when this
     * screen is destroyed; they call it inside try/catch because it may be null.
     */
    public static ContentActivity contentActivity;
    TextView txtDesc;
    RecyclerView related_content_recycler;
    private DatabaseAdapter db;
    FloatingActionButton fab_fave_content;
    private Shared shared;
    private int sub_id = 0;
    private SubCat subCat = new SubCat();
    TextView txt_title_content;

    RelativeLayout adContainer;
    /**
     * True once the shared banner has been attached to adContainer here; every attach path checks
     * it first. It is reset when leaving through the navigation menu or opening another content
     * screen, so a later onResume or onLoadedBanner can attach the banner again.
     */
    private boolean isAddedBanner = false;
    /**
     * Lower-cased language captured at creation; onResume compares it with the stored language and
     * recreates the screen when they differ.
     */
    private String lang;
    /**
     * Chooses the English text columns in every database query here and sets the direction of the
     * related list.
     */
    private boolean isEnglish;
    /**
     * Snapshot of the text settings taken in initialViews; onResume restyles the description and
     * title only while the stored settings differ from these.
     */
    private String type_font_name;
    private int size_font, spacing_lines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        shared = new Shared(ContentActivity.this);
        // The language is applied before super.onCreate so the layout inflated below is built with
        // that locale; an empty stored language leaves the locale untouched and makes isEnglish
        // false.
        if (!shared.getLanguage().equals("")) {
            LanguageUtil.changeLanguage(ContentActivity.this, shared.getLanguage());
        }
        lang = shared.getLanguage().toLowerCase();
        isEnglish = lang.equalsIgnoreCase("en");
        super.onCreate(savedInstanceState);
        // The content view is added at index 0, ahead of the drawer's other children.
        drawer.addView(LayoutInflater.from(this).inflate(R.layout.layout_content, null, false), 0);
        initialViews();

        // Runs after initialViews because it needs the db and subCat set there.
        initial_related_content_recycler();
    }

    private void initialViews() {
        contentActivity = this;
        shared = new Shared(ContentActivity.this);
        db = DatabaseAdapter.getInstance(this);
        lMenu = findViewById(R.id.lMenuContent);
        txt_title_toolbar = findViewById(R.id.txt_title_toolbar_content);
        lShare = findViewById(R.id.lShareContent);
        lAd = findViewById(R.id.lAdContent);
        lBack = findViewById(R.id.lBackContent);
        txtDesc = findViewById(R.id.txtDesc_content);
        related_content_recycler = findViewById(R.id.related_content_recycler);
        fab_fave_content = findViewById(R.id.fab_fave_content);
        txt_title_content = findViewById(R.id.txt_title_content);
        adContainer = findViewById(R.id.adContainer);
        lMenu.setOnClickListener(this);
        lShare.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
        fab_fave_content.setOnClickListener(this);
        // A missing extra defaults to id 0, which is passed to the query unchanged.
        sub_id = getIntent().getIntExtra("SubCat", 0);
        // Each query is wrapped in its own open/close pair on the shared adapter instance.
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

        // English uses its own stored font name, while size and line spacing are shared across
        // languages.
        type_font_name = isEnglish ? shared.getTypeFontName_en() : shared.getTypeFontName();
        size_font = shared.getSizeFont();
        spacing_lines = shared.getSpacelines();

        // With no loaded banner yet, a callback is registered that attaches it when run, but only
        // if it has loaded and is not attached here; an already loaded banner is attached in
        // onResume instead.
        if (mAdViewBanner == null || !isBannerLoaded) {
            // attach the main banner once it has loaded
            callback = () -> {
                if (isBannerLoaded && !isAddedBanner) {
                    isAddedBanner = true;
                    setupMainBanner(adContainer);
                }
            };

            // initialBanner AppBrain
            if (ad != null) {
                if (ad.isIs_google_appbrain()) {
                    Utils.set_appBrain_banner(ContentActivity.this, adContainer);
                }
            }
        }
        // Leaving through the navigation menu clears isAddedBanner so the banner can be attached
        // again later.
        setNavMenuListener(() -> {
            Log.d(TAG, "NavMenuFrag onStartActivity...");
            isAddedBanner = false;
        });
    }
    private void initial_related_content_recycler() {
        db.open();
        // Related items are looked up by subCat.getSubCatId() rather than by the shown item's own
        // id.
        ArrayList<SubCat> subCats = db.getRelatedSubCat(subCat.getSubCatId(), isEnglish);
        db.close();
        RelatedSubCatAdapter adapter = new RelatedSubCatAdapter(subCats, ContentActivity.this, new OnClickSubCat() {
            @Override
            public void onClickSubCat(int id) {
                start_content_activity(id);
            }

            // Favorite taps in the related list are ignored on this screen.
            @Override
            public void onClickFave(SubCat subCat) {

            }
        });
        // reverseLayout is true when not English, so the related items run from the right edge.
        related_content_recycler.setLayoutManager(new LinearLayoutManager(ContentActivity.this, LinearLayoutManager.HORIZONTAL, !isEnglish));
        related_content_recycler.setHasFixedSize(true);
        related_content_recycler.setNestedScrollingEnabled(false);
        related_content_recycler.setAdapter(adapter);
    }

    /**
     * Opens the chosen item as a new content screen once the interstitial callback runs, then
     * finishes this one, so content screens replace each other instead of stacking.
     */
    private void start_content_activity(int id) {
        showInterstitialAd(isShown -> {
            startActivity(new Intent(ContentActivity.this, ContentActivity.class).putExtra("SubCat", id));
            isAddedBanner = false;
            finish();
        });
    }

    /**
     * Called from other screens. It acts only when the ids match and the flag differs; for
     * example, favs 1 arriving for the shown item while it holds 0 sets it to 1 and switches to
     * the filled icon. Failures are logged rather than thrown back to the caller.
     */
    public void update_fave(SubCat subCat) {
        try {
            if (subCat.getId() == this.subCat.getId()) {
                if (subCat.getFavs() != this.subCat.getFavs()) {
                    this.subCat.setFavs(subCat.getFavs());
                    if (subCat.getFavs() == 0) {
                        fab_fave_content.setImageResource(R.drawable.ico_fave_2);

                    } else {
                        fab_fave_content.setImageResource(R.drawable.ico_faved_2);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lMenuContent:
                open_close_drawer();
                break;


            case R.id.lShareContent:

                // Sharing starts only after the interstitial callback runs.
                showInterstitialAd((isShown) -> {
                            event_click_share();
                        }
                );
                break;

            case R.id.lAdContent:
                showInterstitialBtnAd((isShown) -> {
                            // After the button ad, when isShowInterAdMob is on, lAd stays visible
                            // if the AppBrain flag is set and becomes invisible otherwise; nothing
                            // changes when it is off.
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
                            Log.e("state", isShown + "");
                        }
                );
                break;
            case R.id.lBackContent:
                onBackPressed();
                break;
            case R.id.fab_fave_content:
                event_fab_fave();
                break;
        }
    }

    /**
     * Toggles favs between 0 and 1 and swaps the icon, then saves the flag and notifies the three
     * other screens. Each call has its own try, so a null reference on one screen does not skip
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
        String title = subCat.getTitle();
        // The body is cut to at most 100 characters before newlines are removed, so it can end up
        // shorter. For example, a 250-character description with two line breaks in its first 100
        // gives 98 characters, then "...", then the app link text with the package name appended.
        String shareBody = subCat.getDesc().substring(0, Math.min(subCat.getDesc().length(), 100));
        shareBody = shareBody.replace("\n", "");
        String shareText = title + "\n" + shareBody + "...\n" + getResources().getString(R.string.app_link) + getPackageName();
        new Thread(() -> {
            shareData(ContentActivity.this, shareText, getString(R.string.share_title_text));
        }).start();
    }

    /**
     * Wraps a plain-text send intent in a chooser titled with title, started from the given
     * context.
     */
    public static void shareData(Context context, String shareBody, String title) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, title));

    }

    @Override
    public void onLoadedBanner() {
        super.onLoadedBanner();
        // Runs when the base activity reports a loaded banner, and attaches it here only if it is
        // not attached yet.
        if (isBannerLoaded && !isAddedBanner) {
            isAddedBanner = true;
            setupMainBanner(adContainer);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If the language was changed elsewhere since creation, the screen is recreated to apply
        // it, and the rest of the resume work is skipped.
        if (!lang.equalsIgnoreCase(shared.getLanguage().toLowerCase())) {
            recreate();
        } else {
            checkInterstitial();
            // With no banner view yet, the flag is reset and the base is asked to build one;
            // otherwise a loaded banner is attached once.
            if (mAdViewBanner == null) {
                isAddedBanner = false;
                initialMainActivityBanner();
            } else {
                if (isBannerLoaded && !isAddedBanner) {
                    isAddedBanner = true;
                    setupMainBanner(adContainer);
                }
            }
            try {
                // Any difference in font name, size or spacing restyles both text views. The title
                // gets size plus 2, so size 16 gives a title of 18. The snapshot fields are not
                // updated here, so the check repeats on each resume. A font file missing from
                // "fonts/" throws, and the error is logged only when it has a message.
                if (!type_font_name.equalsIgnoreCase(shared.getTypeFont()) || (size_font != shared.getSizeFont()) || (spacing_lines != shared.getSpacelines())) {
                    txtDesc.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + shared.getTypeFont()));
                    txtDesc.setTextSize(shared.getSizeFont());
                    txtDesc.setLineSpacing(shared.getSpacelines(), 1.0f);

                    txt_title_content.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + shared.getTypeFont()));
                    txt_title_content.setTextSize(shared.getSizeFont() + 2);
                    txt_title_content.setLineSpacing(shared.getSpacelines(), 1.0f);
                }
            } catch (Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Log.e(TAG, e.getMessage());
                }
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
        // The reference is cleared only if it still points here, because start_content_activity
        // starts the next content screen before finishing this one, and the new screen may already
        // have replaced it.
        if (contentActivity == this)
            contentActivity = null;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open end drawer. Otherwise it leaves directly when
        // isShowInterBefore is set, or after the interstitial callback when it is not.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            if (shared.isShowInterBefore()) {
                super.onBackPressed();
            } else {

                showInterstitialAd(isShown -> {
                    super.onBackPressed();
                });
            }
        }
    }
}
