/*
 * Splash screen that shows the loading layout and starts fetching a rewarded video ad with
 * auto-caching off. It then waits about five seconds on a background thread before opening
 * MainActivity. The splash closes itself either way, whether the wait ends normally or is
 * interrupted.
 */
package info.telleren.whatsapp.messenger.speak;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

public class Loading extends AppCompatActivity {
    Thread splashTread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        String appKey = "YOUR_APPODEAL_APP_KEY";
        Appodeal.setAutoCache(Appodeal.REWARDED_VIDEO, false);
        Appodeal.initialize(this, appKey, Appodeal.REWARDED_VIDEO);
        Appodeal.cache(this, Appodeal.REWARDED_VIDEO);

        // Время показа Splash, если в мс. В данном случае - 5 секунд.

        splashTread = new Thread(){

            @Override

            public void run(){

                int logoTimer = 0;

                try {

                    // Counts in 100 ms steps, so 50 sleeps take logoTimer from 0 to 5000 and end
                    // the loop.
                    while( logoTimer < 5000){

                        sleep(100);

                        logoTimer = logoTimer + 100;

                };

                    startActivity(new Intent(Loading.this,MainActivity.class));

                } catch (InterruptedException e) {

                    e.printStackTrace();

                }        finally{

                    // Runs after a normal finish and after an interrupt, so the splash is closed
                    // in both cases and Back does not return to it.
                    Loading.this.finish();

                }

            };

        };

        splashTread.start(); //Запуск нового потока
    }

    @Override
    protected void onDestroy() {
        // Leaving or rotating the splash interrupts its wait, so no MainActivity is started.
        splashTread.interrupt();
        super.onDestroy();
    }
}
