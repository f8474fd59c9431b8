/*
 * Shows scrollable help text. The constructor wraps three bold headings and three paragraphs to
 * the screen width minus 25. paint stacks them, heading then paragraph, shifted by a scroll offset
 * that is zero or negative. paint also derives a scroll-bar thumb that loses one pixel of height
 * per overflowing line. keyPressed then uses those paint results to move the text one line and the
 * thumb one pixel per UP or DOWN press. An OK strip is drawn last so scrolled text passes under
 * it, and the left soft key hands the stored return state back to the controller.
 */
package quiz;

import com.nokia.mid.ui.FullCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows some help text.
 *
 */
public class HelpCanvas extends FullCanvas {

	/**
	 * Value handed to returnToMenu when the left soft key is pressed.
	 */
	private int _returnState;
	/**
	 * Thumb offset in pixels from the top of the track; it grows by _thumbStep per DOWN and
	 * shrinks by it per UP.
	 */
	private int _i_topDistance;
	private int _screenHeight, _contentHeight;
	private int _h_headline = 0;
	private TextWrapper _textWrapper = new TextWrapper();
	private SchriftSpion _midlet;
	private String _title;
	private Vector _backTextVector = new Vector();

	private Vector _vWhatHeading = new Vector();
	private Vector _vHowHeading = new Vector();
	private Vector _vControlHeading = new Vector();
	private Vector _vText = new Vector();
	private Vector _vUseText = new Vector();
	private Vector _vInstruction = new Vector();

	/**
	 * Vertical text offset: 0 at the top and reduced by one line height per DOWN, so it is never
	 * positive.
	 */
	private int _scrollPos = 0;
	int _thumbStep = 0;
	int _i_ScrollBar_currentposY = 0;

	private Image _imgScrollBar;
	private Image _imgBackground;
	private String _whatHeading;
	private String _howHeading;
	private String _controlHeading;
	private String _what;
	private String _handling;
	private String _text;

