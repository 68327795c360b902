/*
 * Converts a temperature between four scales held as integer codes. Callers store the input unit,
 * output unit and value through the setters, then read getVrednostIzhod, which recomputes the
 * result from those three fields on each call.
 */
package com.obletix.conversions;

public class ConverterTemperature implements ConverterInterface {


    private int izhodnaEnota;
    private int vhodnaEnota;
    private double vhodnaVrednost;


    // Units: 0 = Celsius, 1 = Fahrenheit, 2 = Kelvin, 3 = Rankine; conversion goes through Kelvin
    @Override
    public double getVrednostIzhod() {
        double vrednost = 0;
        // Equal units return the input unchanged, which skips the Kelvin round trip and its
        // floating-point rounding.
        if (vhodnaEnota==izhodnaEnota) {
            vrednost = vhodnaVrednost;
        }
        else {

            double kelvin = 0;
            // An input code outside 0..3 matches no case, so kelvin stays 0 and the output is that
            // scale's value for 0 K.
            switch(vhodnaEnota) {
                case 0:
                    kelvin = vhodnaVrednost +273.15;
                    break;
                case 1:
                    // Example: 212 F gives (212 + 459.67) * 5/9 = 671.67 * 5/9 = 373.15 K.
                    kelvin = (vhodnaVrednost +459.67)*(5.0/9.0);
                    break;
                case 2:
                    kelvin = vhodnaVrednost;
                    break;
                case 3:
                    kelvin = vhodnaVrednost*(5.0/9.0);
                    break;
            }


            // An output code outside 0..3 matches no case and leaves vrednost at 0.
            switch(izhodnaEnota) {
                case 0:
                    vrednost = kelvin -273.15;
                    break;
                case 1:
                    // 1.8 is 9/5, the inverse of the 5/9 above; 373.15 K gives 671.67 - 459.67 =
                    // 212 F.
                    vrednost = kelvin*1.8-459.67;
                    break;
                case 2:
                    vrednost = kelvin;
                    break;
                case 3:
                    vrednost = kelvin*1.8;
                    break;
            }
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
