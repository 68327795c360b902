/*
 * Converts volumetric flow rates by scaling through cubic meters per hour, where each poljeEnot
 * entry is one unit expressed in m³/h.
 */
package com.obletix.conversions;

public class ConverterFlow implements ConverterInterface {
	// factors relative to cubic meters per hour (m3/h)
	public static final double[] poljeEnot = {
			1e-6,
			6e-5,
			0.0036,
			0.028316846593,
			1.6990107956,
			101.94064774,
			0.00018942042841,
			0.0045460902819,
			0.27276541691,
			1.6387064001e-5,
			0.00098322384005,
			0.058993430403,
			0.001,
			0.06,
			3.6,
			1.0,
			60.0,
			3600.0,
		};

	int izhodnaEnota;
	int vhodnaEnota;
	double vhodnaVrednost;

	@Override
	public double getVrednostIzhod() {
		double vrednostIzhod;
		if (this.vhodnaEnota == this.izhodnaEnota) {
			vrednostIzhod = this.vhodnaVrednost;
		} else {
			// Example: 2 at index 17 (3600.0) to index 15 (1.0) gives 7200. An out-of-range index
			// throws ArrayIndexOutOfBoundsException only here, not when the two units are equal.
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
