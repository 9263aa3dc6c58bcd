/*
 * Activity base extending AppCompatActivity; its onCreate only calls the superclass, adding no
 * behaviour.
 */
package cn.rentelio.dong.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
