/*
 * Holds the app's labels and texts as package constants and builds the profile texts for the
 * result screen. The menu labels double as keys, since MainMenu compares the selected entry's text
 * against them. A '^' in a text marks a paragraph break for TextWrapper.wrap, which ends the
 * current line and adds a blank one. A trailing space is what gets the last word into wrap's
 * output, since wrap only appends a word to the line when it reaches the next space.
 */
package quiz;

/**
 * Methods keep no state; each call returns a freshly built string.
 */
public class Texts {
        
    /*
     * Menu labels
     */
    static final String MENU_START = "Start";
    /**
     * Must differ from every other menu label, as MainMenu picks its action by label text.
     */
    static final String MENU_CONTINUE = "Continue";
    static final String MENU_INSTRUCTIONS = "Instructions";
    static final String MENU_INFO = "Info";
    static final String MENU_EXIT = "Exit";
    static final String LABEL_NAME = "Name";
    static final String LABEL_NAME_TITLE = "Name";
    /**
     * Gender labels; the gender value itself is kept as an int in SchriftSpion.
     */
    static final String GENDER_MALE = "male";
    static final String GENDER_FEMALE = "female";

    /*
     * Categories
     */
    static final String QUESTION_SIZE = "Size?";
    /**
     * Category titles, ten in all, matching the ten categories named in the help text.
     */
    static final String QUESTION_WIDTH = "Width?";
    static final String QUESTION_SLANT = "Slant?";
    static final String QUESTION_WORD_SPACING = "Space Between Words?";
    static final String QUESTION_LINE_SPACING = "Space Between Lines?";
    static final String QUESTION_EXTENSIONS = "Extensions?";
    static final String QUESTION_SLOPE = "Slope?";
    static final String QUESTION_LETTERS_CONNECTED = "Letters Connected?";
    static final String QUESTION_GENERAL_FORM = "General Form?";
    static final String QUESTION_THICKNESS = "Thickness?";

    /*
     * Options
     */
    static final String OPTION_LARGE = "large";
    /**
     * Option labels are grouped by category; several groups repeat the same words, so an equal
     * string here does not identify a category on its own.
     */
    static final String OPTION_MEDIUM = "medium";
    static final String OPTION_SMALL = "small";
    
    static final String OPTION_WIDE = "wide";
    static final String OPTION_NARROW = "narrow";

    static final String OPTION_RIGHT = "right";
    static final String OPTION_STRAIGHT = "straight";
    static final String OPTION_LEFT = "left";
    
    static final String OPTION_WIDE_WORDS = "wide";
    static final String OPTION_NARROW_WORDS = "narrow";
    
    static final String OPTION_LARGE_LETTERS = "large";
    static final String OPTION_SMALL_LETTERS = "small";
    
    static final String OPTION_MAINLY_UPPER = "mainly upper";
    static final String OPTION_MAINLY_LOWER = "mainly lower";
    

    static final String OPTION_STRAIGHT_FORM = "straight";
    static final String OPTION_UPWARD = "upward";
    static final String OPTION_DOWNWARD = "downward";
    static final String OPTION_WAVY = "wavy";
    
    static final String OPTION_CONNECTED = "connected";
    static final String OPTION_DISCONNECTED = "disconnected";
    
    static final String OPTION_LEGIBLE = "legible";
    static final String OPTION_ILLEGIBLE = "illegible ";
    
    static final String OPTION_THICK = "thick";
    static final String OPTION_THIN = "thin";
    
