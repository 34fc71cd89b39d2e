/*
 * Lets the player unlock level 4. A tap on the unlock button asks Store.purchase about level4Item.
 * Only a true answer writes LEVELUNLOCKED under SelectLevel's lock key, then replaces this screen
 * with a new picker.
 */
package ixrania.edu.fourthGeometry;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import billing.Store;

/**
 * The gate on level 4. SelectLevel opens it while levelLockvalue holds "LEVELLOCKED". Unlocking
 * asks the store whether level 4 is bought: only then is "LEVELUNLOCKED" stored and the picker
 * opened again.
 */
public class ActivateLevel extends Activity {
    /**
     * Also the key the tests pass to Store.setPaid, so purchase answers for exactly this item.
     */
    static final String level4Item = "level4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activatelevel);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final TextView status = (TextView) findViewById(R.id.textunlockstatus);
        Button unlock = (Button) findViewById(R.id.buttonunlock);
        unlock.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (!Store.purchase(level4Item)) {
                    // On a false answer only this text changes: nothing is written or started, and
                    // the screen stays open.
                    status.setText("Level 4 is not paid for, so it stays locked.");
                    return;
                }
                SharedPreferences.Editor editor = getSharedPreferences(SelectLevel.MyPREFERENCES, MODE_PRIVATE).edit();
                editor.putString(SelectLevel.levelLockvalue, "LEVELUNLOCKED");
                // commit writes synchronously, so the picker started below already reads
                // LEVELUNLOCKED and hides its lock button.
                editor.commit();
                // Finishing first drops this gate from the back stack.
                finish();
                startActivity(new Intent(getBaseContext(), SelectLevel.class));
            }
        });
    }
}
