package quiz;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Utility class to wrap long strings to fit a given column width
 */
public class TextWrapper {
    
    Font font;
    
    /**
     * Returns one String per display line, with " " as a blank line after each '^' paragraph
     * break. style true measures with a bold font. Lines must measure strictly less than
     * col_width. Empty text gives an empty Vector.
     */
    public Vector wrap(String text, int col_width, boolean style) {
        Vector resultbuf = new Vector();
        if (style)
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        else
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        
        String current_line = "";      //current line buffer
        
        //start is the previous word boundary
        for(int i = 0,start = 0; i < text.length(); i++) {
            
            //check for newline character
            if (text.charAt(i) == '^') {
                
                //check if fits within column or try the next line
                if (font.stringWidth(current_line+text.substring(start, i)) < col_width) {
                    String added_line = current_line+text.substring(start, i);
                    //check for null and beginning of text
                    if (added_line.startsWith("null") || i == 0)
                    {
                        
                    } else {
                        resultbuf.addElement(added_line.trim());
                    }
                    
                    resultbuf.addElement(" ");
                    
                    current_line = " ";
                } else {
                    
                    resultbuf.addElement(current_line.trim());
                    
                    // When the text does not fit, the pending line is emitted and the words since
                    // the last word stop get a line of their own before the blank line.
                    current_line = text.substring(start, i);
                    if (current_line.trim().length() > 0) resultbuf.addElement(current_line.trim());
                    resultbuf.addElement(" ");
                    current_line = " ";
                }
                
                start = i+1;
                
            }
            
            //get word stop
            if (text.charAt(i) == ' ') {
                
                //check if fits within column or, if not, try the next line
                if (font.stringWidth(current_line+text.substring(start, i)) < col_width) {
                    current_line += text.substring(start, i);
                } else {
                    resultbuf.addElement(current_line.trim());
                    
                    current_line = text.substring(start, i);
                }
                
                // start stays on the space, so each following word is appended with its leading
                // space.
                start = i;
                
            }
            
            //exit loop
            if (i == text.length()-1) {
                
                // The last line is emitted only at the final character, so text should end with a
                // space to get its last word added first.
                resultbuf.addElement(current_line.trim());
                
            }
            
        }
        
        return resultbuf;
        
    }
    
}
