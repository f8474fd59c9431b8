package quiz;

import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This canvas shows the splashscreens at the beginning.
 *
 */
public class SplashCanvas2 extends FullCanvas {

	private SchriftSpion _midlet;
	private Timer _timer = null;
	private Image _imgLogo;
	private int _variant;
	
	public SplashCanvas2(SchriftSpion midlet, int variant) {
		_midlet = midlet;
		_variant = variant;
		try {
			if (_variant == 0) {
				_imgLogo = Image.createImage("/img/logo_128.png");
			} else {
				_imgLogo = Image.createImage("/img/logo2_128.png");
			}
		} catch (Exception ex) {

		}
		// After 3000 ms the timer thread, not the UI thread, calls splashFinished with the
		// variant.
		startTimer();
	}

	protected void paint(Graphics g) {
		int iScreenHeight = this.getHeight();
		int iScreenWidth = this.getWidth();
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, iScreenWidth, iScreenHeight);	
		g.drawImage(_imgLogo, iScreenWidth/2-_imgLogo.getWidth()/2, iScreenHeight/2-_imgLogo.getHeight()/2, Graphics.TOP | Graphics.LEFT);
	}

	private void startTimer() {
		TimerTask timerTask = new TimerTask() {
			public void run() {
				_midlet.splashFinished(_variant);
				// The logo is released to free heap once the next screen is shown, as any paint
				// before that draws it again.
				_imgLogo = null;
			}
		};

		_timer = new Timer();
		_timer.schedule(timerTask, 3000);

	}

}
