// Stand-in for a class of an ad SDK, which is not rebuilt here.
package com.ironsource;

public class J2 {
    public static B l(J2 j2, C c, I i) {
        return new B(j2, c, i);
    }
}
