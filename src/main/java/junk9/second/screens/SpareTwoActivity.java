/*
 * Shows one layout on creation after calling computeBucket. computeBucket returns the same
 * negative int for any depth, salt, bucket and size.
 */
package junk9.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SpareTwoActivity extends Activity {

    public static int computeBucket(float depth, long salt, long bucket, float size) {
        return -1603070710;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int slot = computeBucket(0.776674F, 3286813432357028893L, 3296043268026788243L, 0.40680987F);
        setContentView(R.layout.junk9_rig9_syggwxiuf81_activity_kvutlgh2);
    }
}
