/*
 * Converts a mass between unit codes by way of grams. The setters store the input unit, output
 * unit and value. On each call getVrednostIzhod multiplies by the input unit's factor and divides
 * by the output unit's factor.
 */
package com.obletix.conversions;

public class ConverterWeight implements ConverterInterface {


    // grams per unit
    public static final double[] poljeEnot = {
            0.2,
            1.55517384,
            1.0,
            0.06479891,
            1000.0,
            453.59237,
            373.2417216,
            0.001,
            28.34952313,
            31.1034768,
            6350.29318,
            15.0,
            5.0,
            1E06,
            1.0160469088E06,
            907184.74};

   int vhodnaEnota;
   int izhodnaEnota;
   double vhodnaVrednost;


    @Override
    public double getVrednostIzhod() {
        double vrednost;
        if (vhodnaEnota==izhodnaEnota) vrednost=vhodnaVrednost;
        else {
            // Example: 2 of code 5 (453.59237 g) gives 907.18474 g, and dividing by 1000.0 gives
            // 0.90718474 of code 4. A code above 15 throws ArrayIndexOutOfBoundsException.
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
