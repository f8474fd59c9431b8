/*
 * Runs a ten-question handwriting quiz on one canvas. _zaehler indexes the question and
 * _selectedOption the highlighted answer. paint draws the question, its two to four labels with
 * radio images, and a sample image named after both indices. UP and DOWN cycle the option and
 * reload the sample. FIRE adds the option's points, records the choice for questions 5, 6 and 8,
 * and advances. After FIRE on the tenth question the score and choice table are stored on the
 * controller, the images are dropped and showAnalysis is called; reset starts over at question 0
 * and reloads the images.
 */
package quiz;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This canvas shows the questions and the options.
 * A radio button is shown to identify the choosen option.
 *
 */
public class QuestionCanvas extends FullCanvas {

	private Image _imgRadioClose, _imgRadioOpen, _imgSchriftproben,
		_imgBackground;

	/**
	 * Number of options per question, 2 to 4. It bounds _selectedOption and decides how many label
	 * rows paint draws.
	 */
	private int[] _iAnswer = new int[10];
	private String[] _strProbe = new String[10];
	/**
	 * Option labels per question; columns past the option count stay null and are never drawn.
	 */
	private String[][] _allProbes = new String[10][4];
	/**
	 * Points each option adds to the score. Questions 5, 6 and 8 give 0 and are captured in
	 * _allChoices instead. The other seven give 1 to 3 each, so the total ranges from 7 to 21.
	 */
	private int[][] _iOptionValue = new int[10][4];

	private int _nPunkte = 0;

	/**
	 * One row each for questions 5, 6 and 8, in that order, holding 1 at the chosen option's index
	 * and 0 elsewhere.
	 */
	private int[][] _allChoices = new int[3][4];

	private SchriftSpion _midlet;
	
	private boolean screenState;
	/**
	 * Guards the hand-over on the last question so it runs only for the first FIRE there.
	 */
	boolean isRunning = true;

	private Font _smallBoldFont;

	/**
	 * Vertical step between rows; option rows sit 1, 4, 7 and 10 steps below _offsetStartY.
	 */
	private int _lineSpacing = 5;

	private int _selectedOption = 0;

	private int _zaehler = 0;

	private int _offsetImgX;

	private int _offsetProbeX;

	private int _offsetImgY = 0;

	/**
	 * These defaults apply to screens other than 208 px high. With spacing 5 the option rows fall
	 * at y 22, 37, 52 and 67, and the title at 6.
	 */
	private int _offsetStartY = 17;
	private int _offsetStartTitleY = 16;

	public QuestionCanvas(SchriftSpion control) {

		_midlet = control;

		_iAnswer[0] = 3;
		_iAnswer[1] = 2;
		_iAnswer[2] = 3;
		_iAnswer[3] = 2;
		_iAnswer[4] = 2;
		_iAnswer[5] = 2;
		_iAnswer[6] = 4;
		_iAnswer[7] = 2;
		_iAnswer[8] = 2;
		_iAnswer[9] = 2;

		// Fragen
		_strProbe[0] = "Size?";
		_strProbe[1] = "Width?";
		_strProbe[2] = "Slant?";
		_strProbe[3] = "Space Between Words?";
		_strProbe[4] = "Space Between Lines?";
		_strProbe[5] = "Extensions?";
		_strProbe[6] = "Slope?";
		_strProbe[7] = "Letters Connected?";
		_strProbe[8] = "General Form?";
		_strProbe[9] = "Thickness?";

		// Stichprobe 1: Grösse
		_allProbes[0][0] = "large";
		_allProbes[0][1] = "medium";
		_allProbes[0][2] = "small";

		// Stichprobe 2: Breite
		_allProbes[1][0] = "wide";
		_allProbes[1][1] = "narrow";

		// Stichprobe 3: Neigung
		_allProbes[2][0] = "right";
		_allProbes[2][1] = "straight";
		_allProbes[2][2] = "left";

		// Stichprobe 4: Wortabstand
		_allProbes[3][0] = "wide";
		_allProbes[3][1] = "narrow";

		// Stichprobe 5: Zeilenabstand
		_allProbes[4][0] = "large";
		_allProbes[4][1] = "small";

		// Stichprobe 6: Langbuchstaben
		_allProbes[5][0] = "mainly upper";
		_allProbes[5][1] = "mainly lower";

		// Stichprobe 7: Verlauf
		_allProbes[6][0] = "straight";
		_allProbes[6][1] = "upward";
		_allProbes[6][2] = "downward";
		_allProbes[6][3] = "wavy";

		// Stichprobe 8: Verbindung
		_allProbes[7][0] = "connected";
		_allProbes[7][1] = "disconnected";

		// Stichprobe 9: Ansicht
		_allProbes[8][0] = "legible";
		_allProbes[8][1] = "illegible ";

		// Stichprobe 10: Druck
		_allProbes[9][0] = "thick";
		_allProbes[9][1] = "thin";

		_iOptionValue[0][0] = 3;
		_iOptionValue[0][1] = 2;
		_iOptionValue[0][2] = 1;

		_iOptionValue[1][0] = 3;
		_iOptionValue[1][1] = 1;

		_iOptionValue[2][0] = 3;
		_iOptionValue[2][1] = 2;
		_iOptionValue[2][2] = 1;
		
		_iOptionValue[3][0] = 3;
		_iOptionValue[3][1] = 1;

		_iOptionValue[4][0] = 3;
		_iOptionValue[4][1] = 1;

		_iOptionValue[5][0] = 0;
		_iOptionValue[5][1] = 0;

		_iOptionValue[6][0] = 0;
		_iOptionValue[6][1] = 0;
		_iOptionValue[6][3] = 0;
		_iOptionValue[6][2] = 0;
		
		_iOptionValue[7][0] = 3;
		_iOptionValue[7][1] = 1;

		_iOptionValue[8][0] = 0;
		_iOptionValue[8][1] = 0;

		_iOptionValue[9][0] = 3;
		_iOptionValue[9][1] = 1;

		try {

			initLayout();

		} catch (Exception ex) {
		}

	}