    /*
     * Help screen
     */
    static final String TEXT_HELP_PURPOSE = "^WHAT CAN HANDWRITING SPY ACCOMPLISH? ";
    /**
     * A leading '^' makes wrap emit any pending line and then a blank line before the heading; at
     * position 0 it yields only the blank line.
     */
    static final String TEXT_HELP_USE = "^HOW DO I USE HANDWRITING SPY? ";
    static final String TEXT_HELP_CONTROL = "^HOW DO I CONTROL HANDWRITING SPY? ";
    /**
     * Text body
     */
    static final String TEXT_INTRO_ABOUT = "^It helps you examine someone’s handwriting and offers a lot of insight into the person’s character and personality. ";
    /**
     * Each '^' inside a body starts a new paragraph after a blank line; the text before it is
     * emitted first, on its own line if it does not fit the current one.
     */
    static final String TEXT_HELP_ANALYSE = "^Take a close look at the handwriting you want to analyse and compare it to the samples within this application by clicking on the appropriate criteria. Ideal case: you have access to a sample of original handwriting consisting of at least three lines with four words each. The handwriting must not have been prepared especially for this application. ^There are 10 categories where you tick the criteria that fits best. When completed, the Handwriting Spy will create a very special personality profile of the owner’s respective handwriting. ";
    /**
     * The trailing space makes wrap's space handling add the final word to the line before the
     * end-of-text step emits it; without it the last word would not appear.
     */
    static final String TEXT_HELP_START = "^First enter the name and gender of the person whose handwriting should be analysed. This of course can be yours as well. Use the direction keys of your phone to choose between the criteria, then hit the OK button. After you’ve passed through all 10 categories you move onto the result screen with the analysis.  If you hit either the left or right soft keys during the game, you return to the game’s main menu. Now get your spy senses together and start investigating! Hit 5 to choose your criteria and move on. ";
    
    /*
     * About screen
     */
    static final String APP_TITLE = "Handwriting Spy v1.0";
    /**
     * These four lines are painted in this order by InfoScreen, each one font height apart.
     */
    static final String APP_COPYRIGHT = "(C) 2004 Example Studio";
    static final String APP_INFO_PREFIX = "For more info visit";
    static final String APP_WEBSITE = "www.example-studio.example";
    
    static final String PROMPT_ENTER_NAME = "Enter your name!";

