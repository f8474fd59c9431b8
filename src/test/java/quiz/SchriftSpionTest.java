/*
 * Walks the MIDlet through its screens end to end: splashes to menu, name entry with its
 * empty-name alert, answering and scoring, pausing and resuming, analysis, scrolling the result
 * and the help, the info screen and exit. Tests rely on the state the last one left: the game
 * started in test2 is continued by test3 to test5, and the menu's first entry reads Continue while
 * a game is open and Start otherwise. Screens are checked by painting into a Recorder or an image
 * and by reading private fields.
 */
package quiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static quiz.Phone.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * One test a job, run in this order on the one MIDlet of this JVM: each begins at the menu the
 * one before left.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SchriftSpionTest {

    @BeforeClass
    public static void start() throws Exception {
        midlet();
    }

    /**
     * Menu entries in order, for comparing with the expected labels as one array.
     */
    private static String[] labels(MainMenu menu) {
        String[] labels = new String[menu.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = menu.getString(i);
        return labels;
    }

    @Test
    public void test1StartShowsTwoSplashesThenTheMenu() throws Exception {
        // Recorded by Phone.midlet() before any test ran: the two splashes, then the menu.
        assertEquals(3, startScreens.size());
        assertEquals(0, intField(startScreens.get(0), "_variant"));
        assertEquals(1, intField(startScreens.get(1), "_variant"));
        // Each splash stayed at least 2.5 s; times come from 10 ms polls, so the gaps are accurate
        // to about that step.
        assertTrue(startTimes.get(1) - startTimes.get(0) >= 2500);
        assertTrue(startTimes.get(2) - startTimes.get(1) >= 2500);
        assertSame(current(), startScreens.get(2));
        // With no game running, the first entry reads Start, not Continue.
        assertArrayEquals(new String[] {"Start", "Instructions", "Info", "Exit"}, labels((MainMenu) current()));
    }

    @Test
    public void test2NameEntryNeedsANameAndOpensTheFirstQuestion() throws Exception {
        choose(Texts.MENU_START);
        NameForm form = waitFor(NameForm.class);
        // OK with the name field still empty gives the alert instead of the first question.
        command((Command) field(form, "_okCommand"));
        Alert alert = waitFor(Alert.class);
        assertEquals("Enter your name!", alert.getString());
        command(Alert.DISMISS_COMMAND);
        // Dismissing must lead back to the same form object, not a new one.
        assertSame(form, waitFor(NameForm.class));

        enterName("Anna", 1);
        QuestionCanvas question = waitFor(QuestionCanvas.class);
        Recorder g = new Recorder();
        question.paint(g);
        // The prompt and the three options, each followed by one space from Recorder.text().
        assertEquals("Size? large medium small ", g.text());
        assertEquals("Anna", midlet().personName);
        assertEquals(1, midlet().gender);
        // The left soft key returns to the menu with the game kept; test3 continues it.
        press(LEFT_SOFT);
        waitFor(MainMenu.class);
    }

    @Test
    public void test3QuizMovesTheOptionAndAddsThePoints() throws Exception {
        choose(Texts.MENU_CONTINUE);
        QuestionCanvas question = waitFor(QuestionCanvas.class);
        assertEquals(0, intField(question, "_zaehler"));
        // UP from option 0 wraps to option 2, the last of three, and DOWN from 2 wraps back to 0.
        press(UP);
        assertEquals(2, intField(question, "_selectedOption"));
        press(DOWN);
        assertEquals(0, intField(question, "_selectedOption"));

        // Options for questions 0 to 8: 2 + 3 + 1 + 1 + 3 points, none for 5 and 6, 1 for 7.
        int[] options = {1, 0, 2, 1, 0, 1, 3, 1, 0};
        // _zaehler counts the answered questions, one more per FIRE; nine of ten are answered, so
        // the game stays open for test4 and test5.
        for (int i = 0; i < options.length; i++) {
            for (int down = 0; down < options[i]; down++) press(DOWN);
            assertEquals(options[i], intField(question, "_selectedOption"));
            press(FIRE);
            assertEquals(i + 1, intField(question, "_zaehler"));
        }
        // 2 + 3 + 1 + 1 + 3 + 1 = 11; the three rows for questions 5, 6 and 8 mark the options
        // chosen there, 1, 3 and 0.
        assertEquals(11, intField(question, "_nPunkte"));
        assertArrayEquals(new int[][] {{0, 1, 0, 0}, {0, 0, 0, 1}, {1, 0, 0, 0}},
                (int[][]) field(question, "_allChoices"));
        press(LEFT_SOFT);
        waitFor(MainMenu.class);
    }

    @Test
    public void test4PauseAndContinueKeepTheQuestion() throws Exception {
        choose(Texts.MENU_CONTINUE);
        QuestionCanvas question = waitFor(QuestionCanvas.class);
        // DOWN moves the selection away from its start, so the check after resuming shows it was
        // kept, not reset.
        press(DOWN);
        int asked = intField(question, "_zaehler");
        int selected = intField(question, "_selectedOption");
        // The right soft key pauses: the menu returns with Continue first and already selected, so
        // SELECT alone resumes.
        press(RIGHT_SOFT);
        MainMenu menu = waitFor(MainMenu.class);
        assertEquals(Texts.MENU_CONTINUE, menu.getString(0));
        assertEquals(0, menu.getSelectedIndex());

        command(MainMenu.SELECT_COMMAND);
        assertSame(question, waitFor(QuestionCanvas.class));
        assertEquals(asked, intField(question, "_zaehler"));
        assertEquals(selected, intField(question, "_selectedOption"));
        press(LEFT_SOFT);
        waitFor(MainMenu.class);
    }

    @Test
    public void test5AnalysisHandsOverToTheResult() throws Exception {
        choose(Texts.MENU_CONTINUE);
        // Answers the questions left with the option selected, stopping once the canvas changes;
        // 10 is only an upper bound, and after test4 one answer is left.
        for (int i = 0; i < 10 && current() instanceof QuestionCanvas; i++) press(FIRE);
        AnalysisCanvas analysis = waitFor(AnalysisCanvas.class);
        // Starting all black, the image shows whether the analysis paint reached its last row, 207
        // of 208.
        Image screen = Image.createImage(176, 208);
        Graphics g = screen.getGraphics();
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 176, 208);
        analysis.paint(g);
        // The whole screen is cleared, down to its bottom row.
        int[] corner = new int[1];
        screen.getRGB(corner, 0, 1, 0, 207, 1, 1);
        assertEquals(0xFFFFFF, corner[0] & 0xFFFFFF);

        waitFor(QuizCanvas.class);
        // By the time the result took over, the analysis had advanced _i_counter to at least 5.
        assertTrue(analysis._i_counter >= 5);
        press(LEFT_SOFT);
        // With the game over, the first entry reads Start again.
        assertEquals(Texts.MENU_START, waitFor(MainMenu.class).getString(0));
    }

    @Test
    public void test6ResultShowsTheProfileAndScrolls() throws Exception {
        // Ten zeros: every question answered with the option selected when it appears.
        QuizCanvas result = playGame("Ben", 0, new int[10]);
        assertEquals("Ben", result.name);
        // From the result, the right soft key starts a new game at a name form with an empty
        // field.
        press(RIGHT_SOFT);
        NameForm form = waitFor(NameForm.class);
        assertEquals("", ((TextField) form.get(0)).getString());

        // 1 + 3 + 1 + 1 + 3 + 1 + 1 = 11 points, the lowest of its band; choices 1, 2 and 1 for
        // questions 5, 6 and 8.
        result = playGame("Cleo", 1, new int[] {2, 0, 2, 1, 0, 1, 2, 1, 1, 1});
        // The personality text for profile 1, then one female text for each of the three recorded
        // questions, with the option chosen there: 1, 2 and 1.
        assertEquals(Texts.getPersonalityDescription("Cleo", 1, 1) + Texts.getFemaleDescription("Cleo", 0, 1)
                + Texts.getFemaleDescription("Cleo", 1, 2) + Texts.getFemaleDescription("Cleo", 2, 1),
                field(result, "profileText"));
        Recorder g = new Recorder();
        result.paint(g);
        assertTrue(g.text().startsWith(" Profile for Cleo "));

        // The last line is painted before the two soft key labels.
        int height = result.getHeight();
        // bottoms[size - 3] is the last profile line, since the two soft key labels are painted
        // after it; at first it lies below the screen.
        assertTrue(g.bottoms.get(g.bottoms.size() - 3) > height);
        int moves = 0;
        // Presses DOWN until topY stops moving, counting the moves that scrolled; 100 is a guard
        // against scrolling without end.
        for (int top = result.topY; moves < 100; moves++, top = result.topY) {
            press(DOWN);
            if (result.topY == top) break;
        }
        result.paint(g = new Recorder());
        int last = g.bottoms.get(g.bottoms.size() - 3);
        // After scrolling, the last line ends on screen and one more line would not, so scrolling
        // stops exactly at the end of the text.
        assertTrue(last <= height && last + result.lineHeight > height);
        // As many UP presses bring topY back to baseY, and one more UP leaves it there.
        for (int i = 0; i < moves; i++) press(UP);
        assertEquals(result.baseY, result.topY);
        press(UP);
        assertEquals(result.baseY, result.topY);

        // On a tall screen the whole profile fits, and DOWN leaves it in place.
        QuizCanvas tall = new QuizCanvas(midlet()) {
            public int getHeight() {
                return 1000;
            }
        };
        // Uses the answers the Cleo game left on the MIDlet.
        tall.showProfile("Cleo", 11, 1, midlet().answers);
        tall.paint(new Recorder());
        tall.keyPressed(DOWN);
        assertEquals(tall.baseY, tall.topY);

        press(LEFT_SOFT);
        assertEquals(Texts.MENU_START, waitFor(MainMenu.class).getString(0));
    }

    @Test
    public void test7InstructionsWrapAndScroll() throws Exception {
        choose(Texts.MENU_INSTRUCTIONS);
        HelpCanvas help = waitFor(HelpCanvas.class);
        Recorder g = new Recorder();
        help.paint(g);
        assertTrue(g.text().contains(" WHAT CAN HANDWRITING SPY ACCOMPLISH? It helps you examine "));
        assertTrue(g.text().contains(" HOW DO I USE HANDWRITING SPY? Take a close look "));
        assertTrue(g.text().contains(" HOW DO I CONTROL HANDWRITING SPY? First enter "));
        // OK is the last string painted, after the final help line.
        assertTrue(g.text().endsWith(" Hit 5 to choose your criteria and move on. OK "));
        // Every line stays at least 25 px narrower than the screen.
        assertTrue(g.widest < help.getWidth() - 25);

        // The last line is painted before the OK label, and has to clear the OK strip.
        int okStrip = help.getHeight() - g.getFont().getHeight();
        assertTrue(g.bottoms.get(g.bottoms.size() - 2) > okStrip);
        int moves = 0;
        // Same scroll walk as for the result, on _scrollPos, which starts at 0.
        for (int top = 0; moves < 100; moves++, top = intField(help, "_scrollPos")) {
            press(DOWN);
            if (intField(help, "_scrollPos") == top) break;
        }
        help.paint(g = new Recorder());
        int last = g.bottoms.get(g.bottoms.size() - 2);
        // At the end the last line sits on or above the strip and one more line would cross it.
        assertTrue(last <= okStrip && last + g.getFont().getHeight() > okStrip);
        for (int i = 0; i < moves; i++) press(UP);
        assertEquals(0, intField(help, "_scrollPos"));
        press(UP);
        assertEquals(0, intField(help, "_scrollPos"));

        press(LEFT_SOFT);
        assertEquals(Texts.MENU_START, waitFor(MainMenu.class).getString(0));
    }

    @Test
    public void test8InfoShowsTheAboutLines() throws Exception {
        // This game is left unfinished at its first question, so the menu reads Continue after
        // Info.
        choose(Texts.MENU_START);
        enterName("Dora", 0);
        waitFor(QuestionCanvas.class);
        press(LEFT_SOFT);
        choose(Texts.MENU_INFO);
        InfoScreen info = waitFor(InfoScreen.class);
        Recorder g = new Recorder();
        info.paint(g);
        // Exactly these four texts and then OK, each separated by one space from Recorder.text().
        assertEquals(Texts.APP_TITLE + " " + Texts.APP_COPYRIGHT + " " + Texts.APP_INFO_PREFIX + " "
                + Texts.APP_WEBSITE + " OK ", g.text());
        // FIRE leaves the info screen shown; the left soft key returns to the menu.
        press(FIRE);
        assertSame(info, current());
        press(LEFT_SOFT);
        assertEquals(Texts.MENU_CONTINUE, waitFor(MainMenu.class).getString(0));
    }

    /**
     * Runs last by name order, since it ends the one MIDlet the JVM shares and a later test would
     * have none to drive.
     */
    @Test
    public void test9ExitEndsTheMidlet() throws Exception {
        SchriftSpion quiz = midlet();
        MainMenu menu = waitFor(MainMenu.class);
        // Index 3 holds Exit, as test1 and the next line confirm.
        menu.setSelectedIndex(3, true);
        assertEquals(Texts.MENU_EXIT, menu.getString(3));
        // Goes through access() instead of command(), so no settle() follows the exit.
        access().commandAction(MainMenu.SELECT_COMMAND, menu);
        // After exit the bridge holds no context for the MIDlet and it is no longer current.
        assertNull(MIDletBridge.getMIDletContext(quiz));
        assertNotSame(quiz, MIDletBridge.getCurrentMIDlet());
    }
}
