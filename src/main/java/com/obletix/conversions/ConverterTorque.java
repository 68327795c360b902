/*
 * Converts torque between the two unit codes indexed in poljeEnot, by way of the unit whose factor
 * is 1.0. The setters store the state that getVrednostIzhod reads.
 */
package com.obletix.conversions;

public class ConverterTorque implements ConverterInterface{

   public static final double[] poljeEnot = {
        0.73756214837, 1.0
        };

   int vhodnaEnota;
   int izhodnaEnota;
   double vhodnaVrednost;


    @Override
    public void setVhodnaEnota(int idx) {
        vhodnaEnota = idx;
    }

    @Override
    public void setIzhodnaEnota(int idx) {
        izhodnaEnota = idx;
    }

    @Override
    public void setVhodnaVrednost(double d) {
        vhodnaVrednost = d;
    }

    @Override
    public double getVrednostIzhod() {
        double vrednost = 0;
        if (vhodnaEnota==izhodnaEnota) vrednost = vhodnaVrednost;
        else {
            // Example: 1 of code 0 gives 1 * 0.73756214837 / 1.0 in code 1; the reverse direction
            // divides by that factor.
            vrednost = vhodnaVrednost*poljeEnot[vhodnaEnota];
            vrednost = vrednost/poljeEnot[izhodnaEnota];
        }
        return vrednost;
    }

}
