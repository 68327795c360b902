/*
 * Mutable holder pairing two integer unit codes, both starting at 0.
 */
package com.obletix.help;

public class DoubleInt {

    public int enota1 = 0;
    public int enota2 = 0;

}
