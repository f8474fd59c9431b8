package quiz;

import com.nokia.mid.ui.FullCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class QuizCanvas extends FullCanvas {

    private SchriftSpion fontSpy;
    private String[] labels;
    private String answerText;
    int topY = 25;
    int leftMargin = 10;
    int baseY = 0;
    int lineCount = 0;
    int scrollPos;
    int selection;
    int highlight;
    int pending = 0;
    int charCount = 0;
    int fontHeight = Font.getFont(0, 0, 8).getHeight();
    int lineHeight = 0;
    int thumbHeight = 0;
    int scrollStep = 0;
    boolean firstPaint = true;
    private Image backgroundImage;
    private Image overlayImage;
    private Image scrollbarImage;
    private Image iconImage;
    private String[][] optionTable = new String[2][4];
    private String[][] answerTable = new String[3][4];
    String question = "";
    int rank = 0;
    int mode = 0;
    int[][] checkedFlags = new int[3][4];
    Vector answerLines = new Vector();
    Vector questionLines = new Vector();
    Font boldFont;
    Font font;
    TextWrapper wrapper = new TextWrapper();

    public QuizCanvas(SchriftSpion spy) {
	this.fontSpy = spy;

	try {
	    this.loadResources();
	} catch (Exception ex) {
	    ex.printStackTrace();
	}

    }

    private void loadResources() throws Exception {
	boldFont = Font.getFont(0, Font.STYLE_BOLD, Font.SIZE_SMALL);
	scrollbarImage = Image.createImage("/img/s1.png");
	lineHeight = 12;
    }

    public void showQuestion(String question, int rank, int mode, int checked[][]) {
	try {
	    backgroundImage = Image.createImage("/img/Notebook_Auswertung_176x208.png");
	    overlayImage = Image.createImage("/img/Notebook_Auswertung_176x208_1.png");

	} catch (Exception ex) {
	}
	this.question = question;
	this.rank = rank;
	this.mode = mode;
	this.checkedFlags = checked;

	// buildLines appends to answerText, so it is cleared first to keep text from an earlier
	// question out.
	answerText = "";
	scrollPos = 0;
	selection = 0;
	highlight = 0;
	pending = 0;

	if (getHeight() == 128) {
	    topY = 8;
	    leftMargin = 10;
	} else {
	    topY = 25;
	    leftMargin = 15;
	}

	buildLines();

	// Records the unscrolled position. It must come after topY is chosen for the screen height.
	baseY = topY;
	
	repaint();

    }

    public void buildLines() {
	//Character personality
	if (rank >= 7 && rank <= 10) {
	    answerText += Texts.getPersonalityDescription(question, mode, 0);
	}
	if (rank >= 11 && rank <= 14) {
	    answerText += Texts.getPersonalityDescription(question, mode, 1);
	}
	if (rank >= 15 && rank <= 18) {
	    answerText += Texts.getPersonalityDescription(question, mode, 2);
	}
	if (rank >= 19) {
	    answerText += Texts.getPersonalityDescription(question, mode, 3);
	}

	// Mode 0 picks male descriptions and any other mode female. A flag of 1 marks a checked option
	// in the 3 by 4 grid.
	if (mode == 0) {
	    //loop through all options
	    for (int i = 0; i < 3; i++) { //loop rows
		for (int b = 0; b < 4; b++) { //loop columns
		    if (checkedFlags[i][b] == 1) {
			//Add checked text: 
			answerText += Texts.getMaleDescription(question, i, b);
		    }
		}
	    }
	} else {
	    //loop through all options
	    for (int i = 0; i < 3; i++) { //loop rows
		for (int b = 0; b < 4; b++) { //loop columns
		    if (checkedFlags[i][b] == 1) {
			//Add checked text: 
			answerText += Texts.getFemaleDescription(question, i, b);
		    }
		}
	    }
	}
	answerLines = wrapper.wrap(answerText, getWidth() - 25, false);
	questionLines = wrapper.wrap(Texts.getProfileHeader(question), getWidth() - 25, true);

    }

    protected void paint(Graphics g) {
	g.setFont(Font.getFont(0, 0, 8));
	g.setColor(255, 255, 255);
	g.fillRect(0, 0, getWidth(), getHeight());
	g.drawImage(backgroundImage, 0, 0, 0);
	g.setColor(0, 0, 0);

	// Scrolling uses the height of the paint font from here on, replacing the 12 set in
	// loadResources.
	lineHeight = g.getFont().getHeight();

	// Overflow in pixels: how far the question and answer lines reach past the screen, plus a 23
	// pixel allowance.
	int snom = (answerLines.size() + questionLines.size()) * g.getFont().getHeight() - getHeight() + 23;
	//balance until perfect dividable

	ForTopParty:
	for (;;) {
	    // Rounds the overflow up to a whole number of lines. Example: 3 question and 20 answer
	    // lines at height 13 on a 208 pixel screen give 299 - 208 + 23 = 114, rounded to 117,
	    // which is 9 lines.
	    if (snom % lineHeight == 0) {
		break ForTopParty;
	    }
	    snom++;
	}

	// The thumb is one pixel shorter per hidden line. Since scrollStep is 1, DOWN reaches the
	// bottom of the track after exactly that many presses.
	thumbHeight = scrollbarImage.getHeight() - 8 - snom / lineHeight;

	firstPaint = false;
	scrollStep = 1;

	// draw question
	g.setFont(boldFont);
	for (int i = 0; i < questionLines.size(); i++) {
	    g.drawString((String) questionLines.elementAt(i), leftMargin, topY + i * boldFont.getHeight(), 0);
	}

	g.setFont(Font.getFont(0, 0, 8));
	for (int i = 0; i < answerLines.size(); i++) {
	    // Answer lines start below the question block, which is measured with the bold font
	    // height.
	    g.drawString((String) answerLines.elementAt(i), leftMargin, topY + i * g.getFont().getHeight() + (questionLines.size() * boldFont.getHeight()), 0);
	}

	g.setColor(0, 0, 0);
	g.drawImage(overlayImage, 0, 0, 0);

	g.drawImage(scrollbarImage, getWidth() - 8, 6, 0);
	g.setColor(127, 127, 127);
	g.drawRect(getWidth() - 6, 9 + scrollPos, 3, thumbHeight);

	g.setColor(0, 0, 0);

	g.setColor(255, 255, 255);
	g.fillRect(0, getHeight() - g.getFont().getHeight() - 2, g.getFont().stringWidth(" Menu "), g.getFont().getHeight() + 2);
	g.setColor(0, 0, 0);
	g.drawRect(0, getHeight() - g.getFont().getHeight() - 2, g.getFont().stringWidth(" Menu "), g.getFont().getHeight() + 2);
	g.drawString(" Menu", 0, getHeight(), Graphics.BOTTOM | Graphics.LEFT);

	g.setColor(255, 255, 255);
	g.fillRect(getWidth() - g.getFont().stringWidth(" New Game "), getHeight() - g.getFont().getHeight() - 2, g.getFont().stringWidth(" New Game ") - 1, g.getFont().getHeight() + 2);
	g.setColor(0, 0, 0);
	g.drawRect(getWidth() - g.getFont().stringWidth(" New Game "), getHeight() - g.getFont().getHeight() - 2, g.getFont().stringWidth(" New Game ") - 1, g.getFont().getHeight() + 2);
	g.drawString(" New Game ", getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);

    }

    public void keyPressed(int keyCode) {

	int gameAction = getGameAction(keyCode);

	// left soft key: menu
	if (keyCode == -6) {
		// showQuestion loads both images again before the next display.
		backgroundImage = null;
		overlayImage = null;
	    fontSpy.returnToMenu(0);
	}
	
	// right soft key: new game
	if (keyCode == -7) {
		backgroundImage = null;
		overlayImage = null;
		fontSpy.showNameEntry();
	}

	switch (gameAction) {
	    case UP:
		// topY only falls below baseY by scrolling down, so UP stops at the unscrolled position.
		if (topY != baseY) {
		    topY += lineHeight;
		    scrollPos -= scrollStep;
		    repaint();
		}
		break;
	    case DOWN:
		// Stops scrolling once the thumb touches the end of the track, which is also when the last
		// line has come into view. Text that fits the screen gives a negative end, so it never scrolls.
		if (scrollPos < scrollbarImage.getHeight() - 8 - thumbHeight) {
		    topY -= lineHeight;
		    scrollPos += scrollStep;
		    repaint();
		}
		break;
	    default:
		break;
	}

    }

}
