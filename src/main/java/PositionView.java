import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.util.Observable;
import java.util.Observer;

/**
 * a view of a position : displays a picture when the position is not empty
 */
class PositionView implements Observer
{
    /**
     * the model in the MVC
     */
    Position model;
    /**
     * the view to be refreshed
     */
    Graphics buffer;
    /**
     * the image to be drawn when the place is not free
     */
    Image image;
    /**
     * the status of the place where it is drawn
     */
    String status;
    /**
     * the image observer
     */
    ImageObserver imgObs;
    
    /**
     * Create a new positionView, registers with the model
     */
    public PositionView(Position model, Graphics buffer, Image im, ImageObserver io)
    {
        this.model = model;
        this.buffer = buffer;
        image = im;
        imgObs = io;
        // Places named "BonusPlace" start hidden and are shown only once their model sends
        // "plein". Every other place starts full.
        if (model.toString().startsWith("BonusPlace")) status = "vide";
        else status = "plein";
        model.addObserver(this);
        refresh();
    }
    
    /**
     * refreshes the view according to the model position and state
     */
    public void refresh()
    {
        if (status.equals("plein"))
        {
            // The sprite is drawn 24 px up and left of the place, the same anchor PacManView uses.
            buffer.drawImage(image, model.getPos().x-24, model.getPos().y-24, imgObs);
        }
        else
        {
            //erase the place
            buffer.setColor(Color.black);
            // Erases a 25x25 square, the size of a sprite from the sheet.
            buffer.fillRect(model.getPos().x-24, model.getPos().y-24, 25, 25);
        }
    }

    
    /**
     * Updates the image's visibility according to the model state of being visible or not
     */
    public void update(Observable o, Object arg)
    {
        // arg must be the String "plein" or some other status, which erases. A non-String throws
        // ClassCastException.
        status = (String) arg;
        refresh();
    }
}
