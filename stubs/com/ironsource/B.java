// Stand-in for a class of an ad SDK, which is not rebuilt here: what J2.l makes from its arguments.
package com.ironsource;

public class B {
    public final J2 source;
    public final C c;
    public final I i;

    public B(J2 source, C c, I i) {
        this.source = source;
        this.c = c;
        this.i = i;
    }
}
