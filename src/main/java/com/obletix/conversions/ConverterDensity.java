package com.obletix.conversions;

public class ConverterDensity implements ConverterInterface {
	// factors relative to grams per cubic centimeter (g/cm^3)
	public static final double[] poljeEnot = {
			0.0000142537616,
			0.0000171180610,
			1.0,
			0.001,
			1000.0,
			0.001,
			1.0,
			27.6799047, //pounds per cubic inch (lb/in^3)
			0.0160184634, //pounds per cubic foot (lb/ft^3)
			0.0997763314, //pounds per gallon (lb/gal)
			0.119826427, //pounds per gallon (US) (lb/gal (US))
			0.001,
			0.000001,
			1.72999404,
			0.00623602071,
			0.00748915171,
			0.515378818,
			1.0,
			1.32893918,
			1.18655284,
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
			// For example, 1 lb/ft^3 (index 8) to g/cm^3 (index 2) is 0.0160184634 / 1.0.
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
