/*
 * Converts data rates by scaling through a common base: each poljeEnot entry is one unit in that
 * base, and the result is value × input factor / output factor.
 */
package com.obletix.conversions;

public class ConverterDataRate implements ConverterInterface {
	/**
	 * Successive powers of 1.024, from 1.024 up to 1.024⁴ = 1.099511627776.
	 */
	public static final double pretovrbakKikiKilo = 1.024; 
	public static final double pretovrbakKikiKiloTo2 = 1.048576;
	public static final double pretovrbakKikiKiloTo3 = 1.073741824;
	public static final double pretovrbakKikiKiloTo4 = 1.099511627776;

	// conversion factors to a common base unit, indexed by unit
	public static final double[] poljeEnot = {
			0.001,
			1.0,
			1000.0,
			1000000.0,
			0.008,
			8.0,
			8000.0,
			8000000.0,

			0.001024,
			1.048576,
			1073.7418240000002,
			1099511.627776,

			0.008192,
			8.388608,
			8589.934592000001,
			8796093.022208,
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
			// Entries 4–7 are eight times entries 0–3, and entries 12–15 are eight times entries
			// 8–11. Example: 1 at index 5 (8.0) to index 1 (1.0) gives 8.
			vrednostIzhod = (this.vhodnaVrednost * poljeEnot[this.vhodnaEnota]) / poljeEnot[this.izhodnaEnota]; 
		}
		return vrednostIzhod;
	}

}
