package com.obletix.conversions;

public class ConverterForce implements ConverterInterface {
	/**
	 * Factors are newtons per unit, indexed by unit id. Kilonewton and sthene share 1000, so they
	 * convert 1:1.
	 */
	public static final double[] poljeEnot = {
			1e-5, 				// Dyne (dyn)
			9.80665,			// Kilogram-Force (kgf)
			1000,				// Kilonewton (kN)
			4448.222, 			// Kip (kip)
			4.44822162,			// Pound-Force (lbf)
			1e6,				// Meganewton (MN)
			1.0,				// Newton (SI unit of force) (N)
			0.138255,			// Poundal (pdl)
			1000,				// Sthene (sn)
			9806.65,			// Tonne-Force (metric)
			9964.01641818,		// Ton (imperial)
			8896.44323052		//Ton(US)/Ton-force(US)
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
			// For example, 1 kgf to N is 9.80665 / 1.0, which is 9.80665.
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
