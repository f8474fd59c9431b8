/*
 * Scales an image by nearest-neighbour sampling in two passes: first columns into an intermediate
 * image of target width and source height, then rows into the result.
 */
package quiz;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageScaler {
    
    public static Image resize(Image src_i, int size_w, int size_h) {
        int w = src_i.getWidth();
        int h = src_i.getHeight();
        Image tmp = Image.createImage(size_w, h);
        Graphics g = tmp.getGraphics();
        // Source step per target column in 16.16 fixed point, starting half a step in; w=100 and
        // size_w=50 give dw=2<<16, so target columns 0, 1, 2 show source columns 1, 3, 5.
        int dw = (w<<16) / (size_w);
        int d = dw / 2;
        
        for(int x = 0; x < size_w; x++) {
            // The one-pixel clip plus the shifted draw copies exactly one source column into
            // target column x.
            g.setClip(x, 0, 1, h);
            g.drawImage(src_i, x - (d>>16), 0, Graphics.LEFT|Graphics.TOP);
            d = d + dw;
        }
        
        Image dest_i = Image.createImage(size_w, size_h);
        g = dest_i.getGraphics();
        int dh = (h<<16) / (size_h);
        d = dh / 2;
        
        for(int y = 0; y < size_h; y++) {
            g.setClip(0, y, size_w, 1);
            g.drawImage(tmp, 0, y - (d>>16), Graphics.LEFT|Graphics.TOP);
            d = d + dh;
        }
        return dest_i;
    }
    
}
