import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.util.Observable;
import java.util.Observer;

/**
 * Represent the visual character that represent the PacMan
 */
class PacManView implements Observer
{
    /**
     * the model that the view represents
     */
    PacMan  model;
    /**
     * the buffer view on which it is drawn
     */
    Graphics buffer;
    /**
     * the set of images for the directions of motion and the animation
     */
    Image[] images;
    /**
     * the direction to convey to the view
     */
    int imageDir;
    /**
     * for animation purposes
     */
    int cpt;
    /**
     * the observer
     */
    ImageObserver imgObs;
    
    /**
     * Create a new pacManView, subscribes to the model
     */
    public PacManView(PacMan model, Graphics buffer, Image[] images, ImageObserver io)
    {
	this.model = model;
	this.buffer = buffer;
	this.imgObs = io;
        this.images = images;
	model.addObserver(this);
    }
    
    /**
     * refreshes the image according to the model position and state
     */
    public void refresh()
    {
        // Same 6-frame cycle as the intermissions: pacman[4] for cpt = 0..2, then the direction
        // frame for cpt = 3..5.
        if (cpt < 3)
        {
            // The sprite is drawn 24 px up and left of the physical place, so that point is its
            // lower-right corner.
            buffer.drawImage(images[4], model.physicalPlace().x-24, model.physicalPlace().y-24, imgObs);
	    cpt++;
        }
        else
        {
	    buffer.drawImage(images[imageDir], model.physicalPlace().x-24, model.physicalPlace().y-24, imgObs);
	    if (cpt < 5)
	        cpt++;
	    else cpt = 0;
	}
    }
    
    /**
     * Updates the picture according to the model direction
     */
    public void update(Observable o, Object arg)
    {
	// arg must be a String holding an image index. Anything else throws. imageDir starts at 0
	// until the first update.
	imageDir = Integer.parseInt((String) arg);
    }
}
