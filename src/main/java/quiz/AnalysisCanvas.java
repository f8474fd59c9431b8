/*
 * Plays a waiting animation. A background thread ticks every 800 ms while it is not suspended,
 * bumping a counter and repainting. paint alternates two centered images by the counter's parity
 * and adds one dot per tick, up to five. On the tick after the fifth dot the thread calls
 * showResults on the controller. restartAnimation reloads the images, zeroes the counter and
 * resumes the loop; releaseImages drops the images and suspends it again.
 */
package quiz;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This canvas plays an animation during the result calculation.
 *
 */
public class AnalysisCanvas extends FullCanvas implements Runnable {

	private SchriftSpion _midlet;
	private Thread _thread;
	private Image _imgBild1, _imgBild2, _imgDot;

	/**
	 * Starts true, so the loop only sleeps until restartAnimation clears it.
	 */
	private boolean _threadSuspended = true;

	int _i_counter = 0;
	int _i_yPosDot = 150;
	int _i_xPosDotOffset = 10;

	public AnalysisCanvas(SchriftSpion control) {
		_midlet = control;
		new Thread(this).start();
		
		loadImages();
		
	}

	protected void paint(Graphics g) {

		int iScreenHeight = this.getHeight();
		int iScreenWidth = this.getWidth();

		g.setColor(255, 255, 255);

		g.fillRect(0, 0, iScreenWidth, iScreenHeight); // draw background

		// The dot row height is fixed for 128 and 208 pixel screens; any other height keeps the
		// last value, which is 150 at first.
		if (getHeight() == 128) {
			_i_yPosDot = 118;
		}

		if (getHeight() == 208) {
			_i_yPosDot = 190;
		}

		// Left edge that centers a row of five dots: four gaps of offset plus dot width, then one
		// dot. With a 6 px dot on a 128 px screen the row is 70 px wide, so x is 64 - 35 = 29.
		int x = this.getWidth()
				/ 2
				- ((_i_xPosDotOffset + _imgDot.getWidth()) * 4 + _imgDot.getWidth())
				/ 2;
		if ((_i_counter % 2 == 0))
			g.drawImage(_imgBild1, iScreenWidth / 2 - _imgBild1.getWidth()
					/ 2, iScreenHeight / 2 - _imgBild1.getHeight() / 2,
					Graphics.TOP | Graphics.LEFT);
		else
			g.drawImage(_imgBild2, iScreenWidth / 2 - _imgBild1.getWidth()
					/ 2, iScreenHeight / 2 - _imgBild1.getHeight() / 2,
					Graphics.TOP | Graphics.LEFT);

		// draw dot
		if (_i_counter > 0) {
			g.drawImage(_imgDot, x, _i_yPosDot, Graphics.TOP | Graphics.LEFT);
		}

		if (_i_counter > 1) {
			g.drawImage(_imgDot, x + 1
					* (_i_xPosDotOffset + _imgDot.getWidth()), _i_yPosDot,
					Graphics.TOP | Graphics.LEFT);
		}

		if (_i_counter > 2) {
			g.drawImage(_imgDot, x + 2
					* (_i_xPosDotOffset + _imgDot.getWidth()), _i_yPosDot,
					Graphics.TOP | Graphics.LEFT);
		}

		if (_i_counter > 3) {
			g.drawImage(_imgDot, x + 3
					* (_i_xPosDotOffset + _imgDot.getWidth()), _i_yPosDot,
					Graphics.TOP | Graphics.LEFT);
		}

		if (_i_counter > 4) {
			g.drawImage(_imgDot, x + 4
					* (_i_xPosDotOffset + _imgDot.getWidth()), _i_yPosDot,
					Graphics.TOP | Graphics.LEFT);
		}

	}

	public void run() {
		boolean stayIn = true;
		while (stayIn) {
			if (!_threadSuspended) {
				// The check comes before the increment, so showResults runs once per restart, on
				// the tick after the fifth dot is drawn.
				if (_i_counter == 5) {
					_midlet.showResults();
				}
				_i_counter = _i_counter + 1;
				this.repaint();
			}

			try {
				Thread.sleep(800);
			} catch (Exception ex) {
			}
		}
	}

	public void startThread() {
		_thread = new Thread(this);
		_thread.start();
	}
	
	public void loadImages() {
		try {
			// Only missing images are loaded, so a call after releaseImages reloads them. A failed
			// load is swallowed and leaves that image and the ones after it null.
			if (_imgBild1 == null) {
				_imgBild1 = Image.createImage("/img/analyse_1.png");
			}
			if (_imgBild2 == null) {
				_imgBild2 = Image.createImage("/img/analyse_2.png");
			}

			if (_imgDot == null) {
				_imgDot = Image.createImage("/img/dot.png");
			}
		} catch (Exception ex) {

		}
	}
	
	public void releaseImages() {
		_imgBild1 = null;
		_imgBild2 = null;
		_imgDot = null;
		
		synchronized(this) {
			_threadSuspended = true;
		}
	}
	
	public void restartAnimation() {
		loadImages();
		_i_counter = 0;
		
		synchronized (this) {		
			_threadSuspended = false;
		}
	}

}
