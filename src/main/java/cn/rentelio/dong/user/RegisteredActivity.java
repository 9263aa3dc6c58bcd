/*
 * Shows the registered layout and nothing else; it reads no extras and binds no views.
 */
package cn.rentelio.dong.user;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.rentelio.dong.R;

public class RegisteredActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registered);
	}
}
