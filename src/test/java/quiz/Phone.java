/*
 * Drives the quiz MIDlet for the tests through MicroEmulator's headless launcher. midlet() starts
 * it once per JVM, records each distinct screen and the time it appeared until the main menu
 * shows, and keeps the one instance that every other helper reaches the display through. Keys and
 * commands go in through the emulator's DisplayAccess and are followed by settle(), so a test
 * reads state only after the handlers have run. waitFor polls for a screen type, field and
 * intField read private fields by reflection, and Recorder captures painted text in place of
 * pixels.
 */
package quiz;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once per JVM in MicroEmulator's headless mode and hands it keys and commands
 * as the emulator does.
 */
final class Phone {

    /**
     * Raw key codes, passed unchanged to keyPressed by press; they are negative, unlike the
     * positive digit key codes of Canvas.
     */
    static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    /** The screens shown from the start until the menu, and when each appeared (ms). */
    static final List<Displayable> startScreens = new ArrayList<Displayable>();
    /**
     * Parallel to startScreens: entry i is the ms from launch until screen i was first seen,
     * measured to the 10 ms polling step.
     */
    static final List<Long> startTimes = new ArrayList<Long>();

    /**
     * Set once by midlet() and never cleared, so all test classes in the JVM share it; current()
     * reads the field without calling midlet(), so midlet() must have run first.
     */
    private static SchriftSpion midlet;

