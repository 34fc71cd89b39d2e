package ixrania.edu.fourthGeometry;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import java.util.List;

/**
 * Screen with three buttons, each opening another app by its package name, or that app's store
 * page if it is not installed.
 */
public class Aboutus extends Activity {
    String packageToOpen1 = "ixrania.edu.fourthpatternsandsequences";
    String packageToOpen2 = "ixrania.edu.fourthalgebras";
    String packageToOpen3 = "ixrania.edu.schoolrapidlearnerpad";
    Button bt1 = null;
    Button bt2 = null;
    Button bt3 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        bt1 = (Button) findViewById(R.id.buttonpromo1);
        bt2 = (Button) findViewById(R.id.buttonpromo2);
        bt3 = (Button) findViewById(R.id.buttonpromo3);

        // Each button loads the font asset again instead of sharing one Typeface.
        bt1.setTypeface(Typeface.createFromAsset(getAssets(), "Chantelli_Antiqua.ttf"));
        bt1.setTextColor(Color.RED);
        bt1.setBackgroundResource(R.drawable.button_newshape);
        bt2.setTypeface(Typeface.createFromAsset(getAssets(), "Chantelli_Antiqua.ttf"));
        bt2.setTextColor(Color.RED);
        bt2.setBackgroundResource(R.drawable.button_newshape);
        bt3.setTypeface(Typeface.createFromAsset(getAssets(), "Chantelli_Antiqua.ttf"));
        bt3.setTextColor(Color.RED);
        bt3.setBackgroundResource(R.drawable.button_newshape);
        addListenerOnButton();
    }

    /**
     * The listeners read the packageToOpen fields when clicked, not when set, so changing a field
     * later changes that button's target.
     */
    public void addListenerOnButton() {

        bt1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                startApplication(packageToOpen1);
            }
        });
        bt2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                startApplication(packageToOpen2);
            }
        });
        bt3.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                startApplication(packageToOpen3);
            }
        });
    }

    //Launches the app with the given package, or opens its market page if it is not installed
    public void startApplication(String app) {
        try {
            //Creates the Intent
            Intent intent = new Intent(Intent.ACTION_MAIN);
            //Sets the Categories of the Intent
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            //Flags
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            //Gets all Activities that relate to the Intent. Go through all activities to find correct package
            List<ResolveInfo> infoList = getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo i : infoList) {
                // The package name is compared ignoring case. The first launcher activity of a
                // matching package is started and the rest are skipped.
                if (i.activityInfo.packageName.equalsIgnoreCase(app)) {
                    launchComponent(i.activityInfo.packageName, i.activityInfo.name);
                    return;//Found Activity. Launch and stop looping
                }
            }
            //Your application was not found. Open in Market.
            showInMarket(app);
        } catch (Exception e) {
            // Any exception while querying or launching falls back to the store page too.
            showInMarket(app);
        }
    }

    //Helper Method to launch the given activity of a package
    private void launchComponent(String packageName, String packageClass) {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.setComponent(new ComponentName(packageName, packageClass));
        // NEW_TASK starts the other app in its own task rather than on top of this one. setFlags
        // replaces all earlier flags.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
    //Helper Method. Go to Android Market with package

    private void showInMarket(String app) {
        // The package name is sent as the id query parameter of a market: URI, for whatever store
        // app handles that scheme. With no such app the user stays on this screen.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
        }
    }

}
