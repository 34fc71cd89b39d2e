/*
 * Shows the level-selection screen of a geometry quiz and turns its taps into navigation. onCreate
 * styles the buttons and reads the private preferences file named by MyPREFERENCES to show each
 * level's saved score and star rating. It also rewrites the fourth level's lock flag so that only
 * two values remain. addListenerOnButton then wires the buttons: a level button stores the chosen
 * topic under the currentLevel key, closes this screen, opens MainActivity and requests an
 * interstitial ad, while the fourth level first checks the lock flag and may open ActivateLevel
 * instead. The sound effect started in onCreate is released in onPause, which also finishes the
 * screen.
 */
package ixrania.edu.fourthGeometry;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps no level state between visits: everything it shows is reread from preferences in onCreate,
 * because onPause finishes the activity each time it leaves the foreground.
 */
public class SelectLevel extends Activity {
    /**
     * Name of the private preferences file used by every read and write in this class, so values
     * must be stored under this name and the keys below to appear on this screen.
     */
    public static final String MyPREFERENCES = "ixrania.edu.fourthGeometry";
    /**
     * Key of the lock flag for level four. After onCreate it holds either LEVELUNLOCKED or
     * LEVELLOCKED, the exact two strings the level four listener branches on.
     */
    public static final String levelLockvalue = "LVLX";//lock unlock value|use
    /**
     * Key under which a level button stores the topic title of the chosen level before opening
     * MainActivity; the value is the title text itself, not a level number.
     */
    public static final String currentLevel = "LVL";//level choosen
    /**
     * Score keys hold a number as text. onCreate appends a percent sign, and a missing key shows
     * as 0%.
     */
    public static final String scoreL1Memory = "SCORE1";
    public static final String scoreL2Memory = "SCORE2";
    public static final String scoreL3Memory = "SCORE3";
    public static final String scoreL4Memory = "SCORE4";
    /**
     * Star keys are expected to hold 0STAR, 1STAR, 2STAR or 3STAR. Any other stored text matches
     * no branch in onCreate and leaves that level's three star buttons as the layout defines them.
     */
    public static final String starL1Memory = "STAR1";
    public static final String starL2Memory = "STAR2";
    public static final String starL3Memory = "STAR3";
    public static final String starL4Memory = "STAR4";
    /**
     * Assigned only inside the first three level listeners; onCreate and the level four listener
     * use local preference references instead.
     */
    SharedPreferences sharedpreferences;
    /**
     * Sound effect player, created and started in onCreate and released in onPause. It must not be
     * used after release, and onPause also finishes the activity, so no later call reaches it.
     */
    MediaPlayer song;
    /**
     * Message body that the share button puts in EXTRA_TEXT.
     */
    String shareDetails = "I just completed a level in this app : 4th Grade Geometry by Example Learning Studio\n" +
            " https://play.google.com/store/apps/details?id=ixrania.edu.fourthGeometry";
    /**
     * Title shown on the share chooser dialog.
     */
    String shareTitle = "4th Grade Geometry";
    /**
     * Created in onCreate with only its unit id. Each level or about tap triggers a fresh load
     * through showInterstitialAd.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectlevel);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // MediaPlayer.create returns an already prepared player, so start can be called right away
        // without prepare.
        song = MediaPlayer.create(getBaseContext(), R.raw.soundeffect1);
        song.start();
        //fetch animations
        Animation bounceani = AnimationUtils.loadAnimation(this.getApplicationContext(),
                R.anim.bounce);
        Animation rotateani = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.rotate);
        Animation fadeIn = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.fade_in);
        Animation blink = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.blink);
        Animation animationleft = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.come_left);
        //LEVELS
        //level1
        Button levelbutton1 = (Button) findViewById(R.id.buttonlevel1);
        levelbutton1.setTypeface(Typeface.createFromAsset(getAssets(), "Chantelli_Antiqua.ttf"));
        levelbutton1.setTextColor(Color.RED);
        levelbutton1.setBackgroundResource(R.drawable.button_newshape);
        levelbutton1.setAnimation(animationleft);
        //level1
        //level2

        Button levelbutton2 = (Button) findViewById(R.id.buttonlevel2);
        levelbutton2.setTypeface(Typeface.createFromAsset(getAssets(), "Chantelli_Antiqua.ttf"));
        levelbutton2.setTextColor(Color.RED);
        levelbutton2.setBackgroundResource(R.drawable.button_newshape);
        levelbutton2.setAnimation(animationleft);
        //level2
        //level3

        Button levelbutton3 = (Button) findViewById(R.id.buttonlevel3);
        levelbutton3.setTypeface(Typeface.createFromAsset(getAssets(), "Chantelli_Antiqua.ttf"));
        levelbutton3.setTextColor(Color.RED);
        levelbutton3.setBackgroundResource(R.drawable.button_newshape);
        levelbutton3.setAnimation(animationleft);
        //level3
        //level4
        Button levelbutton4 = (Button) findViewById(R.id.buttonlevel4);
        levelbutton4.setTypeface(Typeface.createFromAsset(getAssets(), "Chantelli_Antiqua.ttf"));
        levelbutton4.setTextColor(Color.RED);
        levelbutton4.setBackgroundResource(R.drawable.button_newshape);
        levelbutton4.setAnimation(animationleft);
        //level4
        //lockstatus
        SharedPreferences prefs = getSharedPreferences(MyPREFERENCES,
                MODE_PRIVATE);
        // A missing key yields NON. matches takes a regular expression, but these literals contain
        // no special characters, so each test acts as a whole-string equality check.
        String levelstatus = prefs.getString(levelLockvalue, "NON");
        // Unlocked: the lock button over level four is hidden and the stored flag is left as it
        // is.
        if (levelstatus.matches("LEVELUNLOCKED")) {
            Button lockbt = (Button) findViewById(R.id.buttonlockunlock);
            lockbt.setVisibility(View.INVISIBLE);
        } else if (levelstatus.matches("NON")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(levelLockvalue, "LEVELLOCKED");
            editor.commit();
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(levelLockvalue, "LEVELLOCKED");
            editor.commit();
        }


        //lockstatus
        Button levelbutton5 = (Button) findViewById(R.id.Button03);
        levelbutton5.setTypeface(Typeface.createFromAsset(getAssets(), "Chantelli_Antiqua.ttf"));
        levelbutton5.setTextColor(Color.RED);
        levelbutton5.setBackgroundResource(R.drawable.button_newshape);
        //LEVEL SCORES

        Button levelscore1 = (Button) findViewById(R.id.buttonlevelscore1);
        levelscore1.setTypeface(Typeface.createFromAsset(getAssets(), "Chantelli_Antiqua.ttf"));
        levelscore1.setTextColor(Color.RED);
        levelscore1.setBackgroundResource(R.drawable.button_newshaperound);
        levelscore1.startAnimation(fadeIn);
        Button levelscore2 = (Button) findViewById(R.id.Button02);
        levelscore2.setTypeface(Typeface.createFromAsset(getAssets(), "Chantelli_Antiqua.ttf"));
        levelscore2.setTextColor(Color.RED);
        levelscore2.setBackgroundResource(R.drawable.button_newshaperound);
        levelscore2.startAnimation(fadeIn);
        Button levelscore3 = (Button) findViewById(R.id.Button05);
        levelscore3.setTypeface(Typeface.createFromAsset(getAssets(), "Chantelli_Antiqua.ttf"));
        levelscore3.setTextColor(Color.RED);
        levelscore3.setBackgroundResource(R.drawable.button_newshaperound);
        levelscore3.startAnimation(fadeIn);
        Button levelscore4 = (Button) findViewById(R.id.Button07);
        levelscore4.setTypeface(Typeface.createFromAsset(getAssets(), "Chantelli_Antiqua.ttf"));
        levelscore4.setTextColor(Color.RED);
        levelscore4.setBackgroundResource(R.drawable.button_newshaperound);
        levelscore4.startAnimation(fadeIn);
        // Scores are stored as text and shown with a percent sign appended. For example, a stored
        // 85 shows as 85%, and a missing key shows 0%.
        String score1 = prefs.getString(scoreL1Memory, "NON");
        if (score1.matches("NON")) {
            levelscore1.setText("" + "0" + "%");
        } else {
            levelscore1.setText("" + score1 + "%");
        }
        String score2 = prefs.getString(scoreL2Memory, "NON");
        if (score2.matches("NON")) {
            levelscore2.setText("" + "0" + "%");
        } else {
            levelscore2.setText("" + score2 + "%");
        }
        String score3 = prefs.getString(scoreL3Memory, "NON");
        if (score3.matches("NON")) {
            levelscore3.setText("" + "0" + "%");
        } else {
            levelscore3.setText("" + score3 + "%");
        }
        String score4 = prefs.getString(scoreL4Memory, "NON");
        if (score4.matches("NON")) {
            levelscore4.setText("" + "0" + "%");
        } else {
            levelscore4.setText("" + score4 + "%");
        }
        //LEVEL Scores
        //LEVEL STAR
        String star1 = prefs.getString(starL1Memory, "NON");
        String star2 = prefs.getString(starL2Memory, "NON");
        String star3 = prefs.getString(starL3Memory, "NON");
        String star4 = prefs.getString(starL4Memory, "NON");
        // Each level has three star buttons. 1STAR keeps only the second visible, 2STAR keeps the
        // first and third, 3STAR keeps all three, and 0STAR or a missing key hides all three.
        Button star11 = (Button) findViewById(R.id.bstar11);
        Button star112 = (Button) findViewById(R.id.bstar112);
        Button star113 = (Button) findViewById(R.id.bstar113);
        Button star211 = (Button) findViewById(R.id.bstar21);
        Button star212 = (Button) findViewById(R.id.bstar22);
        Button star213 = (Button) findViewById(R.id.bstar23);
        Button star311 = (Button) findViewById(R.id.bstar1121);
        Button star312 = (Button) findViewById(R.id.bstar1122);
        Button star313 = (Button) findViewById(R.id.bstar1123);
        Button star411 = (Button) findViewById(R.id.bstar41);
        Button star412 = (Button) findViewById(R.id.bstar42);
        Button star413 = (Button) findViewById(R.id.bstar43);
        // The same five-way choice repeats below for levels two, three and four, each with its own
        // key and buttons.
        if (star1.matches("3STAR")) {
            star11.startAnimation(bounceani);
            star112.startAnimation(bounceani);
            star113.startAnimation(bounceani);
            star11.startAnimation(rotateani);
            star112.startAnimation(rotateani);
            star113.startAnimation(rotateani);
        } else if (star1.matches("0STAR")) {
            star11.setVisibility(View.INVISIBLE);
            star112.setVisibility(View.INVISIBLE);
            star113.setVisibility(View.INVISIBLE);
        } else if (star1.matches("1STAR")) {
            star112.startAnimation(fadeIn);
            star112.startAnimation(rotateani);
            star11.setVisibility(View.INVISIBLE);
            star113.setVisibility(View.INVISIBLE);
        } else if (star1.matches("2STAR")) {
            star11.startAnimation(blink);
            star113.startAnimation(blink);
            star11.startAnimation(rotateani);
            star113.startAnimation(rotateani);
            star112.setVisibility(View.INVISIBLE);
        } else if (star1.matches("NON")) {
            star11.setVisibility(View.INVISIBLE);
            star112.setVisibility(View.INVISIBLE);
            star113.setVisibility(View.INVISIBLE);

        }
        if (star2.matches("3STAR")) {
            star211.startAnimation(bounceani);
            star212.startAnimation(bounceani);
            star213.startAnimation(bounceani);
            star211.startAnimation(rotateani);
            star212.startAnimation(rotateani);
            star213.startAnimation(rotateani);
        } else if (star2.matches("0STAR")) {
            star211.setVisibility(View.INVISIBLE);
            star212.setVisibility(View.INVISIBLE);
            star213.setVisibility(View.INVISIBLE);
        } else if (star2.matches("1STAR")) {
            star212.startAnimation(fadeIn);
            star212.startAnimation(rotateani);
            star211.setVisibility(View.INVISIBLE);
            star213.setVisibility(View.INVISIBLE);
        } else if (star2.matches("2STAR")) {
            star211.startAnimation(blink);
            star213.startAnimation(blink);
            star211.startAnimation(rotateani);
            star213.startAnimation(rotateani);
            star212.setVisibility(View.INVISIBLE);
        } else if (star2.matches("NON")) {
            star211.setVisibility(View.INVISIBLE);
            star212.setVisibility(View.INVISIBLE);
            star213.setVisibility(View.INVISIBLE);

        }
        if (star3.matches("3STAR")) {
            star311.startAnimation(bounceani);
            star312.startAnimation(bounceani);
            star313.startAnimation(bounceani);
            star311.startAnimation(rotateani);
            star312.startAnimation(rotateani);
            star313.startAnimation(rotateani);
        } else if (star3.matches("0STAR")) {
            star311.setVisibility(View.INVISIBLE);
            star312.setVisibility(View.INVISIBLE);
            star313.setVisibility(View.INVISIBLE);
        } else if (star3.matches("1STAR")) {
            star312.startAnimation(fadeIn);
            star312.startAnimation(rotateani);
            star311.setVisibility(View.INVISIBLE);
            star313.setVisibility(View.INVISIBLE);
        } else if (star3.matches("2STAR")) {
            star311.startAnimation(blink);
            star313.startAnimation(blink);
            star311.startAnimation(rotateani);
            star313.startAnimation(rotateani);
            star312.setVisibility(View.INVISIBLE);
        } else if (star3.matches("NON")) {
            star311.setVisibility(View.INVISIBLE);
            star312.setVisibility(View.INVISIBLE);
            star313.setVisibility(View.INVISIBLE);
        }
        if (star4.matches("3STAR")) {
            star411.startAnimation(bounceani);
            star412.startAnimation(bounceani);
            star413.startAnimation(bounceani);
            star411.startAnimation(rotateani);
            star412.startAnimation(rotateani);
            star413.startAnimation(rotateani);
        } else if (star4.matches("0STAR")) {
            star411.setVisibility(View.INVISIBLE);
            star412.setVisibility(View.INVISIBLE);
            star413.setVisibility(View.INVISIBLE);
        } else if (star4.matches("1STAR")) {
            star412.startAnimation(fadeIn);
            star412.startAnimation(rotateani);
            star411.setVisibility(View.INVISIBLE);
            star413.setVisibility(View.INVISIBLE);
        } else if (star4.matches("2STAR")) {
            star411.startAnimation(blink);
            star413.startAnimation(blink);
            star411.startAnimation(rotateani);
            star413.startAnimation(rotateani);
            star412.setVisibility(View.INVISIBLE);
        } else if (star4.matches("NON")) {
            star411.setVisibility(View.INVISIBLE);
            star412.setVisibility(View.INVISIBLE);
            star413.setVisibility(View.INVISIBLE);
        }
        //interstitial ad
        mInterstitialAd = new InterstitialAd(this);
        // Only the unit id is set here. An ad is requested only when showInterstitialAd is called.
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Listeners are attached last, after the ad object exists, because the level and about
        // listeners call showInterstitialAd.
        addListenerOnButton();
    }

    /**
     * Requests a new interstitial and shows it once it has loaded. Loading is asynchronous, so the
     * ad appears after the calling listener has already started the next screen. Each call
     * replaces the previous listener on the same ad object.
     */
    public void showInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Listen for any state changes or errors.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // isLoaded is checked again before show, because show displays only an ad that has
                // finished loading.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            // Nothing happens when the ad closes, since the caller has already started the next
            // screen.
            @Override
            public void onAdClosed() {
            }
        });

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Attaches click handlers to the level, share, about and call buttons. It looks each button up
     * again by id, so it must run after setContentView.
     */
    public void addListenerOnButton() {
        Button btn = (Button) findViewById(R.id.buttonlevel1);
        btn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // get a reference to the preferences
                sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(currentLevel, "Identify 2 and 3-dimensional shapes");
                // commit writes synchronously, so MainActivity, started next, reads the new level
                // title rather than the previous one.
                editor.commit();
                // finish only marks the activity to close, so the calls after it still run. This
                // screen leaves the back stack, so Back from MainActivity does not return here.
                finish();
                Intent i = new Intent(getBaseContext(), MainActivity.class);
                startActivity(i);
                showInterstitialAd();
            }
        });
        // Levels two and three repeat the level one handler with a different topic title.
        Button btnlevel2 = (Button) findViewById(R.id.buttonlevel2);
        btnlevel2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // get a reference to the preferences
                sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(currentLevel, "Classify triangles by side lengths");
                editor.commit();
                finish();
                Intent i = new Intent(getBaseContext(), MainActivity.class);
                startActivity(i);
                showInterstitialAd();
            }
        });
        Button btnlevel3 = (Button) findViewById(R.id.buttonlevel3);
        btnlevel3.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // get a reference to the preferences
                sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(currentLevel, "Classify triangles by angles");
                editor.commit();
                finish();
                Intent i = new Intent(getBaseContext(), MainActivity.class);
                startActivity(i);
                showInterstitialAd();
            }
        });
        Button btnlevel4 = (Button) findViewById(R.id.buttonlevel4);
        btnlevel4.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences(MyPREFERENCES,
                        MODE_PRIVATE);
                // The flag is read at click time. If it is locked, ActivateLevel opens without an
                // explicit finish here, though onPause still finishes this screen once it is
                // covered. If it is any value other than the two checked, the click does nothing.
                String levelstatus = prefs.getString(levelLockvalue, "NON");
                if (levelstatus.matches("LEVELLOCKED")) {
                    Intent i = new Intent(getBaseContext(), ActivateLevel.class);
                    startActivity(i);
                } else if (levelstatus.matches("LEVELUNLOCKED")) {
                    // get a reference to the preferences
                    SharedPreferences.Editor spEditor = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE).edit();
                    // The unlocked path matches the other level buttons: store the title, commit,
                    // finish, open MainActivity, then request the ad.
                    spEditor.putString(currentLevel, "Number of sides in polygons");
                    spEditor.commit();
                    finish();
                    Intent i = new Intent(getBaseContext(), MainActivity.class);
                    startActivity(i);
                    showInterstitialAd();

                }
            }
        });
        // Sends shareDetails as plain text through a chooser titled shareTitle, so the user picks
        // the receiving app. Opening the chooser pauses this screen, and onPause then finishes it.
        final Button btnsharells = (Button) findViewById(R.id.buttonsharealllevels);
        btnsharells.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                //start share intent
                Intent textShareIntent = new Intent(android.content.Intent.ACTION_SEND);
                textShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareDetails);
                textShareIntent.setType("text/plain");
                startActivity(Intent.createChooser(textShareIntent, shareTitle));
            }
        });
        final Button btninfoalllevels = (Button) findViewById(R.id.buttoninfoalllevels);
        btninfoalllevels.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                //open the about screen
                Intent intent = new Intent(getBaseContext(), Aboutus.class);
                startActivity(intent);
                showInterstitialAd();
            }
        });
        final Button btncallus = (Button) findViewById(R.id.buttoncallus);
        btncallus.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                // ACTION_DIAL only opens the dialer with the number filled in; the user must press
                // call, so no phone permission is needed.
                Intent itel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15555550123"));
                startActivity(itel);
            }
        });
    }


    /**
     * Releases the sound player and closes the screen whenever it loses the foreground, including
     * when it opens the share chooser, dialer, about or activation screens. Showing the level list
     * again means starting this activity anew, which reruns onCreate: the sound plays again and
     * scores, stars and the lock flag are reread.
     */
    @Override
    protected void onPause() {
        super.onPause();
        song.release();
        this.finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the menu inflated from R.menu.main visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every selection goes to the default handling.

        return super.onOptionsItemSelected(item);
    }
}
