/*
 * An activity that only shows the announcement layout and adds no behaviour of its own.
 */
package cn.rentelio.dong.live;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.rentelio.dong.R;

public class AnnouncementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
    }

}
