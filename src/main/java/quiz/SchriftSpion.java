/*
 * MIDlet that owns the screens and switches between them: two splash variants lead to a menu, and
 * the menu leads to name entry, questions, analysis and results, or to help and info pages that
 * return to the menu. Most screens are created on first use and reused, while the help, info and
 * alert references are dropped on each return to the menu. The name, gender, score and answer grid
 * kept here are passed to the result screen.
 */
package quiz;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * SchriftSpion is the main MIDlet class which handles the application and transitions
 */
public class SchriftSpion extends MIDlet {
    
    private SplashCanvas2 splashScreen;
    private AnalysisCanvas analysisScreen;
    private QuizCanvas resultScreen;
    private QuestionCanvas questionScreen;
    private MainMenu mainMenu;
    private HelpCanvas instructionsScreen;
    private NameForm nameScreen;
    private InfoScreen infoScreen;
    private Alert alert;
    
    String personName;
    int gender;
    int score;
    /**
     * Answer grid of 3 rows by 4 columns, handed as is to showProfile.
     */
    int answers[][] = new int[3][4];
    private int status;
    
    public SchriftSpion() {
        status = 0;
    }
    
    public void startApp() {
        showSplash(0);
    }
    
    public void pauseApp() {
    }
    
    public void destroyApp(boolean unconditional) {
    }
    
    public void exitApp() {
        destroyApp(true);
        notifyDestroyed();
    }
    public void showDisplayable(Displayable disp) {
        Display.getDisplay(this).setCurrent(disp);
    }
    
    private void showSplash(int variant) {
        splashScreen = new SplashCanvas2(this,variant);
        showDisplayable(splashScreen);
    }
    
    
    /**
     * Variant 0 shows the second splash (variant 1). Any other value opens the main menu, which
     * is built once and reused.
     */
    public void splashFinished(int variant) {
        splashScreen = null;
        // Dropping the splash reference first lets the collector reclaim the finished splash
        // before the next screen is built.
        Runtime.getRuntime().gc();
        if(variant == 0)
            showSplash(1);
        else {
            if (mainMenu == null)mainMenu = new MainMenu(this);
            showDisplayable(mainMenu);
        }
    }
    
    
    public void returnToMenu(int mode) {
        // mainMenu must already exist, which splashFinished ensures once any variant other than 0
        // finishes.
        if (mode == 1)
            mainMenu.setContinueLabel();
        else
            mainMenu.setStartLabel();
        // These screens are rebuilt on their next visit, so the help screen picks up the current
        // mode.
        instructionsScreen = null;
        infoScreen = null;
        alert = null;
        showDisplayable(mainMenu);
    }
    
    public void showNameEntry() {
        if (nameScreen == null)nameScreen = new NameForm(this);
        nameScreen.reset();
        showDisplayable(nameScreen);
    }
    
    public void showQuestions(boolean clear) {
        if (questionScreen == null)questionScreen = new QuestionCanvas(this);
        // Without clear, the existing question screen is shown as it was left.
        if (clear)questionScreen.reset();
        showDisplayable(questionScreen);
        questionScreen.isRunning = true;
    }
    
    public void resumeGame() {}

    public void showAnalysis() {
        if (analysisScreen == null)analysisScreen = new AnalysisCanvas(this);
        if (analysisScreen != null)analysisScreen.restartAnimation();
        Display.getDisplay(this).setCurrent(analysisScreen);
    }
    public void showInstructions(int state) {
        if (instructionsScreen == null)instructionsScreen = new HelpCanvas(state, this);
        showDisplayable(instructionsScreen);
    }
    public void showInfo(int state) {
        // Built anew on each call, so the mode it returns with is always the current one.
        infoScreen = new InfoScreen(state,this);
        showDisplayable(infoScreen);
    }
    
    /**
     * showAnalysis must have run first, because its images are released here before the result
     * screen is filled.
     */
    public void showResults() {
        analysisScreen.releaseImages();
        if (resultScreen == null)resultScreen = new QuizCanvas(this);
        resultScreen.showProfile(personName, score, gender, answers);
        showDisplayable(resultScreen);
    }
    
    public void showAlert(String title,String text) {
        alert = new Alert(title);
        alert.setString(text);
        alert.setType(AlertType.ERROR);
        // With no timeout the alert stays until dismissed, then the display goes back to the
        // screen shown before it.
        alert.setTimeout(Alert.FOREVER);
        showDisplayable(alert);
        alert = null;
    }
    
}
