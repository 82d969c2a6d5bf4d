/*
 * Drives the stickers page inside a full MainNavigationActivity under Robolectric. Tests click
 * set, history and favourite buttons and tap or long-press grid cells. They then check the images
 * the grid and buttons show, the share chooser that was started, the PNG written to external
 * storage and the JSON kept in the activity's preferences. setUp rebuilds the activity before each
 * test and keeps the stickers fragment and its grid. Every interaction helper idles the main
 * looper so that work posted by a click has run before anything is asserted.
 */
package com.mirarel.rockingstickers;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Native graphics mode gives bitmaps real pixels, which assertShared needs to compare the written
 * PNG with the resource.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FragmentStickersTest {

    private ActivityController<MainNavigationActivity> controller;
    private MainNavigationActivity activity;
    private FragmentStickers fragment;
    private GridView grid;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainNavigationActivity.class).setup();
        activity = controller.get();
        // FragmentPagerAdapter stores page 0 under this tag, so the lookup returns the stickers
        // fragment that setup created rather than a new one.
        fragment = (FragmentStickers) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        grid = (GridView) activity.findViewById(R.id.emojiesGrid);
    }

    private int drawable(String name) {
        // Returns 0 for an unknown name, so a misspelt name makes an assertion compare against 0
        // instead of failing here.
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }

    private void click(int buttonId) {
        activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int position) {
        // getChildAt takes the adapter position directly, which holds only while the grid is
        // scrolled to its first cell and every cell is laid out, as with two or three stickers.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void longPress(int position) {
        // performLongClick returns true only when a listener consumed the press, so the assertion
        // fails if the cell has no long-click handling.
        assertTrue(grid.getChildAt(position).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int imageOf(View view) {
        // Robolectric records the resource id a drawable was created from, so images are compared
        // by id rather than by pixels.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** The drawables that the grid's cells show, in grid order. */
    private List<Integer> shown() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            ids.add(imageOf(grid.getChildAt(i)));
        }
        return ids;
    }

    private List<Integer> stored(String key) {
        String json = activity.getPreferences(Context.MODE_PRIVATE).getString("FragmentStickers_" + key, "{}");
        // A LinkedHashMap keeps the JSON's key order, which the tests read as oldest first. Gson
        // turns the string keys back into Integer ids, and a missing key reads as {}, giving an
        // empty list.
        LinkedHashMap<Integer, String> map = new Gson().fromJson(json, new TypeToken<LinkedHashMap<Integer, String>>(){}.getType());
        return new ArrayList<>(map.keySet());
    }

    private List<Integer> drawables(String... names) {
        List<Integer> ids = new ArrayList<>();
        for (String name : names) {
            ids.add(drawable(name));
        }
        return ids;
    }

    /** Checks that the sticker was written as sticker.png and shared through the chooser. */
    private void assertShared(String name) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Sticker", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // Every share is checked against this one path, so the bitmap compared is whatever the
        // latest share wrote.
        File file = new File(Environment.getExternalStorageDirectory(), "RockingStickers/sticker.png");
        assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
        Bitmap written;
        try (FileInputStream input = new FileInputStream(file)) {
            written = BitmapFactory.decodeStream(input);
        }
        Bitmap sticker = BitmapFactory.decodeResource(activity.getResources(), drawable(name));
        // sameAs compares size, config and pixels, so the written PNG must decode to exactly the
        // resource's bitmap.
        assertTrue(written.sameAs(sticker));
    }

    @Test
    public void eachSetButtonShowsItsStickersAndIsTheOnlyOneOn() {
        // Before any click, the grid already shows set 4 and its button is on.
        assertEquals(drawables("lov_1", "lov_2"), shown());
        assertEquals(drawable("lov_on"), imageOf(activity.findViewById(R.id.emojiButton4)));

        int[] buttonIds = new int[35];
        for (int i = 0; i < 35; i++) {
            buttonIds[i] = activity.getResources().getIdentifier("emojiButton" + i, "id", activity.getPackageName());
        }
        for (int set = 0; set < 35; set++) {
            click(buttonIds[set]);
            // The button's icon name doubles as the sticker prefix: for the test to pass, set 0's
            // icon must be ic_emoticon_cool, giving ic_emoticon_cool_1 and ic_emoticon_cool_2.
            String icon = fragment.emojiButtonsDefaultIcons[set];
            assertEquals(drawables(icon + "_1", icon + "_2"), shown());
            for (int i = 0; i < 35; i++) {
                String state = i == set ? "_on" : "_off";
                assertEquals(drawable(fragment.emojiButtonsDefaultIcons[i] + state), imageOf(activity.findViewById(buttonIds[i])));
            }
            assertEquals(drawable("ic_clock_off"), imageOf(activity.findViewById(R.id.btn_history)));
            assertEquals(drawable("ic_star_outline_off"), imageOf(activity.findViewById(R.id.btn_favourite)));
        }
    }

    @Test
    public void tappingAStickerRecordsItAndSharesItsFile() throws Exception {
        tap(1);
        assertShared("lov_2");
        click(R.id.emojiButton0);
        tap(0);
        assertShared("ic_emoticon_cool_1");
        // History is stored in share order: lov_2 from set 4, then ic_emoticon_cool_1 from set 0.
        assertEquals(drawables("lov_2", "ic_emoticon_cool_1"), stored("EMOJI_HISTORY"));

        // A file where the folder belongs: the sticker can't be written.
        File dir = new File(Environment.getExternalStorageDirectory(), "RockingStickers");
        // Each step must succeed in this order: the folder can be deleted only once sticker.png is
        // gone, and the plain file can take its name only after that.
        assertTrue(new File(dir, "sticker.png").delete() && dir.delete() && dir.createNewFile());
        tap(1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Sticker could not be shared", ShadowToast.getTextOfLatestToast());
        // The failed tap on ic_emoticon_cool_2 starts nothing, shows a toast and leaves the
        // history as it was, so a sticker whose file can't be written is not recorded.
        assertEquals(drawables("lov_2", "ic_emoticon_cool_1"), stored("EMOJI_HISTORY"));
    }

    @Test
    public void longPressOnASetOrHistoryStickerAddsAFavourite() {
        longPress(0);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        longPress(1);
        click(R.id.emojiButton5);
        tap(1);
        // Drops the chooser queued by the tap, so the null check below can only see something the
        // long press started.
        shadowOf(activity).clearNextStartedActivities();
        click(R.id.btn_history);
        // History holds only aac_2 here, so this long press favourites aac_2 without sharing it.
        longPress(0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(drawables("lov_1", "lov_2", "aac_2"), stored("EMOJI_FAVOURITE"));
    }

    @Test
    public void historyShowsSharedStickersOldestFirstAndResharingMovesToTheEnd() throws Exception {
        tap(0);
        tap(1);
        click(R.id.emojiButton5);
        tap(0);
        click(R.id.btn_history);
        assertEquals(drawable("ic_clock_on"), imageOf(activity.findViewById(R.id.btn_history)));
        assertEquals(drawables("lov_1", "lov_2", "aac_1"), shown());

        // The three earlier taps each queued a chooser, and getNextStartedActivity returns the
        // oldest first. Clearing them lets assertShared read the one started by the next tap.
        shadowOf(activity).clearNextStartedActivities();
        tap(0);
        assertShared("lov_1");
        // Clicking history again reloads the list. lov_1, shared again from position 0, is now
        // last and appears once, as a map keyed by drawable id can hold each sticker only once.
        click(R.id.btn_history);
        assertEquals(drawables("lov_2", "aac_1", "lov_1"), shown());
    }

    @Test
    public void favouritesShareOnTapAndLongPressRemoves() throws Exception {
        longPress(0);
        longPress(1);
        click(R.id.btn_favourite);
        assertEquals(drawables("lov_1", "lov_2"), shown());

        tap(1);
        assertShared("lov_2");
        assertEquals(drawables("lov_2"), stored("EMOJI_HISTORY"));

        // In the favourites view a long press removes instead of adding: lov_1 at position 0 goes,
        // and the grid shows the change without another button click.
        longPress(0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(drawables("lov_2"), stored("EMOJI_FAVOURITE"));
        assertEquals(drawables("lov_2"), shown());
    }

    @Test
    public void onShareClickOffersOnlyTwitterAndFacebook() throws Exception {
        PackageManager pm = activity.getPackageManager();
        List<ComponentName> senders = asList(new ComponentName("com.twitter.android", "com.twitter.android.Composer"),
                new ComponentName("com.example.mail", "com.example.mail.Send"),
                new ComponentName("com.facebook.katana", "com.facebook.katana.Share"));
        for (ComponentName sender : senders) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("image/*");
            shadowOf(pm).addActivityIfNotPresent(sender);
            shadowOf(pm).addIntentFilterForActivity(sender, filter);
        }
        Uri uri = Uri.parse("file:///sdcard/RockingStickers/sticker.png");

        // Called with a URI directly, so no file is written and only the intents are checked.
        fragment.onShareClick(uri);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Send Sticker", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(uri, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        List<ComponentName> offered = new ArrayList<>();
        for (Parcelable initial : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
            Intent intent = (Intent) initial;
            assertEquals(uri, intent.getParcelableExtra(Intent.EXTRA_STREAM));
            offered.add(intent.getComponent());
        }
        assertEquals(new HashSet<>(asList(senders.get(0), senders.get(2))), new HashSet<>(offered));
        // The set comparison ignores order, and the size check adds that neither sender is offered
        // twice.
        assertEquals(2, offered.size());
    }

    @Test
    @Config(shadows = ShadowAdView.class)
    public void creatingTheViewLoadsAnAdAndResumeSlidesTheButtonRowsIn() {
        // The shadow keeps the request handed to loadAd in a static field, so a non-null value
        // shows that creating the view asked for an ad.
        assertNotNull(ShadowAdView.loaded);
        // Pausing and resuming runs onResume again, after which the two rows are expected to carry
        // slide animations of 3500 ms and 5000 ms.
        controller.pause().resume();
        Animation buttons = activity.findViewById(R.id.emojiButtonLayout).getAnimation();
        Animation scroll = activity.findViewById(R.id.horizontal_scroll_layout).getAnimation();
        assertTrue(buttons instanceof TranslateAnimation);
        assertEquals(3500, buttons.getDuration());
        assertTrue(scroll instanceof TranslateAnimation);
        assertEquals(5000, scroll.getDuration());
    }
}
