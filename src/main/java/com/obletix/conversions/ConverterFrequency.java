/*
 * Converts frequencies by scaling through hertz, where each poljeEnot entry is one unit expressed
 * in Hz.
 */
package com.obletix.conversions;

public class ConverterFrequency implements ConverterInterface {
	// factors relative to hertz (Hz)
	public static final double[] poljeEnot = {
			1 / 100.0,
			1.0,
			1000000000,
			1.0,
			1000,
			1000000.0,
			1 / 1000000.0,
			1 / 1000.0,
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
			// Example: 5 at index 4 (1000) to index 1 (1.0) gives 5000. Indexes 1 and 3 share the
			// factor 1.0, so converting between them returns the value unchanged.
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
