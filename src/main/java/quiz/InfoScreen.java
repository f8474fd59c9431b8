package quiz;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.StringItem;

public class InfoScreen extends FullCanvas {
    
    /**
     * Menu mode to restore on exit: 1 shows the Continue entry, any other value Start.
     */
    int returnState;
    StringItem infoItem;
    Command okCommand;
    SchriftSpion app;
    
    public InfoScreen(int returnState,SchriftSpion app) {
        
        this.returnState = returnState;
        this.app = app;
        
    }
    
    public void paint(Graphics g) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
        
        g.setColor(255,217,180);
        g.fillRect(0,0,this.getWidth(),this.getHeight());
        
        g.setColor(0,0,0);
        
        // Lines sit at the centre minus two font heights, minus one, at the centre, and one font
        // height below it.
        g.drawString(Texts.APP_TITLE,1,this.getHeight()/2-g.getFont().getHeight()*2, Graphics.TOP|Graphics.LEFT);
        g.drawString(Texts.APP_COPYRIGHT,1,this.getHeight()/2-g.getFont().getHeight(), Graphics.TOP|Graphics.LEFT);
        g.drawString(Texts.APP_INFO_PREFIX,1,this.getHeight()/2-g.getFont().getHeight()+g.getFont().getHeight(), Graphics.TOP|Graphics.LEFT);
        g.drawString(Texts.APP_WEBSITE,1,this.getHeight()/2-g.getFont().getHeight()+g.getFont().getHeight()*2, Graphics.TOP|Graphics.LEFT);
        
        g.setColor(255,255,255);
        g.fillRect(0, this.getHeight()-g.getFont().getHeight()-2, g.getFont().stringWidth(" OK "), g.getFont().getHeight()+2);
        g.setColor(0,0,0);
        g.drawRect(0, this.getHeight()-g.getFont().getHeight()-2, g.getFont().stringWidth(" OK "), g.getFont().getHeight()+2);
        g.drawString(" OK",0,this.getHeight(),Graphics.BOTTOM|Graphics.LEFT);
        
    }
    
    public void keyPressed(int keycode) {
        // Only key code -6 leaves this screen; every other key is ignored.
        if (keycode == -6)
            app.returnToMenu(returnState);
    }
}
