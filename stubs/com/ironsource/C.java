// Stand-in for a class of an ad SDK, which is not rebuilt here.
package com.ironsource;

public class C {
}
