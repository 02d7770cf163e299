/*
 * Shows the static activity_what5 layout, opened by the fifth menu button; it holds no logic or
 * state.
 */
package info.telleren.whatsapp.messenger.speak;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class What5 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what5);
    }
}
