/*
 * Contract for the factory's converters: set both units and the value, then read the result.
 */
package com.obletix.conversions;

public interface ConverterInterface {
	void setVhodnaEnota(int enota);
	void setIzhodnaEnota(int enota);
	void setVhodnaVrednost(double vrednost);
	double getVrednostIzhod();
}
