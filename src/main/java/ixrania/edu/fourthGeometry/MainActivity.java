/*
 * Runs a twenty-question multiple-choice quiz for whichever of four levels is stored in shared
 * preferences. Each level keeps its questions, four answer labels, correct-button numbers, picture
 * flags and explanations in parallel arrays indexed 0 to 19. onCreate reads the stored level
 * title, loads that level's pictures, starts looping music and shows one random question;
 * addListenerOnButton then wires the answer buttons, and each tap opens either a praise dialog
 * that counts a point or a wrong-answer dialog that shows the explanation. Closing a dialog, its
 * timer or the final-answer button calls showNextQuestion, which draws an unshown question or,
 * after all twenty, opens a scoreboard that saves a percent and a star rating. Every step re-reads
 * the level title and works through the shared per-level fields rndLx, countHowManyDisplayedLx and
 * correctAnswerCountLx.
 */
package ixrania.edu.fourthGeometry;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Every quiz value, from the shown-question markers to the running counts, is an instance field
 * set at construction, so each new MainActivity starts its level from zero; only the score and
 * star strings written to shared preferences outlast the instance.
 */
public class MainActivity extends ActionBarActivity {

	/**
	 * Name of the shared preferences file that onCreate, every answer handler, showNextQuestion
	 * and the dialogs open in MODE_PRIVATE. The selected level title is read from it under
	 * SelectLevel.currentLevel and the scores are written back to it, so any screen that exchanges
	 * those values with this one has to open the file under this same name.
	 */
	public static final String MyPREFERENCES = "ixrania.edu.fourthGeometry";
	/**
	 * The keys that showNextQuestion writes each level's percent score under, the same keys that
	 * SelectLevel reads.
	 */
	public static final String scoreL1Memory = "SCORE1";
	public static final String scoreL2Memory = "SCORE2";
	public static final String scoreL3Memory = "SCORE3";
	public static final String scoreL4Memory = "SCORE4";
	/**
	 * Keys for the star ratings, one per level. Each is written in the same editor commit as the
	 * matching score key, with one of the strings 0STAR, 1STAR, 2STAR or 3STAR picked from the
	 * percent at the end of the level.
	 */
	public static final String starL1Memory = "STAR1";
	public static final String starL2Memory = "STAR2";
	public static final String starL3Memory = "STAR3";
	public static final String starL4Memory = "STAR4";

	/**
	 * One interstitial object per activity, built in onCreate. showInterstitialAd installs a new
	 * listener and starts a new load on it at each call, so it has to exist before any call;
	 * onCreate creates it before attaching the answer listeners, and every call comes from those
	 * listeners or the dialogs they open.
	 */
	private InterstitialAd mInterstitialAd;
	/**
	 * Looping music player. onCreate creates it only inside a matched level branch, and it stays
	 * null when the stored title matches none, which is why onPause, onResume and onDestroy test
	 * it before use.
	 */
	MediaPlayer song;
	/**
	 * Short effect player shared by the praise dialogs, the wrong-answer dialog and the
	 * scoreboard. Each of them releases the player held here before creating a new one, so no more
	 * than one effect player is alive at a time, and onDestroy releases whichever is left.
	 */
	MediaPlayer soundEffect;
	/**
	 * Text put in EXTRA_TEXT of the plain-text share intent started by the scoreboard's share
	 * button.
	 */
	String shareDetails = "I just completed a level in this app : 4th Grade Geometry by Example Learning Inc.\n"
			+ " https://play.google.com/store/apps/details?id=com.example.fourthgeometry";
	/**
	 * Title of the app chooser opened for sharing.
	 */
	String shareTitle = "4th Grade Geometry";
	/**
	 * Count of correct answers in level 1; the L2 to L4 fields play the same role for their
	 * levels. It rises only in giveGoodJobShoutOutWow and giveGoodJobShoutOutAwesome, and the
	 * replay button sets it back to 0. Times 10 it is the score label, so 7 correct reads 70;
	 * times 100 divided by the question total it is the saved percent, so 7 correct saves 35.
	 */
	int correctAnswerCountL1 = 0;
	int correctAnswerCountL2 = 0;
	int correctAnswerCountL3 = 0;
	int correctAnswerCountL4 = 0;

	/**
	 * Shown-question markers for level 1, one per question index, with matching arrays for the
	 * other levels. A nonzero entry means that question has not appeared yet, and showing it sets
	 * the entry to 0; only zero versus nonzero is ever tested, so the values 1 to 20 carry no
	 * other meaning. An entry is zeroed only while still nonzero, so countHowManyDisplayedL1
	 * always equals the number of zero entries.
	 */
	int questionNotShownL1[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
			16, 17, 18, 19, 20 };
	int questionNotShownL2[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
			16, 17, 18, 19, 20};
	int questionNotShownL3[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
			16, 17, 18, 19, 20 };
	int questionNotShownL4[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
			16, 17, 18, 19, 20 };

	/**
	 * Level 1 question texts. This array, the four answer arrays, myCorrectAnswerL1,
	 * myCorrectAnswerExpPICL1 and myCorrectAnswerExplainedL1 are parallel: index i in each
	 * describes the same question, whose picture is the drawable picl1_i. Editing one of them at
	 * an index without the others pairs a question with the wrong choices, answer or explanation.
	 */
	String myQuestionSetL1[] = { "What figure is this?",
			"What figure is this?", "What figure is this?",
			"What figure is this?", "What figure is this?",
			"What figure is this?", "What figure is this?",
			"What figure is this?", "What figure is this?",
			"What figure is this?", "What figure is this?",
			"What figure is this?", "What figure is this?",
			"Is this shape a regular polygon?",
			"Is this shape a regular polygon?",
			"How many sides does a heptagon have?", "Is this a polygon?",
			"What figure is this?", "What figure is this?",
			"What figure is this?" };

	/**
	 * Labels for button A, indexed like the questions, with the B, C and D arrays following. These
	 * strings are only displayed and never compared, so correctness depends solely on
	 * myCorrectAnswerL1.
	 */
	String myAnswerSetAL1[] = { "cube", "rectangular prism", "square",
			"nonagon", "nonagon", "sphere", "trapezoid", "rectangular prism",
			"parallelogram", "hexagon", "pentagon", "octagon", "rhombus",
			"Yes", "Not Sure", "8", "No", "parallelogram", "cylinder",
			"hexagon" };

	String myAnswerSetBL1[] = { "square", "cone", "cylinder",
			"triangular prism", "hexagon", "pentagon", "nonagon", "cone",
			"square", "octagon", "rectangular prism", "parallelogram",
			"decagon", "No", "Yes", "9", "Yes", "nonagon", "nonagon",
			"heptagon" };

	String myAnswerSetCL1[] = { "hexagon", "sphere", "pyramid", "circle",
			"sphere", "cylinder", "circle", "cylinder", "triangle", "sphere",
			"square", "trapezoid", "heptagon", "Not Sure", "No", "10",
			"Not Sure", "trapezoid", "sphere", "octagon" };

	/**
	 * Labels for button D. Many entries read None, which is still a tappable choice and is scored
	 * like any other button.
	 */
	String myAnswerSetDL1[] = { "None", "None", "None", "heptagon", "None",
			"None", "None", "triangle", "None", "None", "None",
			"quadrilateral", "None", "None", "None", "7", "None", "None",
			"None", "pyramid" };
	/**
	 * Correct button per question: 1 is A, 2 is B, 3 is C and 4 is D, compared by the answer
	 * handlers with the tapped button. For indices 0 to 19 the values cycle 1 to 4, so index 0
	 * expects A (cube), index 5 expects B (pentagon) and index 15 expects D (7, the sides of a
	 * heptagon).
	 */
	int myCorrectAnswerL1[] = { 1, 2, 3, 4, 1, 2, 3, 4, 1, 2, 3, 4, 1, 2, 3, 4,
			1, 2, 3, 4, 1, 2, 3, 4, 5 };

	/**
	 * Answer-picture flags. A nonzero entry at index i makes onCreate load drawable ans1_i and
	 * makes giveBooShoutOut display it; in level 1 only index 15, the heptagon question, is
	 * flagged.
	 */
	int myCorrectAnswerExpPICL1[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 1, 0, 0, 0, 0 };
	/**
	 * Explanations for the wrong-answer dialog, read at rndL1, which still names the question just
	 * answered when that dialog opens.
	 */
	String myCorrectAnswerExplainedL1[] = {
			"A square has 4 equal sides and 4 right angles. This figure is not a square.\n"
					+ "A hexagon has 6 sides. This figure is not a hexagon.\n\n"
					+ "A cube has square faces. This figure is a cube.",
			"A rectangular prism has rectangular faces. This figure is not a rectangular prism.\n"
					+ "A sphere is round, like a ball. This figure is not a sphere.\n\n"
					+ "A cone has a point at one end and a circular face at the other. This figure is a cone.",
			"A square has 4 equal sides and 4 right angles. This figure is not a square.\n"
					+ "A cylinder has circular faces at both ends. This figure is not a cylinder.\n\n"
					+ "A pyramid has a base (often a square) and triangular faces that meet at a point. This figure is a pyramid.",
			"A nonagon has 9 sides. This figure is not a nonagon.\n"
					+ "A triangular prism has 2 triangular faces and 3 rectangular faces. This figure is not a triangular prism.\n"
					+ "A circle is round. This figure is not a circle.\n\n"
					+ "A heptagon has 7 sides. This figure is a heptagon.",
			"A sphere is round, like a ball. This figure is not a sphere.\n"
					+ "A hexagon has 6 sides. This figure is not a hexagon.\n\n"
					+ "A nonagon has 9 sides. This figure is a nonagon.",
			"A sphere is round, like a ball. This figure is not a sphere.\n"
					+ "A cylinder has circular faces at both ends. This figure is not a cylinder.\n\n"
					+ "A pentagon has 5 sides. This figure is a pentagon.",
			"A trapezoid has 4 sides, with one pair of parallel sides. This figure is not a trapezoid.\n"
					+ "A nonagon has 9 sides. This figure is not a nonagon.\n\n"
					+ "A circle is round. This figure is a circle.",
			"A cylinder has circular faces at both ends. This figure is not a cylinder.\n"
					+ "A cone has a point at one end and a circular face at the other. This figure is not a cone.\n\n"
					+ "A rectangular prism has rectangular faces. This figure is not a rectangular prism.\n\n"
					+ "A triangle has 3 sides. This figure is a triangle.",
			"A triangle has 3 sides. This figure is not a triangle.\n"
					+ "A square has 4 equal sides and 4 right angles. This figure is not a square.\n\n"
					+ "A parallelogram has 4 sides, with opposite sides parallel. This figure is a parallelogram.",
			"A hexagon has 6 sides. This figure is not a hexagon.\n"
					+ "A sphere is round, like a ball. This figure is not a sphere.\n\n"
					+ "An octagon has 8 sides. This figure is an octagon.",
			"A pentagon has 5 sides. This figure is not a pentagon.\n"
					+ "A rectangular prism has rectangular faces. This figure is not a rectangular prism.\n\n"
					+ "A square has 4 equal sides and 4 right angles. This figure is a square.",
			"An octagon has 8 sides. This figure is not an octagon.\n"
					+ "A parallelogram has 4 sides, with opposite sides parallel. This figure is not a parallelogram.\n\n"
					+ "A trapezoid has 4 sides, with one pair of parallel sides. This figure is not a trapezoid.\n\n"
					+ "A quadrilateral has 4 sides. This figure is a quadrilateral.",
			"A rhombus has 4 equal sides, with opposite sides parallel. This figure is a rhombus.\n"
					+ "A decagon has 10 sides. This figure is not a decagon.\n\n"
					+ "A heptagon has 7 sides. This figure is not a heptagon.",
			"Its sides have different lengths and its angles have different measures.\n\n"
					+ "This shape is not a regular polygon.",
			"Its sides have different lengths and its angles have different measures.\n\n"
					+ "This shape is not a regular polygon.",
			"see the above figure\n\n"
					+ "A heptagon has seven sides.",
			"A polygon is a closed figure with straight sides. A closed figure starts and ends at the same point.\n\n"
					+ "This figure is not a polygon. It is open, not closed.",
			"A parallelogram has 4 sides, with opposite sides parallel. This figure is not a parallelogram.\n"
					+ "A trapezoid has 4 sides, with one pair of parallel sides. This figure is not a trapezoid.\n\n"
					+ "A nonagon has 9 sides. This figure is a nonagon.",
			"A cylinder has circular faces at both ends. This figure is not a cylinder.\n"
					+ "A nonagon has 9 sides. This figure is not a nonagon.\n\n"
					+ "A sphere is round, like a ball. This figure is a sphere.",
			"A hexagon has 6 sides. This figure is not a hexagon.\n"
					+ "A heptagon has 7 sides. This figure is not a heptagon.\n"
					+ "An octagon has 8 sides. This figure is not an octagon.\n\n"
					+ "A pyramid has a base  and triangular faces that meet at a point. This figure is a pyramid." };
	// temp level 1 info
	int countHowManyDisplayedL1 = 0;
	/**
	 * Question count for level 1. onCreate's picture loop runs up to it, the image arrays are
	 * sized from it, the scoreboard opens when countHowManyDisplayedL1 reaches it and it divides
	 * the percent, so it must stay no larger than the 20 entries the question arrays hold.
	 */
	int totalQuestionsL1 = 20;
	/**
	 * Index of the level 1 question on screen. onCreate and showNextQuestion write it; the answer
	 * handlers and giveBooShoutOut read it. After an answer tap, showNextQuestion runs only once
	 * the answer dialog closes, so the handler and the explanation both see the same index.
	 */
	int rndL1 = 0;
	/**
	 * Question picture ids for level 1, looked up by name in onCreate; getIdentifier returns 0
	 * when no drawable has the name.
	 */
	int[] images_idL1 = new int[totalQuestionsL1];
	/**
	 * Answer picture ids for level 1, meaningful only where myCorrectAnswerExpPICL1 is nonzero.
	 */
	int[] imagesAnswer_idL1 = new int[totalQuestionsL1];
	/**
	 * Value of the attempted label. It starts at 1 because onCreate shows the first question, and
	 * showNextQuestion raises it before display, so the first advance shows 2 and the twentieth
	 * question shows 20.
	 */
	int nTotalAttemptedL1 = 1;

