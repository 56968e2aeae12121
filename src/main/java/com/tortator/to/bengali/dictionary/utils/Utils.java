/*
 * Static helpers shared by the app's screens. They store JSON-encoded ad settings and ad counters
 * with Gson, map the theme name saved under "theme" to styles, toolbar colors and app bar
 * backgrounds, apply the saved font size and color to text views, and build intents for launching
 * apps, opening store pages, mail, sharing and the clipboard. getAds fetches remote ad settings
 * asynchronously and caches them under "adsControl"; getAdsControl and setupAdsControl read that
 * cache, so a screen acts on whatever an earlier fetch saved. TTs keeps one static speech engine
 * alive between calls, and getMorestring rewrites a dictionary meaning as tagged part-of-speech
 * sections.
 */
package com.tortator.to.bengali.dictionary.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.text.DebugLog;
import app.meaning.MeaningTrimmer;
import app.prefs.PrefsStore;

import com.tortator.to.bengali.dictionary.admobpackage.AdmobBannerCustom;
import com.tortator.to.bengali.dictionary.admobpackage.AdmobInterCustom;
import com.tortator.to.bengali.dictionary.fbpackage.FbBannerAd;
import com.tortator.to.bengali.dictionary.fbpackage.FbInterstitialAd;
import com.tortator.to.bengali.dictionary.model.AdsControllAll;
import com.tortator.to.bengali.dictionary.model.FbShowedAdsCount;
import com.tortator.to.bengali.dictionary.model.ShowedAdsCount;
import com.tortator.to.bengali.dictionary.network.RetrofitApi;
import com.tortator.to.bengali.dictionary.network.RetrofitInstance;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import english.to.bangla.dictionary.extended.R;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Utils {

    /**
     * Locale code chosen by TTs before the engine is created and read later inside the engine's
     * init callback; being static, the most recent TTs call decides it.
     */
    public static String mLang;

    public static final String TAG = "Utils";
    /**
     * The single shared speech engine. The init callback reads this field, not a local, so it must
     * already hold the new instance when onInit runs.
     */
    public static TextToSpeech tts;

    /**
     * Upper-cases only the first character and keeps the rest as given, so "cAT" becomes "CAT". An
     * empty string has no charAt(0) and throws StringIndexOutOfBoundsException.
     */
    public static String capitalize(String str) {
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

    /**
     * str goes into the regex unquoted, so any regex metacharacters in it act as syntax. The
     * word matches at the end of the text and before punctuation too.
     */
    public static Pattern pattern(String str) {
        // Lower-casing first makes the three alternatives the capitalized, lower and upper forms:
        // "cAt" yields "\bCat\b|\bcat\b|\bCAT".
        str = str.toLowerCase();
        return Pattern.compile("\\b" + capitalize(str) + "\\b|\\b" + str + "\\b|\\b" + str.toUpperCase());
    }

    /**
     * Builds three end-anchored alternatives. For "cat" the pattern is "\bCAT$|\bCat$|\bcat$".
     */
    public static Pattern patternEnd(String str) {
        // str is not lower-cased first, so capitalize keeps the rest of the input's case: "cAT"
        // yields "\bCAT$|\bCAT$|\bcat$", with the first two alternatives identical.
        return Pattern.compile("\\b" + str.toUpperCase() + "$|\\b" + capitalize(str) + "$|\\b" + str.toLowerCase() + "$");
    }

    public static String capitalizeAll(String str) {
        StringBuffer resultString = new StringBuffer();
        // Each run of ASCII letters is one match; anything else, including digits, spaces and
        // non-Latin script, is copied between matches unchanged.
        Pattern regex = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher regexMatcher = regex.matcher(str);
        while (regexMatcher.find()) {
            // The first letter of the run goes to upper case and the rest to lower, so "hELLO
            // wORLD-x" becomes "Hello World-X" and "don't" becomes "Don'T". The replacement
            // contains only letters, so appendReplacement's handling of $ and backslash never
            // applies.
            regexMatcher.appendReplacement(resultString, regexMatcher.group(1).toUpperCase() + regexMatcher.group(2).toLowerCase());
        }
        // appendTail copies whatever follows the last match; input with no letters comes back
        // unchanged.
        return regexMatcher.appendTail(resultString).toString();
    }

    /**
     * Returns as soon as the request is queued. Only a successful response overwrites
     * "adsControl"; an error response or a transport failure is logged and the earlier cached JSON
     * stays. Gson serializes a null body as the text "null", which getAdsControl later reads back
     * as null.
     */
    public static void getAds(PrefsStore prefsStore) {
        RetrofitApi service = RetrofitInstance.startRetrofit().create(RetrofitApi.class);
        Call<AdsControllAll> adsControlCall = service.getAdsControl();
        adsControlCall.enqueue(new Callback<AdsControllAll>() {
            @Override
            public void onResponse(Call<AdsControllAll> call, Response<AdsControllAll> response) {
                if (response.isSuccessful()) {
                    AdsControllAll ads = response.body();
                    Gson gson = new Gson();
                    String userToJson = gson.toJson(ads, AdsControllAll.class);
                    DebugLog.logDebug("onNext: ", userToJson, TAG);
                    prefsStore.putString("adsControl", userToJson);
                } else {
                    Log.d(TAG, "onResponse: notSuccessfull " + new Gson().toJson(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<AdsControllAll> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    public static void setupAdsControl(Activity activity, String screen) {

        PrefsStore prefsStore = new PrefsStore(activity);

        // The fetch is asynchronous, so the read below sees the value stored by an earlier launch.
        // On the very first launch nothing is cached yet and getAdsControl returns null.
        getAds(prefsStore);

        AdsControllAll adsControll = getAdsControl(activity);

        // Every flag is compared to "yes" ignoring case. In each branch the banner and
        // interstitial of one network are checked first, then those of the other network.
        try {
            switch (screen) {
                case "MainActivity":
                    if (adsControll.getAdmobMainActivityAd().getShowbannerad().equalsIgnoreCase("yes")) {
                        new AdmobBannerCustom(activity);
                    }
                    if (adsControll.getAdmobMainActivityAd().getShowinterstitialad().equalsIgnoreCase("yes")) {
                        new AdmobInterCustom(activity, screen);
                    }
                    if (adsControll.getFacebookMainActivityAd().getShowbannerad().equalsIgnoreCase("yes")) {
                        new FbBannerAd(activity);
                    }
                    if (adsControll.getFacebookMainActivityAd().getShowinterstitialad().equalsIgnoreCase("yes")) {
                        new FbInterstitialAd(activity, screen);
                    }
                    break;
                case "SettingsActivity":
                    if (adsControll.getAdmobSettigsActivityAd().getShowbannerad().equalsIgnoreCase("yes")) {
                        new AdmobBannerCustom(activity);
                    }
                    if (adsControll.getAdmobSettigsActivityAd().getShowinterstitialad().equalsIgnoreCase("yes")) {
                        new AdmobInterCustom(activity, screen);
                    }
                    if (adsControll.getFacebookSettigsActivityAd().getShowbannerad().equalsIgnoreCase("yes")) {
                        new FbBannerAd(activity);

                    }
                    if (adsControll.getFacebookSettigsActivityAd().getShowinterstitialad().equalsIgnoreCase("yes")) {
                        new FbInterstitialAd(activity, screen);
                    }
                    break;
                case "WordDetailsActivity":
                    if (adsControll.getAdmobWordDetailsActivityAd().getShowbannerad().equalsIgnoreCase("yes")) {
                        new AdmobBannerCustom(activity);
                    }
                    if (adsControll.getAdmobWordDetailsActivityAd().getShowinterstitialad().equalsIgnoreCase("yes")) {
                        new AdmobInterCustom(activity, screen);
                    }
                    if (adsControll.getFacebookWordDetailsActivityAd().getShowbannerad().equalsIgnoreCase("yes")) {
                        new FbBannerAd(activity);
                    }
                    if (adsControll.getFacebookWordDetailsActivityAd().getShowinterstitialad().equalsIgnoreCase("yes")) {
                        new FbInterstitialAd(activity, screen);
                    }
                    break;
                // This screen checks only the first network's two flags. A screen name matching no
                // case creates no ads.
                case "FavouriteActivity":
                    if (adsControll.getAdmobFavourateActivityAd().getShowbannerad().equalsIgnoreCase("yes")) {
                        new AdmobBannerCustom(activity);
                    }
                    if (adsControll.getAdmobFavourateActivityAd().getShowinterstitialad().equalsIgnoreCase("yes")) {
                        new AdmobInterCustom(activity, screen);
                    }
                    break;
            }
        } catch (NullPointerException e) {
            Log.d(TAG, "setupAdsControl: NullPointerException " + e.getMessage());
        }


    }


    /**
     * Gson returns null for the empty default string, so callers get null until getAds has saved
     * something. Malformed JSON raises JsonSyntaxException, which is not caught here.
     */
    public static AdsControllAll getAdsControl(Context context) {

        Gson gson = new Gson();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        String cachedUserAsAString = prefs.getString("adsControl", "");

        Log.d(TAG, "getAdsControl: " + cachedUserAsAString);

        // AdsControllAll is not generic, so this TypeToken gives the same type as
        // AdsControllAll.class.
        Type type = new TypeToken<AdsControllAll>() {
        }.getType();
        AdsControllAll cachedUser = gson.fromJson(cachedUserAsAString, type);

        return cachedUser;
    }

    /**
     * Reads the counters that setFbShowedAds writes under "fbshowedadscounts". Returns null when
     * nothing has been written yet.
     */
    public static FbShowedAdsCount getFbShowedAds(Context context) {

        Gson gson = new Gson();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        String cachedUserAsAString = prefs.getString("fbshowedadscounts", "");

        Log.d(TAG, "getAdsControl: " + cachedUserAsAString);

        Type type = new TypeToken<FbShowedAdsCount>() {
        }.getType();
        FbShowedAdsCount cachedUser = gson.fromJson(cachedUserAsAString, type);

        return cachedUser;
    }

    public static String getTheme(Context context) {
        // Returns "" when no theme was ever chosen. Each theme switch below sends "" to its
        // default branch.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("theme", "");
    }

    /**
     * setTheme only affects views inflated after it, so this must run before the activity sets its
     * content view. An unknown or empty name gets the same style as "Green(Default)".
     */
    public static void setStyle(AppCompatActivity activity) {
        String theme = getTheme(activity);

        switch (theme) {
            case "Crimson":
                activity.setTheme(R.style.Crimson);
                break;
            case "Red":
                activity.setTheme(R.style.Red);
                break;
            case "Blue":
                activity.setTheme(R.style.Blue);
                break;
            case "Green(Default)":
                activity.setTheme(R.style.Green);
                break;
            case "Black":
                activity.setTheme(R.style.Black);
                break;
            case "Violate":
                activity.setTheme(R.style.Violate);
                break;
            default:
                activity.setTheme(R.style.Green);
                break;
        }

    }


    public static void setToolbarColor(Activity activity, Toolbar toolbar) {
        String theme = getTheme(activity);

        int color;

        // Uses the same theme names as setStyle. "Crimson" maps to the base colorPrimary resource,
        // and unknown names get the green color.
        switch (theme) {
            case "Crimson":
                color = activity.getResources().getColor(R.color.colorPrimary);
                break;
            case "Red":
                color = activity.getResources().getColor(R.color.colorPrimaryRed);
                break;
            case "Blue":
                color = activity.getResources().getColor(R.color.colorPrimaryBlue);
                break;
            case "Green(Default)":
                color = activity.getResources().getColor(R.color.colorPrimaryGreen);
                break;
            case "Black":
                color = activity.getResources().getColor(R.color.colorPrimaryBlack);
                break;
            case "Violate":
                color = activity.getResources().getColor(R.color.colorPrimaryViolate);
                break;
            default:
                color = activity.getResources().getColor(R.color.colorPrimaryGreen);
                break;
        }

        toolbar.setBackgroundColor(color);
    }

    public static void themeSettings(Activity activity, View view, AppBarLayout appBarLayout) {
        String theme = getTheme(activity);

        int color;
        // Solid colors are parsed from hex literals. The green and default cases use a drawable
        // instead.
        switch (theme) {
            case "Crimson":
                color = Color.parseColor("#FF0654");
                break;
            case "Red":
                color = Color.parseColor("#FF0000");
                break;
            case "Blue":
                color = Color.parseColor("#000080");
                break;
            case "Green(Default)":
                // This case returns at once, so the setBackgroundColor call at the end never runs
                // with color unassigned; without the return the method would not compile.
                appBarLayout.setBackground(activity.getResources().getDrawable(R.drawable.mainactivity_appbarback));
                return;
            case "Black":
                color = Color.parseColor("#000000");
                break;
            case "Violate":
                color = Color.parseColor("#FF0654");
                break;
            default:
                appBarLayout.setBackground(activity.getResources().getDrawable(R.drawable.mainactivity_appbarback));
                return;
        }
        appBarLayout.setBackgroundColor(color);
    }

    /**
     * A stored value of 0 means no size was ever set, and the view keeps its own size. Any other
     * value is passed to setTextSize(float), which treats it as scaled pixels.
     */
    public static void setFontSize(TextView txt, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        if (prefs.getInt("font_size", 0) == 0) {
            return;
        }
        txt.setTextSize(prefs.getInt("font_size", 0));
    }

    /**
     * 0 is both the default here and the color int for fully transparent black, so a stored 0
     * counts as unset and the view keeps its color.
     */
    public static void setTextColor(TextView txt, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        int color = prefs.getInt("font_color", 0);
        if (color == 0) {
            return;
        }
        Log.d(TAG, "setTextColor: " + color);
        txt.setTextColor(color);
    }

    public static void setCustomFont(Context ctx, TextView txt, String asset) {
        // The asset argument is a path inside the app's assets folder, and a new Typeface is
        // loaded from it on each call.
        txt.setTypeface(Typeface.createFromAsset(ctx.getAssets(), asset));
    }

    /**
     * The right view shows lan as passed and the left view shows the other language. Matching
     * ignores case, but lan is shown unchanged, so "english" appears in lower case. Any other
     * value leaves both views untouched.
     */
    public static void setSwitchLanguage(String lan, TextView left, TextView right) {
        if (lan.equalsIgnoreCase("English")) {
            left.setText("Bangla");
            right.setText(lan);
        } else if (lan.equalsIgnoreCase("Bangla")) {
            left.setText("English");
            right.setText(lan);
        }
    }

    /**
     * lefttag chooses which view shows lan, and the other view gets the opposite language. A tag
     * other than "left" or "right", or a language other than the two, changes nothing.
     */
    public static void setSwitchLanguage(String lan, TextView left, TextView right, String lefttag) {
        if (lefttag.equalsIgnoreCase("left") && lan.equalsIgnoreCase("English")) {
            left.setText(lan);
            right.setText("Bangla");
        } else if (lefttag.equalsIgnoreCase("left") && lan.equalsIgnoreCase("Bangla")) {
            left.setText(lan);
            right.setText("English");
        } else if (lefttag.equalsIgnoreCase("right") && lan.equalsIgnoreCase("English")) {
            right.setText(lan);
            left.setText("Bangla");
        } else if (lefttag.equalsIgnoreCase("right") && lan.equalsIgnoreCase("Bangla")) {
            right.setText(lan);
            left.setText("English");
        }
    }

    /**
     * True only when the package manager can resolve the package.
     */
    public static boolean appInstalledorNot(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // The flag asks for activity details that are thrown away; only whether the lookup
            // throws matters.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }

    public static String getFacebookPageURL(Context context, String facebookUrl) {
        // input has the form "<page url>><page id>"
        String pageUrl = StringUtils.substringBefore(facebookUrl, ">");
        String pageId = StringUtils.substringAfter(facebookUrl, ">");
        PackageManager packageManager = context.getPackageManager();
        try {
            // A missing package throws NameNotFoundException and the plain page URL is returned.
            // Otherwise the installed app's version code decides between the web-modal scheme,
            // which takes the page URL, and the page scheme, which takes the id.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + pageUrl;
            } else { //older versions of fb app
                return "fb://page/" + pageId;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return pageUrl; //normal web url
        }
    }

    public static void openAppOrPlaystore(Context context, String packagestring) {
        PackageManager manager = context.getPackageManager();
        try {
            Intent i = manager.getLaunchIntentForPackage(packagestring);
            // A null launch intent means the package is missing or has no launcher activity.
            // Throwing here sends both cases to the store fallback below.
            if (i == null) {
                throw new PackageManager.NameNotFoundException();
            }
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {

            // The market: scheme opens the store listing for the same package id.
            Intent playstore = new Intent(Intent.ACTION_VIEW);
            playstore.setData(Uri.parse("market://details?id=" + packagestring));
            context.startActivity(playstore);

        }
    }


    public static void contactUs(Context ctx) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@dictionary.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Text");
        // Wrapping the intent in a chooser lets the user pick the mail app each time. Subject and
        // body are fixed placeholders.
        ctx.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    public static void clipBoard(Context ctx, String text, String word) {
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // word becomes the clip's label and text its content.
        ClipData clip = ClipData.newPlainText(word, text);
        clipboard.setPrimaryClip(clip);
    }

    public static void shareIntent(Context ctx, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        // No chooser is wrapped around this intent, so the system decides how to pick the
        // receiving app.
        ctx.startActivity(sendIntent);
    }

    public static void rateApp(Context context, String appPackage) {
        // Starts the same market: store page that rateAppPlaystore opens.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        context.startActivity(intent);
    }

    public static void rateAppPlaystore(Context context, String appPackage) {
        Intent playstore = new Intent(Intent.ACTION_VIEW);
        // Same URI and action as rateApp; the data is set on the intent after construction instead
        // of through the constructor.
        playstore.setData(Uri.parse("market://details?id=" + appPackage));
        context.startActivity(playstore);
    }

    public static void TTs(String lan, final String text, final Context context) {
        // Bengali locale for "bn", British English otherwise
        mLang = lan.equalsIgnoreCase("bn") ? "bn_BD" : "en_GB";
        // Bound to the Google TTS engine package. Each call creates a new engine and replaces the
        // static reference, once the engine it held is released.
        if (tts != null) {
            tts.shutdown();
        }
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // This callback runs after the engine binds, which may be after TTs has returned.
                // Any status other than SUCCESS only logs, and nothing is spoken.
                if (status == TextToSpeech.SUCCESS) {

                    // setLanguage returns a status code rather than throwing. Only the two codes
                    // below trigger the fallback path. "en_GB" names language en, region GB.
                    int result = tts.setLanguage(Locale.forLanguageTag(mLang.replace('_', '-')));
                    if (result == TextToSpeech.LANG_MISSING_DATA ||
                            result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("error", "This Language is not supported" + result);

                        //install tts data
                        Intent intent = new Intent();
                        // Opens the engine's data install screen from the given context, then
                        // checks the voices the engine already has.
                        intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                        context.startActivity(intent);
                        Set<Voice> voices = tts.getVoices();

                        //get available voices
                        for (Voice tmpVoice : voices) {
                            Log.v("tts", "Voice: " + tmpVoice.getName());
                            // Only a voice whose whole name is "bn", ignoring case, is used, and
                            // the text is spoken once for each such voice. If none matches,
                            // nothing is spoken.
                            if (tmpVoice.getName().equalsIgnoreCase("bn")) {
                                Log.v("tts", "Voice available: " + tmpVoice.getName());
                                tts.setVoice(tmpVoice);
                                tts.setPitch(100f);
                                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    } else {

                        // Reached for every setLanguage result except missing data and
                        // unsupported, including the codes that report the language as available.
                        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                        tts.setPitch(100f);
                    }

                } else {
                    Log.e("error", "Initilization Failed!");
                }

            }
        }, "com.google.android.tts");

    }

    /**
     * Hashes the signing certificates of this app's package. Returns "" on any failure
     * or when there are no signatures.
     */
    public static String generateKeyhash(Context ctx) {
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // The loop returns inside its first pass, so only the first signature is hashed. An
            // empty array skips the loop and "" is returned.
            for (Signature signature : info.signatures) {
                // "SHA" names SHA-1. Its 20-byte digest encodes to 28 Base64 characters plus the
                // trailing newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT appends a trailing newline to the result.
                String key = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("hash key", key);
                return key;
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        return "";
    }


    public static String getMorestring(String meaning) {

        String adjective = null, noun = null, pronoun = null, preposition = null, adverb = null, verb = null, conjunction = null, empty = null;
        String filteredMeaning = null;

        if (meaning != null) {
            // formatMeanings prepares the text, and the checks below look for "[Name" ... "Name]"
            // markers in its result.
            filteredMeaning = MeaningTrimmer.formatMeanings(meaning);
            DebugLog.logDebug("getMorestring: filtered mean ", filteredMeaning, TAG);
        }

        if (filteredMeaning.contains("[Adjective")) {
            // substringBetween takes the text between the first opening marker and the first
            // closing marker after it, so only the first section of each kind is used. Input
            // "[Nouncat, feline Noun]" gives "cat, feline " before cleaning. Markers are
            // case-sensitive, so "[Noun" does not match inside "[Pronoun".
            String checkempty = StringUtils.substringBetween(filteredMeaning, "[Adjective", "Adjective]");
            adjective = MeaningTrimmer.cleanMeanings(checkempty);
        }

        if (filteredMeaning.contains("[Noun")) {
            String checkempty = StringUtils.substringBetween(filteredMeaning, "[Noun", "Noun]");
            noun = MeaningTrimmer.cleanMeanings(checkempty);
        }

        if (filteredMeaning.contains("[Pronoun")) {
            String checkempty = StringUtils.substringBetween(filteredMeaning, "[Pronoun", "Pronoun]");
            pronoun = MeaningTrimmer.cleanMeanings(checkempty);
        }

        if (filteredMeaning.contains("[Adverb")) {
            String checkempty = StringUtils.substringBetween(filteredMeaning, "[Adverb", "Adverb]");
            adverb = MeaningTrimmer.cleanMeanings(checkempty);
        }

        if (filteredMeaning.contains("[Verb")) {
            String checkempty = StringUtils.substringBetween(filteredMeaning, "[Verb", "Verb]");
            verb = MeaningTrimmer.cleanMeanings(checkempty);
        }

        if (filteredMeaning.contains("[Preposition")) {
            String checkempty = StringUtils.substringBetween(filteredMeaning, "[Preposition", "Preposition]");
            preposition = MeaningTrimmer.cleanMeanings(checkempty);
            DebugLog.logDebug("", preposition, "preposition string");
        }

        if (filteredMeaning.contains("[Conjunction")) {
            String checkempty = StringUtils.substringBetween(filteredMeaning, "[Conjunction", "Conjunction]");
            conjunction = MeaningTrimmer.cleanMeanings(checkempty);
        }

        if (filteredMeaning.contains("[Empty")) {
            String checkempty = StringUtils.substringBetween(filteredMeaning, "[Empty", "Empty]");
            empty = MeaningTrimmer.cleanMeanings(checkempty);
            Log.d("empty string", empty + checkempty);
        }


        // A section that is absent leaves its variable null, and concatenation writes the text
        // "null", as in "<noun>null</noun>". The output order (noun, pronoun, adjective, verb,
        // adverb, preposition, conjunction, empty) differs from the order of the checks above.
        String mean = "<noun>" + noun + "</noun>" +
                "<pronoun>" + pronoun + "</pronoun>" +
                "<adjective>" + adjective + "</adjective>" +
                "<verb>" + verb + "</verb>" +
                "<adverb>" + adverb + "</adverb>" +
                "<preposition>" + preposition + "</preposition>" +
                "<conjunction>" + conjunction + "</conjunction>" +
                "<empty>" + empty + "</empty>";

        return mean;
    }

    public static void setShowedAds(Context context, ShowedAdsCount showedAdsCount) {
        Gson gson = new Gson();
        PrefsStore prefsStore = new PrefsStore(context);

        // Stored under "showedadscounts", the key getShowedAds reads.
        String userToJson = gson.toJson(showedAdsCount);
        prefsStore.putString("showedadscounts", userToJson);
        DebugLog.logDebug("setShowedAds: ", userToJson, TAG);
    }

    public static void setFbShowedAds(Context context, FbShowedAdsCount showedAdsCount) {
        Gson gson = new Gson();
        PrefsStore prefsStore = new PrefsStore(context);

        String userToJson = gson.toJson(showedAdsCount);
        // Stored under "fbshowedadscounts", the key getFbShowedAds reads.
        prefsStore.putString("fbshowedadscounts", userToJson);
        DebugLog.logDebug("setShowedAds: ", userToJson, TAG);
    }

    public static ShowedAdsCount getShowedAds(Context context) {

        Gson gson = new Gson();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        String cachedUserAsAString = prefs.getString("showedadscounts", "");

        Log.d(TAG, "getAdsControl: " + cachedUserAsAString);

        Type type = new TypeToken<ShowedAdsCount>() {
        }.getType();
        // Returns null while nothing has been stored under "showedadscounts".
        ShowedAdsCount cachedUser = gson.fromJson(cachedUserAsAString, type);

        return cachedUser;
    }


    public static final int getVersion(Context context) {
        try {
            // Returns this app's own version code. 0 is returned only when the package lookup
            // fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean haveNetworkConnection(Context context) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = connManager.getAllNetworkInfo();
        // Every network the manager reports is checked, and only the type names "WIFI" and
        // "MOBILE" are counted, ignoring case.
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        // True when at least one network of either type is connected. A device connected only
        // through another type, such as ethernet, gets false.
        return haveConnectedWifi || haveConnectedMobile;
    }

}
