/*
 * Robolectric tests of SelectLevel, started through the app's launcher intent, and of the
 * ActivateLevel gate on level 4. Each test seeds or reads the picker's preference file directly,
 * then checks views, stored values or the intent a click starts. The click helper returns that
 * intent, or null when nothing started. Level 4 depends on the Store paid set, which is static.
 * The After method clears level 4 from it so a paid state cannot carry into later tests. Media
 * info is registered before each test because the picker plays music on start.
 */
package ixrania.edu.fourthGeometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

import billing.Store;

/** Jobs 1 to 7: the level picker, started from the launcher, and the level 4 gate. */
@RunWith(RobolectricTestRunner.class)
public class LevelPickerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same file and mode SelectLevel uses, so values seeded here are what the picker reads,
     * and what it writes can be checked here.
     */
    private final SharedPreferences prefs = context.getSharedPreferences(SelectLevel.MyPREFERENCES, Context.MODE_PRIVATE);

    @Before
    public void knowTheSounds() {
        // ShadowMediaPlayer needs media info for every data source or preparing fails. Each source
        // here gets a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void unpay() {
        Store.setPaid(ActivateLevel.level4Item, false);
    }

    private SelectLevel startFromLauncher() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Proves SelectLevel is the activity the manifest marks for the launcher, not only that it
        // can be built.
        assertEquals(SelectLevel.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SelectLevel.class, launch).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Null when the click started no activity, which the gate tests use as the unpaid result.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsScoresStarsLockSoundAndMenu() {
        // Level 1 is seeded with 75 and two stars, and level 3 with three stars. Level 2 has
        // nothing stored, so its score must read 0%.
        prefs.edit().putString("SCORE1", "75").putString("STAR1", "2STAR").putString("STAR3", "3STAR").commit();
        SelectLevel picker = startFromLauncher();

        assertEquals("75%", text(picker, R.id.buttonlevelscore1));
        assertEquals("0%", text(picker, R.id.Button02));
        assertEquals(View.VISIBLE, visibility(picker, R.id.bstar11));
        assertEquals(View.INVISIBLE, visibility(picker, R.id.bstar112));
        assertEquals(View.VISIBLE, visibility(picker, R.id.bstar113));
        assertEquals(View.INVISIBLE, visibility(picker, R.id.bstar22));
        assertEquals(View.VISIBLE, visibility(picker, R.id.bstar1122));
        assertEquals(View.VISIBLE, visibility(picker, R.id.buttonlockunlock));
        // With no LVLX stored, starting the picker must write LEVELLOCKED.
        assertEquals("LEVELLOCKED", prefs.getString("LVLX", null));
        assertTrue(picker.song.isPlaying());
        RoboMenu menu = new RoboMenu(picker);
        assertTrue(picker.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.action_settings));
    }

    @Test
    public void lockButtonHidesOnlyForLevelUnlocked() {
        prefs.edit().putString("LVLX", "LEVELUNLOCKED").commit();
        assertEquals(View.INVISIBLE, visibility(startFromLauncher(), R.id.buttonlockunlock));
        assertEquals("LEVELUNLOCKED", prefs.getString("LVLX", null));

        // The match is case-sensitive. A lowercase value counts as locked, keeps the lock button
        // visible and is overwritten with LEVELLOCKED.
        prefs.edit().putString("LVLX", "levelunlocked").commit();
        assertEquals(View.VISIBLE, visibility(startFromLauncher(), R.id.buttonlockunlock));
        assertEquals("LEVELLOCKED", prefs.getString("LVLX", null));
    }

    @Test
    public void pickingLevelTwoStoresItsTitleAndOpensTheQuiz() {
        SelectLevel picker = startFromLauncher();
        // Picking a level stores its title under LVL, starts the quiz and finishes the picker.
        Intent opened = click(picker, R.id.buttonlevel2);

        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Classify triangles by side lengths", prefs.getString("LVL", null));
        assertTrue(picker.isFinishing());
        // Building the quiz from that very intent checks that the question shown is the level 2
        // question at rndL2.
        MainActivity quiz = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        assertEquals(quiz.myQuestionSetL2[quiz.rndL2], text(quiz, R.id.textbuttonq));
    }

    @Test
    public void lockedLevelFourOpensTheGateWhichStaysLockedUnpaid() {
        Intent gate = click(startFromLauncher(), R.id.buttonlevel4);
        // While locked, level 4 opens the gate instead of the quiz, and LVL stays unset.
        assertEquals(ActivateLevel.class.getName(), gate.getComponent().getClassName());
        assertNull(prefs.getString("LVL", null));

        ActivateLevel activate = Robolectric.buildActivity(ActivateLevel.class, gate).setup().get();
        // Unpaid, the unlock click starts nothing, sets the status text and leaves LVLX locked. A
        // fresh picker still shows the lock.
        assertNull(click(activate, R.id.buttonunlock));
        assertEquals("Level 4 is not paid for, so it stays locked.", text(activate, R.id.textunlockstatus));
        assertEquals("LEVELLOCKED", prefs.getString("LVLX", null));
        assertEquals(View.VISIBLE, visibility(startFromLauncher(), R.id.buttonlockunlock));
    }

    @Test
    public void paidLevelFourUnlocksAndOpensFromThePicker() {
        // Marked paid before the click so Store.purchase answers true inside the gate.
        Store.setPaid(ActivateLevel.level4Item, true);
        Intent gate = click(startFromLauncher(), R.id.buttonlevel4);
        ActivateLevel activate = Robolectric.buildActivity(ActivateLevel.class, gate).setup().get();
        // The started intent is the new picker the gate opens after storing LEVELUNLOCKED.
        Intent reopened = click(activate, R.id.buttonunlock);

        assertEquals("LEVELUNLOCKED", prefs.getString("LVLX", null));
        assertEquals(SelectLevel.class.getName(), reopened.getComponent().getClassName());
        SelectLevel picker = Robolectric.buildActivity(SelectLevel.class, reopened).setup().get();
        assertEquals(View.INVISIBLE, visibility(picker, R.id.buttonlockunlock));

        // Once unlocked, level 4 goes straight to the quiz with its own title and question set.
        Intent opened = click(picker, R.id.buttonlevel4);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Number of sides in polygons", prefs.getString("LVL", null));
        MainActivity quiz = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        assertEquals(quiz.myQuestionSetL4[quiz.rndL4], text(quiz, R.id.textbuttonq));
    }

    @Test
    public void shareOpensAChooserForThePlainTextMessage() {
        SelectLevel picker = startFromLauncher();
        Intent chooser = click(picker, R.id.buttonsharealllevels);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser wraps the real share intent in EXTRA_INTENT, so type and text are checked on
        // the inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(picker.shareDetails, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void infoOpensTheAboutScreen() {
        Intent about = click(startFromLauncher(), R.id.buttoninfoalllevels);
        assertEquals(Aboutus.class.getName(), about.getComponent().getClassName());
    }

    @Test
    public void callUsOpensTheDialerWithTheNumber() {
        Intent dial = click(startFromLauncher(), R.id.buttoncallus);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15555550123", dial.getDataString());
    }
}