	private Font _smallBoldFont = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_BOLD, Font.SIZE_SMALL);

	int _scrollBarHeight;
	int _h_line = 0;
	
	boolean screenState = true;

	/**
	 * @param returnState Passed back to returnToMenu
	 * @param control The controller
	 */
	public HelpCanvas(int returnState, SchriftSpion control) {
		_midlet = control;
		_returnState = returnState;
		try {
			buildText();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Loads the scroll-bar track image and wraps each heading and paragraph. 25 px are kept free
	 * for the 15 px left margin and the bar at width minus 10. A failure here is printed by the
	 * constructor and leaves the remaining vectors empty.
	 */
	private void buildText() throws Exception {
		_imgScrollBar = Image.createImage("/img/s1.png");
		_h_line = 12;
		_whatHeading = "^WHAT CAN HANDWRITING SPY ACCOMPLISH? ";
		_howHeading = "^HOW DO I USE HANDWRITING SPY? ";
		_controlHeading = "^HOW DO I CONTROL HANDWRITING SPY? ";

		_what = "^It helps you examine someone’s handwriting and offers a lot of insight into the person’s character and personality. ";

		_handling = "^Take a close look at the handwriting you want to analyse and compare it to the samples within this application by clicking on the appropriate criteria. Ideal case: you have access to a sample of original handwriting consisting of at least three lines with four words each. The handwriting must not have been prepared especially for this application. ^There are 10 categories where you tick the criteria that fits best. When completed, the Handwriting Spy will create a very special personality profile of the owner’s respective handwriting. ";

		_text = "^First enter the name and gender of the person whose handwriting should be analysed. This of course can be yours as well. Use the direction keys of your phone to choose between the criteria, then hit the OK button. After you’ve passed through all 10 categories you move onto the result screen with the analysis.  If you hit either the left or right soft keys during the game, you return to the game’s main menu. Now get your spy senses together and start investigating! Hit 5 to choose your criteria and move on. ";

		_vWhatHeading = _textWrapper.wrap(_whatHeading, this.getWidth() - 25, true);
		_vHowHeading = _textWrapper.wrap(_howHeading, this.getWidth() - 25, true);
		_vControlHeading = _textWrapper.wrap(_controlHeading, this.getWidth() - 25, true);

		_vText = _textWrapper.wrap(_what, this.getWidth() - 25, false);
		_vUseText = _textWrapper.wrap(_handling, this.getWidth() - 25, false);
		_vInstruction = _textWrapper.wrap(_text, this.getWidth() - 25, false);
	}

	public void paint(Graphics g) {
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		g.setColor(255, 217, 180);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.setColor(0, 0, 0);
		g.drawImage(_imgScrollBar, this.getWidth() - 10, 5,
				Graphics.TOP | Graphics.LEFT);
		// Line height is taken again from the current font on each paint, replacing the 12 set in
		// buildText, so scroll steps match the drawn lines.
		_h_line = g.getFont().getHeight();
		_contentHeight = (_vText.size() + _vUseText.size() + _vInstruction
				.size())
				* g.getFont().getHeight();
		_h_headline = (_vWhatHeading.size() + _vHowHeading.size() + _vControlHeading.size())
				* _smallBoldFont.getHeight();
		int i_contentTotalHeight = _contentHeight + _h_headline;
		// Overflow is measured against the screen height minus one line, which is the height of
		// the OK strip at the bottom.
		int i_screenContentDifference = i_contentTotalHeight
				- (this.getHeight() - g.getFont().getHeight());
		// round up to a whole number of lines
		while ((((i_screenContentDifference % _h_line) != 0))) {
			i_screenContentDifference = i_screenContentDifference + 1;
		}
		// Thumb height is the track image minus 8 px of ends, minus one pixel per hidden line.
		// Example: 300 px of content on a 208 px screen with 13 px lines gives 300 - 195 = 105,
		// rounded up to 117. That hides 9 lines, so the thumb is 17 px shorter than the track
		// image.
		_scrollBarHeight = _imgScrollBar.getHeight() - 8
				- (i_screenContentDifference / _h_line);
		// One pixel of thumb per scrolled line, so once every hidden line is scrolled the thumb's
		// bottom meets the track end.
		_thumbStep = 1;

		g.setColor(127, 127, 127);
		g.drawRect(this.getWidth() - 8, 9 + _i_topDistance, 3, _scrollBarHeight);

		g.setColor(0, 0, 0);

		// Each section starts below the total height of the sections before it. Headings use the
		// bold font height and text the plain one, matching the font set before each loop.
		int i_previousLinesHeight = _vWhatHeading.size()
				* _smallBoldFont.getHeight();
		int i_mainLinesHeight = _vText.size() * g.getFont().getHeight();
		int i_preUseHeight = _vHowHeading.size() * _smallBoldFont.getHeight();
		int i_useLinesHeight = _vUseText.size() * g.getFont().getHeight();
		int i_instHeight = _vControlHeading.size() * _smallBoldFont.getHeight();

		setBoldFont(g);
		for (int i = 0; i < _vWhatHeading.size(); i++) {
			g.drawString((String) _vWhatHeading.elementAt(i), 15, i
					* g.getFont().getHeight() + _scrollPos, Graphics.LEFT
					| Graphics.TOP);
		}
		setNormalFont(g);
		for (int i = 0; i < _vText.size(); i++) {
			g.drawString((String) _vText.elementAt(i), 15, i
					* g.getFont().getHeight() + _scrollPos + i_previousLinesHeight,
					Graphics.LEFT | Graphics.TOP);
		}

		setBoldFont(g);
		for (int i = 0; i < _vHowHeading.size(); i++) {
			g.drawString((String) _vHowHeading.elementAt(i), 15, i * g.getFont().getHeight()
					+ _scrollPos	+ i_previousLinesHeight	+ i_mainLinesHeight, Graphics.LEFT | Graphics.TOP);
		}

		setNormalFont(g);
		for (int i = 0; i < _vUseText.size(); i++) {
			g.drawString((String) _vUseText.elementAt(i), 15, i
					* g.getFont().getHeight() + _scrollPos + i_previousLinesHeight
					+ i_mainLinesHeight + i_preUseHeight, Graphics.LEFT
					| Graphics.TOP);
		}
		setBoldFont(g);
		for (int i = 0; i < _vControlHeading.size(); i++) {
			g.drawString((String) _vControlHeading.elementAt(i), 15, i
					* g.getFont().getHeight() + _scrollPos + i_previousLinesHeight
					+ i_mainLinesHeight + i_preUseHeight + i_useLinesHeight,
					Graphics.LEFT | Graphics.TOP);
		}

		setNormalFont(g);
		for (int i = 0; i < _vInstruction.size(); i++) {
			g.drawString((String) _vInstruction.elementAt(i), 15, i
					* g.getFont().getHeight() + _scrollPos + i_previousLinesHeight
					+ i_mainLinesHeight + i_preUseHeight + i_useLinesHeight
					+ i_instHeight, Graphics.LEFT | Graphics.TOP);
		}

		// Painted after the text so that lines scrolled down to the bottom are covered by the OK
		// strip.
		g.setColor(255, 217, 180);
		g.fillRect(0, this.getHeight() - g.getFont().getHeight() - 2, this.getWidth(),
				this.getHeight());
		g.setColor(255, 255, 255);
		g.fillRect(0, this.getHeight() - g.getFont().getHeight() - 2, g.getFont()
				.stringWidth(" OK "), g.getFont().getHeight() + 2);
		g.setColor(0, 0, 0);
		g.drawRect(0, this.getHeight() - g.getFont().getHeight() - 2, g.getFont()
				.stringWidth(" OK "), g.getFont().getHeight() + 2);
		g.drawString(" OK", 0, this.getHeight(), Graphics.BOTTOM | Graphics.LEFT);

	}

	public void keyPressed(int keyCode) {
		int gameAction = this.getGameAction(keyCode);
		 // -6 is the left soft key code in FullCanvas.
		 if (keyCode==-6){
		 	_midlet.returnToMenu(_returnState);
		 }
		switch (gameAction) {
		case UP:
			
			// Scrolling up stops once the offset is back at 0, the top of the text.
			if (_scrollPos != 0) {
				_scrollPos = _scrollPos + _h_line;
				_i_topDistance = _i_topDistance - _thumbStep;
				this.repaint();
			}
			break;

		case DOWN:
			
			// DOWN stops when the thumb reaches the track end. Content that fits the screen gives a
			// negative end, so it never scrolls.
			if (_i_topDistance < (_imgScrollBar.getHeight() - 8 - _scrollBarHeight)) {
				// The limit checked above comes from the values the last paint computed, so it
				// follows the current font and content.
				_scrollPos = _scrollPos - _h_line;
				_i_topDistance = _i_topDistance + _thumbStep;
				this.repaint();
			}
			break;	
		}
	}

	/**
	 * Sets bold font.
	 * @param g Graphics
	 */
	public void setBoldFont(Graphics g) {
		g.setFont(_smallBoldFont);
	}

	/**
	 * Sets normal font.
	 * @param g Graphics
	 */
	public void setNormalFont(Graphics g) {
		// Builds the plain small system font that paint uses for body text and for sizing the OK
		// box.
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
	}

}
