package com.obletix.conversions;

public class ConverterLength implements ConverterInterface {
	/**
	 * Factors are meters per unit, indexed by unit id.
	 */
	public static final double[] poljeEnot = { 
		0.01,                 //  CM  Centimeter
		0.3048,               //   FT Foot
		0.0254,               //   IN  Inch
		1000,                 //   KM  Kilometer
		9.4607304725808e15,   //   LY Light Year
		2.99792458e8,         //   LS Light Second
		1.0,                  //    M  Meter
		1609.344,             //   MI  Statute Mile
		1.852e3,              //   NM Nautical Mile
		0.001,                //   MM  Millimeter
		0.9144,               //   YD  Yard
	};
	
	int vhodnaEnota;
	double vhodnaVrednost;
	int izhodnaEnota;

	@Override
	public void setVhodnaEnota(int enota) {
		this.vhodnaEnota = enota;
		
	}

	@Override
	public void setIzhodnaEnota(int enota) {
		this.izhodnaEnota = enota;
		
	}

	@Override
	public void setVhodnaVrednost(double vrednost) {
		this.vhodnaVrednost = vrednost;
		
	}

	@Override
	public double getVrednostIzhod() {
		double vrednostIzhod;
		if (this.vhodnaEnota == this.izhodnaEnota) {
			vrednostIzhod = this.vhodnaVrednost;
		} else {
			// For example, 1 MI to FT is 1609.344 / 0.3048 = 5280. Very large factors such as LY
			// can lose precision when the value is small.
			vrednostIzhod = (this.vhodnaVrednost * poljeEnot[this.vhodnaEnota]) / poljeEnot[this.izhodnaEnota]; 
		}
		return vrednostIzhod;
	}

}
