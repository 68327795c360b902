package com.obletix.conversions;

/**
 * Factors are square meters per unit. Output is value * factor[in] / factor[out].
 */
public class ConverterArea implements ConverterInterface
{
	public static final double[] poljeEnot = {
			4046.8564224,					//AC - Acre
			100,							//AR - Ar
			0.00050671,						//AS - Circular Inch
			0.0001, 						//H  - Square Centimeter
			10000, 							//HA - Hectare
			1000000, 						//KM - Square Kilometer
			1.0, 							//M  - Square Meter
			0.000001, 						//MM - Square Millimeter
			0.09290304, 					//SF - Square Foot
			0.00064516, 					//SI - Square Inch
			2589988.110336,					//SM - Square Mile
			0.83612736, 					//SY - Square Yard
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
			// For example, 1 HA to AC is 10000 / 4046.8564224, which is about 2.471.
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
