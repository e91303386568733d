/*
 * Draws one ghost: it registers as the ghost's observer, keeps the last image code sent, and
 * refresh draws that image 24 px up and left of the ghost's point.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.ImageObserver;
import java.util.Observable;
import java.util.Observer;

class FantomeView implements Observer
{

	Fantome model;
	Graphics buffer;
	Image[] images;
	int imageState;
	ImageObserver imgObs;
	int timer;
	boolean scored;
	Point scorePlace;
	
	
	public FantomeView(Fantome m, Graphics g, Image[] i, ImageObserver o)
	{
		model = m;
		buffer = g;
		imgObs = o;
		images = i;
		timer = 50;
		scored = true;
		model.addObserver(this);
	}
	
	public void refresh()
	{

		buffer.drawImage(images[imageState], model.physicalPlace().x - 24,
				model.physicalPlace().y - 24, imgObs);
	
	}
	
	public void update(Observable o, Object arg)
	{
		// The argument is the number string sent by Fantome; until the first notification the
		// index is 0.
		imageState = Integer.parseInt((String) arg);
	}
	

		
}
