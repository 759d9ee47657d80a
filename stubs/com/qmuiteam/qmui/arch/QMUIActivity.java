// Stand-in for QMUI's arch module (com.qmuiteam:arch), which the registry does not serve at 2.1.0.
// The app's screens only need it as their AppCompatActivity base; swipe-back is not reproduced.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
