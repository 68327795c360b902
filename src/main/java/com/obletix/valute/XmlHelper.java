/*
 * Static DOM helpers that find a direct child element by name, read or replace an element's first
 * text child, and turn an element subtree into a string through Android's XmlSerializer;
 * getInnerTextFromChild builds on getInnerText, and elementToString drives the recursive
 * writeElementTo.
 */
package com.obletix.valute;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlSerializer;

public class XmlHelper {
	
	
	/**
	 * Only direct children are checked, not deeper descendants; the first match in document order
	 * wins, and null means none.
	 */
	public static Element getChildByName(Element e, String name) {
		NodeList l = e.getChildNodes();
		if (l == null || l.getLength() == 0) {
			return null;
		}	
		for (int i = 0; i < l.getLength(); i++) {
			Node n = l.item(i);
			if (n instanceof Element && n.getNodeName().equals(name)) {
				return (Element) n;
			}
		}
		return null;
	}
	
	
	/**
	 * Only the first direct text child counts, so for <a>x<b/>y</a> the result is "x"; with no
	 * text child it returns an empty string.
	 */
	public static String getInnerText(Element e) {
		NodeList l = e.getChildNodes();
		if (l == null || l.getLength() == 0) {
			return "";
		}
		for (int idx = 0; idx < l.getLength(); idx++) {
			if (l.item(idx).getNodeType() == Node.TEXT_NODE) {
				return l.item(idx).getNodeValue();
			}
		}	
		return "";
	}


	/**
	 * getElementsByTagName searches descendants at any depth, and the first one in document order
	 * is used.
	 */
	public static String getInnerTextFromChild(Element e, String childElement) {
		Element podElement = (Element) e.getElementsByTagName(childElement).item(0);
		return XmlHelper.getInnerText(podElement);
	}

	/**
	 * An existing first text child is replaced where it stands; otherwise a new text node is
	 * appended after any other children.
	 */
	public static void setInnerText(Element e, String val) {
		NodeList l = e.getChildNodes();
		if (l != null && l.getLength() > 0) {
			for (int idx = 0; idx < l.getLength(); idx++) {
				Node n = l.item(idx);
				if (n.getNodeType() == Node.TEXT_NODE) {
					Node text = e.getOwnerDocument().createTextNode(val);
					e.replaceChild(text, n);
					return;
				}
			}
		}
		Node text = e.getOwnerDocument().createTextNode(val);
		e.appendChild(text);
	}


	/**
	 * Writes the tag, its attributes, then element and text children in order, recursing for
	 * elements; other node types are skipped.
	 */
	public static void writeElementTo(Element e, XmlSerializer s) throws IOException {
		s.startTag("", e.getNodeName());
		if (e.hasAttributes()) {
			NamedNodeMap m = e.getAttributes();
			for (int i = 0; i < m.getLength(); i++) {
				Node n = m.item(i);
				s.attribute("", n.getNodeName(), n.getNodeValue());
			}
		}
		if (e.hasChildNodes()) {
			NodeList kids = e.getChildNodes();
			for (int i = 0; i < kids.getLength(); i++) {
				Node n = kids.item(i);
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					writeElementTo((Element) n, s);
				} else if (n.getNodeType() == Node.TEXT_NODE) {
					s.text(n.getNodeValue());
				}
			}
		}
		s.endTag("", e.getNodeName());
	}


	public static String elementToString(Element element) throws IOException {
		StringWriter stringOut = new StringWriter();								
		XmlSerializer serializer = Xml.newSerializer();
		// Without startDocument, the output holds only this element, with no XML declaration.
		serializer.setOutput(stringOut);
		XmlHelper.writeElementTo(element, serializer);
		// Flushing pushes buffered serializer output into the StringWriter before it is read.
		serializer.flush();
		return  stringOut.toString();
	}
	
	
}
