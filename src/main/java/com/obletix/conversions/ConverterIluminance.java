package com.obletix.conversions;

public class ConverterIluminance implements ConverterInterface {
	/**
	 * Factors are cd/m2 per unit. Index 2 is the base, so converting from it divides by the target
	 * factor.
	 */
	public static final double[] poljeEnot = {
			43.05564167, // Foot lamberts (fL)
			10.76391042, // Foot candela (fc) 
			1, // Candela per square meter (cd/m2) Candela per square meter (cd/m2)
			10000, // Stilb (sb) 
			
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
			// For example, 1 sb to cd/m2 is 10000 / 1 = 10000.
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
