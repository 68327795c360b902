/*
 * Converts a volume between unit codes by way of the base unit whose factor is 1.0. The setters
 * store the input unit, output unit and value, which getVrednostIzhod combines on each call. Each
 * factor counts units per base unit, so the conversion divides where the time and weight
 * converters multiply.
 */
package com.obletix.conversions;

public class ConverterVolume implements ConverterInterface{


    /** amount of each unit in one base unit */
   public static final double[] poljeEnot =  {
        6.28981,
        1E06,
        3521.12676056338,
        4000.0,
        4166.666666666667,
        2E07,
        10000.0,
        1000.0,
        35195.07972785404,
        33814.022701842994,
        35.314667,
        227.02074,
        219.9692,
        264.17205,
        10.0,
        61024.74409,
        1000.0,
        1.0,
        1E06,
        1E09,
        1816.1659685377117,
        1759.75399,
        2113.3764188651876,
        908.082984268856,
        879.8769931963511,
        1056.6882094325938,
        67628.04540368599,
        202884.136211058,
        1.30795062
    };

   int vhodnaEnota;
   int izhodnaEnota;
   double vhodnaVrednost;



    @Override
    public double getVrednostIzhod() {
        double vrednost;
        if (vhodnaEnota==izhodnaEnota) vrednost=vhodnaVrednost;
        else {
            // Example: 4000 of code 3 (factor 4000.0) gives 1 base unit, and 1 * 1000.0 gives 1000
            // of code 7. Codes 7 and 16 share 1000.0, and codes 1 and 18 share 1E06, so
            // conversions within either pair return the input.
            vrednost=vhodnaVrednost/poljeEnot[vhodnaEnota];
            vrednost=vrednost*poljeEnot[izhodnaEnota];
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