    /**
     * Synchronized so two callers can't both launch the emulator. The first call starts a 176x208
     * resizable device and polls every 10 ms until MainMenu is current; later calls only return
     * the stored MIDlet.
     */
    static synchronized SchriftSpion midlet() throws Exception {
        if (midlet == null) {
            long start = System.currentTimeMillis();
            Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "176", "208",
                    "quiz.SchriftSpion"});
            // Read right after Headless.main returns, so this relies on the launcher having
            // started the MIDlet before returning.
            midlet = (SchriftSpion) MIDletBridge.getCurrentMIDlet();
            while (!(current() instanceof MainMenu)) {
                Displayable shown = current();
                // The contains check keeps a splash that stays up over many polls from being
                // recorded more than once; with two splashes and the menu each list ends with
                // three entries.
                if (shown != null && !startScreens.contains(shown)) {
                    startScreens.add(shown);
                    startTimes.add(System.currentTimeMillis() - start);
                    // The phone may paint a splash again at any time, e.g. after a call.
                    if (shown instanceof SplashCanvas2) for (int i = 0; i < 2; i++) ((SplashCanvas2) shown).paint(new Recorder());
                }
                // After 15 s the test fails, so a splash that never hands over stops the run
                // instead of hanging it.
                if (System.currentTimeMillis() - start > 15000) fail("no menu after the splashes");
                Thread.sleep(10);
            }
            // The menu gets its own entry, so the last value in startTimes is the total time from
            // launch to the menu.
            startScreens.add(current());
            startTimes.add(System.currentTimeMillis() - start);
        }
        return midlet;
    }

    static DisplayAccess access() throws Exception {
        // Goes through midlet(), so keys and commands can be sent before any screen has been asked
        // for.
        return MIDletBridge.getMIDletAccess(midlet()).getDisplayAccess();
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /** Waits until the events queued so far, and those they queue, have run. */
    static void settle() throws Exception {
        // One marker only shows that events queued before it have run; the second, queued after
        // the first has run, also covers the events those queued meanwhile.
        for (int round = 0; round < 2; round++) {
            final CountDownLatch done = new CountDownLatch(1);
            Display.getDisplay(midlet()).callSerially(new Runnable() {
                public void run() {
                    done.countDown();
                }
            });
            // The 5 s limit turns a blocked event thread into a failure rather than a hung test.
            if (!done.await(5, TimeUnit.SECONDS)) fail("the event queue is stuck");
        }
    }

    static void press(int key) throws Exception {
        // The key reaches the current screen as a device key would, and settle() lets its handler
        // and what it queues finish.
        access().keyPressed(key);
        settle();
    }

    static void command(Command command) throws Exception {
        // Fires the command at whatever screen is current now, as that screen's command listener
        // would receive it.
        access().commandAction(command, current());
        settle();
    }

    static <T> T waitFor(Class<T> type) throws Exception {
        // Polls every 20 ms for up to 15 s; the failure message names the screen actually shown.
        long end = System.currentTimeMillis() + 15000;
        while (!type.isInstance(current())) {
            if (System.currentTimeMillis() > end) fail(type.getSimpleName() + " not shown, but " + current());
            Thread.sleep(20);
        }
        return type.cast(current());
    }

    /** Picks the menu entry with this label, as the menu's select key does. */
    static void choose(String label) throws Exception {
        // Waits first, since the menu may still be coming up after the previous step.
        MainMenu menu = waitFor(MainMenu.class);
        for (int i = 0; i < menu.size(); i++) {
            // Labels are matched exactly and the first match wins; no match fails the test.
            if (menu.getString(i).equals(label)) {
                menu.setSelectedIndex(i, true);
                command(MainMenu.SELECT_COMMAND);
                return;
            }
        }
        fail("no menu entry " + label);
    }

    /**
     * Sets the form's first item (a TextField) and second item (a ChoiceGroup, by index) directly,
     * then fires the form's private OK command, read by reflection.
     */
    static void enterName(String name, int gender) throws Exception {
        NameForm form = waitFor(NameForm.class);
        ((TextField) form.get(0)).setString(name);
        ((ChoiceGroup) form.get(1)).setSelectedIndex(gender, true);
        command((Command) field(form, "_okCommand"));
    }

    /**
     * From the menu with Start or from the name form, answers the ten questions with these options
     * and waits for the result.
     */
    static QuizCanvas playGame(String name, int gender, int[] options) throws Exception {
        // Only the menu is left through Start; any other screen must be the name form, or waitFor
        // fails.
        if (current() instanceof MainMenu) choose(Texts.MENU_START);
        enterName(name, gender);
        // options needs at least ten entries; each is the number of DOWN presses from the option
        // selected when the question shows, before FIRE answers it.
        for (int question = 0; question < 10; question++) {
            waitFor(QuestionCanvas.class);
            for (int i = 0; i < options[question]; i++) press(DOWN);
            press(FIRE);
        }
        // waitFor also skips any screens shown between the last answer and the result.
        return waitFor(QuizCanvas.class);
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses, so the
        // field must be declared there; setAccessible lets private fields be read.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static int intField(Object owner, String name) throws Exception {
        // An int field comes back boxed as Integer; a field of another type gives a
        // ClassCastException here.
        return ((Integer) field(owner, name)).intValue();
    }

    /** A Graphics that keeps the strings painted with it, with their bottoms if anchored at the top, and draws nothing. */
    static class Recorder extends Graphics {
        /**
         * strings and bottoms stay parallel: one entry per drawString call, in painting order.
         */
        final List<String> strings = new ArrayList<String>();
        final List<Integer> bottoms = new ArrayList<Integer>();
        /**
         * Width of the widest string painted so far, each measured in the font current when it was
         * painted.
         */
        int widest;
        private Font font = Font.getDefaultFont();

        /**
         * The anchor and x are ignored: the bottom is y plus the current font's height, which is
         * right only for top-anchored text; y=10 with a 14 px font records 24.
         */
        public void drawString(String text, int x, int y, int anchor) {
            strings.add(text);
            bottoms.add(y + font.getHeight());
            widest = Math.max(widest, font.stringWidth(text));
        }

        /** All painted strings as one text, with runs of spaces made single. */
        String text() {
            // Each string gets a trailing space before whitespace runs collapse, so "Size?" then
            // "large" gives "Size? large ", and a blank string adds just one space.
            StringBuilder all = new StringBuilder();
            for (String s : strings) all.append(s).append(' ');
            return all.toString().replaceAll("\\s+", " ");
        }

        public void setFont(Font font) {
            // Later drawString calls measure with this font, and getFont returns it, so the last
            // font set is what a test reads afterwards.
            this.font = font;
        }

        public Font getFont() {
            return font;
        }

        /**
         * The drawing calls do nothing, so painting through a Recorder leaves only the record of
         * text.
         */
        public void setColor(int red, int green, int blue) {
        }

        public void fillRect(int x, int y, int width, int height) {
        }

        public void drawRect(int x, int y, int width, int height) {
        }

        public void drawImage(Image image, int x, int y, int anchor) {
        }
    }
}
