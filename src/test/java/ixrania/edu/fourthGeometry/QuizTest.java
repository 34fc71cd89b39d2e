/*
 * Robolectric tests of the quiz screen. Each test opens MainActivity with the intent that a picker
 * level button starts, so the level reaches the quiz as it does in the app. The helpers read the
 * quiz's own arrays and counters, such as rndL1 and myCorrectAnswerL1, to choose a right or wrong
 * option. They tap each feedback dialog's button1 to move on, and take the scoreboard as the
 * latest dialog after the twentieth question. Delayed steps run by idling the main looper. Scores
 * and stars are read back from the preference file the picker also reads.
 */
package ixrania.edu.fourthGeometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 8 to 15: the quiz, opened from the picker, and the rules its levels rest on. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Option numbers 1 to 4 map to these ids by option - 1, so 1 is A and 4 is D.
     */
    private static final int[] OPTIONS = { R.id.buttona, R.id.buttonb, R.id.buttonc, R.id.buttond };
    /**
     * The picker's preference file, where the quiz's scores and stars are checked.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(SelectLevel.MyPREFERENCES, Context.MODE_PRIVATE);

    @Before
    public void knowTheSounds() {
        // Both activities play music, and ShadowMediaPlayer fails to prepare any source without
        // registered info. Here that is 60000 ms long with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Opens the quiz the way the picker does, from the given level button. */
    private static MainActivity openFromPicker(int levelButton) {
        SelectLevel picker = Robolectric.buildActivity(SelectLevel.class).setup().get();
        picker.findViewById(levelButton).performClick();
        // The quiz gets whatever the picker put into its intent and preferences for the level
        // tapped.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    /** Level 1's right option for the question on screen: 1 for A up to 4 for D. */
    private static int right(MainActivity quiz) {
        // rndL1 indexes every level 1 array for the question now on screen.
        return quiz.myCorrectAnswerL1[quiz.rndL1];
    }

    private static void answer(MainActivity quiz, int option) {
        quiz.findViewById(OPTIONS[option - 1]).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int background(View root, int id) {
        // getCreatedFromResId gives the drawable resource the background was made from, so it
        // compares with R.drawable ids.
        return shadowOf(root.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static View latestDialog() {
        // The decor view of the most recent dialog, so its buttons and texts can be found by id.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void assertOptionColours(MainActivity quiz, int rightOption) {
        View screen = quiz.getWindow().getDecorView();
        for (int option = 1; option <= 4; option++) {
            assertEquals(option == rightOption ? R.drawable.button_shape_correct : R.drawable.button_shape_wrong,
                    background(screen, OPTIONS[option - 1]));
        }
    }

    /** Plays level 1 through, the first rightAnswers right and the rest wrong; answers the scoreboard. */
    private static View playLevelOne(MainActivity quiz, int rightAnswers) {
        for (int question = 0; question < 20; question++) {
            int right = right(quiz);
            // right % 4 + 1 always picks another option: 1 gives 2, 2 gives 3, 3 gives 4 and 4
            // gives 1.
            answer(quiz, question < rightAnswers ? right : right % 4 + 1);
            // Tapping button1 on the feedback dialog moves to the next question. After the last
            // one the scoreboard is the latest dialog.
            latestDialog().findViewById(R.id.button1).performClick();
        }
        return latestDialog();
    }

    private static View skipLevel(MainActivity quiz) {
        for (int question = 0; question < 20; question++) {
            // Skipping advances without scoring, so 20 skips end the level with nothing right.
            quiz.findViewById(R.id.finalanswer).performClick();
        }
        return latestDialog();
    }

    @Test
    public void openingALevelShowsItsFirstQuestionMusicAndBanner() {
        MainActivity quiz = openFromPicker(R.id.buttonlevel1);
        // Captured first, since each later action can draw a new question.
        int shown = quiz.rndL1;
        View screen = quiz.getWindow().getDecorView();

        assertEquals(quiz.myQuestionSetL1[shown], text(screen, R.id.textbuttonq));
        assertEquals(quiz.myAnswerSetAL1[shown], text(screen, R.id.buttona));
        assertEquals(quiz.myAnswerSetDL1[shown], text(screen, R.id.buttond));
        // The picture resource is named picl1_ plus the question index, so index 7 must show
        // picl1_7.
        assertEquals("picl1_" + shown, quiz.getResources().getResourceEntryName(
                background(screen, R.id.picbutton1)));
        // The attempted counter starts at 1 for the first question shown, and the score at 0.
        assertEquals("1", text(screen, R.id.buttontotalattempted));
        assertEquals("0", text(screen, R.id.Buttonsectionscorevalue));
        assertTrue(quiz.song.isPlaying());
        assertTrue(quiz.song.isLooping());
        assertTrue(((LinearLayout) quiz.findViewById(R.id.ad_layout)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void rightAnswersAreColouredCheeredCountedAndMoveOnAfterThreeSeconds() {
        MainActivity quiz = openFromPicker(R.id.buttonlevel1);
        for (int question = 1; question <= 20; question++) {
            int right = right(quiz);
            answer(quiz, right);

            assertOptionColours(quiz, right);
            // The cheer image depends on where the right option sits: A or D gives wow, B or C
            // gives awesome.
            assertEquals(right == 1 || right == 4 ? R.drawable.wow : R.drawable.awesome,
                    background(latestDialog(), R.id.button1));
            assertEquals(question, quiz.correctAnswerCountL1);
            Dialog cheer = ShadowDialog.getLatestDialog();
            // Three seconds of looper time runs the delayed advance. It must close the cheer and
            // reset option A to yellow.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse(cheer.isShowing());
            assertEquals(R.drawable.button_shapeyellow, background(quiz.getWindow().getDecorView(), R.id.buttona));
        }
        // 20 right answers at 10 points each give 200.
        assertEquals("200", text(latestDialog(), R.id.buttonscored));
    }

    @Test
    public void wrongAnswersExplainAndShowTheAnswerPictureOnlyWhenFlagged() {
        MainActivity quiz = openFromPicker(R.id.buttonlevel1);
        for (int question = 0; question < 20; question++) {
            int shown = quiz.rndL1;
            int right = right(quiz);
            answer(quiz, right % 4 + 1);

            assertOptionColours(quiz, right);
            View boo = latestDialog();
            assertEquals(R.drawable.wrong, background(boo, R.id.button1));
            assertEquals(quiz.myCorrectAnswerExplainedL1[shown], text(boo, R.id.buttonanswerexplained));
            View picture = boo.findViewById(R.id.buttonpicexplained);
            // Only level 1 question 15 has an answer picture, ans1_15. Every other question keeps
            // the picture hidden.
            if (shown == 15) {
                assertEquals(View.VISIBLE, picture.getVisibility());
                assertEquals(R.drawable.ans1_15, background(boo, R.id.buttonpicexplained));
            } else {
                assertEquals(View.INVISIBLE, picture.getVisibility());
            }
            // Tapping the explanation advances. The displayed count is question + 2 until it stops
            // at 20, so after question index 19 it stays 20.
            boo.findViewById(R.id.buttonanswerexplained).performClick();
            assertEquals(Math.min(question + 2, 20), quiz.countHowManyDisplayedL1);
        }
        assertEquals(0, quiz.correctAnswerCountL1);
    }

    @Test
    public void skipMovesOnWithoutCounting() {
        MainActivity quiz = openFromPicker(R.id.buttonlevel1);
        quiz.findViewById(R.id.finalanswer).performClick();

        // One skip moves the count from 1 to 2 and shows a new question, with no right answer
        // counted.
        assertEquals(2, quiz.countHowManyDisplayedL1);
        assertEquals(0, quiz.correctAnswerCountL1);
        assertEquals(quiz.myQuestionSetL1[quiz.rndL1], text(quiz.getWindow().getDecorView(), R.id.textbuttonq));
    }

    @Test
    public void finishingALevelShowsTheScoreboardAndThePickerShowsTheResult() {
        MainActivity quiz = openFromPicker(R.id.buttonlevel1);
        View board = playLevelOne(quiz, 20);

        assertEquals("Identify 2 and 3-dimensional shapes", text(board, R.id.ButtonLevelName));
        // All 20 right gives 200 of 200, 3STAR and a stored SCORE1 of 100, a percent without the
        // sign.
        assertEquals("200", text(board, R.id.buttonscored));
        assertEquals("200", text(board, R.id.buttontotal));
        assertEquals(View.VISIBLE, board.findViewById(R.id.buttonstar2).getVisibility());
        assertEquals("3STAR", prefs.getString("STAR1", null));
        assertEquals("100", prefs.getString("SCORE1", null));

        // Replay returns to a picker, which turns the stored 100 into 100% and shows the level 1
        // star.
        board.findViewById(R.id.replay).performClick();
        Intent back = shadowOf(quiz).getNextStartedActivity();
        SelectLevel picker = Robolectric.buildActivity(SelectLevel.class, back).setup().get();
        assertEquals("100%", text(picker.getWindow().getDecorView(), R.id.buttonlevelscore1));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.bstar112).getVisibility());
    }

    @Test
    public void scoreboardButtonsShareCallInformAndReplay() {
        MainActivity quiz = openFromPicker(R.id.buttonlevel2);
        // A fully skipped level still reaches a scoreboard, whose buttons are tested here.
        View board = skipLevel(quiz);
        assertEquals("Classify triangles by side lengths", text(board, R.id.ButtonLevelName));

        board.findViewById(R.id.buttonshare).performClick();
        Intent chooser = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(quiz.shareDetails, share.getStringExtra(Intent.EXTRA_TEXT));

        board.findViewById(R.id.buttoncallus).performClick();
        assertEquals("tel:+15555550100", shadowOf(quiz).getNextStartedActivity().getDataString());

        board.findViewById(R.id.buttoninfo).performClick();
        assertEquals(Aboutus.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());

        board.findViewById(R.id.replay).performClick();
        assertEquals(SelectLevel.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void aboutHandlerFromTheLayoutOpensTheAboutScreen() {
        MainActivity quiz = openFromPicker(R.id.buttonlevel3);
        quiz.findViewById(R.id.buttonabout).performClick();
        assertEquals(Aboutus.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void optionsMenuInflatesAndTakesASelection() {
        MainActivity quiz = openFromPicker(R.id.buttonlevel1);
        RoboMenu menu = new RoboMenu(quiz);
        assertTrue(quiz.onCreateOptionsMenu(menu));
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertNotNull(settings);
        // Selecting the settings item must report it handled by returning true.
        assertTrue(quiz.onOptionsItemSelected(settings));
    }

    @Test
    public void starsFollowThePercentBandsAtTheirEdges() {
        // These pairs sit on either side of each star edge at 5 percent per right answer: 1 right
        // is 5% (0STAR), 2 is 10% (1STAR), 18 is 90% (2STAR) and 19 is 95% (3STAR).
        int[] rightAnswers = { 1, 2, 18, 19 };
        String[] stars = { "0STAR", "1STAR", "2STAR", "3STAR" };
        for (int i = 0; i < rightAnswers.length; i++) {
            View board = playLevelOne(openFromPicker(R.id.buttonlevel1), rightAnswers[i]);
            assertEquals(stars[i], prefs.getString("STAR1", null));
            // SCORE1 is stored as a percent at 5 per right answer, while the scoreboard counts 10
            // points each, so 19 right stores 95 and shows 190.
            assertEquals(String.valueOf(rightAnswers[i] * 5), prefs.getString("SCORE1", null));
            assertEquals(String.valueOf(rightAnswers[i] * 10), text(board, R.id.buttonscored));
        }
    }

    @Test
    public void noQuestionIsDrawnTwiceInALevel() {
        MainActivity quiz = openFromPicker(R.id.buttonlevel3);
        Set<Integer> drawn = new HashSet<Integer>();
        for (int question = 0; question < 20; question++) {
            // Set.add answers false for an index already drawn, so any repeat fails at once.
            assertTrue(drawn.add(quiz.rndL3));
            quiz.findViewById(R.id.finalanswer).performClick();
        }
        assertEquals(20, drawn.size());
    }

    @Test
    public void aTapThenTheTimerAdvancesOnlyOnce() {
        MainActivity quiz = openFromPicker(R.id.buttonlevel1);
        answer(quiz, right(quiz));
        // Tapping the cheer's button advances before its timer fires. The later three-second idle
        // must not advance again, so the count stays 2 and rndL1 keeps the question drawn by the
        // tap.
        latestDialog().findViewById(R.id.button1).performClick();
        int next = quiz.rndL1;

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, quiz.countHowManyDisplayedL1);
        assertEquals(next, quiz.rndL1);
    }

    @Test
    public void closingAFeedbackDialogOrTheScoreboardWithBackTakesNoMoreAnswers() {
        MainActivity quiz = openFromPicker(R.id.buttonlevel1);
        answer(quiz, right(quiz));
        // Back closes the cheer. The timer still advances exactly one question and keeps the one
        // right answer counted.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, quiz.countHowManyDisplayedL1);
        assertEquals(1, quiz.correctAnswerCountL1);

        answer(quiz, right(quiz) % 4 + 1);
        ShadowDialog.getLatestDialog().onBackPressed();
        // idle runs tasks already due, so a wrong answer's dialog closed by back advances at once,
        // making the count 3.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, quiz.countHowManyDisplayedL1);

        // Skips until the latest dialog has a replay button, which is the scoreboard. Back on it
        // must finish the quiz.
        while (ShadowDialog.getLatestDialog().findViewById(R.id.replay) == null) {
            quiz.findViewById(R.id.finalanswer).performClick();
        }
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
    }
}
