package com.obletix.conversions;

public class ConverterPower implements ConverterInterface {
	// Base unit watt (W)

	public static final double[] poljeEnot = {
				745.69987, //Horsepower(sae)(hp)
				746, //Horsepower(UK)
				735.49875, //Horsepower (metric)
				0.000277778, //Joule per hour (J/h)
				0.016666667, //Joule per minute (J/min)
				0.277777778, //Kilojoule per hour (kJ/h)
				16.666666667, //Kilojoule per minute (kJ/min)
				1000, //Kilowatt (kW)
				0.001, //milliwatt (mW)
				1,	//watt (W)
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
			// For example, 1 kW to hp (metric) is 1000 / 735.49875, which is about 1.3596.
			vrednostIzhod = (this.vhodnaVrednost * poljeEnot[this.vhodnaEnota]) / poljeEnot[this.izhodnaEnota]; 
		}
		return vrednostIzhod;
	}

}
