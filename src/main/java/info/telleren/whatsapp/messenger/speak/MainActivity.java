/*
 * Menu screen with five buttons, each opening one of the What1 to What5 screens. It also turns on
 * analytics tracking and requests a rewarded video that is shown as soon as it loads. The counter
 * i makes onResume repeat this ad setup on every other resume. Because onResume follows onCreate
 * while i is 0, the first resume repeats the setup already done in onCreate.
 */
package info.telleren.whatsapp.messenger.speak;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.yandex.metrica.YandexMetrica;

public class MainActivity extends AppCompatActivity {
    /**
     * Read by the ad setup in onCreate and onResume and by both failure callbacks.
     */
    String appKey = "YOUR_APPODEAL_APP_KEY";
    /**
     * Toggle for onResume: 0 means the next resume runs the ad setup and stores 1, and 1 means the
     * next resume only stores 0.
     */
    int i = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        YandexMetrica.activate(getApplicationContext(), "00000000-0000-0000-0000-000000000000");
// Отслеживание активности пользователей
        YandexMetrica.enableActivityAutoTracking(getApplication());

        // Auto-caching is turned off before initialize, so only the explicit cache call below
        // requests a video.
        Appodeal.setAutoCache(Appodeal.REWARDED_VIDEO, false);
        Appodeal.initialize(this, appKey, Appodeal.REWARDED_VIDEO);
        Appodeal.cache(this, Appodeal.REWARDED_VIDEO);

        // Showing from onRewardedVideoLoaded plays the ad as soon as it is ready, with no user
        // action; the other three callbacks do nothing.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded() {
                Appodeal.show(MainActivity.this, Appodeal.REWARDED_VIDEO);
            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                // On a load failure the SDK is initialized again with ad type 1, and show is
                // called with that type at once.
                Appodeal.initialize(MainActivity.this, appKey, 1);
                Appodeal.show(MainActivity.this, 1);
            }

            @Override
            public void onRewardedVideoShown() {

            }

            @Override
            public void onRewardedVideoFinished(int amount, String name) {

            }

            @Override
            public void onRewardedVideoClosed(boolean finished) {

            }
        });


        final Button what1 = findViewById(R.id.button);
        final Button what2 = findViewById(R.id.button2);
        final Button what3 = findViewById(R.id.button3);
        final Button what4 = findViewById(R.id.button4);
        final Button what5 = findViewById(R.id.button5);
        // One listener serves all five buttons and picks the screen by the clicked view id; for
        // example, R.id.button3 opens What3, and ids not listed fall to default and do nothing.
        final View.OnClickListener clickBts = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch(v.getId()){
                    case R.id.button:
                        startActivity(new Intent(MainActivity.this,What1.class));
                        break;
                    case R.id.button2:
                        startActivity(new Intent(MainActivity.this,What2.class));
                        break;
                    case R.id.button3:
                        startActivity(new Intent(MainActivity.this,What3.class));
                        break;
                    case R.id.button4:
                        startActivity(new Intent(MainActivity.this,What4.class));
                        break;
                    case R.id.button5:
                        startActivity(new Intent(MainActivity.this,What5.class));
                        break;

                    default:
                        break;
                }
            }

        };

        what1.setOnClickListener(clickBts);
        what2.setOnClickListener(clickBts);
        what3.setOnClickListener(clickBts);
        what4.setOnClickListener(clickBts);
        what5.setOnClickListener(clickBts);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Example: the first resume after onCreate sees 0, reruns the setup and stores 1. The next
        // resume, such as on return from a What screen, only stores 0. The one after that runs the
        // setup again.
        if(i==0) {
            i=1;

            Appodeal.setAutoCache(Appodeal.REWARDED_VIDEO, false);
            Appodeal.initialize(this, appKey, Appodeal.REWARDED_VIDEO);
            Appodeal.cache(this, Appodeal.REWARDED_VIDEO);

            // Replaces the callbacks set in onCreate with an identical set.
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                @Override
                public void onRewardedVideoLoaded() {
                    Appodeal.show(MainActivity.this, Appodeal.REWARDED_VIDEO);
                }

                @Override
                public void onRewardedVideoFailedToLoad() {
                    Appodeal.initialize(MainActivity.this, appKey, 1);
                    Appodeal.show(MainActivity.this, 1);
                }

                @Override
                public void onRewardedVideoShown() {

                }

                @Override
                public void onRewardedVideoFinished(int amount, String name) {

                }

                @Override
                public void onRewardedVideoClosed(boolean finished) {

                }
            });
        }
        else{
            i=0;
        }
    }
}
