/*
 * Implicit list that acts as the main menu: a selection is routed by comparing the chosen entry's
 * text with the Texts labels and calling the matching SchriftSpion method. The first entry is
 * swapped between Start and Continue by the two label setters, which also record the mode handed
 * on to the instructions and info screens so that they can restore the same entry.
 */
package quiz;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class MainMenu extends List implements CommandListener
{
    
    /**
     * 1 while the first entry reads Continue, 0 while it reads Start.
     */
    private int continueMode = 0;
    private Command okCommand;
    private Command cancelCommand;
    private String lastLabel = null;
    private SchriftSpion app;
    
    public MainMenu(SchriftSpion app)
    {
        super("Menu", Choice.IMPLICIT);
        this.app = app;
        
        try
        {
            buildMenu();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private void buildMenu() throws Exception
    {
        setCommandListener(this);
        
        okCommand = new Command("OK", Command.OK, 1);
        addCommand(okCommand);
        
        append(Texts.MENU_START, null);
        
        append(Texts.MENU_INSTRUCTIONS, null);
        
        
        append(Texts.MENU_INFO, null);
        
        append(Texts.MENU_EXIT, null);
    }
    
    public void commandAction(Command aCommand, Displayable aDisplayable)
    {
        
        // SELECT_COMMAND covers choosing an entry directly in the implicit list.
        if (aCommand == okCommand || aCommand == SELECT_COMMAND)
        {
            List menu = (List) aDisplayable;
            String itemLabel = menu.getString(menu.getSelectedIndex());
            
            
            // Matching is by label text, so the labels must stay distinct; with distinct labels at
            // most one branch runs.
            if (itemLabel.equals(Texts.MENU_START))
            {
                app.showNameEntry();
            }
            if (itemLabel.equals(Texts.MENU_CONTINUE))
            {
                app.showQuestions(false);
            }
            if (itemLabel.equals(Texts.MENU_INSTRUCTIONS))
            {
                app.showInstructions(continueMode);
            }
            if (itemLabel.equals(Texts.MENU_INFO))
            {
                app.showInfo(continueMode);
            }
            if (itemLabel.equals(Texts.MENU_EXIT))
            {
                app.exitApp();
            }
        }
    }
    public void onSelectionChanged(int index) {}
    
    public void setContinueLabel()
    {
        // Assumes index 0 is the Start/Continue entry, which buildMenu appends first; replacing it
        // leaves the other entries in place.
        this.delete(0);
        this.insert(0,Texts.MENU_CONTINUE,null);
        this.setSelectedIndex(0,true);
        continueMode = 1;
    }
    
    public void setStartLabel()
    {
        this.delete(0);
        this.insert(0,Texts.MENU_START,null);
        this.setSelectedIndex(0,true);
        continueMode = 0;
    }
    
    
}