    static final String LABEL_NEW_GAME = " New Game ";
    
    
    /**
     * Returns one of eight personality paragraphs: index1 picks the row written about a man (0) or
     * a woman (1), index2 one of four types 0 to 3; other values throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String getPersonalityDescription(String name,int index1,int index2) {
        String[][] items;
        // The whole table is rebuilt with the name on every call, so each call allocates all eight
        // strings.
        items = new String[2][4];
        
        // Further '^' markers inside an entry split it into several paragraphs when wrapped; a
        // null name is spliced in as the word null by string concatenation.
        items[0][0] = "^" + name + " is not the most outgoing guy in the world. He’s realistic, calculating and in charge of his life and surroundings. " +
                "Unfortunately he’s lacking strokes of creativity and spontaneous outputs, but his single-mindedness will blaze a trail through life’s obstacles. " +
                "^Relationship-wise " + name + " sometimes has a hard time showing his feelings. ";
        
        items[0][1] = "^" + name + " is a practical type of person taking things easily as they come.  At first he may approach others a bit shyly, but his motivation and energy show off soon enough. " +
                "In terms of romance. " + name + " is a bit reluctant, but wow! what a true-hearted guy we have here. ";
        
        items[0][2] = "^" + name + " is an ocean of joy. He’s humorous and creative and always an inspiration to others. You could call him everybody’s darling and his self-consciousness constantly draws the attention of spectators. " +
                "^" + name + " loves to flirt and you’d love to flirt with him. Ok, he’s truly vain and can’t cope with losing or taking criticism. However, in the end he comes back and comes back even stronger. ";
        
        items[0][3] = "^" + name + " is a slob. Yeah, a lovable one, but sometimes a bit strenuous. He’s super euphoric, and it’s hard to keep track of his current emotions. " +
                "His lifestyle is excessive, and as a hedonist he’s living a trial & error  way of life. " +
                "^" + name + " is outgoing and creative, but he’s really pushing things to the limit. " +
                "If he’s let down he’s dead frustrated, and an easy victim to dark moods.  People often adore and chase after " + name + ", but start a relationship with him and see what you get. Nobody said it’d be easy. He’s a sensation, that’s for sure. ";
        
        items[1][0] = "^" + name + " is a shy girl avoiding the limelight where possible. " +
                "She’s a dreamer and idealist on the inside, but rarely these things surface. " +
                "^" + name + " is a little afraid that her heart gains control over her brain, so she’s really organized and destined to fulfill all the expectations other people have of her. " +
                "It helps a lot in her job, where’s she’s respected and successful. ";
        
        items[1][1] = "^" + name + " is a real tough woman. She knows exactly what she wants, whether in her job or in her private life. Her life line is a main road to success. Detours would only confuse her. " +
                "^In relationships, " + name + " might appear a bit stiff and maybe prudish but there’s a volcano underneath. And even though she likes to be bitchy at times, she’s got a good heart and a good sense of loyalty. ";
        
        items[1][2] = "^Everybody loves " + name + "! Her charms and looks makes you gaze in awe. She takes things easily, and people love to tag along, especially guys. " +
                "She’s fashionable and elegant, but she comes in quite handy if you need a friend or helping hand. " +
                "^It’s true: " + name + " is a bit egocentric, and rotates within her own cosmos longer than necessary. She thinks that anything goes in love and war, but it’s her big heart that overpowers her big ego in the end. ";
        
        items[1][3] = "^" + name + " is an exalted and eye-catching woman. She’s used to people having a crush on her, which makes her a bit arrogant at times. She leads her life independently and without compromising to anyone. " +
                "She loves to be admired and can’t stand to be rejected. " +
                "^If she’s let down she’s devastated, but once she’s on a roll she’s unstoppable. Her flamboyant way of life makes it hard for friends and lovers to co-exist. But she’s worth the trouble. ";
        
        // For name "Alex", index1 1 and index2 2 this returns the text starting "^Everybody loves
        // Alex! ".
        return(items[index1][index2]);
        
    }
    
    /**
     * Returns a sentence from a 3 by 4 table for a male subject; row 1 uses all four columns,
     * while rows 0 and 2 hold text only in columns 0 and 1, so the other columns there yield null.
     */
    public static String getMaleDescription(String name,int index1,int index2) {
        String[][] items;
        items = new String[3][4];
        
        // Rows 0 and 2 open with the name; row 1 refers to him only by pronoun.
        items[0][0] = "^" + name + " is on a strife for love and happiness, and he will not rest until he finds it. ";
        items[0][1] = "^" + name + " is downright ambitious, especially in terms of sex, money and power. ";
        
        items[1][0] = "^He doesn’t slip or stumble and insists on things to work out his way. ";
        items[1][1] = "^He is an optimist, and has an aura of positive energy. ";
        items[1][2] = "^He gives up too easily, and sometimes loves to drown in self-pity. ";
        items[1][3] = "^You never know what he’s up to. Sometimes he doesn’t know himself. ";
        
        items[2][0] = "^" + name + " knows his way around in life, but once in a while he could use a break from the routine. ";
        items[2][1] = "^" + name + " lets chaos rule from time to time, but he’ll always return to solid ground. ";
        
        return(items[index1][index2]);
    }
    
    /**
     * Same layout as getMaleDescription with sentences for a female subject: row 1 has four
     * entries, rows 0 and 2 only two, and unfilled cells return null.
     */
    public static String getFemaleDescription(String name,int index1,int index2) {
        String[][] items;
        items = new String[3][4];
        
        items[0][0] = "^" + name + " wants to save the world, but sometimes she exhausts herself in trying. ";
        items[0][1] = "^" + name + " loves to be in charge. It’s all about sex and power. Well, not all but a lot. ";
        
        items[1][0] = "^She takes what she desires, and that’s a lot sometimes. ";
        items[1][1] = "^She’s got inspiration and sex-appeal, but relies on it too often. ";
        items[1][2] = "^She’s very sensitive, and you can easily hurt her. ";
        items[1][3] = "^What a girl wants? Well, we don’t know. She doesn’t either. ";
        
        items[2][0] = "^" + name + " is a straight forward person, and will overcome even difficult obstacles in life. ";
        items[2][1] = "^" + name + " is the main attraction, but sometimes needs to slow down and enjoy some tranquillity. ";
        
        // Indexes outside 3 by 4 throw ArrayIndexOutOfBoundsException.
        return(items[index1][index2]);
    }
    
    /**
     * Heading paragraph for a profile; the leading '^' gives a blank line before it when wrapped,
     * and the trailing space keeps the final word of the name.
     */
    public static String getProfileHeader(String name) {
        return( "^Profile for " + name + " ");
    }
    
}
