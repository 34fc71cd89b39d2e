package ixrania.edu.fourthGeometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 16: each promo button starts its app when installed, else opens its store page. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void promoStartsAnInstalledAppOrOpensItsStorePage() {
        Aboutus about = Robolectric.buildActivity(Aboutus.class).setup().get();
        ResolveInfo installed = new ResolveInfo();
        installed.activityInfo = new ActivityInfo();
        installed.activityInfo.packageName = "ixrania.edu.fourthalgebras";
        installed.activityInfo.name = "ixrania.edu.fourthalgebras.Start";
        // The entry is tied to a MAIN intent with the LAUNCHER category. The buttonpromo2 click is
        // expected to start exactly this package and class.
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), installed);

        about.findViewById(R.id.buttonpromo2).performClick();
        Intent started = shadowOf(about).getNextStartedActivity();
        assertEquals(new ComponentName("ixrania.edu.fourthalgebras", "ixrania.edu.fourthalgebras.Start"), started.getComponent());
        // assertEquals on getFlags means NEW_TASK must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());

        about.findViewById(R.id.buttonpromo1).performClick();
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=ixrania.edu.fourthpatternsandsequences", store.getDataString());
    }

    @Test
    public void promoWithNoStoreAppStaysOnTheAboutScreen() {
        Aboutus about = Robolectric.buildActivity(Aboutus.class).setup().get();
        // With activity checking on, Robolectric throws when no activity resolves a started
        // intent. The click must therefore handle that itself, with no start recorded and the
        // screen not finishing.
        shadowOf(about.getApplication()).checkActivities(true);

        about.findViewById(R.id.buttonpromo3).performClick();
        assertNull(shadowOf(about).getNextStartedActivity());
        assertFalse(about.isFinishing());
    }
}
