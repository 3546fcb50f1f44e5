/*
 * Reads messages from XML: each <message id="..."> element becomes an AdItem with its id and its
 * text, trimmed.
 */
package com.welrenex;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A SAX handler: startElement opens a buffer for each message element, characters fills it, and
 * endElement turns it into an AdItem appended to items; getItems returns the list once parsing is
 * done.
 */
public class MessageXmlHandler extends DefaultHandler {
  public final List<AdItem> items = new ArrayList<AdItem>();
  public StringBuilder text;
  public String id;

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes) {
    // Matching either qName or localName finds message elements whether or not the parser is
    // namespace-aware; a missing id attribute gives null.
    if ("message".equals(qName) || "message".equals(localName)) {
      id = attributes.getValue("id");
      text = new StringBuilder();
    }
  }

  @Override
  public void characters(char[] ch, int start, int length) {
    if (text != null) {
      text.append(ch, start, length);
    }
  }

  @Override
  public void endElement(String uri, String localName, String qName) {
    if (text != null && ("message".equals(qName) || "message".equals(localName))) {
      items.add(new AdItem(id, text.toString().trim()));
      // Clearing text stops characters after a message from being collected.
      text = null;
    }
  }

  public List<AdItem> getItems() {
    return items;
  }
}
