package quiz;

import com.nokia.mid.ui.FullCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class QuizCanvas extends FullCanvas {

    private SchriftSpion app;
    private String[] labels;
    private String profileText;
    int topY = 25;
    int leftMargin = 10;
    int baseY = 0;
    int lineCount = 0;
    int scrollPos;
    int selection;
    int highlight;
    int pending = 0;
    int charCount = 0;
    int fontHeight = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight();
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
    String name = "";
    int score = 0;
    int gender = 0;
    int[][] checkedFlags = new int[3][4];
    Vector profileLines = new Vector();
    Vector headerLines = new Vector();
    Font boldFont;
    Font font;
    TextWrapper wrapper = new TextWrapper();

    public QuizCanvas(SchriftSpion app) {
	this.app = app;

	try {
	    this.loadResources();
	} catch (Exception ex) {
	    ex.printStackTrace();
	}

    }

    private void loadResources() throws Exception {
	boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	scrollbarImage = Image.createImage("/img/s1.png");
	lineHeight = 12;
    }

    public void showProfile(String name, int score, int gender, int checked[][]) {
	try {
	    backgroundImage = Image.createImage("/img/Notebook_Auswertung_176x208.png");
	    overlayImage = Image.createImage("/img/Notebook_Auswertung_176x208_1.png");

	} catch (Exception ex) {
	}
	this.name = name;
	this.score = score;
	this.gender = gender;
	this.checkedFlags = checked;

	// buildLines appends to profileText, so it is cleared first to keep text from an earlier
	// profile out.
	profileText = "";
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
	if (score >= 7 && score <= 10) {
	    profileText += Texts.getPersonalityDescription(name, gender, 0);
	}
	if (score >= 11 && score <= 14) {
	    profileText += Texts.getPersonalityDescription(name, gender, 1);
	}
	if (score >= 15 && score <= 18) {
	    profileText += Texts.getPersonalityDescription(name, gender, 2);
	}
	if (score >= 19) {
	    profileText += Texts.getPersonalityDescription(name, gender, 3);
	}

	// Gender 0 picks male descriptions and any other value female. A flag of 1 marks a checked option
	// in the 3 by 4 grid.
	if (gender == 0) {
	    //loop through all options
	    for (int i = 0; i < 3; i++) { //loop rows
		for (int b = 0; b < 4; b++) { //loop columns
		    if (checkedFlags[i][b] == 1) {
			//Add checked text: 
			profileText += Texts.getMaleDescription(name, i, b);
		    }
		}
	    }
	} else {
	    //loop through all options
	    for (int i = 0; i < 3; i++) { //loop rows
		for (int b = 0; b < 4; b++) { //loop columns
		    if (checkedFlags[i][b] == 1) {
			//Add checked text: 
			profileText += Texts.getFemaleDescription(name, i, b);
		    }
		}
	    }
	}
	profileLines = wrapper.wrap(profileText, getWidth() - 25, false);
	headerLines = wrapper.wrap(Texts.getProfileHeader(name), getWidth() - 25, true);

    }

    protected void paint(Graphics g) {
	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	g.setColor(255, 255, 255);
	g.fillRect(0, 0, getWidth(), getHeight());
	g.drawImage(backgroundImage, 0, 0, 0);
	g.setColor(0, 0, 0);

	// Scrolling uses the height of the paint font from here on, replacing the 12 set in
	// loadResources.
	lineHeight = g.getFont().getHeight();

	// Overflow in pixels: how far the header and profile lines reach past the screen, plus a 23
	// pixel allowance.
	int overflow = (profileLines.size() + headerLines.size()) * g.getFont().getHeight() - getHeight() + 23;
	//balance until perfect dividable

	for (;;) {
	    // Rounds the overflow up to a whole number of lines. Example: 3 header and 20 profile
	    // lines at height 13 on a 208 pixel screen give 299 - 208 + 23 = 114, rounded to 117,
	    // which is 9 lines.
	    if (overflow % lineHeight == 0) {
		break;
	    }
	    overflow++;
	}

	// The thumb is one pixel shorter per hidden line. Since scrollStep is 1, DOWN reaches the
	// bottom of the track after exactly that many presses.
	thumbHeight = scrollbarImage.getHeight() - 8 - overflow / lineHeight;

	firstPaint = false;
	scrollStep = 1;

	// draw header
	g.setFont(boldFont);
	for (int i = 0; i < headerLines.size(); i++) {
	    g.drawString((String) headerLines.elementAt(i), leftMargin, topY + i * boldFont.getHeight(), 0);
	}

	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	for (int i = 0; i < profileLines.size(); i++) {
	    // Profile lines start below the header block, which is measured with the bold font
	    // height.
	    g.drawString((String) profileLines.elementAt(i), leftMargin, topY + i * g.getFont().getHeight() + (headerLines.size() * boldFont.getHeight()), 0);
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
		// showProfile loads both images again before the next display.
		backgroundImage = null;
		overlayImage = null;
	    app.returnToMenu(0);
	}
	
	// right soft key: new game
	if (keyCode == -7) {
		backgroundImage = null;
		overlayImage = null;
		app.showNameEntry();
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