	private void initLayout() throws Exception {

		// Screens 208 px high get wider spacing and shifted offsets. The rows move to y 40, 61, 82
		// and 103, the title to 18, and the sample image sits 25 px above the bottom.
		if (this.getHeight() == 208) {
			_lineSpacing = 7;
			_offsetStartY = 33;
			_offsetStartTitleY = _offsetStartY - 5;
			_offsetImgX = 10;
			_offsetProbeX = 14;
			_offsetImgY = 25;
		}
		
		// Only a NullPointerException is caught here; any other load failure passes up to the
		// constructor, which ignores it.
		try {
			loadImages();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		
	}

	public void loadSampleImage() {
		try {
			// The file name joins question and option: question 6 with option 3 gives
			// /img/6_3.png. If loading fails, the previous sample image stays.
			_imgSchriftproben = Image.createImage("/img/" + _zaehler + "_"
					+ _selectedOption + ".png");
		} catch (Exception ex) {
		}
	}

	/**Paints the canvas.
	 * @param g Graphics
	 */
	protected void paint(Graphics g) {
		// Anchor 0 is treated as TOP | LEFT, so the background is drawn from the corner.
		g.drawImage(_imgBackground, 0, 0, 0);

		// The sample is bottom-centered: 10 px above the bottom on 128 px screens, 20 px on 160 px
		// screens, and _offsetImgY otherwise, which is 0 unless initLayout set 25.
		if (getHeight() == 128) {
			if (_imgSchriftproben != null) {
				g.drawImage(_imgSchriftproben, this.getWidth() / 2, this
						.getHeight() - 10, Graphics.HCENTER | Graphics.BOTTOM);
			}
		} else if (getHeight() == 160) {
			if (_imgSchriftproben != null) {
				g.drawImage(_imgSchriftproben, this.getWidth() / 2, this
						.getHeight() - 20, Graphics.HCENTER | Graphics.BOTTOM);
			}
		} else {
			if (_imgSchriftproben != null) {
				g.drawImage(_imgSchriftproben, this.getWidth() / 2, this
						.getHeight() - _offsetImgY, Graphics.HCENTER
						| Graphics.BOTTOM);
			}
		}
		g.setColor(0, 0, 0);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL));
		g.drawString(_strProbe[_zaehler], this.getWidth() / 2,
				_offsetStartTitleY - 10, Graphics.HCENTER | Graphics.TOP);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		g.drawString(_allProbes[_zaehler][0], 26 + _offsetProbeX,
				_lineSpacing + _offsetStartY, Graphics.LEFT | Graphics.TOP);
		// On 128 px wide screens, a second label wider than 100 px is split after its first '/',
		// and the rest is drawn at x 60 two steps lower. Without a '/', indexOf gives -1, so the
		// first part is empty and the whole label moves to the second position.
		if (g.getFont().stringWidth(_allProbes[_zaehler][1]) > 100
				&& getWidth() == 128) {
			String strFirstPart = _allProbes[_zaehler][1].substring(0,
					_allProbes[_zaehler][1].indexOf('/') + 1);
			String strSecondPart = _allProbes[_zaehler][1].substring(
					_allProbes[_zaehler][1].indexOf('/') + 1,
					_allProbes[_zaehler][1].length());
			g.drawString(strFirstPart, 26 + _offsetProbeX,
					_lineSpacing * 4 + _offsetStartY, Graphics.LEFT
							| Graphics.TOP);
			g.drawString(strSecondPart, 60 + _offsetProbeX,
					_lineSpacing * 6 + _offsetStartY, Graphics.LEFT
							| Graphics.TOP);
		} else {
			g.drawString(_allProbes[_zaehler][1], 26 + _offsetProbeX,
					_lineSpacing * 4 + _offsetStartY, Graphics.LEFT
							| Graphics.TOP);
		}

