package com.obletix.conversions;

public class ConverterSpeed implements ConverterInterface {
	/**
	 * Factors are m/s per unit. Entries 9 and 15 are identical, so knots and nautical miles per
	 * hour convert 1:1.
	 */
	public static final double[] poljeEnot = {
			0.00016667, // centimeters per minute (cm/m)
			0.01, // centimeters per second (cm/s)
			0.00008467, // feet per hour (ft/h)
			0.00508, // feet per minute (ft/m)
			0.3048, // feet per second (ft/s)
			0.00042333, // inches per minute (in/m)
			0.0254, // inches per second (in/s)
			0.27777778, // kilometer per hour (km/h)
			1000, // kilometer per second (km/s)
			0.51444444, // nautical miles per hour (kt)
			340.2933,	//Mach (M) 
			0.00027778, // meter per hour (m/h)
			0.01666667,	// meter per minute (m/m)
			1.0, // meter per second (m/s)
			0.44704,	// mile (us) per hour (mph)
			0.51444444, //knot (nautical mile/hr)
			26.8224,  // mile/minute (mi/m)
			1609.334, // mile/second (mi/s)
			29979 * 10000.0, // speed of light (c)
			0.000254, // yard/hour (yd/h)
			0.01524, // yard/minute (yd/m)
			0.9144, // yard/second (yd/s)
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
			// For example, 1 km/h to m/s gives 0.27777778. With 8-digit factors, results are only
			// accurate to about 7 significant digits.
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
