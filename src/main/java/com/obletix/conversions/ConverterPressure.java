/*
 * Converts pressure by scaling through pascals: each poljeEnot entry is one unit expressed in Pa,
 * and the result is value × input factor / output factor.
 */
package com.obletix.conversions;

public class ConverterPressure implements ConverterInterface {
	// factors relative to pascals (Pa)
	public static final double[] poljeEnot = {
			101325,
			100000,
			1333.32,
			98.0665,
			2989.06692,
			100,
			249.08891,
			3386.388,
			98066.5,
			9.80665,
			1000,
			1e+9,
			1000,
			6894757.293,
			1000000,
			1e12,
			9806.65,
			100,
			133.322,
			9.80665,
			0.001,
			10000,
			1,
			1000000,
			1,
			47.88,
			6894.757293,
			1.44816,
			9.80665e+7,
			9806.65,
			133.322,
		};
	
	
	int vhodnaEnota;
	double vhodnaVrednost;
	int izhodnaEnota;
	
	@Override
	public double getVrednostIzhod() {
		double vrednostIzhod;
		if (this.vhodnaEnota == this.izhodnaEnota) {
			vrednostIzhod = this.vhodnaVrednost;
		} else {
			// Example: 1 at index 0 (101325) to index 1 (100000) gives 1.01325. Indexes that share
			// a factor, such as 5 and 17 (both 100), convert one to one.
			vrednostIzhod = (this.vhodnaVrednost * poljeEnot[this.vhodnaEnota]) / poljeEnot[this.izhodnaEnota]; 
		}
		return vrednostIzhod;
	}

	@Override
	public void setIzhodnaEnota(int enota) {
		this.izhodnaEnota = enota;
	}

	@Override
	public void setVhodnaEnota(int enota) {
		this.vhodnaEnota = enota;
	}

	@Override
	public void setVhodnaVrednost(double vrednost) {
		this.vhodnaVrednost = vrednost;
	}

}
