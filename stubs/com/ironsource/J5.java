// Stand-in for a class of an ad SDK, which is not rebuilt here.
package com.ironsource;

import java.util.concurrent.ScheduledFuture;

public class J5 {
    public static void b(ScheduledFuture future) {
        future.cancel(false);
    }
}
