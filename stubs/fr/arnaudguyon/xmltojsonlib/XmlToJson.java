// Stand-in for fr.arnaudguyon.xmltojsonlib (XmlToJson), which no registry reachable here serves.
package fr.arnaudguyon.xmltojsonlib;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Converts an XML document to a JSONObject. The result has one key, the root element's name.
 * An element becomes an object whose keys are its attributes and child elements; siblings with the
 * same name become an array of objects; text goes under the key "content". An element with
 * neither attributes nor children becomes its text (a string, "" when empty). All values are
 * strings. Paths name an element as "/root/child" and an attribute as "/root/child/attribute".
 * For example {@code <a><b id="1">x</b><b id="2"/></a>} gives
 * {@code {"a":{"b":[{"id":"1","content":"x"},{"id":"2"}]}}}, and
 * {@code <a><b>x</b></a>} gives {@code {"a":{"b":"x"}}}.
 */
public class XmlToJson {

    private static final String TAG = "XmlToJson";
    private static final String CONTENT_NAME = "content";

    /** Collects the source and the paths to leave out. */
    public static class Builder {
        private final String mXml;
        private final Set<String> mSkippedTags = new HashSet<>();
        private final Set<String> mSkippedAttributes = new HashSet<>();

        public Builder(@NonNull String xmlSource) {
            mXml = xmlSource;
        }

        /** Leaves out the element at {@code path}, with everything inside it. */
        public Builder skipTag(@NonNull String path) {
            mSkippedTags.add(path);
            return this;
        }

        /** Leaves out the attribute at {@code path}. */
        public Builder skipAttribute(@NonNull String path) {
            mSkippedAttributes.add(path);
            return this;
        }

        public XmlToJson build() {
            return new XmlToJson(this);
        }
    }

    /** One element while parsing: its children (attributes first, as text-only nodes) and text. */
    private static final class Node {
        final String name;
        final String path;
        final List<Node> children = new ArrayList<>();
        final StringBuilder text = new StringBuilder();
        boolean isAttribute;

        Node(String name, String path) {
            this.name = name;
            this.path = path;
        }

        String content() {
            // Attribute values are kept as written; element text loses its indentation.
            String value = isAttribute ? text.toString() : text.toString().trim();
            return value.isEmpty() ? null : value;
        }
    }

    private final Set<String> mSkippedTags;
    private final Set<String> mSkippedAttributes;
    @Nullable
    private final JSONObject mJsonObject;

    private XmlToJson(Builder builder) {
        mSkippedTags = builder.mSkippedTags;
        mSkippedAttributes = builder.mSkippedAttributes;
        mJsonObject = convert(builder.mXml);
    }

    /** The converted document, or null when the XML could not be parsed. */
    @Nullable
    public JSONObject toJson() {
        return mJsonObject;
    }

    @Override
    public String toString() {
        return mJsonObject == null ? null : mJsonObject.toString();
    }

    @Nullable
    private JSONObject convert(String xml) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(false);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            Node document = new Node("", "");
            readChildren(parser, document);
            return toObject(document);
        } catch (XmlPullParserException | IOException | JSONException e) {
            Log.e(TAG, "Could not convert XML", e);
            return null;
        }
    }

    /** Reads the content of {@code parent} up to its end tag (or the end of the document). */
    private void readChildren(XmlPullParser parser, Node parent)
            throws XmlPullParserException, IOException {
        int event = parser.next();
        while (event != XmlPullParser.END_DOCUMENT && event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                String path = parent.path + "/" + name;
                if (mSkippedTags.contains(path)) {
                    skipElement(parser);
                } else {
                    Node child = new Node(name, path);
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        String attributeName = parser.getAttributeName(i);
                        String attributePath = path + "/" + attributeName;
                        if (!mSkippedAttributes.contains(attributePath)) {
                            Node attribute = new Node(attributeName, attributePath);
                            attribute.isAttribute = true;
                            attribute.text.append(parser.getAttributeValue(i));
                            child.children.add(attribute);
                        }
                    }
                    readChildren(parser, child);
                    parent.children.add(child);
                }
            } else if (event == XmlPullParser.TEXT) {
                parent.text.append(parser.getText());
            }
            event = parser.next();
        }
    }

    private static void skipElement(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                return;
            }
        }
    }

    /** An element as an object: its text under "content", then its attributes and children. */
    private JSONObject toObject(Node node) throws JSONException {
        JSONObject json = new JSONObject();
        String content = node.content();
        if (content != null) {
            json.put(CONTENT_NAME, content);
        }
        Map<String, List<Node>> groups = new LinkedHashMap<>();
        for (Node child : node.children) {
            List<Node> group = groups.get(child.name);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(child.name, group);
            }
            group.add(child);
        }
        for (Map.Entry<String, List<Node>> entry : groups.entrySet()) {
            List<Node> group = entry.getValue();
            if (group.size() == 1) {
                json.put(entry.getKey(), toValue(group.get(0)));
            } else {
                JSONArray list = new JSONArray();
                for (Node child : group) {
                    list.put(toObject(child));
                }
                json.put(entry.getKey(), list);
            }
        }
        return json;
    }

    /** A lone element: its text when it has no attributes or children, else an object. */
    private Object toValue(Node node) throws JSONException {
        if (node.children.isEmpty()) {
            String content = node.content();
            return content == null ? "" : content;
        }
        return toObject(node);
    }
}
