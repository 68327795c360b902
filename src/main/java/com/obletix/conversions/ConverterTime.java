/*
 * Converts a time value between unit codes by way of seconds. Each code indexes poljeEnot, and
 * getVrednostIzhod multiplies by the input unit's factor, then divides by the output unit's
 * factor.
 */
package com.obletix.conversions;

public class ConverterTime implements ConverterInterface{

   // seconds per unit
   public static final double[] poljeEnot = {
        3.1536E09,
        86400.0,
        3.1536E08,
        3600.0,
        1e-06,
        3.1536E10,
        0.001,
        60.0,
        2.628E06,
        7.884E06,
        1.0,
        604800.0,
        3.1536E07
        };

   int vhodnaEnota;
   int izhodnaEnota;
   double vhodnaVrednost;

    @Override
    public double getVrednostIzhod() {
        double vrednost;
        if (vhodnaEnota==izhodnaEnota) vrednost = vhodnaVrednost;
        else {
            // Example: 2 of code 3 (3600 s) gives 7200 s, and 7200 / 60 gives 120 of code 7. A
            // code outside the array throws ArrayIndexOutOfBoundsException.
            vrednost = vhodnaVrednost*poljeEnot[vhodnaEnota];
            vrednost = vrednost/poljeEnot[izhodnaEnota];
        }



        return vrednost;
    }


    @Override
    public void setIzhodnaEnota(int izhodnaEnota) {
        this.izhodnaEnota = izhodnaEnota;
    }

    @Override
    public void setVhodnaEnota(int vhodnaEnota) {
        this.vhodnaEnota = vhodnaEnota;
    }


    @Override
    public void setVhodnaVrednost(double vhodnaVrednost) {
        this.vhodnaVrednost = vhodnaVrednost;

    }



}