	// level 2 questions.
	String myQuestionSetL2[] = { "What kind of triangle is this?",
			"What kind of triangle is this?", "What kind of triangle is this?",
			"What kind of triangle is this?",
			"A triangle has one side measuring 2 feet and two sides measuring 5 feet. Is this triangle isosceles?",
			"A triangle has side lengths of 10 inches, 10 inches, and 10 inches. What kind of triangle is it?",
			"What kind of triangle is this?",
			"A triangle has angle measurements of 57°, 74°, and 49°. What kind of triangle is it?",
			"Is this triangle scalene?", "Is this triangle equilateral?",
			"What kind of triangle is this?", "What kind of triangle is this?",
			"What kind of triangle is this?", "Is this triangle isosceles?",
			"What kind of triangle is this?",
			"What kind of triangle is this?",
			"A triangle has angle measurements of 32°, 90°, and 58°. What kind of triangle is it?",
			"What kind of triangle is this?",
			"What kind of triangle is this?",
			"What kind of triangle is this?" };

	/**
	 * Level 2 labels for button A. Level 2 uses the same parallel layout as level 1, with question
	 * pictures named picl2_i; labels that differ only in case, such as Yes and yes, behave alike
	 * because only myCorrectAnswerL2 decides correctness.
	 */
	String myAnswerSetAL2[] = { "scalene", "isosceles but not equilateral",
			"equilateral", "equilateral", "Yes", "scalene", "acute",
			"scalene", "no", "yes", "equilateral", "equilateral", "scalene",
			"no", "equilateral", "scalene", "right", "acute", "obtuse", "acute" };

	String myAnswerSetBL2[] = { "isosceles but not equilateral", "equilateral",
			"scalene", "scalene", "No", "equilateral", "obtuse",
			"obtuse", "yes", "no", "isosceles but not equilateral",
			"isosceles but not equilateral", "isosceles but not equilateral",
			"yes", "isosceles but not equilateral", "equilateral",
			"obtuse", "obtuse", "right", "obtuse" };

	String myAnswerSetCL2[] = { "equilateral", "scalene",
			"isosceles but not equilateral", "Not Sure", "Not Sure",
			"isosceles but not equilateral", "right", "right",
			"Not Sure", "not sure", "scalene", "not sure",
			"equilateral", "not sure", "scalene", "not sure",
			"acute", "right", "acute", "equilateral" };

	String myAnswerSetDL2[] = { "None", "None", "None",
			"isosceles but not equilateral", "None", "None", "None",
			"acute", "None", "None", "None",
			"scalene", "None", "None", "None",
			"isosceles but not equilateral", "None", "None", "None", "right" };
	/**
	 * Correct button per level 2 question, cycling 1 to 4 like level 1: index 5 expects B,
	 * labelled equilateral, and index 6 expects C, labelled right.
	 */
	int myCorrectAnswerL2[] = { 1, 2, 3, 4, 1, 2, 3, 4, 1, 2, 3, 4, 1, 2, 3, 4,
			1, 2, 3, 4 };

	/**
	 * Only index 17 is flagged in level 2, so ans2_17 is the single answer picture this level
	 * loads.
	 */
	int myCorrectAnswerExpPICL2[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 1, 0, 0 };
	/**
	 * Level 2 explanations, read at rndL2 by giveBooShoutOut.
	 */
	String myCorrectAnswerExplainedL2[] = {
			"An equilateral triangle has 3 equal sides.\nAn isosceles triangle has 2 equal sides.\n\n"
					+ "A scalene triangle has 3 different sides.\n\n"
					+ "This triangle is scalene. All 3 sides are different lengths.",
			"An equilateral triangle has 3 equal sides.\nAn isosceles triangle has 2 equal sides.\n\n"
					+ "A scalene triangle has 3 different sides.\n\n"
					+ "This triangle is equilateral. All 3 sides are the same length.",
			"An equilateral triangle has 3 equal sides.\nAn isosceles triangle has 2 equal sides.\n\n"
					+ "A scalene triangle has 3 different sides.\n\n"
					+ "This triangle is isosceles but not equilateral. 2 sides are the same length, but the third side is a different length.",
			"An equilateral triangle has 3 equal sides.\nAn isosceles triangle has 2 equal sides.\n\n"
					+ "A scalene triangle has 3 different sides.\n\n"
					+ "This triangle is isosceles but not equilateral. 2 sides are the same length, but the third side is a different length.",
			"An equilateral triangle has 3 equal sides.\n"
					+ "A scalene triangle has 3 different sides.\n\n"
					+ "This triangle is isosceles. 2 sides are the same length.",
			"An equilateral triangle has 3 equal sides.\n"
					+ "An isosceles triangle has 2 equal sides.\n"
					+ "A scalene triangle has 3 different sides.\n\n"
					+ "This triangle is equilateral. All 3 sides are the same length.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is a right triangle. The 90° angle is a right angle.",
			"In a right triangle, one angle is exactly 90°.\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is an acute triangle. All 3 angles are less than 90°.",
			"An equilateral triangle has 3 equal sides.\n"
					+ "An isosceles triangle has 2 equal sides.\n\n"
					+ "A scalene triangle has 3 different sides.\n\n"
					+ "This triangle is not scalene. 2 sides are the same length.",
			"An equilateral triangle has 3 equal sides.\nAn isosceles triangle has 2 equal sides.\n\n"
					+ "A scalene triangle has 3 different sides.\n\n"
					+ "This triangle is not equilateral. 2 sides are the same length, but the third side is a different length.",
			"An equilateral triangle has 3 equal sides.\n"
					+ "An isosceles triangle has 2 equal sides.\n\n"
					+ "A scalene triangle has 3 different sides.\n\n"
					+ "This triangle is scalene. All 3 sides are different lengths.",
			"An equilateral triangle has 3 equal sides.\n"
					+ "An isosceles triangle has 2 equal sides.\n\n"
					+ "A scalene triangle has 3 different sides.\n\n"
					+ "This triangle is scalene. All 3 sides are different lengths.",
			"An equilateral triangle has 3 equal sides.\n"
					+ "An isosceles triangle has 2 equal sides.\n\n"
					+ "A scalene triangle has 3 different sides.\n\n"
					+ "This triangle is scalene. All 3 sides are different lengths.",
			"An equilateral triangle has 3 equal sides.\n"
					+ "An isosceles triangle has 2 equal sides.\n\n"
					+ "A scalene triangle has 3 different sides.\n\n"
					+ "This triangle is isosceles. 2 sides are the same length.",
			"An equilateral triangle has 3 equal sides.\n"
					+ "An isosceles triangle has 2 equal sides.\n\n"
					+ "A scalene triangle has 3 different sides.\n\n"
					+ "This triangle is scalene. All 3 sides are different lengths.",
			"An equilateral triangle has 3 equal sides.\n"
					+ "An isosceles triangle has 2 equal sides.\n\n"
					+ "A scalene triangle has 3 different sides.\n\n"
					+ "This triangle is isosceles but not equilateral. 2 sides are the same length, but the third side is a different length.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is a right triangle. The 90° angle is a right angle.",
			"Now look at this triangle:\n\n"
					+ "The marked angle is greater than a right angle. This is an obtuse triangle.",
			"All 3 angles are less than a right angle. This is an acute triangle.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is a right triangle. The 90° angle is a right angle." };
	// temp level 2 info
	int countHowManyDisplayedL2 = 0;
	/**
	 * Level 2 keeps its own total, index, picture arrays and attempt number, mirroring the level 1
	 * fields; only the branch that matches the stored title touches them.
	 */
	int totalQuestionsL2 = 20;
	int rndL2 = 0;
	int[] images_idL2 = new int[totalQuestionsL2];
	int[] imagesAnswer_idL2 = new int[totalQuestionsL2];
	int nTotalAttemptedL2 = 1;

	// level 3 questions.
	String myQuestionSetL3[] = { "What kind of triangle is this?",
			"What kind of triangle is this?", "What kind of triangle is this?",
			"What kind of triangle is this?", "What kind of triangle is this?",
			"What kind of triangle is this?", "What kind of triangle is this?",
			"What kind of triangle is this?", "What kind of triangle is this?",
			"What kind of triangle is this?", "What kind of triangle is this?",
			"What kind of triangle is this?", "What kind of triangle is this?",
			"What kind of triangle is this?",
			"What kind of triangle is this?",
			"What kind of triangle is this?",
			"What kind of triangle is this?",
			"What kind of triangle is this?",
			"What kind of triangle is this?",
			"What kind of triangle is this?"};

	/**
	 * Level 3 labels for button A, with question pictures named picl3_i and the same index layout
	 * as the other levels.
	 */
	String myAnswerSetAL3[] = { "acute", "right", "acute", "acute", "acute",
			"acute", "obtuse", "acute", "right", "right", "acute", "acute",
			"right", "right", "right", "acute", "right", "right", "acute",
			"acute" };

	String myAnswerSetBL3[] = { "right", "obtuse", "obtuse", "right", "right",
			"right", "right", "right", "acute", "acute", "right", "right",
			"acute", "acute", "obtuse", "right", "acute", "obtuse", "obtuse",
			"right" };

	String myAnswerSetCL3[] = { "obtuse", "acute", "right", "Not Sure",
			"obtuse", "obtuse", "acute", "Not Sure", "obtuse", "obtuse",
			"obtuse", "Not Sure", "obtuse", "obtuse", "acute", "Not Sure",
			"obtuse", "acute", "right", "Not Sure" };

	String myAnswerSetDL3[] = { "None", "None", "None", "obtuse",
			"None", "None", "None", "obtuse", "None", "None",
			"None", "obtuse", "None", "None", "None",
			"obtuse", "None", "None", "None", "obtuse" };

	/**
	 * Correct button per level 3 question, cycling 1 to 4. Every D label that is not None reads
	 * obtuse, and those are exactly indices 3, 7, 11, 15 and 19, whose stored number is 4.
	 */
	int myCorrectAnswerL3[] = { 1, 2, 3, 4, 1, 2, 3, 4, 1, 2, 3, 4, 1, 2, 3, 4,
			1, 2, 3, 4 };

	/**
	 * All entries are 0, so onCreate loads no level 3 answer pictures and giveBooShoutOut hides
	 * the picture button for every level 3 question.
	 */
	int myCorrectAnswerExpPICL3[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0 };
	/**
	 * Level 3 explanations, read at rndL3; each ends with the classification of the triangle asked
	 * about.
	 */
	String myCorrectAnswerExplainedL3[] = { "In an acute triangle, all three angles are less than 90°.\n"
			+ "In a right triangle, one angle is exactly 90°.\n\n"
			+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
			+ "This triangle is an acute triangle. All 3 angles are less than 90°.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is an obtuse triangle. The 95° angle is greater than 90°.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is a right triangle. The 90° angle is a right angle.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is an obtuse triangle. The 97° angle is greater than 90°.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is an acute triangle. All 3 angles are less than 90°.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is a right triangle. The 90° angle is a right angle.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is an acute triangle. All 3 angles are less than 90°.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is an obtuse triangle. The 97° angle is greater than 90°.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is a right triangle. The 90° angle is a right angle.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is an acute triangle. All 3 angles are less than 90°.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is an obtuse triangle. The 91° angle is greater than 90°.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is an obtuse triangle. The 92° angle is greater than 90°.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is a right triangle. The 90° angle is a right angle.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is an acute triangle. All 3 angles are less than 90°.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is an acute triangle. All 3 angles are less than 90°.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is an obtuse triangle. The 101° angle is greater than 90°.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is a right triangle. The 90° angle is a right angle.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is an obtuse triangle. The 94° angle is greater than 90°.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is a right triangle. The 90° angle is a right angle.",
			"In an acute triangle, all three angles are less than 90°.\n"
					+ "In a right triangle, one angle is exactly 90°.\n\n"
					+ "In an obtuse triangle, one angle is greater than 90°.\n\n"
					+ "This triangle is an obtuse triangle. The 95° angle is greater than 90°." };
	// temp level 3 info
	int countHowManyDisplayedL3 = 0;
	/**
	 * Level 3 counterparts of the level 1 total, index, picture arrays and attempt number.
	 */
	int totalQuestionsL3 = 20;
	int rndL3 = 0;
	int[] images_idL3 = new int[totalQuestionsL3];
	int[] imagesAnswer_idL3 = new int[totalQuestionsL3];
	int nTotalAttemptedL3 = 1;

	// level 4 questions.
	String myQuestionSetL4[] = { "How many sides does a heptagon have?",
			"How many sides does a pentagon have?",
			"How many sides does a hexagon have?",
			"How many sides does an octagon have?",
			"How many sides does a triangle have?",
			"How many sides does a nonagon have?",
			"How many sides does a quadrilateral have?",
			"How many sides does a decagon have?",
			"How many more sides does a decagon have than a triangle?",
			"How many more sides does a nonagon have than a triangle?",
			"How many more sides does a decagon have than a pentagon?",
			"How many more sides does a nonagon have than a heptagon?",
			"How many more sides does a pentagon have than a quadrilateral?",
			"How many more sides does an octagon have than a pentagon?",
			"How many more sides does a nonagon have than an octagon?",
			"How many more sides does a heptagon have than a pentagon?",
			"How many more sides does a nonagon have than a hexagon?",
			"How many more sides does a hexagon have than a triangle?",
			"How many more sides does an octagon have than a triangle?",
			"How many more sides does a heptagon have than a quadrilateral?" };

