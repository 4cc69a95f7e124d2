package data;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

import app.text.TextHolder;

/**
 * Reads a surah asset of the shape {@code <surah><ayah>...</ayah>...</surah>} into one TextHolder
 * per verse.
 */
public class QuranXmlReader {

    public static QuranXmlReader instance;

    public static QuranXmlReader getInstance() {
        if (instance == null) {
            instance = new QuranXmlReader();
        }
        return instance;
    }

    /**
     * Returns the text of every {@code <ayah>} element in document order, trimmed. The parser must
     * already have its input set.
     */
    public ArrayList<TextHolder> parseVerses(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList<TextHolder> verses = new ArrayList<>();
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && "ayah".equals(parser.getName())) {
                verses.add(new TextHolder(parser.nextText().trim()));
            }
            event = parser.next();
        }
        return verses;
    }
}
