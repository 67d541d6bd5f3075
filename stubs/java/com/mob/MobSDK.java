// Stand-in for MobSDK (sharing and sign-in service): init does nothing here.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }
}
