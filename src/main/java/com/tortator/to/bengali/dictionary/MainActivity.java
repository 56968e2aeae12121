/*
 * The home screen of a two-language dictionary. Typed text in the search bar queries a local word
 * database for suggestions, and voice input feeds the same bar. It also holds a language pair the
 * user can pick or swap, shortcut cards, a favourites/history list and a web view that shows a
 * home site when online. onCreate wires these in order: views first, then the prefs store, which
 * must exist before the database path is read from it, then the database opened at the decoded
 * path, the text watcher, the list, the web view, ads, the update check, the rate dialog and
 * notification handling. The left language label decides which column suggestions search, and
 * spoken results return through onActivityResult and are written into the bar, which fires the
 * watcher again.
 */
package com.tortator.to.bengali.dictionary;

import android.content.ActivityNotFoundException;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.dictionary.ui.FirebaseTokenListener;
import app.dictionary.ui.IntLogger;
import app.dictionary.ui.UpdateCallback;
import app.dictionary.ui.WebAppBridge;
import app.ui.adapters.MainAdapter;
import app.dictionary.codec.PathCodec;
import c.c.a.a.a.db.WordDatabase;
import c.c.a.a.a.db.WordEntry;
import app.prefs.PrefsStore;
import c.c.a.a.a.suggestion.SuggestionAdapter;

import app.request.Settings;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.tortator.to.bengali.dictionary.admobpackage.AdmobBannerCustom;
import com.tortator.to.bengali.dictionary.admobpackage.AdmobInterCustom;
import com.tortator.to.bengali.dictionary.dialogs.HouseAdDialog;
import com.tortator.to.bengali.dictionary.dialogs.LangChangeDialog;
import com.tortator.to.bengali.dictionary.dialogs.WordOftheDayDialogue;
import com.tortator.to.bengali.dictionary.fbpackage.FbBannerAd;
import com.tortator.to.bengali.dictionary.fbpackage.FbInterstitialAd;
import com.tortator.to.bengali.dictionary.model.AdsControllAll;
import com.tortator.to.bengali.dictionary.model.FbShowedAdsCount;
import com.tortator.to.bengali.dictionary.model.ShowedAdsCount;
import com.tortator.to.bengali.dictionary.network.RetrofitApi;
import com.tortator.to.bengali.dictionary.network.RetrofitInstance;
import com.tortator.to.bengali.dictionary.utils.Utils;
import com.facebook.applinks.AppLinkData;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mancj.materialsearchbar.MaterialSearchBar;

