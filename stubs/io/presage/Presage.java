// Stand-in for the Presage (Ogury) SDK (not rebuilt): only the members the code calls.
package io.presage;

public class Presage {
    private static final Presage instance = new Presage();

    public static Presage getInstance() {
        return instance;
    }
}
