/*
 * Checks the privacy step the launcher opens. PrivacyActivity is started from the package's launch
 * intent. A first launch must show the policy with Cancel and Accept and start nothing. Accept
 * must start MainNavigationActivity and finish, and Cancel must finish without starting anything.
 * Once accepted, a later launch goes straight on.
 */
package com.mirarel.rockingstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /** Starts the app from its launcher entry, as the home screen does. */
    private PrivacyActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent comes from the manifest, so this also checks that PrivacyActivity is
        // the launcher entry.
        assertEquals(PrivacyActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacyActivity.class, launch).setup().get();
    }

    private void assertOpensMainNavigation(PrivacyActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainNavigationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsThePolicyAndAcceptOpensTheMainNavigation() {
        PrivacyActivity activity = launch();
        String text = ((TextView) activity.findViewById(R.id.privacyTextView)).getText().toString();
        int english = text.indexOf("Privacy Policy from 4 of March 2015");
        // Both policy texts must be present, with the one found first by this search placed before
        // the other.
        assertTrue(english >= 0 && english < text.indexOf("Datenschutzerklärung vom 4.3.2015"));
        assertEquals("Cancel", ((Button) activity.findViewById(R.id.cancelPrivacy)).getText().toString());
        Button accept = (Button) activity.findViewById(R.id.acceptPrivacy);
        assertEquals("Accept", accept.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        accept.performClick();
        assertOpensMainNavigation(activity);
    }

    @Test
    public void cancelFinishesAndTheNextLaunchShowsThePolicyAgain() {
        PrivacyActivity activity = launch();
        activity.findViewById(R.id.cancelPrivacy).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A second launch in the same test sees what the first one stored, so a policy shown again
        // means Cancel left no acceptance behind.
        PrivacyActivity again = launch();
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void launchAfterAcceptanceGoesStraightOn() {
        launch().findViewById(R.id.acceptPrivacy).performClick();
        assertOpensMainNavigation(launch());
    }
}
