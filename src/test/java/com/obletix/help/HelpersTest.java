/*
 * Checks the helpers on their own: TextHelper's number formatting and leading-zero rule,
 * MathHelper's rounding, NastavitveHelper's stored last units, and XmlHelper's reading, replacing
 * and writing of element text. The decimal count is static, so @After sets it back to 4 after
 * every test to keep one test's value out of the next.
 */
package com.obletix.help;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obletix.valute.XmlHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	@After
	public void privzeteDecimalke() {
		TextHelper.nastaviDecimalnaMesta(4);
	}

	@Test
	public void decimalFormatIsPlainForSmallValuesAndUsesEForLargeOnes() {
		// Small values are written plainly and large ones in E notation, 12345678 giving
		// 1.23457E7.
		assertEquals("1234.5678", TextHelper.getDecimalniFormat(1234.5678));
		assertEquals("0.00001", TextHelper.getDecimalniFormat(0.00001234));
		assertEquals("1.23457E7", TextHelper.getDecimalniFormat(12345678.0));
	}

	@Test
	public void typedTextLosesOnlyALeadingZeroBeforeADigit() {
		// Only a zero directly before a digit goes: 05 becomes 5, while 0.5 and a lone 0 stay.
		assertEquals("5", TextHelper.ostraniPrvoNulo("05"));
		assertEquals("0.5", TextHelper.ostraniPrvoNulo("0.5"));
		assertEquals("0", TextHelper.ostraniPrvoNulo("0"));
	}

	@Test
	public void roundingKeepsValuesInENotation() {
		// Two places round 1.2345 to 1.23 but leave 1.2345E-5 as it is; setting MathHelper's count
		// also moves TextHelper's static count, here to 1.
		MathHelper.nastaviDecimalnaMesta(2);
		assertEquals(1.23, MathHelper.roundToDecimalPlaces(1.2345), 0);
		assertEquals(1.2345E-5, MathHelper.roundToDecimalPlaces(1.2345E-5), 0);
		assertEquals(1, TextHelper.stDecimalkStatic);
	}

	@Test
	public void lastUnitsComeBackOrFallBackToZero() {
		Context context = RuntimeEnvironment.getApplication();
		// Units 3 and 7 stored for 110 come back as the pair; 111, never stored, gives 0.
		NastavitveHelper.setLastUnit(context, 110, 3, 7);
		DoubleInt shranjeno = NastavitveHelper.getLastUnit(context, 110);
		assertEquals(3, shranjeno.enota1);
		assertEquals(7, shranjeno.enota2);
		assertEquals(0, NastavitveHelper.getLastUnit(context, 111).enota2);
	}

	@Test
	public void xmlTextIsReadReplacedAndWritten() throws Exception {
		// The comment inside b is not part of its text, and setInnerText replaces b's whole
		// content and fills the empty c; the written string has no XML declaration and keeps the
		// attribute.
		Element koren = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream("<a x=\"1\"><b>hi<!--c--></b><c/></a>".getBytes("UTF-8"))).getDocumentElement();
		assertEquals("hi", XmlHelper.getInnerTextFromChild(koren, "b"));
		XmlHelper.setInnerText(XmlHelper.getChildByName(koren, "b"), "yo");
		XmlHelper.setInnerText(XmlHelper.getChildByName(koren, "c"), "new");
		assertEquals("<a x=\"1\"><b>yo</b><c>new</c></a>", XmlHelper.elementToString(koren));
	}
}