	/**
	 * Level 4 labels for button A. As in the other levels a label is only displayed; for example
	 * index 8 expects A, labelled 7, which matches the decagon minus triangle count 10 – 3.
	 */
	String myAnswerSetAL4[] = { "7", "7", "8", "5",
			"3", "8", "6", "7", "7", "5", "6", "9", "1", "10", "7", "10",
			"3", "6", "6", "10" };

	String myAnswerSetBL4[] = { "5", "5", "7", "6",
			"6", "9", "5", "8", "8", "6", "4", "8", "2", "3", "3", "3", 
			"4", "3", "7", "5" };

	String myAnswerSetCL4[] = { "4", "9", "6", "7",
			"8", "7", "4", "9", "9", "7", "5", "7", "3", "7", "1", "8",
			"5", "7", "5", "2" };

	String myAnswerSetDL4[] = { "None", "None", "None",
			"8", "None", "None", "None", "10", "None", "None", "None", "2", "None",
			"None", "None", "2", "None", "None", "None", "3" };

	/**
	 * Correct button per level 4 question, cycling 1 to 4: index 12 expects A and index 14 expects
	 * C, both labelled 1 for the one-side differences.
	 */
	int myCorrectAnswerL4[] = { 1, 2, 3, 4, 1, 2, 3, 4, 1, 2, 3, 4, 1, 2, 3, 4,
			1, 2, 3, 4 };

	
	/**
	 * The first eight level 4 questions, which ask one shape's side count, are flagged, so ans4_0
	 * to ans4_7 are loaded and shown with the explanation; the subtraction questions from index 8
	 * on explain in text only.
	 */
	int myCorrectAnswerExpPICL4[] = { 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0 };
	
	
	/**
	 * Level 4 explanations. The first eight refer to an image, and they sit at the same eight
	 * indices flagged for an answer picture.
	 */
	String myCorrectAnswerExplainedL4[] = {

			"see the image\nThis is a heptagon:\n\n"
					+ "A heptagon has seven sides.",
			"see the image\nThis is a pentagon:\n\n"
					+ "A pentagon has five sides.",
			"see the image\nThis is a hexagon:\n\n"
					+ "A hexagon has six sides.",
			"see the image\nThis is a octagon:\n\n"
					+ "An octagon has eight sides.",
			"see the image\nThis is a triangle:\n\n"
					+ "A triangle has three sides.",
			"see the image\nThis is a nonagon:\n\n"
					+ "A nonagon has nine sides.",
			"see the image\nThis is a quadrilateral:\n\n"
					+ "A quadrilateral has four sides.",
			"see the image\nThis is a decagon:\n\n"
					+ "A decagon has ten sides.",
			"A decagon has 10 sides. A triangle has 3 sides.\n"
					+ "Subtract: 10 – 3 = 7\n\n"
					+ "A decagon has 7 more sides than a triangle.",
			"A nonagon has 9 sides. A triangle has 3 sides.\n"
					+ "Subtract: 9 – 3 = 6\n\n"
					+ "A nonagon has 6 more sides than a triangle.",
			"A decagon has 10 sides. A pentagon has 5 sides.\n"
					+ "Subtract: 10 – 5 = 5\n\n"
					+ "A decagon has 5 more sides than a pentagon.",
			"A nonagon has 9 sides. A heptagon has 7 sides.\n"
					+ "Subtract: 9 – 7 = 2\n\n"
					+ "A nonagon has 2 more sides than a heptagon.",
			"A pentagon has 5 sides. A quadrilateral has 4 sides.\n"
					+ "Subtract: 5 – 4 = 1\n\n"
					+ "A pentagon has 1 more side than a quadrilateral.",
			"An octagon has 8 sides. A pentagon has 5 sides.\n"
					+ "Subtract: 8 – 5 = 3\n\n"
					+ "An octagon has 3 more sides than a pentagon.",
			"A nonagon has 9 sides. An octagon has 8 sides.\n"
					+ "Subtract: 9 – 8 = 1\n\n"
					+ "A nonagon has 1 more side than an octagon.",
			"A heptagon has 7 sides. A pentagon has 5 sides.\n"
					+ "Subtract: 7 – 5 = 2\n\n"
					+ "A heptagon has 2 more sides than a pentagon.",
			"A nonagon has 9 sides. A hexagon has 6 sides.\n"
					+ "Subtract: 9 – 6 = 3\n\n"
					+ "A nonagon has 3 more sides than a hexagon.",
			"A hexagon has 6 sides. A triangle has 3 sides.\n"
					+ "Subtract: 6 – 3 = 3\n\n"
					+ "A hexagon has 3 more sides than a triangle.",
			"An octagon has 8 sides. A triangle has 3 sides.\n"
					+ "Subtract: 8 – 3 = 5\n\n"
					+ "An octagon has 5 more sides than a triangle.",
			"A heptagon has 7 sides. A quadrilateral has 4 sides.\n"
					+ "Subtract: 7 – 4 = 3\n\n"
					+ "A heptagon has 3 more sides than a quadrilateral." };

	// temp level 4 info
	int countHowManyDisplayedL4 = 0;
	/**
	 * Level 4 counterparts of the level 1 total, index, picture arrays and attempt number.
	 */
	int totalQuestionsL4 = 20;
	int rndL4 = 0;
	int[] images_idL4 = new int[totalQuestionsL4];
	int[] imagesAnswer_idL4 = new int[totalQuestionsL4];
	int nTotalAttemptedL4 = 1;

	/**
	 * Builds the quiz screen for the stored level. The window feature is requested before
	 * setContentView, as Android requires for requestWindowFeature. Then the buttons are styled,
	 * the matched level branch loads pictures, starts music and shows a first random question, and
	 * only after that are the ads created and the answer listeners attached.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// removing title and always portrait
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);
		// With a fixed portrait orientation, turning the device does not recreate the activity,
		// which would otherwise bring every field back to its initial value partway through a
		// level.
		setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Question button.
		Button lBtnQuestion = (Button) findViewById(R.id.textbuttonq);
		// The question text sits on a button styled like the answer buttons: blue text on the
		// yellow shape.
		lBtnQuestion.setTextColor(Color.BLUE);
		lBtnQuestion.setBackgroundResource(R.drawable.button_shapeyellow);

		// For buttons a, b, c and d.
		Button lBtnA = (Button) findViewById(R.id.buttona);
		lBtnA.setTextColor(Color.BLUE);
		lBtnA.setBackgroundResource(R.drawable.button_shapeyellow);

		// For buttons a, b, c and d.
		Button lBtnB = (Button) findViewById(R.id.buttonb);
		lBtnB.setTextColor(Color.BLUE);
		lBtnB.setBackgroundResource(R.drawable.button_shapeyellow);

		// For buttons a, b, c and d.
		Button lBtnC = (Button) findViewById(R.id.buttonc);
		lBtnC.setTextColor(Color.BLUE);
		lBtnC.setBackgroundResource(R.drawable.button_shapeyellow);

		// For buttons a, b, c and d.
		Button lBtnD = (Button) findViewById(R.id.buttond);
		lBtnD.setTextColor(Color.BLUE);
		lBtnD.setBackgroundResource(R.drawable.button_shapeyellow);

		// The final-answer, attempted and score buttons use the plain shape with dark grey text,
		// which sets them apart from the yellow answer buttons; of these three, only the
		// final-answer button gets a listener.
		Button lBtnFinal = (Button) findViewById(R.id.finalanswer);
		lBtnFinal.setTextColor(Color.DKGRAY);
		lBtnFinal.setBackgroundResource(R.drawable.button_shape);

		Button lBtntotalAttempt = (Button) findViewById(R.id.buttontotalattempted);
		lBtntotalAttempt.setTextColor(Color.DKGRAY);
		lBtntotalAttempt.setBackgroundResource(R.drawable.button_shape);

		// this section score
		Button lBtnSectionscore = (Button) findViewById(R.id.buttonsectionscore);
		lBtnSectionscore.setTextColor(Color.DKGRAY);
		lBtnSectionscore.setBackgroundResource(R.drawable.button_shape);
		// Shows the running score, correctAnswerCount times 10, set in the level branch below and
		// refreshed on every advance.
		Button lBtnSectionscoreValue = (Button) findViewById(R.id.Buttonsectionscorevalue);
		lBtnSectionscoreValue.setTextColor(Color.DKGRAY);
		lBtnSectionscoreValue.setBackgroundResource(R.drawable.button_shape);

		// The question picture is drawn as this button's background, set from the level's image
		// array at the drawn index.
		Button lBtnpic = (Button) findViewById(R.id.picbutton1);
		lBtnD.setBackgroundResource(R.drawable.button_shapeyellow);

		// The stored level title picks the branch. NON is the fallback when nothing is stored
		// under SelectLevel.currentLevel; it matches no title, so then no picture loads, no
		// question appears and song stays null.
		SharedPreferences sharedpreferences = getSharedPreferences(
				MyPREFERENCES, Context.MODE_PRIVATE);
		String whatsSelected = sharedpreferences.getString(SelectLevel.currentLevel, "NON");
		// String.matches applies its argument as a regular expression to the whole string. These
		// titles read as literal text in that form, so each test is a full exact comparison, and a
		// stored title with any extra text would match no branch.
		if (whatsSelected
				.matches("Identify 2 and 3-dimensional shapes")) {
			// Background music loops while the screen is in front and is released in onDestroy.
			song = MediaPlayer.create(getBaseContext(), R.raw.level4);
			song.setLooping(true);
			song.start();
			/**
			 * - Load all the question and answer images into arrays.
			 */
			for (int questionIndex = 0; questionIndex < totalQuestionsL1; questionIndex++) {
				
				// Question i shows the drawable named picl1_ followed by i, so picl1_0 to picl1_19
				// back the 20 questions.
				images_idL1[questionIndex] = this.getResources().getIdentifier(
						"drawable/picl1_" + questionIndex, null, getPackageName());
				// Only flagged questions look up an answer picture. The others get 404, which is
				// not read, because giveBooShoutOut checks the same flag before using this array.
				if (myCorrectAnswerExpPICL1[questionIndex] != 0){
				imagesAnswer_idL1[questionIndex] = this.getResources().getIdentifier(
						"drawable/ans1_" + questionIndex, null, getPackageName());
				}else{
					imagesAnswer_idL1[questionIndex] = 404;
				}
			}

			// nextInt over the marker array's length gives an index from 0 to 19. Every marker is
			// still nonzero here, so the first draw is used directly, without the retry loop that
			// showNextQuestion needs.
			rndL1 = new Random().nextInt(questionNotShownL1.length);
			// The question, its four choices and its picture all come from index rndL1 of the
			// parallel arrays.
			lBtnQuestion.setText(myQuestionSetL1[rndL1]);
			lBtnA.setText(myAnswerSetAL1[rndL1]);
			lBtnB.setText(myAnswerSetBL1[rndL1]);
			lBtnC.setText(myAnswerSetCL1[rndL1]);
			lBtnD.setText(myAnswerSetDL1[rndL1]);
			lBtnpic.setBackgroundResource(images_idL1[rndL1]);
			// The attempted label starts at 1 and the score at 0, since no answer has been counted
			// yet.
			lBtntotalAttempt.setText(String.valueOf(nTotalAttemptedL1));
			lBtnSectionscoreValue
					.setText(String.valueOf(correctAnswerCountL1 * 10));

