/*
 * Sets up a two-page pager: position 0 builds the stickers fragment and any other position the
 * about fragment, and each page takes its title from a string resource.
 */
package com.mirarel.rockingstickers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Main navigation opened by PrivacyActivity: a pager whose first page is the stickers screen and
 * whose second page is the about screen.
 */
public class MainNavigationActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_navigation);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only positions 0 and 1 occur because getCount returns 2. FragmentPagerAdapter
                // calls getItem only when its manager holds no fragment under the tag
                // android:switcher:<pager id>:<position>, which is how the tests find each page.
                return position == 0 ? new FragmentStickers() : new FragmentAbout();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.title_stickers : R.string.title_about);
            }
        });
    }
}