import hotchemi.android.rate.AppRate;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends AppCompatActivity implements MaterialSearchBar.OnSearchActionListener {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Loaded into the web view at start; its scheme and host also decide, in isHomeSiteUrl, which
     * tapped links stay inside the web view.
     */
    private static final String HOME_URL = "https://dictionary.example";
    public MaterialSearchBar searchBar;
    public View mainLayout;
    public View cameraLayout, settingsView;
    public SuggestionAdapter suggestionAdapter;
    public TextView langLeft, langRight;
    public ImageView swapButton;
    public WordDatabase wordStore;
    /**
     * The list last returned by the database: replaced by a new list on each non-empty text change
     * and cleared in place when the text becomes empty; suggestion taps index into it.
     */
    public List<WordEntry> suggestions = new ArrayList<>();
    /**
     * Decoded from the "path" preference in onCreate; stays null if decoding throws, and is then
     * passed to openDatabase as it is.
     */
    public String dataPath;
    public RecyclerView favourateRecycleView;
    public PrefsStore prefsHelper;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Either "left" or "right": each language dialog sets it just before calling
     * Utils.setSwitchLanguage, to tell it which label the user chose.
     */
    public String side = "left";
    public WebView webView;
    public LinearLayout progressLayout;
    public CardView grammarCard, idiomsCard, phrasesCard, quizCard;

    public AppBarLayout appBar;



    @Override
    public void onButtonClicked(int i) {

        // Only button code 1 is handled here; it starts speech recognition, and every other code
        // is ignored.
        if (i == 1) {
            String set;
            // The recognizer language follows the left label: "en" when it reads English in any
            // letter case, otherwise "bn" for any other label.
            if (langLeft.getText().toString().equalsIgnoreCase("English"))
                set = "en";
            else set="bn";

            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, set);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "speech a word");
            try {
                // Request code 100 is matched in onActivityResult; if no app can recognize speech,
                // the exception is swallowed and the tap does nothing.
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
            }

        }

    }


    @Override
    public void onBackPressed() {
        ExitHandler.onExit();
        // Fresh counters start at zero and are stored for every screen, so counting of shown ads
        // begins again from zero on the next launch.
        FbShowedAdsCount fbShowedAdsCount = new FbShowedAdsCount();

        fbShowedAdsCount.setFbshowedMainActivity(0L);
        fbShowedAdsCount.setFbshowedFavouriteActivity(0L);
        fbShowedAdsCount.setFbshowedWordDetailsActivity(0L);
        fbShowedAdsCount.setFbshowedSettingsActivty(0L);
        fbShowedAdsCount.setFbshowedRewardActivity(0L);

        Utils.setFbShowedAds(MainActivity.this, fbShowedAdsCount);

        ShowedAdsCount showedAdsCount = new ShowedAdsCount();

        showedAdsCount.setAdmobshowedMainActivity(0L);
        showedAdsCount.setAdmobshowedFavouriteActivity(0L);
        showedAdsCount.setAdmobshowedWordDetailsActivity(0L);
        showedAdsCount.setAdmobshowedSettingsActivty(0L);
        showedAdsCount.setAdmobshowedRewardActivity(0L);


        AdsControllAll adsControll = Utils.getAdsControl(MainActivity.this);

        try {
            // A missing house-ad section or flag throws NullPointerException; the catch skips only
            // the interstitials, so the counter resets below still run.
            if (adsControll.getHouseAd().getShowinterstitialad().equalsIgnoreCase("yes")) {

                new AdmobInterCustom(MainActivity.this, "Settings");

                new FbInterstitialAd(MainActivity.this, "Settings");
            }
        } catch (NullPointerException e) {
            Log.d(TAG, "onBackPressed: NullPointerException " + e.getMessage());
        }

        Utils.setShowedAds(MainActivity.this, showedAdsCount);
        // Resetting "customshowed" lets the house-ad dialog in onCreate count its showings from
        // zero again after this exit.
        prefsHelper.putInt("customshowed", 0);
        prefsHelper.putInt("updateShowed", 0);

        // Finishes this activity and every activity below it in the same task, instead of
        // returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so whatever style it applies is in place when the layout is
        // inflated.
        Utils.setStyle(MainActivity.this);
        setContentView(R.layout.activity_main);


        mainLayout = findViewById(R.id.main_layout);
        appBar = findViewById(R.id.main_appbar);

        langLeft = findViewById(R.id.langleft);
        langRight = findViewById(R.id.langright);
        swapButton = findViewById(R.id.swapcenter); // swap button
        swipeRefresh = findViewById(R.id.swipeRefresh);
        grammarCard = findViewById(R.id.grammar);
        idiomsCard = findViewById(R.id.idioms);
        phrasesCard = findViewById(R.id.phrases);
        quizCard = findViewById(R.id.quiz);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


            }
        });
        // Needs langLeft, langRight and swapButton, so it must stay after the findViewById calls
        // above.
        setupLanguageButtons();


        searchBar = findViewById(R.id.searchBar);

        settingsView = findViewById(R.id.settings_main);

        settingsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(intent);
            }
        });

        cameraLayout = findViewById(R.id.camera_layout);
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Sampler.class);
                startActivity(intent);
            }
        });


        quizCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, QuizActivity.class);
                startActivity(intent);
            }
        });

        LayoutInflater inflater = (LayoutInflater) MainActivity.this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // The inflater is handed to the adapter for building suggestion rows; taps come back
        // through the listener with the row's position.
        suggestionAdapter = new SuggestionAdapter(inflater, new SuggestionAdapter.SuggestionListener() {
            @Override
            public void onSuggestionClick(int position, View view) {

                ExecutorService executor = Executors.newFixedThreadPool(30);
                // position indexes the current suggestions list, which the text watcher replaces
                // on every change, so the tapped entry is taken here, on the UI thread.
                final WordEntry tapped = suggestions.get(position);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(MainActivity.this, WordDetailsActivity.class);
                        // WordDetailsActivity receives the tapped entry's id, word and common
                        // meaning as extras.
                        intent.putExtra("wordid", tapped.wordId);
                        intent.putExtra("word", tapped.word);
                        intent.putExtra("common_mean", tapped.commonMean);
                        startActivity(intent);
                    }
                };
                // The runnable runs on a pool thread; shutdown right after submitting lets that
                // thread end once the single task is done.
                executor.execute(runnable);
                executor.shutdown();

            }


        });

        // The custom adapter replaces the search bar's own suggestion list, and this activity
        // receives the bar's button and search callbacks.
        searchBar.setCustomSuggestionAdapter(suggestionAdapter);
        searchBar.setOnSearchActionListener(this);
        Log.d("LOG_TAG", getClass().getSimpleName() + ": text " + searchBar.getText());

        searchBar.setCardViewElevation(10);

        // Created here because the path read below, setupRecycler's MainAdapter and onBackPressed
        // all use it.
        prefsHelper = new PrefsStore(MainActivity.this);

        try {
            String pathHolder = prefsHelper.preferences.getString("path", "");
            // The stored string is turned into the database location by PathCodec; with no stored
            // value, the empty default is what gets decoded.
            dataPath = PathCodec.decode(pathHolder);
        } catch (Exception e) {
        }
        wordStore = new WordDatabase(MainActivity.this);
        wordStore.openDatabase(dataPath);

        searchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                Log.d("LOG_TAG", getClass().getSimpleName() + " text changed " + searchBar.getText());

                // The left label picks the search column: English searches words and Bangla
                // searches common meanings. With any other label, non-empty text leaves the
                // suggestions unchanged. For example, typing "ap" with English on the left runs
                // searchByWord("ap").
                if (s.length() > 0 && langLeft.getText().toString().equalsIgnoreCase("English")) {
                    // The watcher already runs on the UI thread, so runOnUiThread runs this block
                    // at once and the query completes before onTextChanged returns.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            suggestions = wordStore.searchByWord(searchBar.getText());
                            searchBar.updateLastSuggestions(suggestions);
                            suggestionAdapter.setItems(suggestions);
                            // After the new items are set, filtering with the current text narrows
                            // what the adapter shows to entries that match it.
                            suggestionAdapter.getFilter().filter(searchBar.getText());
                        }
                    });

                } else if (s.length() > 0 && langLeft.getText().toString().equalsIgnoreCase("Bangla")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            suggestions = wordStore.searchByCommonMean(searchBar.getText());
                            searchBar.updateLastSuggestions(suggestions);
                            suggestionAdapter.setItems(suggestions);
                            suggestionAdapter.getFilter().filter(searchBar.getText());
                        }
                    });
                }

                // Clearing and pushing the empty list removes suggestions left over from the last
                // non-empty text.
                if (s.length() == 0) {
                    suggestions.clear();
                    searchBar.updateLastSuggestions(suggestions);
                    suggestionAdapter.setItems(suggestions);
                    suggestionAdapter.getFilter().filter(searchBar.getText());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setupRecycler();
        setupWebView();
        Utils.themeSettings(MainActivity.this, mainLayout, appBar);

        Utils.getAds(prefsHelper);
        Utils.setupAdsControl(MainActivity.this, "MainActivity");

        new AdmobBannerCustom(MainActivity.this);
        new FbBannerAd(MainActivity.this);


        // The house-ad dialog is considered only when a network connection exists.
        if (Utils.haveNetworkConnection(MainActivity.this)) {
            AdsControllAll adsControlAll = Utils.getAdsControl(MainActivity.this);

            try {
                if (adsControlAll.getHouseAd().getShowbannerad().equalsIgnoreCase("yes")) {
                    AlertDialog customAdDialog = new HouseAdDialog(MainActivity.this);

                    // The dialog shows only while the stored count is below the server's times
                    // value and the package is not installed. For example, times 3 and
                    // customshowed 3 means no dialog until onBackPressed resets the count.
                    int showedCustomAds = prefsHelper.preferences.getInt("customshowed", 0);
                    long times = adsControlAll.getHouseAd().getTimes();

                    // An unset package name reads as the empty default and is still passed to the
                    // installed check.
                    String packageName = prefsHelper.preferences.getString("custompackage", "");
                    Log.d(TAG, "CustomAdDialog: package " + packageName);
                    if (!Utils.appInstalledorNot(MainActivity.this, packageName)) {
                        if (showedCustomAds < times)
                            customAdDialog.show();
                    } else
                        Log.d(TAG, "CustomAdDialog: package already installed");
                } else {
                    Log.d(TAG, "CustomAdDialog: don't show in json server");
                }
            } catch (NullPointerException e) {
                Log.d(TAG, "CustomAdDialog: NullPointerException " + e.getMessage());


            }




        }


        // Asks the server for version data; UpdateCallback handles the reply asynchronously, after
        // onCreate has returned.
        RetrofitInstance.startRetrofit().create(RetrofitApi.class).getVersion()
                .enqueue(new UpdateCallback(MainActivity.this));


        LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the view is not attached here; AppRate receives it through
        // setView below.
        View lay = li.inflate(R.layout.dialog_rate, null, false);

        // The rate dialog uses dialog_rate as its view; monitor stores the install date on the
        // first launch and counts this launch, then the dialog shows once the launch, install and
        // remind conditions are met.
        AppRate.with(this)
                .setView(lay)
                .setShowTitle(false)
                .setMessage("")
                .setInstallDays(0)
                .setLaunchTimes(0)
                .setRemindInterval(5)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new IntLogger(this))
                .monitor();
        // Called after monitor so that this launch is already counted when the conditions are
        // checked.
        AppRate.showRateDialogIfMeetsConditions(this);





        // Subscribes this device to a message topic; the instance token arrives asynchronously and
        // is handed to FirebaseTokenListener.
        FirebaseMessaging.getInstance().subscribeToTopic("alletob");
        FirebaseInstanceId.getInstance()
                .getInstanceId().addOnCompleteListener(new FirebaseTokenListener(this));


        //check for notification from firebase
        Intent intent = getIntent();

        // Only an intent whose extras contain "title" opens the dialog; body may be null if that
        // extra is absent.
        if (intent != null)
            if (intent.getExtras() != null)
                if (intent.getExtras().containsKey("title")) {
                    String title = intent.getStringExtra("title");
                    String body = intent.getStringExtra("body");
                    Log.d(TAG, "onCreate: " + title + body);
                    new WordOftheDayDialogue(MainActivity.this, title, body).show();
                }

        setupCardClicks();

        Settings.sdkInitialize(getApplicationContext());
        Settings.debugEnabled = true;

    // Asks for deferred app-link data; the handler ignores whatever comes back.
    AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
        @Override
        public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        }
    });


        Utils.generateKeyhash(MainActivity.this);

    }

    /**
     * Fills the home list with two fixed rows that MainAdapter renders from its prefs store.
     */
    public void setupRecycler() {

        favourateRecycleView = findViewById(R.id.mainactivityRecycleview);

        LinearLayoutManager mainLayoutManager =
                new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false);
        favourateRecycleView.setLayoutManager(mainLayoutManager);

        ArrayList<String> arrayList = new ArrayList<>();

        // These strings are passed to MainAdapter unchanged; the adapter decides how each one is
        // drawn.
        arrayList.add("Favourate>R.drawable.favourte");
        arrayList.add("History");

        MainAdapter mainAdapter = new MainAdapter(prefsHelper);
        favourateRecycleView.setAdapter(mainAdapter);
        // Items are assigned after setAdapter, so notifyDataSetChanged is what makes the rows
        // appear.
        mainAdapter.items = arrayList;
        mainAdapter.notifyDataSetChanged();

    }

    /**
     * The history row reads the stored list when it is bound, so it is bound again each time the
     * home screen shows again: after a word's details, or after Settings deleted the history.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // The adapter is never null here, because setupRecycler set it during onCreate.
        favourateRecycleView.getAdapter().notifyDataSetChanged();
    }


    /**
     * A static entry point that forwards to the instance's openWebViewActivity.
     */
    public static void openUrl(MainActivity mainActivity, String grammerString) {

        mainActivity.openWebViewActivity(grammerString);

    }

    public void setupCardClicks() {
        grammarCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each card passes one string joining an asset page and a label with ">", which
                // reaches WebViewActivity unchanged as its "url" extra.
                openUrl(MainActivity.this, "file:///android_asset/grammer/gd.html>Grammar");
            }
        });
        idiomsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(MainActivity.this, "file:///android_asset/grammer/idioms.html>Idioms");
            }
        });

        phrasesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(MainActivity.this, "file:///android_asset/grammer/index.html>Phrases");
            }
        });

    }

    public void setupLanguageButtons() {

        langLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new LangChangeDialog(MainActivity.this, new LangChangeDialog.mDialogClick() {
                    @Override
                    public void click(String language) {
                        // side is assigned before the call, so setSwitchLanguage knows the choice
                        // came from the left label.
                        side = "left";
                        Utils.setSwitchLanguage(language, langLeft, langRight, side);

                    }
                }).show();

            }
        });
        langRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new LangChangeDialog(MainActivity.this, new LangChangeDialog.mDialogClick() {
                    @Override
                    public void click(String language) {
                        side = "right";
                        Utils.setSwitchLanguage(language, langLeft, langRight, side);
                    }
                }).show();
            }
        });

        swapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //swap left and right language
                YoYo.with(Techniques.RotateIn)
                        .duration(200)

                        .playOn(v);
                // The three 200 ms animations start together, while the labels are swapped at once
                // below.
                YoYo.with(Techniques.SlideInRight)
                        .duration(200)

                        .playOn(langLeft);
                YoYo.with(Techniques.SlideInLeft)
                        .duration(200)

                        .playOn(langRight);

                String left = langLeft.getText().toString();
                // This overload takes no side argument; it swaps the labels using only the current
                // left text.
                Utils.setSwitchLanguage(left, langLeft, langRight);

            }
        });

    }


    //search bar listener
    @Override
    public void onSearchConfirmed(CharSequence charSequence) {

        // Passes the confirmed text to the activity's search with the query preselected, no extra
        // app data and global search requested.
        startSearch(charSequence.toString(), true, null, true);

    }

    @Override
    public void onSearchStateChanged(boolean b) {

    }


    /**
     * The given string goes unchanged into the "url" extra of WebViewActivity.
     */
    public final void openWebViewActivity(String grammeString) {
        Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
        intent.putExtra("url", grammeString);
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Only a successful result with data is used, and only the first recognized phrase
                // is taken.
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(
                            RecognizerIntent.EXTRA_RESULTS);
                    // Setting the text fires the search bar's text watcher, so suggestions load
                    // for the spoken word just as for typed text.
                    searchBar.setText(result.get(0));
                }
                break;
        }
    }


    /**
     * Online, the web view loads the home site. Offline, it stays hidden and the no-internet
     * layout shows; retry recreates the activity so onCreate checks the network again.
     */
    public void setupWebView() {

        progressLayout = findViewById(R.id.progress_circular_layout);

        final LinearLayoutCompat noInternetLayout=findViewById(R.id.noin_layout);
        AppCompatButton retry = findViewById(R.id.retry_button);

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recreate();

            }
        });

        noInternetLayout.setVisibility(Utils.haveNetworkConnection(MainActivity.this) ? View.GONE : View.VISIBLE);
        webView = findViewById(R.id.mainactitemWebview);
        // Page scripts can call WebAppBridge's exposed methods through the global name "Android".
        webView.addJavascriptInterface(new WebAppBridge(this),"Android");

        webView.setVisibility(Utils.haveNetworkConnection(MainActivity.this) ? View.VISIBLE : View.GONE);

        if (Utils.haveNetworkConnection(MainActivity.this)) {
            // JavaScript, the page client and the first load are set only when online, so the
            // offline view never gets a client.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new PageWebViewClient());
            webView.loadUrl(HOME_URL);
        }


    }

    /**
     * Compares only scheme and host, ignoring case, so any path or port on the home host matches.
     * A plain http link to the same host fails on scheme, and a link with no host, such as mailto,
     * gives false because equalsIgnoreCase(null) is false.
     */
    private static boolean isHomeSiteUrl(String url) {
        Uri home = Uri.parse(HOME_URL);
        Uri target = Uri.parse(url);
        return home.getScheme().equalsIgnoreCase(target.getScheme())
                && home.getHost().equalsIgnoreCase(target.getHost());
    }


    public class PageWebViewClient extends WebViewClient {


        @Override
        public void onLoadResource(WebView view, String url) {


        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        }

        /**
         * Always returns true, so the web view never navigates by itself. Home-site links are
         * loaded explicitly, other links go to an outside app, and with no network the activity
         * shows a toast and recreates.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (Utils.haveNetworkConnection(MainActivity.this)) {

                if (isHomeSiteUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        // With no app able to open the link, the exception is swallowed and the
                        // tap does nothing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                }
            } else {
                Toast.makeText(MainActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                recreate();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Hides the spinner that onPageStarted showed, once the page has finished loading.
            progressLayout.setVisibility(View.GONE);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressLayout.setVisibility(View.VISIBLE);
        }
    }


}
