// Stand-in for an interface of an ad SDK, which is not rebuilt here: holds the factory role a.
package com.ironsource;

public interface Ff {
    interface a {
        B a(C c, I i);
    }
}
