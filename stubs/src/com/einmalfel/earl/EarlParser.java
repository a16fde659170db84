// Stand-in for the Earl feed parser library (com.einmalfel:earl), which no registry serves:
// reads an Atom feed with Android's XmlPullParser into AtomFeed/AtomEntry (id, title, author name,
// updated or published date, content, enclosure links, first image link).
package com.einmalfel.earl;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;

public final class EarlParser {
    private static final String ATOM_NS = "http://www.w3.org/2005/Atom";

    private EarlParser() {
    }

    /**
     * Parses the stream as an Atom feed. maxItems limits the number of entries read; 0 reads them all.
     */
    public static Feed parseOrThrow(InputStream inputStream, int maxItems)
            throws XmlPullParserException, IOException, DataFormatException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(inputStream, null);
        parser.nextTag();
        // Only an Atom `<feed>` root is accepted here; any other root, such as an RSS `<rss>`,
        // throws DataFormatException, whereas the library's parser also reads RSS feeds.
        if (!"feed".equals(parser.getName())) {
            throw new DataFormatException("Not an Atom feed: <" + parser.getName() + ">");
        }
        List<AtomEntry> entries = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getDepth() == 2 && "entry".equals(parser.getName())) {
                entries.add(readEntry(parser));
                if (maxItems > 0 && entries.size() >= maxItems) {
                    break;
                }
            }
        }
        return new AtomFeed(entries);
    }

    private static AtomEntry readEntry(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        String id = null;
        String title = null;
        String author = null;
        String updated = null;
        String published = null;
        AtomContent content = null;
        String imageUrl = null;
        List<Enclosure> enclosures = new ArrayList<>();
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (parser.getEventType() != XmlPullParser.START_TAG || parser.getDepth() != depth + 1) {
                continue;
            }
            String name = parser.getName();
            boolean atom = ATOM_NS.equals(parser.getNamespace()) || parser.getNamespace().isEmpty();
            if (atom && "id".equals(name)) {
                id = parser.nextText().trim();
            } else if (atom && "title".equals(name)) {
                title = readText(parser);
            } else if (atom && "updated".equals(name)) {
                updated = parser.nextText();
            } else if (atom && "published".equals(name)) {
                published = parser.nextText();
            } else if (atom && "author".equals(name)) {
                String authorName = readAuthorName(parser);
                if (author == null) {
                    author = authorName;
                }
            } else if (atom && "content".equals(name)) {
                String type = parser.getAttributeValue(null, "type");
                content = new AtomContent(type, readText(parser));
            } else if (atom && "link".equals(name)) {
                String rel = parser.getAttributeValue(null, "rel");
                String href = parser.getAttributeValue(null, "href");
                String type = parser.getAttributeValue(null, "type");
                if ("enclosure".equals(rel) && href != null) {
                    enclosures.add(new Enclosure(href, type));
                    if (imageUrl == null && type != null && type.startsWith("image/")) {
                        imageUrl = href;
                    }
                }
                skip(parser);
            } else if (("thumbnail".equals(name) || "content".equals(name)) && imageUrl == null) {
                // media:thumbnail / media:content (Media RSS) carry the picture of many feeds
                String url = parser.getAttributeValue(null, "url");
                String type = parser.getAttributeValue(null, "type");
                String medium = parser.getAttributeValue(null, "medium");
                if (url != null && ("thumbnail".equals(name) || "image".equals(medium)
                        || (type != null && type.startsWith("image/")))) {
                    imageUrl = url;
                }
                skip(parser);
            } else {
                skip(parser);
            }
        }
        AtomDate date = new AtomDate(AtomDate.parse(updated != null ? updated : published));
        return new AtomEntry(id, title, author, date, content, enclosures, imageUrl);
    }

    private static String readAuthorName(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        String name = null;
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (parser.getEventType() == XmlPullParser.START_TAG && "name".equals(parser.getName())) {
                name = parser.nextText().trim();
            }
        }
        return name;
    }

    /**
     * Text of a text construct; for type="xhtml" the inner markup is written back as a string.
     */
    private static String readText(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        StringBuilder text = new StringBuilder();
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            switch (parser.getEventType()) {
                case XmlPullParser.TEXT:
                    // inside xhtml markup the text is written back escaped; html/text content is kept as is
                    text.append(parser.getDepth() > depth ? escape(parser.getText()) : parser.getText());
                    break;
                case XmlPullParser.START_TAG:
                    if (parser.getDepth() == depth + 1 && "div".equals(parser.getName())
                            && text.toString().trim().isEmpty()) {
                        text.setLength(0); // the xhtml wrapper <div> is not part of the content
                        break;
                    }
                    text.append('<').append(parser.getName());
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        text.append(' ').append(parser.getAttributeName(i)).append("=\"")
                                .append(parser.getAttributeValue(i).replace("\"", "&quot;")).append('"');
                    }
                    text.append('>');
                    break;
                case XmlPullParser.END_TAG:
                    if (!(parser.getDepth() == depth + 1 && "div".equals(parser.getName()))) {
                        text.append("</").append(parser.getName()).append('>');
                    }
                    break;
                default:
                    break;
            }
        }
        return text.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                default:
                    break;
            }
        }
    }
}
