/*
 * Splash screen that paints a logo centred on white and goes to the menu in Start mode either
 * after five seconds or on the first key press.
 */
package quiz;

import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends FullCanvas {
    SchriftSpion app;
    private Timer splashTimer = null;
    Image logo;
    public SplashCanvas(SchriftSpion app) {
        this.app = app;
        
        try {
            logo = Image.createImage("/img/logo2_128.png");
        }
        catch(Exception e){}
        // The timer starts in the constructor, so the five seconds count from creation, not from
        // first display.
        startTimer();
    }
    
    protected void paint(Graphics g) {
        int width = this.getWidth();
        int height = this.getHeight();
        
        g.setColor(255,255,255);
        g.fillRect(0,0,width,height);
        
        g.drawImage(logo,width/2-logo.getWidth()/2,height/2-logo.getHeight()/2,Graphics.TOP|Graphics.LEFT);
    }
    protected void keyPressed(int key) {
        // Cancelling stops the pending task from switching to the menu a second time.
        if (splashTimer != null) splashTimer.cancel();
        splashTimer = null;
        app.returnToMenu(0);
    }
    
    private void startTimer() {
        final TimerTask task = new TimerTask() {
            public void run() {
                app.returnToMenu(0);
            }
        };
        
        splashTimer = new Timer();
        splashTimer.schedule(task,5000);
        
    }
}