			questionNotShownL1[rndL1] = 0; // mark this question as shown
			// The count becomes 1, so showNextQuestion draws 19 more questions and opens the
			// scoreboard on the call after the last of them.
			countHowManyDisplayedL1++;

		} else if (whatsSelected
				.matches("Classify triangles by side lengths")) {
			// Every level branch starts the same looping music resource; only the arrays differ
			// between branches.
			song = MediaPlayer.create(getBaseContext(), R.raw.level4);
			song.setLooping(true);
			song.start();

			/**
			 * - Load all the question and answer images into arrays.
			 */
			for (int questionIndex = 0; questionIndex < totalQuestionsL2; questionIndex++) {
				// Unlike level 1, unflagged level 2 entries keep the 0 they held from array
				// creation; either way, the flag check in giveBooShoutOut keeps them from being
				// used.
				images_idL2[questionIndex] = this.getResources().getIdentifier(
						"drawable/picl2_" + questionIndex, null, getPackageName());
				if (myCorrectAnswerExpPICL2[questionIndex] != 0){
					imagesAnswer_idL2[questionIndex] = this.getResources().getIdentifier(
							"drawable/ans2_" + questionIndex, null, getPackageName());
					}
			}

			
			// The first level 2 question is drawn and marked just as in level 1, using the level 2
			// arrays and counters.
			rndL2 = new Random().nextInt(questionNotShownL2.length);
			lBtnQuestion.setText(myQuestionSetL2[rndL2]);
			lBtnA.setText(myAnswerSetAL2[rndL2]);
			lBtnB.setText(myAnswerSetBL2[rndL2]);
			lBtnC.setText(myAnswerSetCL2[rndL2]);
			lBtnD.setText(myAnswerSetDL2[rndL2]);
			lBtnpic.setBackgroundResource(images_idL2[rndL2]);
			lBtntotalAttempt.setText(String.valueOf(nTotalAttemptedL2));
			lBtnSectionscoreValue
					.setText(String.valueOf(correctAnswerCountL2 * 10));

			questionNotShownL2[rndL2] = 0; // mark this question as shown
			countHowManyDisplayedL2++;
		} else if (whatsSelected
				.matches("Classify triangles by angles")) {
			song = MediaPlayer.create(getBaseContext(), R.raw.level4);
			song.setLooping(true);
			song.start();

			/**
			 * - Load all the question and answer images into arrays.
			 */
			for (int questionIndex = 0; questionIndex < totalQuestionsL3; questionIndex++) {
				// Level 3 pictures are looked up under picl3_ followed by the index; with every
				// flag 0, the answer lookup inside the loop does not run.
				images_idL3[questionIndex] = this.getResources().getIdentifier(
						"drawable/picl3_" + questionIndex, null, getPackageName());
				
				if (myCorrectAnswerExpPICL3[questionIndex] != 0){
					imagesAnswer_idL3[questionIndex] = this.getResources().getIdentifier(
							"drawable/ans3_" + questionIndex, null, getPackageName());
					}

			}

			
			rndL3 = new Random().nextInt(questionNotShownL3.length);
			lBtnQuestion.setText(myQuestionSetL3[rndL3]);
			lBtnA.setText(myAnswerSetAL3[rndL3]);
			lBtnB.setText(myAnswerSetBL3[rndL3]);
			lBtnC.setText(myAnswerSetCL3[rndL3]);
			lBtnD.setText(myAnswerSetDL3[rndL3]);
			lBtnpic.setBackgroundResource(images_idL3[rndL3]);
			lBtntotalAttempt.setText(String.valueOf(nTotalAttemptedL3));
			lBtnSectionscoreValue
					.setText(String.valueOf(correctAnswerCountL3 * 10));

			questionNotShownL3[rndL3] = 0; // mark this question as shown
			countHowManyDisplayedL3++;
		} else if (whatsSelected.matches("Number of sides in polygons")) {
			song = MediaPlayer.create(getBaseContext(), R.raw.level4);
			song.setLooping(true);
			song.start();

			/**
			 * - Load all the question and answer images into arrays.
			 */
			for (int questionIndex = 0; questionIndex < totalQuestionsL4; questionIndex++) {
				images_idL4[questionIndex] = this.getResources().getIdentifier(
						"drawable/picl4_" + questionIndex, null, getPackageName());
				// In level 4 this lookup runs only for the flagged indices 0 to 7, fetching ans4_0
				// to ans4_7.
				if (myCorrectAnswerExpPICL4[questionIndex] != 0){
					imagesAnswer_idL4[questionIndex] = this.getResources().getIdentifier(
							"drawable/ans4_" + questionIndex, null, getPackageName());
					}

			}

			
			// First level 4 draw, marked shown and counted like the other levels.
			rndL4 = new Random().nextInt(questionNotShownL4.length);
			lBtnQuestion.setText(myQuestionSetL4[rndL4]);
			lBtnA.setText(myAnswerSetAL4[rndL4]);
			lBtnB.setText(myAnswerSetBL4[rndL4]);
			lBtnC.setText(myAnswerSetCL4[rndL4]);
			lBtnD.setText(myAnswerSetDL4[rndL4]);
			lBtnpic.setBackgroundResource(images_idL4[rndL4]);
			lBtntotalAttempt.setText(String.valueOf(nTotalAttemptedL4));
			lBtnSectionscoreValue
					.setText(String.valueOf(correctAnswerCountL4 * 10));

			questionNotShownL4[rndL4] = 0; // mark this question as shown
			countHowManyDisplayedL4++;
		}

		// Create the interstitial.
		mInterstitialAd = new InterstitialAd(this);
		// The interstitial object is created once here. showInterstitialAd only requests and shows
		// ads on it, so it must exist before any answer or draw can trigger that method.
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// The banner goes in as the first child of ad_layout, ahead of any views the layout
		// already holds there.
		LinearLayout rootLayout = (LinearLayout) findViewById(R.id.ad_layout);

		AdView adView = new AdView(this);
		// SMART_BANNER leaves the banner's height to the ad SDK, sized for the screen width.
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		rootLayout.addView(adView, 0);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The banner loads once per activity and is independent of the interstitial requests made
		// later.
		adView.loadAd(adRequest);
		// Listeners are attached last, once the first question and its index are in place.
		addListenerOnButton();

	}

	/**
	 * Requests an interstitial and shows it from onAdLoaded, so the ad appears when loading
	 * completes rather than at the call, possibly over a later question or a dialog. Every call
	 * installs a new listener on the single mInterstitialAd and starts a new load. No failure
	 * callback is overridden, so when loading fails nothing appears and the quiz carries on.
	 */
	public void showInterstitialAd() {

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The isLoaded test calls show only when an ad is actually ready.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}

			// Nothing happens on close; the quiz is left in whatever state it reached while the ad
			// was up.
			@Override
			public void onAdClosed() {
			}
		});

		// Start loading the ad in the background.
		mInterstitialAd.loadAd(adRequestBuilder.build());

	}

	/**
	 * Wires the four answer buttons and the final-answer button. Each answer listener re-reads the
	 * stored level, paints the correct button with button_shape_correct and the other three with
	 * button_shape_wrong, then opens one dialog: a praise dialog that counts a point when the
	 * tapped button is the correct one, the wrong-answer dialog otherwise. The correct button is
	 * marked even after a wrong tap, so the learner sees the right choice while the dialog is up.
	 */
	public void addListenerOnButton() {

		// The buttons are final locals so the anonymous listeners below can refer to them.
		final Button lBtnA = (Button) findViewById(R.id.buttona);

		final Button lBtnB = (Button) findViewById(R.id.buttonb);

		final Button lBtnC = (Button) findViewById(R.id.buttonc);

		final Button lBtnD = (Button) findViewById(R.id.buttond);

		Button lBtnFinalAnswer = (Button) findViewById(R.id.finalanswer);

		// Button A is right when the stored number is 1 and praises through
		// giveGoodJobShoutOutWow; any other number reaches giveBooShoutOut through the test after
		// the colour chain.
		lBtnA.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The title is read again on every tap instead of being kept from onCreate, so the
				// branch follows whatever is stored when the tap happens.
				SharedPreferences sharedpreferences = getSharedPreferences(
						MyPREFERENCES, Context.MODE_PRIVATE);
				String whatsSelected = sharedpreferences.getString(SelectLevel.currentLevel, "NON");
				if (whatsSelected
						.matches("Identify 2 and 3-dimensional shapes")) {

					// Example: with rndL1 = 4 the stored number is 1, so A, labelled nonagon, gets
					// the correct shape, the other three get the wrong shape, and the Wow dialog
					// counts the point.
					if (myCorrectAnswerL1[rndL1] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutWow();
					} else if (myCorrectAnswerL1[rndL1] == 2) {
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL1[rndL1] == 3) {
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL1[rndL1] == 4) {
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
					}

					// This test is kept apart from the chain above, so every number other than 1
					// opens the wrong-answer dialog after the correct button has been marked.
					if (myCorrectAnswerL1[rndL1] != 1) {
						giveBooShoutOut();
					}

				} else if (whatsSelected
						.matches("Classify triangles by side lengths")) {

					// Level 2 taps go through the same steps, using myCorrectAnswerL2 at rndL2.
					if (myCorrectAnswerL2[rndL2] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutWow();
					} else if (myCorrectAnswerL2[rndL2] == 2) {
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL2[rndL2] == 3) {
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL2[rndL2] == 4) {
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
					}

					if (myCorrectAnswerL2[rndL2] != 1) {
						giveBooShoutOut();
					}

				} else if (whatsSelected
						.matches("Classify triangles by angles")) {

					// Example for level 3: rndL3 = 8 stores 1, so A, labelled right, is the
					// correct choice.
					if (myCorrectAnswerL3[rndL3] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutWow();
					} else if (myCorrectAnswerL3[rndL3] == 2) {
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL3[rndL3] == 3) {
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL3[rndL3] == 4) {
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
					}

					if (myCorrectAnswerL3[rndL3] != 1) {
						giveBooShoutOut();
					}

				} else if (whatsSelected.matches("Number of sides in polygons")) {

					// Example for level 4: rndL4 = 12 stores 1, so A, labelled 1, is correct for
					// the pentagon minus quadrilateral question.
					if (myCorrectAnswerL4[rndL4] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutWow();
					} else if (myCorrectAnswerL4[rndL4] == 2) {
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL4[rndL4] == 3) {
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL4[rndL4] == 4) {
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
					}

					if (myCorrectAnswerL4[rndL4] != 1) {
						giveBooShoutOut();
					}

				}
			}
		});

		// Button B is right when the stored number is 2 and praises through
		// giveGoodJobShoutOutAwesome, which counts the point exactly as the Wow version does and
		// differs only in its picture.
		lBtnB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				SharedPreferences sharedpreferences = getSharedPreferences(
						MyPREFERENCES, Context.MODE_PRIVATE);
				String whatsSelected = sharedpreferences.getString(SelectLevel.currentLevel, "NON");
				if (whatsSelected
						.matches("Identify 2 and 3-dimensional shapes")) {

					// When A is the right answer, this branch only repaints; the wrong-answer
					// dialog comes from the test below, because 1 is not 2.
					if (myCorrectAnswerL1[rndL1] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);

					} else if (myCorrectAnswerL1[rndL1] == 2) {
						// Example: rndL1 = 1 stores 2, so B, labelled cone, is correct.
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutAwesome();
					} else if (myCorrectAnswerL1[rndL1] == 3) {
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL1[rndL1] == 4) {
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
					}

					if (myCorrectAnswerL1[rndL1] != 2) {
						giveBooShoutOut();
					}

				} else if (whatsSelected
						.matches("Classify triangles by side lengths")) {

					if (myCorrectAnswerL2[rndL2] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);

					} else if (myCorrectAnswerL2[rndL2] == 2) {
						// Example for level 2: rndL2 = 5 stores 2, so B, labelled equilateral, is
						// correct for the triangle with three 10 inch sides.
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutAwesome();
					} else if (myCorrectAnswerL2[rndL2] == 3) {
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL2[rndL2] == 4) {
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
					}

					if (myCorrectAnswerL2[rndL2] != 2) {
						giveBooShoutOut();
					}

				} else if (whatsSelected
						.matches("Classify triangles by angles")) {

					if (myCorrectAnswerL3[rndL3] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);

					} else if (myCorrectAnswerL3[rndL3] == 2) {
						// Example for level 3: rndL3 = 13 stores 2, so B, labelled acute, is
						// correct.
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutAwesome();
					} else if (myCorrectAnswerL3[rndL3] == 3) {
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL3[rndL3] == 4) {
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
					}

					if (myCorrectAnswerL3[rndL3] != 2) {
						giveBooShoutOut();
					}

				} else if (whatsSelected.matches("Number of sides in polygons")) {

					if (myCorrectAnswerL4[rndL4] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);

					} else if (myCorrectAnswerL4[rndL4] == 2) {
						// Example for level 4: rndL4 = 9 stores 2, so B, labelled 6, is correct
						// for nonagon minus triangle, 9 – 3.
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutAwesome();
					} else if (myCorrectAnswerL4[rndL4] == 3) {
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL4[rndL4] == 4) {
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
					}

					if (myCorrectAnswerL4[rndL4] != 2) {
						giveBooShoutOut();
					}

				}
			}
		});

		// Button C is right when the stored number is 3 and, like B, praises through
		// giveGoodJobShoutOutAwesome.
		lBtnC.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				SharedPreferences sharedpreferences = getSharedPreferences(
						MyPREFERENCES, Context.MODE_PRIVATE);
				String whatsSelected = sharedpreferences.getString(SelectLevel.currentLevel, "NON");
				if (whatsSelected
						.matches("Identify 2 and 3-dimensional shapes")) {

					if (myCorrectAnswerL1[rndL1] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL1[rndL1] == 2) {
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL1[rndL1] == 3) {
						// Example: rndL1 = 2 stores 3, so C, labelled pyramid, is correct and
						// counts a point.
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutAwesome();
					} else if (myCorrectAnswerL1[rndL1] == 4) {
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
					}

					if (myCorrectAnswerL1[rndL1] != 3) {
						giveBooShoutOut();
					}

				} else if (whatsSelected
						.matches("Classify triangles by side lengths")) {

					if (myCorrectAnswerL2[rndL2] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL2[rndL2] == 2) {
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL2[rndL2] == 3) {
						// Example for level 2: rndL2 = 2 stores 3, so C, labelled isosceles but
						// not equilateral, is correct.
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutAwesome();
					} else if (myCorrectAnswerL2[rndL2] == 4) {
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
					}

					if (myCorrectAnswerL2[rndL2] != 3) {
						giveBooShoutOut();
					}

				} else if (whatsSelected
						.matches("Classify triangles by angles")) {

					if (myCorrectAnswerL3[rndL3] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL3[rndL3] == 2) {
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL3[rndL3] == 3) {
						// Example for level 3: rndL3 = 2 stores 3, so C, labelled right, is
						// correct.
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutAwesome();
					} else if (myCorrectAnswerL3[rndL3] == 4) {
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
					}

					if (myCorrectAnswerL3[rndL3] != 3) {
						giveBooShoutOut();
					}

				} else if (whatsSelected.matches("Number of sides in polygons")) {

					if (myCorrectAnswerL4[rndL4] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL4[rndL4] == 2) {
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL4[rndL4] == 3) {
						// Example for level 4: rndL4 = 14 stores 3, so C, labelled 1, is correct
						// for nonagon minus octagon.
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutAwesome();
					} else if (myCorrectAnswerL4[rndL4] == 4) {
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
					}

					if (myCorrectAnswerL4[rndL4] != 3) {
						giveBooShoutOut();
					}

				}
			}
		});

		// Button D is right when the stored number is 4 and, like A, praises through
		// giveGoodJobShoutOutWow; D labels that read None are scored like any other choice.
		lBtnD.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				SharedPreferences sharedpreferences = getSharedPreferences(
						MyPREFERENCES, Context.MODE_PRIVATE);
				String whatsSelected = sharedpreferences.getString(SelectLevel.currentLevel, "NON");
				if (whatsSelected
						.matches("Identify 2 and 3-dimensional shapes")) {

					if (myCorrectAnswerL1[rndL1] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL1[rndL1] == 2) {
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL1[rndL1] == 3) {
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL1[rndL1] == 4) {
						// Example: rndL1 = 7 stores 4, so D, labelled triangle, is correct.
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutWow();
					}

					if (myCorrectAnswerL1[rndL1] != 4) {
						giveBooShoutOut();
					}

				} else if (whatsSelected
						.matches("Classify triangles by side lengths")) {

					if (myCorrectAnswerL2[rndL2] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL2[rndL2] == 2) {
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL2[rndL2] == 3) {
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL2[rndL2] == 4) {
						// Example for level 2: rndL2 = 3 stores 4, so D, labelled isosceles but
						// not equilateral, is correct.
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutWow();
					}

					if (myCorrectAnswerL2[rndL2] != 4) {
						giveBooShoutOut();
					}

				} else if (whatsSelected
						.matches("Classify triangles by angles")) {

					if (myCorrectAnswerL3[rndL3] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL3[rndL3] == 2) {
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL3[rndL3] == 3) {
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL3[rndL3] == 4) {
						// Example for level 3: rndL3 = 19 stores 4, so D, labelled obtuse, is
						// correct.
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutWow();
					}

					if (myCorrectAnswerL3[rndL3] != 4) {
						giveBooShoutOut();
					}

				} else if (whatsSelected.matches("Number of sides in polygons")) {
					if (myCorrectAnswerL4[rndL4] == 1) {
						lBtnA.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL4[rndL4] == 2) {
						lBtnB.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL4[rndL4] == 3) {
						lBtnC.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnD.setBackgroundResource(R.drawable.button_shape_wrong);
					} else if (myCorrectAnswerL4[rndL4] == 4) {
						// Example for level 4: rndL4 = 3 stores 4, so D, labelled 8, is correct
						// for the octagon question.
						lBtnD.setBackgroundResource(R.drawable.button_shape_correct);
						lBtnA.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnB.setBackgroundResource(R.drawable.button_shape_wrong);
						lBtnC.setBackgroundResource(R.drawable.button_shape_wrong);
						giveGoodJobShoutOutWow();
					}

					if (myCorrectAnswerL4[rndL4] != 4) {
						giveBooShoutOut();
					}

				}

			}

		});

		// The final-answer button advances with no check and no dialog, so the current question is
		// left behind without a point, and showNextQuestion resets the button colours as usual.
		lBtnFinalAnswer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showNextQuestion();
			}
		});

	}

	/**
	 * Advances the selected level by one step. It resets the four answer buttons to yellow, raises
	 * the attempt number and refreshes the score label. If all twenty questions have been shown it
	 * opens the scoreboard; otherwise it draws an unshown index at random and displays it. The
	 * praise and wrong-answer dialogs, the praise timer and the final-answer button all end here,
	 * so after onCreate this is the only method that changes rndL1 to rndL4.
	 */
	public void showNextQuestion() {
		final Button lBtnQuestion = (Button) findViewById(R.id.textbuttonq);

		final Button lBtnA = (Button) findViewById(R.id.buttona);

		final Button lBtnB = (Button) findViewById(R.id.buttonb);

		final Button lBtnC = (Button) findViewById(R.id.buttonc);

		final Button lBtnD = (Button) findViewById(R.id.buttond);

		final Button lBtnpic = (Button) findViewById(R.id.picbutton1);

		final Button lBtntotalAttempt = (Button) findViewById(R.id.buttontotalattempted);

		final Button lBtnSectionscoreValue = (Button) findViewById(R.id.Buttonsectionscorevalue);

		final Button finalValue = (Button) findViewById(R.id.finalanswer);

		// set button background to yellow
		lBtnA.setBackgroundResource(R.drawable.button_shapeyellow);
		// Back to yellow: this clears the correct and wrong shapes painted by the last answer
		// before the next question shows.
		lBtnB.setBackgroundResource(R.drawable.button_shapeyellow);
		lBtnC.setBackgroundResource(R.drawable.button_shapeyellow);
		lBtnD.setBackgroundResource(R.drawable.button_shapeyellow);

		SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);
		// Same key and fallback as in onCreate; with a title that matches no level, nothing below
		// runs.
		String whatsSelected = sharedpreferences.getString(SelectLevel.currentLevel, "NON");
		// In each branch the attempt label uses a pre-increment: the field goes up by one and the
		// label shows the number of the question being drawn.
		if (whatsSelected
				.matches("Identify 2 and 3-dimensional shapes")) {
			// "Level 1 currently selected"
			lBtntotalAttempt.setText(String
					.valueOf((++nTotalAttemptedL1)));

			// Score label at 10 per counted answer, so 12 correct reads 120.
			lBtnSectionscoreValue.setText(String
					.valueOf((correctAnswerCountL1) * 10));

			// The count reaches 20 only once the twentieth question has been drawn, so the
			// scoreboard opens on the call after that question is answered or skipped, and the
			// draw loop below then does not run because its condition is false.
			if (countHowManyDisplayedL1 == totalQuestionsL1) {
				// A full-screen translucent dialog over the quiz. Touching outside it or pressing
				// back closes it and the quiz, so a finished level takes no more answers.
				final Dialog finalScoreBoard = new Dialog(this,
						android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
				// The score layout supplies the level name, score, total, three stars and the
				// share, call, about and replay buttons looked up below.
				finalScoreBoard.setContentView(R.layout.score);
				finalScoreBoard.setCanceledOnTouchOutside(true);
				finalScoreBoard.setCancelable(true);
				finalScoreBoard.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						// Finishing ends the quiz screen. The score and stars have already been
						// committed further down in this same call, before any cancel can happen.
						MainActivity.this.finish();
					}
				});

				// Buttons are found on the dialog's view tree, because the score layout was
				// inflated into the dialog and not into the activity.
				Button lshowShare = (Button) finalScoreBoard
						.findViewById(R.id.buttonshare);

				lshowShare.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						// ACTION_SEND with type text/plain and a chooser lets the user pick any
						// app that accepts shared text.
						Intent sharingIntent = new Intent(
								Intent.ACTION_SEND);
						sharingIntent.putExtra(
								android.content.Intent.EXTRA_TEXT,
								shareDetails);
						sharingIntent.setType("text/plain");
						startActivity(Intent.createChooser(sharingIntent,
								shareTitle));

						// The interstitial is requested right after the chooser starts and shows
						// whenever loading completes.
						showInterstitialAd();

					}
				});

				Button lshowCallUs = (Button) finalScoreBoard
						.findViewById(R.id.buttoncallus);

				lshowCallUs.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						// ACTION_DIAL opens the dialler with the number filled in and leaves
						// placing the call to the user, so no calling permission is needed.
						Intent itel = new Intent(Intent.ACTION_DIAL,
								Uri.parse("tel:+15555550100"));
						startActivity(itel);
					}
				});

				Button lshowAbout = (Button) finalScoreBoard
						.findViewById(R.id.buttoninfo);

				lshowAbout.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						// Opens the Aboutus screen on top of this one, with the scoreboard still
						// in place beneath it, then requests an interstitial.
						Intent intent = new Intent(getBaseContext(),
								Aboutus.class);
						startActivity(intent);
						showInterstitialAd();

					}
				});

				// Show replay button and rotate.
				Button replay = (Button) finalScoreBoard
						.findViewById(R.id.replay);

				Animation a1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.rotate);
				replay.setAnimation(a1);

				// Replay clears this level's correct count, finishes this activity and opens
				// SelectLevel, so the next attempt runs in a new MainActivity whose fields all
				// start from their initial values.
				replay.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						correctAnswerCountL1 = 0;
						MainActivity.this.finish();
						Intent intent = new Intent(getBaseContext(),
								SelectLevel.class);
						startActivity(intent);
					}
				});
				// show comes before the labels and stars are filled in; those views already exist
				// because setContentView inflated the layout into the dialog.
				finalScoreBoard.show();

				// Find all the scored value.
				Button lScoredPercent = (Button) finalScoreBoard
						.findViewById(R.id.ButtonLevelAttempted);
				Button lLevelName = (Button) finalScoreBoard
						.findViewById(R.id.ButtonLevelName);

				// come from left to right.
				Animation a2 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.come_left);
				lLevelName.setAnimation(a2);

				Button lTotalScore = (Button) finalScoreBoard
						.findViewById(R.id.buttonyouscored);
				Button lScored = (Button) finalScoreBoard
						.findViewById(R.id.buttonscored);
				Button lOutof = (Button) finalScoreBoard
						.findViewById(R.id.buttonoutof);
				Button lTotal = (Button) finalScoreBoard
						.findViewById(R.id.buttontotal);

				lScoredPercent.setTextColor(Color.BLUE);
				lScoredPercent
						.setTypeface(Typeface.createFromAsset(getAssets(),
								"agentorange.ttf"));
				lScoredPercent.setBackgroundResource(R.drawable.button_shape);

				lLevelName.setTextColor(Color.BLUE);
				lLevelName.setTypeface(Typeface.createFromAsset(getAssets(),
						"agentorange.ttf"));
				lLevelName.setBackgroundResource(R.drawable.button_shape);

				// The level name label repeats the stored title that chose this branch.
				lLevelName.setText(sharedpreferences
						.getString(SelectLevel.currentLevel, "NON"));

				lTotalScore.setTextColor(Color.BLUE);
				lTotalScore.setTypeface(Typeface.createFromAsset(getAssets(),
						"chunkfive.otf"));
				lTotalScore.setBackgroundResource(R.drawable.button_shape);

				lScored.setTextColor(Color.BLUE);
				lScored.setTypeface(Typeface.createFromAsset(getAssets(),
						"TacoTruck.ttf"));
				lScored.setBackgroundResource(R.drawable.button_shapeyellow);
				// Points earned at 10 per correct answer, so 13 correct reads 130.
				lScored.setText(String.valueOf((correctAnswerCountL1) * 10));

				Animation a3 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.blink);
				lScored.setAnimation(a3);

				lOutof.setTextColor(Color.BLUE);
				lOutof.setTypeface(Typeface.createFromAsset(getAssets(),
						"chunkfive.otf"));
				lOutof.setBackgroundResource(R.drawable.button_shape);

				lTotal.setTextColor(Color.BLUE);
				lTotal.setTypeface(Typeface.createFromAsset(getAssets(),
						"TacoTruck.ttf"));
				lTotal.setBackgroundResource(R.drawable.button_shapeyellow);
				// Points possible: 20 questions times 10 is 200.
				lTotal.setText(String.valueOf(totalQuestionsL1 * 10));
				lTotal.setAnimation(a3);

				Button lStar1 = (Button) finalScoreBoard
						.findViewById(R.id.buttonstar1);
				Button lStar2 = (Button) finalScoreBoard
						.findViewById(R.id.buttonstar2);
				Button lStar3 = (Button) finalScoreBoard
						.findViewById(R.id.buttonstar3);

				// Integer percent. With 20 questions each correct answer adds exactly 5, so 13
				// correct gives 1300 / 20 = 65, and the division leaves no remainder.
				int countCorrectPercent = ((correctAnswerCountL1) * 100)
						/ (totalQuestionsL1); // percent correct
				Log.d("val", "correctAnswerCountL1=" + correctAnswerCountL1);
				Log.d("val", "totalQuestionsL1=" + totalQuestionsL1);
				Log.d("val", "countCorrectPercent=" + countCorrectPercent);

				Animation a4 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.fade_in);
				Animation a5 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.bounce);
				Animation a6 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.rotate);

				// The tests run in order. Above 90 means 19 or 20 correct (95 or 100), three
				// stars. Then below 10 means 0 or 1 correct (0 or 5), no stars. Then below 35
				// means 2 to 6 correct (10 to 30), one star. Everything else, 7 to 18 correct (35
				// to 90), gets two stars.
				if (countCorrectPercent > 90) {
					lStar1.startAnimation(a5);
					lStar2.startAnimation(a5);
					lStar3.startAnimation(a5);

					lStar1.startAnimation(a6);
					lStar2.startAnimation(a6);
					lStar3.startAnimation(a6);

					// The star string and the percent go into one editor and are saved together by
					// commit, which writes synchronously before returning.
					Editor editor = sharedpreferences.edit();
					editor.putString(starL1Memory, "3STAR"); // value to store
					editor.putString(scoreL1Memory,
							String.valueOf(countCorrectPercent)); // value to store
					editor.commit();

				} else if (countCorrectPercent < 10) {
					// No stars: all three are hidden.
					lStar1.setVisibility(View.INVISIBLE);
					lStar2.setVisibility(View.INVISIBLE);
					lStar3.setVisibility(View.INVISIBLE);
					Editor editor = sharedpreferences.edit();
					editor.putString(starL1Memory, "0STAR"); // value to store
					editor.putString(scoreL1Memory,
							String.valueOf(countCorrectPercent)); // value to store
					editor.commit();

				} else if (countCorrectPercent < 35) {
					lStar2.startAnimation(a4);

					lStar2.startAnimation(a6);

					// One star: only the middle star stays visible.
					lStar1.setVisibility(View.INVISIBLE);
					lStar3.setVisibility(View.INVISIBLE);
					Editor editor = sharedpreferences.edit();
					editor.putString(starL1Memory, "1STAR"); // value to store
					editor.putString(scoreL1Memory,
							String.valueOf(countCorrectPercent)); // value to store
					editor.commit();

				} else {
					lStar1.startAnimation(a3);
					lStar3.startAnimation(a3);
					lStar1.startAnimation(a6);
					lStar3.startAnimation(a6);

					// Two stars: the outer stars stay and the middle one is hidden, the opposite
					// of the one-star case.
					lStar2.setVisibility(View.INVISIBLE);
					Editor editor = sharedpreferences.edit();
					editor.putString(starL1Memory, "2STAR"); // value to store
					editor.putString(scoreL1Memory,
							String.valueOf(countCorrectPercent)); // value to store
					editor.commit();

				}
				// The closing sound releases and replaces any earlier soundEffect player.
				if (soundEffect != null) {
					soundEffect.release();
				}
				soundEffect = MediaPlayer.create(getBaseContext(),
						R.raw.soundeffect1);
				soundEffect.start();
			}

			// Retry draw: pick any index from 0 to 19 and accept it only if its marker is still
			// nonzero. The count equals the number of zeroed markers, so a count below 20
			// guarantees an unshown index and the loop ends; with one question left, each draw has
			// a 1 in 20 chance of hitting it. When the scoreboard opened above, the count is 20,
			// the loop does not run and the last question stays behind the dialog.
			while ((countHowManyDisplayedL1 < totalQuestionsL1)) {
				// Interstitial ad at certain question counts.
				if (countHowManyDisplayedL1 == 5
						|| countHowManyDisplayedL1 == 13
						|| countHowManyDisplayedL1 == 15
						|| countHowManyDisplayedL1 == 19
						|| countHowManyDisplayedL1 == 17) {

					// The test uses the count before this draw, so level 1 requests an
					// interstitial while drawing the question that follows the 5th, 13th, 15th,
					// 17th and 19th shown ones.
					showInterstitialAd();
				}

				rndL1 = new Random().nextInt(questionNotShownL1.length);
				// Every attempt is logged with its index and marker, including rejected draws of
				// questions already shown.
				Log.d("Check", "inside rndL1 num is = " + rndL1
						+ " and the value is " + questionNotShownL1[rndL1]);

				if (questionNotShownL1[rndL1] != 0) {
					lBtnQuestion.setText(myQuestionSetL1[rndL1]);
					lBtnA.setText(myAnswerSetAL1[rndL1]);
					lBtnB.setText(myAnswerSetBL1[rndL1]);
					lBtnC.setText(myAnswerSetCL1[rndL1]);
					lBtnD.setText(myAnswerSetDL1[rndL1]);
					lBtnpic.setBackgroundResource(images_idL1[rndL1]);

					questionNotShownL1[rndL1] = 0; // mark this question as shown
					// Counting only accepted draws keeps the count equal to the number of zeroed
					// markers, which the loop condition and the scoreboard test rely on.
					countHowManyDisplayedL1++;
					break; // need to get out of the while loop.

				}

			}

		} else if (whatsSelected
				.matches("Classify triangles by side lengths")) {

			// Pre-increment: the label shows the number of the question being drawn.
			lBtntotalAttempt.setText(String
					.valueOf((++nTotalAttemptedL2)));
			// Level 2 advance: the same steps as level 1 with the L2 fields and the SCORE2 and
			// STAR2 keys.
			lBtnSectionscoreValue.setText(String
					.valueOf((correctAnswerCountL2) * 10));

			// Scoreboard for level 2, built like the level 1 one.
			if (countHowManyDisplayedL2 == totalQuestionsL2) {
				final Dialog finalScoreBoard = new Dialog(this,
						android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
				finalScoreBoard.setContentView(R.layout.score);
				finalScoreBoard.setCanceledOnTouchOutside(true);
				finalScoreBoard.setCancelable(true);
				finalScoreBoard.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						MainActivity.this.finish();
					}
				});

				Button lshowShare = (Button) finalScoreBoard
						.findViewById(R.id.buttonshare);

				// In this level the share and about handlers start their activities without
				// requesting an interstitial.
				lshowShare.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						Intent sharingIntent = new Intent(
								Intent.ACTION_SEND);
						sharingIntent.putExtra(
								android.content.Intent.EXTRA_TEXT,
								shareDetails);
						sharingIntent.setType("text/plain");
						startActivity(Intent.createChooser(sharingIntent,
								shareTitle));

					}
				});

				Button lshowCallUs = (Button) finalScoreBoard
						.findViewById(R.id.buttoncallus);

				lshowCallUs.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						Intent itel = new Intent(Intent.ACTION_DIAL,
								Uri.parse("tel:+15555550100"));
						startActivity(itel);
					}
				});

				Button lshowAbout = (Button) finalScoreBoard
						.findViewById(R.id.buttoninfo);

				lshowAbout.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						Intent intent = new Intent(getBaseContext(),
								Aboutus.class);
						startActivity(intent);

					}
				});

				// Show replay button and rotate.
				Button replay = (Button) finalScoreBoard
						.findViewById(R.id.replay);

				Animation a1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.rotate);
				replay.setAnimation(a1);

				replay.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						correctAnswerCountL2 = 0;
						MainActivity.this.finish();
						Intent intent = new Intent(getBaseContext(),
								SelectLevel.class);
						startActivity(intent);
					}
				});
				finalScoreBoard.show();

				// Find all the scored value.
				Button lScoredPercent = (Button) finalScoreBoard
						.findViewById(R.id.ButtonLevelAttempted);
				Button lLevelName = (Button) finalScoreBoard
						.findViewById(R.id.ButtonLevelName);

				// come from left to right.
				Animation a2 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.come_left);
				lLevelName.setAnimation(a2);

				Button lTotalScore = (Button) finalScoreBoard
						.findViewById(R.id.buttonyouscored);
				Button lScored = (Button) finalScoreBoard
						.findViewById(R.id.buttonscored);
				Button lOutof = (Button) finalScoreBoard
						.findViewById(R.id.buttonoutof);
				Button lTotal = (Button) finalScoreBoard
						.findViewById(R.id.buttontotal);

				lScoredPercent.setTextColor(Color.BLUE);
				lScoredPercent
						.setTypeface(Typeface.createFromAsset(getAssets(),
								"agentorange.ttf"));
				lScoredPercent.setBackgroundResource(R.drawable.button_shape);

				lLevelName.setTextColor(Color.BLUE);
				lLevelName.setTypeface(Typeface.createFromAsset(getAssets(),
						"agentorange.ttf"));
				lLevelName.setBackgroundResource(R.drawable.button_shape);

				lLevelName.setText(sharedpreferences
						.getString(SelectLevel.currentLevel, "NON"));

				lTotalScore.setTextColor(Color.BLUE);
				lTotalScore.setTypeface(Typeface.createFromAsset(getAssets(),
						"chunkfive.otf"));
				lTotalScore.setBackgroundResource(R.drawable.button_shape);

				lScored.setTextColor(Color.BLUE);
				lScored.setTypeface(Typeface.createFromAsset(getAssets(),
						"TacoTruck.ttf"));
				lScored.setBackgroundResource(R.drawable.button_shapeyellow);
				lScored.setText(String.valueOf((correctAnswerCountL2 * 10)));
				Animation a3 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.blink);
				lScored.setAnimation(a3);

				lOutof.setTextColor(Color.BLUE);
				lOutof.setTypeface(Typeface.createFromAsset(getAssets(),
						"chunkfive.otf"));
				lOutof.setBackgroundResource(R.drawable.button_shape);

				lTotal.setTextColor(Color.BLUE);
				lTotal.setTypeface(Typeface.createFromAsset(getAssets(),
						"TacoTruck.ttf"));
				lTotal.setBackgroundResource(R.drawable.button_shapeyellow);
				lTotal.setText(String.valueOf((totalQuestionsL2 * 10)));

				Button lStar1 = (Button) finalScoreBoard
						.findViewById(R.id.buttonstar1);
				Button lStar2 = (Button) finalScoreBoard
						.findViewById(R.id.buttonstar2);
				Button lStar3 = (Button) finalScoreBoard
						.findViewById(R.id.buttonstar3);

				// Same percent rule: 20 correct gives 2000 / 20 = 100, saved as the string 100
				// under SCORE2.
				int countCorrectPercentL2 = (correctAnswerCountL2 * 100)
						/ totalQuestionsL2; // percent correct
				Log.d("val", "correctAnswerCountL2=" + correctAnswerCountL2);
				Log.d("val", "totalQuestionsL2=" + totalQuestionsL2);
				Log.d("val", "countCorrectPercent=" + countCorrectPercentL2);

				Animation a4 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.fade_in);
				Animation a5 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.bounce);
				Animation a6 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.rotate);

				// Three stars need 19 or more correct answers here too.
				if (countCorrectPercentL2 > 90) {
					lStar1.startAnimation(a5);
					lStar2.startAnimation(a5);
					lStar3.startAnimation(a5);

					lStar1.startAnimation(a6);
					lStar2.startAnimation(a6);
					lStar3.startAnimation(a6);

					Editor editor = sharedpreferences.edit();
					editor.putString(starL2Memory, "3STAR"); // value to store
					editor.putString(scoreL2Memory,
							String.valueOf(countCorrectPercentL2)); // value to store
					editor.commit();

				} else if (countCorrectPercentL2 < 10) {
					lStar1.setVisibility(View.INVISIBLE);
					lStar2.setVisibility(View.INVISIBLE);
					lStar3.setVisibility(View.INVISIBLE);
					Editor editor = sharedpreferences.edit();
					editor.putString(starL2Memory, "0STAR"); // value to store
					editor.putString(scoreL2Memory,
							String.valueOf(countCorrectPercentL2)); // value to store
					editor.commit();

				} else if (countCorrectPercentL2 < 35) {
					// With 2 to 6 correct, only the middle star fades in, and the outer two are
					// hidden.
					lStar2.startAnimation(a4);

					lStar1.setVisibility(View.INVISIBLE);
					lStar3.setVisibility(View.INVISIBLE);
					Editor editor = sharedpreferences.edit();
					editor.putString(starL2Memory, "1STAR"); // value to store
					editor.putString(scoreL2Memory,
							String.valueOf(countCorrectPercentL2)); // value to store
					editor.commit();

				} else {
					lStar1.startAnimation(a3);
					lStar3.startAnimation(a3);

					lStar2.setVisibility(View.INVISIBLE);
					Editor editor = sharedpreferences.edit();
					editor.putString(starL2Memory, "2STAR"); // value to store
					editor.putString(scoreL2Memory,
							String.valueOf(countCorrectPercentL2)); // value to store
					editor.commit();

				}
				if (soundEffect != null) {
					soundEffect.release();
				}
				soundEffect = MediaPlayer.create(getBaseContext(),
						R.raw.soundeffect1);
				soundEffect.start();
			}

			// Level 2 requests interstitials at counts 5, 9, 11, 13, 15 and 17; the retry draw
			// works as in level 1.
			while ((countHowManyDisplayedL2 < totalQuestionsL2)) {
				// Interstitial ad at certain question counts.
				if (countHowManyDisplayedL2 == 5
						|| countHowManyDisplayedL2 == 9
						|| countHowManyDisplayedL2 == 11
						|| countHowManyDisplayedL2 == 13
						|| countHowManyDisplayedL2 == 15
						|| countHowManyDisplayedL2 == 17) {
					showInterstitialAd();
				}

				rndL2 = new Random().nextInt(questionNotShownL2.length);
				Log.d("Check", "inside rndL2 num is = " + rndL2
						+ " and the value is " + questionNotShownL2[rndL2]);

				if (questionNotShownL2[rndL2] != 0) {
					lBtnQuestion.setText(myQuestionSetL2[rndL2]);
					lBtnA.setText(myAnswerSetAL2[rndL2]);
					lBtnB.setText(myAnswerSetBL2[rndL2]);
					lBtnC.setText(myAnswerSetCL2[rndL2]);
					lBtnD.setText(myAnswerSetDL2[rndL2]);
					lBtnpic.setBackgroundResource(images_idL2[rndL2]);

					questionNotShownL2[rndL2] = 0; // mark this question as shown
					countHowManyDisplayedL2++;
					break; // need to get out of the while loop.

				}

			}

		} else if (whatsSelected
				.matches("Classify triangles by angles")) {

			// Pre-increment: the label shows the number of the level 3 question being drawn.
			lBtntotalAttempt.setText(String
					.valueOf((++nTotalAttemptedL3)));
			// Level 3 advance with the L3 fields and the SCORE3 and STAR3 keys.
			lBtnSectionscoreValue.setText(String
					.valueOf((correctAnswerCountL3) * 10));

			// Scoreboard for level 3, built like the level 1 one.
			if (countHowManyDisplayedL3 == totalQuestionsL3) {
				final Dialog finalScoreBoard = new Dialog(this,
						android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
				finalScoreBoard.setContentView(R.layout.score);
				finalScoreBoard.setCanceledOnTouchOutside(true);
				finalScoreBoard.setCancelable(true);
				finalScoreBoard.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						MainActivity.this.finish();
					}
				});

				Button lshowShare = (Button) finalScoreBoard
						.findViewById(R.id.buttonshare);

				lshowShare.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						Intent sharingIntent = new Intent(
								Intent.ACTION_SEND);
						sharingIntent.putExtra(
								android.content.Intent.EXTRA_TEXT,
								shareDetails);
						sharingIntent.setType("text/plain");
						startActivity(Intent.createChooser(sharingIntent,
								shareTitle));

						showInterstitialAd();

					}
				});

				Button lshowCallUs = (Button) finalScoreBoard
						.findViewById(R.id.buttoncallus);

				lshowCallUs.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						Intent itel = new Intent(Intent.ACTION_DIAL,
								Uri.parse("tel:+15555550100"));
						startActivity(itel);
					}
				});

				Button lshowAbout = (Button) finalScoreBoard
						.findViewById(R.id.buttoninfo);

				lshowAbout.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						Intent intent = new Intent(getBaseContext(),
								Aboutus.class);
						startActivity(intent);
						showInterstitialAd();

					}
				});

				// Show replay button and rotate.
				Button replay = (Button) finalScoreBoard
						.findViewById(R.id.replay);

				Animation a1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.rotate);
				replay.setAnimation(a1);

				replay.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						correctAnswerCountL3 = 0;
						MainActivity.this.finish();
						Intent intent = new Intent(getBaseContext(),
								SelectLevel.class);
						startActivity(intent);
					}
				});
				finalScoreBoard.show();

				// Find all the scored value.
				Button lScoredPercent = (Button) finalScoreBoard
						.findViewById(R.id.ButtonLevelAttempted);
				Button lLevelName = (Button) finalScoreBoard
						.findViewById(R.id.ButtonLevelName);

				// come from left to right.
				Animation a2 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.come_left);
				lLevelName.setAnimation(a2);

				Button lTotalScore = (Button) finalScoreBoard
						.findViewById(R.id.buttonyouscored);
				Button lScored = (Button) finalScoreBoard
						.findViewById(R.id.buttonscored);
				Button lOutof = (Button) finalScoreBoard
						.findViewById(R.id.buttonoutof);
				Button lTotal = (Button) finalScoreBoard
						.findViewById(R.id.buttontotal);

				lScoredPercent.setTextColor(Color.BLUE);
				lScoredPercent
						.setTypeface(Typeface.createFromAsset(getAssets(),
								"agentorange.ttf"));
				lScoredPercent.setBackgroundResource(R.drawable.button_shape);

				lLevelName.setTextColor(Color.BLUE);
				lLevelName.setTypeface(Typeface.createFromAsset(getAssets(),
						"agentorange.ttf"));
				lLevelName.setBackgroundResource(R.drawable.button_shape);

				lLevelName.setText(sharedpreferences
						.getString(SelectLevel.currentLevel, "NON"));

				lTotalScore.setTextColor(Color.BLUE);
				lTotalScore.setTypeface(Typeface.createFromAsset(getAssets(),
						"chunkfive.otf"));
				lTotalScore.setBackgroundResource(R.drawable.button_shape);

				lScored.setTextColor(Color.BLUE);
				lScored.setTypeface(Typeface.createFromAsset(getAssets(),
						"TacoTruck.ttf"));
				lScored.setBackgroundResource(R.drawable.button_shapeyellow);
				lScored.setText(String.valueOf((correctAnswerCountL3 * 10)));

				Animation a3 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.blink);
				lScored.setAnimation(a3);

				lOutof.setTextColor(Color.BLUE);
				lOutof.setTypeface(Typeface.createFromAsset(getAssets(),
						"chunkfive.otf"));
				lOutof.setBackgroundResource(R.drawable.button_shape);

				lTotal.setTextColor(Color.BLUE);
				lTotal.setTypeface(Typeface.createFromAsset(getAssets(),
						"TacoTruck.ttf"));
				lTotal.setBackgroundResource(R.drawable.button_shapeyellow);
				lTotal.setText(String.valueOf((totalQuestionsL3 * 10)));

				Button lStar1 = (Button) finalScoreBoard
						.findViewById(R.id.buttonstar1);
				Button lStar2 = (Button) finalScoreBoard
						.findViewById(R.id.buttonstar2);
				Button lStar3 = (Button) finalScoreBoard
						.findViewById(R.id.buttonstar3);

				// Example: 18 correct gives 1800 / 20 = 90, which is not above 90, so level 3
				// saves 2STAR and 90 rather than three stars.
				int countCorrectPercentL3 = (correctAnswerCountL3 * 100)
						/ (totalQuestionsL3); // percent correct
				Log.d("val", "correctAnswerCountL3=" + correctAnswerCountL3);
				Log.d("val", "totalQuestionsL3=" + totalQuestionsL3);
				Log.d("val", "countCorrectPercent=" + countCorrectPercentL3);

				Animation a4 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.fade_in);
				Animation a5 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.bounce);
				Animation a6 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.rotate);

				if (countCorrectPercentL3 > 90) {
					lStar1.startAnimation(a5);
					lStar2.startAnimation(a5);
					lStar3.startAnimation(a5);

					lStar1.startAnimation(a6);
					lStar2.startAnimation(a6);
					lStar3.startAnimation(a6);

					Editor editor = sharedpreferences.edit();
					editor.putString(starL3Memory, "3STAR"); // value to store
					editor.putString(scoreL3Memory,
							String.valueOf(countCorrectPercentL3)); // value to store
					editor.commit();

				} else if (countCorrectPercentL3 < 10) {
					lStar1.setVisibility(View.INVISIBLE);
					lStar2.setVisibility(View.INVISIBLE);
					lStar3.setVisibility(View.INVISIBLE);
					Editor editor = sharedpreferences.edit();
					editor.putString(starL3Memory, "0STAR"); // value to store
					editor.putString(scoreL3Memory,
							String.valueOf(countCorrectPercentL3)); // value to store
					editor.commit();

				} else if (countCorrectPercentL3 < 35) {
					lStar2.startAnimation(a4);
					lStar1.setVisibility(View.INVISIBLE);
					lStar3.setVisibility(View.INVISIBLE);
					Editor editor = sharedpreferences.edit();
					editor.putString(starL3Memory, "1STAR"); // value to store
					editor.putString(scoreL3Memory,
							String.valueOf(countCorrectPercentL3)); // value to store
					editor.commit();

				} else {
					lStar1.startAnimation(a3);
					lStar3.startAnimation(a3);

					lStar2.setVisibility(View.INVISIBLE);
					Editor editor = sharedpreferences.edit();
					editor.putString(starL3Memory, "2STAR"); // value to store
					editor.putString(scoreL3Memory,
							String.valueOf(countCorrectPercentL3)); // value to store
					editor.commit();

				}
				if (soundEffect != null) {
					soundEffect.release();
				}
				soundEffect = MediaPlayer.create(getBaseContext(),
						R.raw.soundeffect1);
				soundEffect.start();
			}

			// Level 3 requests interstitials at counts 3, 5, 7, 10, 13, 15 and 17.
			while ((countHowManyDisplayedL3 < totalQuestionsL3)) {
				// Interstitial ad at certain question counts.
				if (countHowManyDisplayedL3 == 3
						|| countHowManyDisplayedL3 == 5
						|| countHowManyDisplayedL3 == 7
						|| countHowManyDisplayedL3 == 10
						|| countHowManyDisplayedL3 == 13
						|| countHowManyDisplayedL3 == 15
						|| countHowManyDisplayedL3 == 17) {
					showInterstitialAd();
				}

				rndL3 = new Random().nextInt(questionNotShownL3.length);
				Log.d("Check", "inside rndL3 num is = " + rndL3
						+ " and the value is " + questionNotShownL3[rndL3]);

				// An index whose marker is 0 is passed over and another is drawn.
				if (questionNotShownL3[rndL3] != 0) {
					lBtnQuestion.setText(myQuestionSetL3[rndL3]);
					lBtnA.setText(myAnswerSetAL3[rndL3]);
					lBtnB.setText(myAnswerSetBL3[rndL3]);
					lBtnC.setText(myAnswerSetCL3[rndL3]);
					lBtnD.setText(myAnswerSetDL3[rndL3]);
					lBtnpic.setBackgroundResource(images_idL3[rndL3]);

					questionNotShownL3[rndL3] = 0; // mark this question as shown
					countHowManyDisplayedL3++;
					break; // need to get out of the while loop.

				}

			}

		} else if (whatsSelected
				.matches("Number of sides in polygons")) {

			// Pre-increment: the label shows the number of the level 4 question being drawn.
			lBtntotalAttempt.setText(String
					.valueOf((++nTotalAttemptedL4)));
			// Level 4 advance with the L4 fields and the SCORE4 and STAR4 keys.
			lBtnSectionscoreValue.setText(String
					.valueOf((correctAnswerCountL4) * 10));

			// Scoreboard for level 4, built like the level 1 one.
			if (countHowManyDisplayedL4 == totalQuestionsL4) {
				final Dialog finalScoreBoard = new Dialog(this,
						android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
				finalScoreBoard.setContentView(R.layout.score);
				finalScoreBoard.setCanceledOnTouchOutside(true);
				finalScoreBoard.setCancelable(true);
				finalScoreBoard.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						MainActivity.this.finish();
					}
				});

				Button lshowShare = (Button) finalScoreBoard
						.findViewById(R.id.buttonshare);

				lshowShare.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						Intent sharingIntent = new Intent(
								Intent.ACTION_SEND);
						sharingIntent.putExtra(
								android.content.Intent.EXTRA_TEXT,
								shareDetails);
						sharingIntent.setType("text/plain");
						startActivity(Intent.createChooser(sharingIntent,
								shareTitle));

						showInterstitialAd();

					}
				});

				Button lshowCallUs = (Button) finalScoreBoard
						.findViewById(R.id.buttoncallus);

				lshowCallUs.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						Intent itel = new Intent(Intent.ACTION_DIAL,
								Uri.parse("tel:+15555550100"));
						startActivity(itel);
					}
				});

				Button lshowAbout = (Button) finalScoreBoard
						.findViewById(R.id.buttoninfo);

				lshowAbout.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						Intent intent = new Intent(getBaseContext(),
								Aboutus.class);
						startActivity(intent);
						showInterstitialAd();

					}
				});

				// Show replay button and rotate.
				Button replay = (Button) finalScoreBoard
						.findViewById(R.id.replay);

				Animation a1 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.rotate);
				replay.setAnimation(a1);

				replay.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						correctAnswerCountL4 = 0;
						MainActivity.this.finish();
						Intent intent = new Intent(getBaseContext(),
								SelectLevel.class);
						startActivity(intent);
					}
				});
				finalScoreBoard.show();

				// Find all the scored value.
				Button lScoredPercent = (Button) finalScoreBoard
						.findViewById(R.id.ButtonLevelAttempted);
				Button lLevelName = (Button) finalScoreBoard
						.findViewById(R.id.ButtonLevelName);

				// come from left to right.
				Animation a2 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.come_left);
				lLevelName.setAnimation(a2);

				Button lTotalScore = (Button) finalScoreBoard
						.findViewById(R.id.buttonyouscored);
				Button lScored = (Button) finalScoreBoard
						.findViewById(R.id.buttonscored);
				Button lOutof = (Button) finalScoreBoard
						.findViewById(R.id.buttonoutof);
				Button lTotal = (Button) finalScoreBoard
						.findViewById(R.id.buttontotal);

				lScoredPercent.setTextColor(Color.BLUE);
				lScoredPercent
						.setTypeface(Typeface.createFromAsset(getAssets(),
								"agentorange.ttf"));
				lScoredPercent.setBackgroundResource(R.drawable.button_shape);

				lLevelName.setTextColor(Color.BLUE);
				lLevelName.setTypeface(Typeface.createFromAsset(getAssets(),
						"agentorange.ttf"));
				lLevelName.setBackgroundResource(R.drawable.button_shape);

				lLevelName.setText(sharedpreferences
						.getString(SelectLevel.currentLevel, "NON"));

				lTotalScore.setTextColor(Color.BLUE);
				lTotalScore.setTypeface(Typeface.createFromAsset(getAssets(),
						"chunkfive.otf"));
				lTotalScore.setBackgroundResource(R.drawable.button_shape);

				lScored.setTextColor(Color.BLUE);
				lScored.setTypeface(Typeface.createFromAsset(getAssets(),
						"TacoTruck.ttf"));
				lScored.setBackgroundResource(R.drawable.button_shapeyellow);
				lScored.setText(String.valueOf((correctAnswerCountL4 * 10)));

				Animation a3 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.blink);
				lScored.setAnimation(a3);

				lOutof.setTextColor(Color.BLUE);
				lOutof.setTypeface(Typeface.createFromAsset(getAssets(),
						"chunkfive.otf"));
				lOutof.setBackgroundResource(R.drawable.button_shape);

				lTotal.setTextColor(Color.BLUE);
				lTotal.setTypeface(Typeface.createFromAsset(getAssets(),
						"TacoTruck.ttf"));
				lTotal.setBackgroundResource(R.drawable.button_shapeyellow);
				lTotal.setText(String.valueOf((totalQuestionsL4 * 10)));

				Button lStar1 = (Button) finalScoreBoard
						.findViewById(R.id.buttonstar1);
				Button lStar2 = (Button) finalScoreBoard
						.findViewById(R.id.buttonstar2);
				Button lStar3 = (Button) finalScoreBoard
						.findViewById(R.id.buttonstar3);

				// Example: 6 correct gives 600 / 20 = 30, which is below 35, so level 4 saves
				// 1STAR and 30.
				int countCorrectPercentL4 = (correctAnswerCountL4 * 100)
						/ (totalQuestionsL4); // percent correct
				Log.d("val", "correctAnswerCountL4=" + correctAnswerCountL4);
				Log.d("val", "totalQuestionsL4=" + totalQuestionsL4);
				Log.d("val", "countCorrectPercent=" + countCorrectPercentL4);

				Animation a4 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.fade_in);
				Animation a5 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.bounce);
				Animation a6 = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.rotate);

				if (countCorrectPercentL4 > 90) {
					lStar1.startAnimation(a5);
					lStar2.startAnimation(a5);
					lStar3.startAnimation(a5);

					lStar1.startAnimation(a6);
					lStar2.startAnimation(a6);
					lStar3.startAnimation(a6);

					Editor editor = sharedpreferences.edit();
					editor.putString(starL4Memory, "3STAR"); // value to store
					editor.putString(scoreL4Memory,
							String.valueOf(countCorrectPercentL4)); // value to store
					editor.commit();

				} else if (countCorrectPercentL4 < 10) {
					lStar1.setVisibility(View.INVISIBLE);
					lStar2.setVisibility(View.INVISIBLE);
					lStar3.setVisibility(View.INVISIBLE);
					Editor editor = sharedpreferences.edit();
					editor.putString(starL4Memory, "0STAR"); // value to store
					editor.putString(scoreL4Memory,
							String.valueOf(countCorrectPercentL4)); // value to store
					editor.commit();

				} else if (countCorrectPercentL4 < 35) {
					lStar2.startAnimation(a4);
					lStar1.setVisibility(View.INVISIBLE);
					lStar3.setVisibility(View.INVISIBLE);
					Editor editor = sharedpreferences.edit();
					editor.putString(starL4Memory, "1STAR"); // value to store
					editor.putString(scoreL4Memory,
							String.valueOf(countCorrectPercentL4)); // value to store
					editor.commit();

				} else {
					lStar1.startAnimation(a3);
					lStar3.startAnimation(a3);

					lStar2.setVisibility(View.INVISIBLE);
					Editor editor = sharedpreferences.edit();
					editor.putString(starL4Memory, "2STAR"); // value to store
					editor.putString(scoreL4Memory,
							String.valueOf(countCorrectPercentL4)); // value to store
					editor.commit();

				}
				if (soundEffect != null) {
					soundEffect.release();
				}
				soundEffect = MediaPlayer.create(getBaseContext(),
						R.raw.soundeffect1);
				soundEffect.start();
			}

			// Level 4 requests interstitials at counts 3, 5, 7, 10, 13 and 15.
			while ((countHowManyDisplayedL4 < totalQuestionsL4)) {
				// Interstitial ad at certain question counts.
				if (countHowManyDisplayedL4 == 3
						|| countHowManyDisplayedL4 == 5
						|| countHowManyDisplayedL4 == 7
						|| countHowManyDisplayedL4 == 10
						|| countHowManyDisplayedL4 == 13
						|| countHowManyDisplayedL4 == 15) {
					showInterstitialAd();
				}

				rndL4 = new Random().nextInt(questionNotShownL4.length);
				Log.d("Check", "inside rndL4 num is = " + rndL4
						+ " and the value is " + questionNotShownL4[rndL4]);

				if (questionNotShownL4[rndL4] != 0) {
					lBtnQuestion.setText(myQuestionSetL4[rndL4]);
					lBtnA.setText(myAnswerSetAL4[rndL4]);
					lBtnB.setText(myAnswerSetBL4[rndL4]);
					lBtnC.setText(myAnswerSetCL4[rndL4]);
					lBtnD.setText(myAnswerSetDL4[rndL4]);
					lBtnpic.setBackgroundResource(images_idL4[rndL4]);

					questionNotShownL4[rndL4] = 0; // mark this question as shown
					countHowManyDisplayedL4++;
					break; // need to get out of the while loop.

				}

			}

		}

	}

	/**
	 * Counts one correct answer for the stored level, then shows the "wow" dialog. The next
	 * question comes from tapping or closing the dialog or from the timer after 3 seconds,
	 * whichever happens first.
	 */
	public void giveGoodJobShoutOutWow() {

		// The point goes to the level named by the stored title; with no matching title nothing is
		// counted, yet the dialog still appears.
		SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);
		String whatsSelected = sharedpreferences.getString(SelectLevel.currentLevel, "NON");
		if (whatsSelected
				.matches("Identify 2 and 3-dimensional shapes")) {
			correctAnswerCountL1++;
		} else if (whatsSelected
				.matches("Classify triangles by side lengths")) {
			correctAnswerCountL2++;
		} else if (whatsSelected
				.matches("Classify triangles by angles")) {

			correctAnswerCountL3++;
		} else if (whatsSelected
				.matches("Number of sides in polygons")) {
			correctAnswerCountL4++;
		}

		// A full-screen translucent dialog. Touching outside it or pressing back cancels it and
		// shows the next question, and the timer then finds it no longer showing.
		final Dialog goodjob = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		goodjob.setContentView(R.layout.goodjob);
		goodjob.setCanceledOnTouchOutside(true);
		goodjob.setCancelable(true);
		goodjob.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				showNextQuestion();
			}
		});

		// sound effect
		if (soundEffect != null) {
			// Releasing before replacing keeps a single effect player alive; a sound still playing
			// from an earlier answer is cut off.
			soundEffect.release();
		}
		soundEffect = MediaPlayer.create(getBaseContext(),
				R.raw.soundeffect1);
		soundEffect.start();

		// zoom and fade in
		Animation zoomIn = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.zoom_in);
		Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_in);
		Button goodjobB1 = (Button) goodjob.findViewById(R.id.button1);

		// The wow picture marks right answers from buttons A and D; giveGoodJobShoutOutAwesome
		// shows the awesome picture for B and C.
		goodjobB1.setBackgroundResource(R.drawable.wow);
		goodjobB1.setAnimation(fadeIn);
		goodjobB1.setAnimation(zoomIn);

		goodjobB1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// dismiss does not fire the cancel listener, so this tap advances through its own
				// call and not a second time through the listener.
				goodjob.dismiss();
				showNextQuestion();
			}
		});

		goodjob.show();

		// Dismiss automatically after 3 seconds if still shown.
		Handler handler = new Handler();
		// Holds the dialog. If a tap or cancel closed it first, isShowing is false and the timer
		// does nothing, so one answer does not advance twice.
		Runnable r = new Runnable() {
			public void run() {
				if (goodjob.isShowing()) {
					goodjob.dismiss();
					showNextQuestion();
				}
			}
		};

		// The Handler was created on the UI thread, so the check, dismiss and advance run there
		// after 3000 milliseconds.
		handler.postDelayed(r, 3000);

	}

	/**
	 * Counts one point for the stored level and shows the praise dialog, advancing on a tap, on
	 * cancel or after the three-second timer, exactly like giveGoodJobShoutOutWow; only the
	 * awesome picture differs. The handlers of buttons B and C call it.
	 */
	public void giveGoodJobShoutOutAwesome() {
		SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);
		String whatsSelected = sharedpreferences.getString(SelectLevel.currentLevel, "NON");
		if (whatsSelected
				.matches("Identify 2 and 3-dimensional shapes")) {
			correctAnswerCountL1++;
		} else if (whatsSelected
				.matches("Classify triangles by side lengths")) {
			correctAnswerCountL2++;
		} else if (whatsSelected
				.matches("Classify triangles by angles")) {

			correctAnswerCountL3++;
		} else if (whatsSelected
				.matches("Number of sides in polygons")) {
			correctAnswerCountL4++;
		}

		// Built as in giveGoodJobShoutOutWow: cancelling by back or an outside touch advances
		// through the listener, and the timer below then finds the dialog closed.
		final Dialog goodjob = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		goodjob.setContentView(R.layout.goodjob);
		goodjob.setCanceledOnTouchOutside(true);
		goodjob.setCancelable(true);
		goodjob.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				showNextQuestion();
			}
		});

		// sound effect
		if (soundEffect != null) {
			soundEffect.release();
		}
		// Same effect resource as the wow dialog, played after the previous player is released.
		soundEffect = MediaPlayer.create(getBaseContext(),
				R.raw.soundeffect1);
		soundEffect.start();

		// zoom and fade in
		Animation zoomIn = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.zoom_in);
		Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_in);
		Button goodjobB1 = (Button) goodjob.findViewById(R.id.button1);

		// This picture is the only thing that differs from the wow dialog.
		goodjobB1.setBackgroundResource(R.drawable.awesome);
		goodjobB1.setAnimation(fadeIn);
		goodjobB1.setAnimation(zoomIn);

		goodjobB1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// dismiss leaves the cancel listener unfired, so this tap advances once.
				goodjob.dismiss();
				showNextQuestion();
			}
		});

		goodjob.show();

		// Dismiss automatically after 3 seconds if still shown.
		Handler handler = new Handler();
		Runnable r = new Runnable() {
			public void run() {
				// Acts only when nothing else has closed the dialog within 3000 milliseconds.
				if (goodjob.isShowing()) {
					goodjob.dismiss();
					showNextQuestion();
				}
			}
		};

		handler.postDelayed(r, 3000);

	}

	/**
	 * The wrong-answer dialog. It shows the stored explanation for the current question and, for
	 * flagged questions, its answer picture. It has no timer, so the quiz advances only when one
	 * of its two buttons is tapped or the dialog is closed.
	 */
	public void giveBooShoutOut() {
		// slide in badjob
		final Dialog badjob = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		// The wrong-answer layout supplies the wrong picture, an answer-picture button and an
		// explanation button, all looked up below.
		badjob.setContentView(R.layout.badjob);
		badjob.setCanceledOnTouchOutside(true);
		badjob.setCancelable(true);
		badjob.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				showNextQuestion();
			}
		});

		// sound effect

		if (soundEffect != null) {
			// Wrong answers play the same effect resource as right ones, after the previous player
			// is released.
			soundEffect.release();
		}
		soundEffect = MediaPlayer.create(getBaseContext(),
				R.raw.soundeffect1);
		soundEffect.start();

		// bounce and come from left
		Animation a1 = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.bouncequick);
		Animation a2 = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.come_left);

		Button badjobB2 = (Button) badjob.findViewById(R.id.button1);

		// The wrong picture doubles as a button that closes the dialog and advances.
		badjobB2.setBackgroundResource(R.drawable.wrong);
		badjobB2.setAnimation(a1);
		badjobB2.setAnimation(a2);

		Button badjobB1pic = (Button) badjob
				.findViewById(R.id.buttonpicexplained);

		Button badjobB1 = (Button) badjob
				.findViewById(R.id.buttonanswerexplained);

		badjobB1.setTextColor(Color.BLUE);
		// The explanation text sits on a yellow button with blue text, matching the answer
		// buttons.
		badjobB1.setBackgroundResource(R.drawable.button_shapeyellow);

		// Show the explanation for the current question of the selected level.
		SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);
		// The explanation uses the same index the answer handler just checked. showNextQuestion,
		// which changes that index, is reached from this dialog only when it closes.
		String whatsSelected = sharedpreferences.getString(SelectLevel.currentLevel, "NON");
		if (whatsSelected
				.matches("Identify 2 and 3-dimensional shapes")) {
			
			badjobB1.setText(myCorrectAnswerExplainedL1[rndL1]);
			
			// The flag decides between showing the answer picture and hiding its button, so the
			// placeholder values in imagesAnswer_idL1 are not used for unflagged questions.
			if (myCorrectAnswerExpPICL1[rndL1] != 0){
				badjobB1pic.setBackgroundResource(imagesAnswer_idL1[rndL1]);
				}else{
					badjobB1pic.setVisibility(View.INVISIBLE);
				}
		    

		} else if (whatsSelected
				.matches("Classify triangles by side lengths")) {

			badjobB1.setText(myCorrectAnswerExplainedL2[rndL2]);
			
			// In level 2 only question 17 keeps its picture visible.
			if (myCorrectAnswerExpPICL2[rndL2] != 0){
				badjobB1pic.setBackgroundResource(imagesAnswer_idL2[rndL2]);
				}else{
					badjobB1pic.setVisibility(View.INVISIBLE);
				}

		} else if (whatsSelected
				.matches("Classify triangles by angles")) {

			badjobB1.setText(myCorrectAnswerExplainedL3[rndL3]);
			
			// In level 3 every flag is 0, so the picture button is always hidden.
			if (myCorrectAnswerExpPICL3[rndL3] != 0){
				badjobB1pic.setBackgroundResource(imagesAnswer_idL3[rndL3]);
				}else{
					badjobB1pic.setVisibility(View.INVISIBLE);
				}

		} else if (whatsSelected
				.matches("Number of sides in polygons")) {

			badjobB1.setText(myCorrectAnswerExplainedL4[rndL4]);
			
			// In level 4, questions 0 to 7 show their answer picture beside the text.
			if (myCorrectAnswerExpPICL4[rndL4] != 0){
				badjobB1pic.setBackgroundResource(imagesAnswer_idL4[rndL4]);
				}else{
					badjobB1pic.setVisibility(View.INVISIBLE);
				}

		}

		// Tapping either the image or the explanation closes the dialog and advances. Closing it
		// with back or an outside touch advances through the cancel listener above.
		badjobB2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				badjob.dismiss();
				showNextQuestion();
			}
		});
		
		// The explanation button closes and advances the same way as the picture button.
		badjobB1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				badjob.dismiss();
				showNextQuestion();
			}
		});
		
		badjob.show();


	}

	/**
	 * Opens the Aboutus screen through an explicit component. The View parameter matches the
	 * signature Android needs for a handler named in a layout's onClick attribute, and it is not
	 * used.
	 */
	public void about(View v1) {
		Intent i = new Intent();
		i.setComponent(new ComponentName(getApplicationContext(),
				Aboutus.class));
		startActivity(i);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the music, which onResume starts again. song is null when no level matched.
		if (song != null) {
			song.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the music on return. This also runs right after onCreate, when the music is
		// already playing, and start on a playing player keeps it playing.
		if (song != null) {
			song.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both players are released when the activity is destroyed, whether it finished from the
		// scoreboard or replay or was ended by the system.
		if (song != null) {
			song.release();
		}
		if (soundEffect != null) {
			soundEffect.release();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu display.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every item without acting on it, so a selection is consumed and changes
		// nothing.
		return true;
	}
}
