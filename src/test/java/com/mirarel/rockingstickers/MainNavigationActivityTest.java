/*
 * Builds the main navigation activity under Robolectric and moves its pager between the two pages.
 * The tests check which fragment each position holds, the title the strip shows and the about
 * text. Fragments are found by the tag the pager adapter gives them, and each page change idles
 * the main looper before anything is read.
 */
package com.mirarel.rockingstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainNavigationActivityTest {

    private MainNavigationActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.pager);
    }

    private Fragment page(int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /** The title that the strip shows for the current page. */
    private String title() {
        // Assumes the title strip is the pager's first child, with the current title as its middle
        // TextView, between the previous and next titles.
        PagerTitleStrip strip = (PagerTitleStrip) pager.getChildAt(0);
        return ((TextView) strip.getChildAt(1)).getText().toString();
    }

    private void goTo(int position) {
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnStickersAndGoesToAboutAndBack() {
        assertEquals(0, pager.getCurrentItem());
        assertTrue(page(0) instanceof FragmentStickers);
        assertEquals("Stickers", title());

        goTo(1);
        assertTrue(page(1) instanceof FragmentAbout);
        assertEquals("About", title());

        goTo(0);
        assertEquals("Stickers", title());
    }

    @Test
    public void aboutShowsTheImprintAndTheArtists() {
        goTo(1);
        // Goes to page 1 first so that its fragment and view exist before getView is read.
        String text = ((TextView) page(1).getView().findViewById(R.id.aboutTextView)).getText().toString();
        assertTrue(text.contains("Imprint / Impressum:"));
        assertTrue(text.contains("Thanks to the following artists:"));
    }
}
