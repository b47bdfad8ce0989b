// Stand-in for an interface of an ad SDK, which is not rebuilt here: something that can be cancelled.
package com.ironsource;

public interface E {
    void cancel();
}
