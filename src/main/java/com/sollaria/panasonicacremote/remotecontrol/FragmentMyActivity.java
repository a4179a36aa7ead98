package com.sollaria.panasonicacremote.remotecontrol;

/**
 * The other remote screen that a brand tap opens. It shows the same as LocalPowerActivity.
 */
public class FragmentMyActivity extends LocalPowerActivity {
}
