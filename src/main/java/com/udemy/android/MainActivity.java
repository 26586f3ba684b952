/*
 * Empty main screen that SplashActivity.startWithoutLogin opens; the tests also host lecture
 * fragments in it.
 */
package com.udemy.android;

import android.app.Activity;

public class MainActivity extends Activity {
}