		// Third and fourth rows are drawn only when the question has that many options.
		if (_iAnswer[_zaehler] > 2) {
			g.drawString(_allProbes[_zaehler][2], 26 + _offsetProbeX,
					_lineSpacing * 7 + _offsetStartY, Graphics.LEFT
							| Graphics.TOP);
		}

		if (_iAnswer[_zaehler] > 3) {
			g.drawString(_allProbes[_zaehler][3], 26 + _offsetProbeX,
					_lineSpacing * 10 + _offsetStartY, Graphics.LEFT
							| Graphics.TOP);
		}

		// Each branch draws the closed radio image on the selected row and open images on the
		// others, skipping rows the question lacks.
		if (_selectedOption == 0) {
			g.drawImage(_imgRadioClose, 15 + _offsetImgX, _lineSpacing
					+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			g.drawImage(_imgRadioOpen, 15 + _offsetImgX, _lineSpacing * 4
					+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			if (_iAnswer[_zaehler] > 2) {
				g.drawImage(_imgRadioOpen, 15 + _offsetImgX, _lineSpacing * 7
						+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			}

			if (_iAnswer[_zaehler] > 3) {
				g.drawImage(_imgRadioOpen, 15 + _offsetImgX, _lineSpacing * 10
						+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			}

		} else if (_selectedOption == 1) {
			g.drawImage(_imgRadioOpen, 15 + _offsetImgX, _lineSpacing
					+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			g.drawImage(_imgRadioClose, 15 + _offsetImgX, _lineSpacing * 4
					+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			if (_iAnswer[_zaehler] > 2) {
				g.drawImage(_imgRadioOpen, 15 + _offsetImgX, _lineSpacing * 7
						+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			}

			if (_iAnswer[_zaehler] > 3) {
				g.drawImage(_imgRadioOpen, 15 + _offsetImgX, _lineSpacing * 10
						+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			}

		} else if (_selectedOption == 2) {
			g.drawImage(_imgRadioOpen, 15 + _offsetImgX, _lineSpacing
					+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			g.drawImage(_imgRadioOpen, 15 + _offsetImgX, _lineSpacing * 4
					+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			if (_iAnswer[_zaehler] > 2) {
				g.drawImage(_imgRadioClose, 15 + _offsetImgX, _lineSpacing * 7
						+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			}

			if (_iAnswer[_zaehler] > 3) {
				g.drawImage(_imgRadioOpen, 15 + _offsetImgX, _lineSpacing * 10
						+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			}

		} else if (_selectedOption == 3) {
			g.drawImage(_imgRadioOpen, 15 + _offsetImgX, _lineSpacing
					+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			g.drawImage(_imgRadioOpen, 15 + _offsetImgX, _lineSpacing * 4
					+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			if (_iAnswer[_zaehler] > 2) {
				g.drawImage(_imgRadioOpen, 15 + _offsetImgX, _lineSpacing * 7
						+ _offsetStartY - 1, Graphics.TOP | Graphics.LEFT);
			}

			if (_iAnswer[_zaehler] > 3) {
				g.drawImage(_imgRadioClose, 15 + _offsetImgX,
						_lineSpacing * 10 + _offsetStartY - 1,
						Graphics.TOP | Graphics.LEFT);
			}

		}
		screenState = false;

	}

	/**If a key is pressed this method will be called.
	 *The movement keys select an option, the fire key confirms it and moves on.
	 * @param keyCode key code
	 */
	public void keyPressed(int keyCode) {
		int gameAction = this.getGameAction(keyCode);
		// -6 and -7 are the FullCanvas soft key codes; either one leaves the quiz and hands 1 to
		// returnToMenu.
		if (keyCode == -6 || keyCode == -7) {
			_midlet.returnToMenu(1);
		}
		switch (gameAction) {

		case FIRE:
			if (_zaehler < _strProbe.length) {
				// Points are added on every FIRE, including the one on the last question.
				_nPunkte = _nPunkte + _iOptionValue[_zaehler][_selectedOption];
			}
			// Questions 0 to 8 advance; FIRE on question 9 ends the quiz instead.
			if (_zaehler < 9) {
				// The choice is recorded before _selectedOption is reset below.
				if (_zaehler == 5) {
					_allChoices[0][_selectedOption] = 1;
				}
				if (_zaehler == 6) {
					_allChoices[1][_selectedOption] = 1;
				}
				if (_zaehler == 8) {
					_allChoices[2][_selectedOption] = 1;
				}
				_zaehler = _zaehler + 1;
				_selectedOption = 0;
				loadSampleImage();
				repaint();
			} else {
				if (isRunning) {
					
					isRunning = false;
					// The controller gets the same _allChoices array, not a copy, so a later reset
					// also zeroes the values the controller holds.
					_midlet.score = _nPunkte;
					
					_midlet.answers = _allChoices;
					// Images are dropped and a collection is requested before the next screen
					// loads its own; reset reloads them for another round.
					if (_imgBackground != null) {
						_imgBackground = null;
					}
					if (_imgSchriftproben != null) {
						_imgSchriftproben = null;
					}
					if (_imgRadioOpen != null) {
						_imgRadioOpen = null;
					}
					if (_imgRadioClose != null) {
						_imgRadioClose = null;
					}
					Runtime.getRuntime().gc();
					_midlet.showAnalysis();
					
				}
			}
			break;

		case UP:
			// Each move reloads the sample for the new option and requests a collection so the
			// replaced image can be reclaimed.
			previousOption();
			loadSampleImage();
			Runtime.getRuntime().gc();
			repaint();
			break;

		case DOWN:
			nextOption();
			loadSampleImage();
			Runtime.getRuntime().gc();
			repaint();
			break;

		default:
			break;
		}

	}

	public void keyReleased(int keyCode) {

	}

	/**
	 * Call to select the previous answer possibility of the current question in canvas.
	 */
	public void previousOption() {
		// Wraps from the first option to the last: on question 6, which has four options, 0
		// becomes 3.
		if (_selectedOption == 0) {
			_selectedOption = _iAnswer[_zaehler] - 1;
		} else {
			_selectedOption--;
		}
	}

	/**
	 * Call to select the next question possibility of the current question in canvas.
	 */
	public void nextOption() {
		// Wraps from the last option back to 0.
		if (_selectedOption == (_iAnswer[_zaehler] - 1)) {
			_selectedOption = 0;
		} else {
			_selectedOption++;
		}
	}

	/**Loads all neccessary images.
	 * @throws Exception
	 */
	public void loadImages() throws Exception {
		// Loaded in order, so a failure leaves the images after it unloaded. The sample uses the
		// current indices, which gives /img/0_0.png after reset.
		_imgRadioClose = Image.createImage("/img/" + "radio_close_op.png");
		_imgRadioOpen = Image.createImage("/img/" + "radio_open_op.png");
		_imgSchriftproben = Image.createImage("/img/" + _zaehler + "_"
				+ _selectedOption + ".png");
		_imgBackground = Image.createImage("/img/Notebook_176x208.png");

	}
	
	/**
	 * Resets all.
	 */
	public void reset() {
		// Returns to question 0 with option 0, a zero score and an empty choice table, then
		// reloads the images dropped at the end of the previous round.
		_nPunkte = 0;
		_selectedOption = 0;
		_zaehler = 0;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 4; j++) {
				_allChoices[i][j] = 0;
			}
		}
		try {
			loadImages();
		} catch (Exception ex) {
		}
	}

}
