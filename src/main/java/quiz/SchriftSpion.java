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
    
    private SplashCanvas2 gameScreen;
    private AnalysisCanvas criteriaScreen;
    private QuizCanvas resultScreen;
    private QuestionCanvas introScreen;
    private MainMenu mainMenu;
    private HelpCanvas instructionsScreen;
    private NameForm nameScreen;
    private InfoScreen infoScreen;
    private Alert alert;
    
    String personName;
    int gender;
    int score;
    /**
     * The answers are kept as 3 rows by 4 columns, and showResults hands the whole array to the
     * result screen.
     */
    int answers[][] = new int[3][4];
    private int status;
    
    public SchriftSpion() {
        status = 0;
    }
    
    public void startApp() {
        showGameScreen(0);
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
    
    private void showGameScreen(int type) {
        gameScreen = new SplashCanvas2(this,type);
        showDisplayable(gameScreen);
    }
    
    
    /**
     * Mode 0 shows the second splash variant (type 1). Any other value opens the main menu, which
     * is built once and reused.
     */
    public void handleMenuChoice(int mode) {
        gameScreen = null;
        // The splash reference is cleared before gc so that canvas and its image can be reclaimed.
        Runtime.getRuntime().gc();
        if(mode == 0)
            showGameScreen(1);
        else {
            if (mainMenu == null)mainMenu = new MainMenu(this);
            showDisplayable(mainMenu);
        }
    }
    
    
    /**
     * Mode 1 puts Continue in the first menu slot, and any other value puts Start there. mainMenu
     * must already exist. The help screen is cleared so the next showInstructions builds it with
     * the current mode.
     */
    public void returnToMenu(int mode) {
        if (mode == 1)
            mainMenu.setContinueLabel();
        else
            mainMenu.setStartLabel();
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
    
    public void showIntro(boolean clear) {
        if (introScreen == null)introScreen = new QuestionCanvas(this);
        if (clear)introScreen.reset();
        showDisplayable(introScreen);
        introScreen.isRunning = true;
    }
    
    public void resumeGame() {}

    public void showCriteria() {
        if (criteriaScreen == null)criteriaScreen = new AnalysisCanvas(this);
        if (criteriaScreen != null)criteriaScreen.restartAnimation();
        Display.getDisplay(this).setCurrent(criteriaScreen);
    }
    public void showInstructions(int state) {
        if (instructionsScreen == null)instructionsScreen = new HelpCanvas(state, this);
        showDisplayable(instructionsScreen);
    }
    public void showInfo(int state) {
        infoScreen = new InfoScreen(state,this);
        showDisplayable(infoScreen);
    }
    
    /**
     * showCriteria must have run first, because its images are released here before the result
     * screen is filled.
     */
    public void showResults() {
        criteriaScreen.releaseImages();
        if (resultScreen == null)resultScreen = new QuizCanvas(this);
        resultScreen.showProfile(personName, score, gender, answers);
        showDisplayable(resultScreen);
    }
    
    public void showAlert(String title,String text) {
        alert = new Alert(title);
        alert.setString(text);
        alert.setType(AlertType.ERROR);
        alert.setTimeout(Alert.FOREVER);
        showDisplayable(alert);
        // Clearing the field drops only this reference. The alert stays on screen until dismissed,
        // because its timeout is FOREVER.
        alert = null;
    }
    
}
