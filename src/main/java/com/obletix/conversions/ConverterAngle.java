/*
 * Converts an angle from one unit to another by scaling through degrees: each poljeEnot entry is
 * one unit expressed in degrees, indexed by unit number. The setters only store values and
 * getVrednostIzhod does the arithmetic, so the order of the setter calls does not matter.
 */
package com.obletix.conversions;

public class ConverterAngle implements ConverterInterface {
	public static final double[] poljeEnot = { 
			0.01666667,		//arcmin
			0.00027778,		//arcsec
			360,			//circ
			1,				//deg
			0.9,			//grad Gradzech
			0.9,			//grad Grada
			0.05625,		//mil
			0.06, 			//mins
			0.05714286,		//secs
			45,				//octant
			90,				//rt angle
			57.29577951,	//rad
			360,			//rev
			60, 			//degfrac
			30,				//radfrac
			360				//unit circle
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
			// Example: 30 at index 0 to index 3 gives 30 × 0.01666667 / 1 ≈ 0.5.
			vrednostIzhod = (this.vhodnaVrednost * poljeEnot[this.vhodnaEnota]) / poljeEnot[this.izhodnaEnota]; 
		}
		return vrednostIzhod;
	}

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

}
