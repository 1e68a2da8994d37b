/*
 * Displays the help layout; if inflating it throws, the stack trace is printed and the activity
 * keeps running.
 */
package monitor.kmv.eifree;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HelpActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_help);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
