/*
 * Helpers that drive the app under Robolectric the way a device would. They set the network state,
 * follow started screens, run the main looper in 16 ms steps and draw the window at each step so
 * animations move forward. The waiting helpers poll a condition against a 30-second real-time
 * deadline and sleep 5 ms between steps so background threads can deliver results. The view-search
 * helpers walk the tree depth first for assertions, and the static block changes a system property
 * for the whole JVM as soon as this class loads.
 */
package com.tortator.to.bengali.dictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the device's part for a run under Robolectric: it draws frames (which run the view
 * animations), lets background work finish, and opens each screen that the app starts.
 */
public class AppDriver {

    static {
        // The device's VM: libraries that ask which VM they run on behave as on a device (Retrofit
        // then delivers its callbacks on the main thread).
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The device's part in going up to a parent screen: it finishes the screen and brings the parent forward. */
    @Implements(Activity.class)
    public static class UpNavigation extends ShadowActivity {
        @RealObject Activity activity;

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            // CLEAR_TOP marks the intent as a return to an existing parent, and finishing the
            // screen removes it from the back stack.
            activity.startActivity(upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finish();
            return true;
        }
    }

    /** The device's wifi and mobile networks, both connected or both not, named as a device names them. */
    public static void network(boolean connected) {
        // Both types are given the same state, so code that checks either network sees the chosen
        // state.
        network(ConnectivityManager.TYPE_MOBILE, "MOBILE", connected);
        network(ConnectivityManager.TYPE_WIFI, "WIFI", connected);
    }

    /** One network of the device, of the given type and name. */
    public static void network(int type, String name, boolean connected) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // newInstance takes no type name, so it is set by reflection and getTypeName then returns
        // "MOBILE" or "WIFI".
        ReflectionHelpers.setField(info, "mTypeName", name);
        shadowOf(manager).setNetworkInfo(type, info);
    }

    /** Starts the launcher screen, online, and follows the started screens until one of the given class opens. */
    public static <T extends Activity> T launchUntil(Class<T> target) throws Exception {
        network(true);
        Activity current = Robolectric.buildActivity(PresplashActivity.class).setup().get();
        // Each pass waits for the current screen to start the next one and builds it from that
        // intent, so the walk fails after 30 seconds if the chain stops before the target.
        while (!target.isInstance(current)) {
            Intent next = awaitStartedActivity(current);
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(screen, next).setup().get();
        }
        frames(current, 10);
        // Each call removes one recorded start, so the loop ends once none remain.
        while (shadowOf(current).getNextStartedActivityForResult() != null) {
            // the screens opened on the way are not news to the caller
        }
        return target.cast(current);
    }

    /** Online, runs the setup screen alone, which unpacks the dictionary and then starts the home screen. */
    public static void installDictionary() throws Exception {
        network(true);
        // Waits only until the home screen is started; that screen itself is never built.
        awaitStartedActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Opens the details screen of a word as the app does, and waits for its pages. */
    public static WordDetailsActivity openDetails(int wordId, String word, String commonMean) throws Exception {
        return openDetailsScreen(wordId, word, commonMean).get();
    }

    /** The same, keeping the screen's controller, through which the device turns or leaves it. */
    public static ActivityController<WordDetailsActivity> openDetailsScreen(int wordId, String word, String commonMean)
            throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordDetailsActivity.class)
                .putExtra("wordid", wordId).putExtra("word", word).putExtra("common_mean", commonMean);
        ActivityController<WordDetailsActivity> screen = Robolectric.buildActivity(WordDetailsActivity.class, intent).setup();
        WordDetailsActivity details = screen.get();
        // Unlike until, running out of time here does not throw, and the five extra frames still
        // run.
        long deadline = System.currentTimeMillis() + 30_000;
        while (details.pagerAdapter == null && System.currentTimeMillis() < deadline) {
            frames(details, 1);
            Thread.sleep(5);
        }
        frames(details, 5);
        return screen;
    }

    /** Lets the main looper and background work run until the condition holds; fails after 30 seconds. */
    public static void until(java.util.function.BooleanSupplier condition) throws Exception {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            // The condition is checked before the deadline, so a condition that already holds
            // returns at once without running the looper.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the app did not get there in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(5);
        }
    }

    /** Draws frames until the app starts another screen; fails after 30 seconds. */
    public static Intent awaitStartedActivity(Activity activity) throws Exception {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // reported once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            frames(activity, 1);
            Thread.sleep(5);
        }
        throw new AssertionError("no screen was started by " + activity.getClass().getSimpleName());
    }

    /** Advances the clock one frame at a time and draws the screen. */
    public static void frames(Activity activity, int count) {
        for (int i = 0; i < count; i++) {
            // idleFor moves the paused main looper's clock on by 16 ms, about one frame at 60 per
            // second, and runs the tasks that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            picture(activity);
        }
    }

    public static Bitmap picture(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Both sizes are at least 1 because createBitmap rejects zero, which is the size of a
        // window that has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The first view of the given type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // type.cast passes null through, so a miss returns null rather than throwing.
        return type.cast(first(view, type::isInstance));
    }

    /** The first text view in the tree that shows the given text, or null. */
    public static TextView withText(View view, String text) {
        // Only an exact match of the whole text counts, so a TextView that merely contains the
        // string is skipped.
        return (TextView) first(view, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    /** The first view in the tree, depth first, that the test accepts, or null. */
    static View first(View view, java.util.function.Predicate<View> test) {
        // The view is tested before its children, so a matching container is returned ahead of
        // anything inside it.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false when this view or an ancestor is not visible or is detached, so hidden
        // subtrees add nothing.
        if (!view.isShown()) {
            return texts;
        }
        // Empty texts are skipped, so blank labels do not appear in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
