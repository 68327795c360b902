/*
 * Maps a numeric type code to a new converter: codes 101–118 and 120–121 each select one class.
 * Every call builds a fresh instance, so returned converters never share unit or value fields.
 */
package com.obletix.conversions;

public class ConverterFactory {

	public static ConverterInterface getConverter(int tipEnote) {
		ConverterInterface ci;
		
		switch (tipEnote) {
		case 101: ci = new ConverterAngle(); break;
		case 102: ci = new ConverterArea(); break;
		case 103: ci = new ConverterBits(); break;
		case 104: ci = new ConverterConsumption(); break;
		case 105: ci = new ConverterCurrency(); break;
		case 106: ci = new ConverterDensity(); break;
		case 107: ci = new ConverterForce(); break;
		case 108: ci = new ConverterFrequency(); break;
		case 109: ci = new ConverterIluminance(); break;
		case 110: ci = new ConverterLength(); break;
		case 111: ci = new ConverterPressure(); break;
		case 112: ci = new ConverterSpeed(); break;
		case 113: ci = new ConverterTemperature(); break;
		case 114: ci = new ConverterTime(); break;
		case 115: ci = new ConverterVolume(); break;
		case 116: ci = new ConverterWeight(); break;	
		case 117: ci = new ConverterFlow(); break;	
		case 118: ci = new ConverterPower(); break;	
		case 120: ci = new ConverterTorque(); break;
		case 121: ci = new ConverterDataRate(); break;
		// Any other code, including 119, yields null, so callers must check the result before
		// calling its setters.
		default: ci = null; break;
		}
		
		return ci;
	}
}
