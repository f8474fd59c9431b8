/*
 * Checks three helpers in isolation with fixed input: that image scaling repeats pixels into whole
 * blocks, that wrapping marks paragraphs with blank lines and keeps every line narrower than the
 * column, and that the personality texts differ per combination and contain the name. It starts
 * the MIDlet only because fonts and images need the emulator.
 */
package quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The scaler, the wrapper and the texts that the screens rest on. */
public class RulesTest {

    /** Fonts and images need the emulator's device. */
    @BeforeClass
    public static void start() throws Exception {
        // Going through Phone shares the one emulator of this JVM with the other test class.
        Phone.midlet();
    }

    @Test
    public void imageScalerRepeatsEachSourceColumnInPlace() {
        Image source = Image.createImage(2, 1);
        Graphics g = source.getGraphics();
        g.setColor(0xFF0000);
        g.fillRect(0, 0, 1, 1);
        g.setColor(0x0000FF);
        g.fillRect(1, 0, 1, 1);

        // 2x1 to 6x3: each source column becomes a 3x3 block, so in every row pixels 0 to 2 are
        // red and 3 to 5 blue.
        Image scaled = ImageScaler.resize(source, 6, 3);
        assertEquals(6, scaled.getWidth());
        assertEquals(3, scaled.getHeight());
        int[] pixels = new int[18];
        scaled.getRGB(pixels, 0, 6, 0, 0, 6, 3);
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is masked off, so only the colour is compared.
            assertEquals(i % 6 < 3 ? 0xFF0000 : 0x0000FF, pixels[i] & 0xFFFFFF);
        }
    }

    @Test
    public void textWrapperBreaksParagraphsAndKeepsLinesInsideTheColumn() {
        TextWrapper wrapper = new TextWrapper();
        // Each ^ starts a paragraph, which gives a line holding a single space; two paragraphs
        // give two such lines, the first at the top.
        Vector lines = wrapper.wrap("^One two three four five six seven. ^Eight nine ten eleven. ", 60, false);
        Font plain = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        StringBuffer text = new StringBuffer();
        int blanks = 0;
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            // Strict: each line must be narrower than 60 px in the small plain system font.
            assertTrue(line, plain.stringWidth(line) < 60);
            if (line.equals(" ")) blanks++;
            else text.append(line).append(' ');
        }
        assertEquals(" ", lines.elementAt(0));
        assertEquals(2, blanks);
        // Joining the other lines with spaces gives every word back in order, so no word is
        // dropped or split.
        assertEquals("One two three four five six seven. Eight nine ten eleven. ", text.toString());
        assertEquals(0, wrapper.wrap("", 60, false).size());

        // Words just before a break that need a line of their own still end their paragraph.
        lines = wrapper.wrap("^One two three four five six seven.^Eight nine. ", 60, false);
        assertEquals(" ", lines.elementAt(lines.indexOf("seven.") + 1));
    }

    @Test
    public void textsGiveEachProfileAndGenderItsOwnTextWithTheName() {
        Set<String> seen = new HashSet<String>();
        for (int gender = 0; gender < 2; gender++) {
            for (int profile = 0; profile < 4; profile++) {
                // Two genders times four profiles give eight texts; Set.add returns false on a
                // repeat, so any two equal texts fail.
                String text = Texts.getPersonalityDescription("Zora", gender, profile);
                assertTrue(text.contains("Zora"));
                assertTrue(seen.add(text));
            }
        }
    }
}
