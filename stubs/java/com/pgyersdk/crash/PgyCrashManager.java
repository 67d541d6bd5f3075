// Stand-in for Pgyer's crash reporter: nothing is registered, so unregister does nothing.
package com.pgyersdk.crash;

public class PgyCrashManager {

    public static void unregister() {
    }
}
