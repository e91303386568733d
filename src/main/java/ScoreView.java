/*
 * Draws the score, the level and icons for the spare lives in white onto a shared Graphics buffer,
 * reading each value from the Game on every refresh.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

class ScoreView{ 		// refreshes the view of the score

    Game model;			// holds the model 
    Graphics buffer;		// buffer to refresh
    Image image;
    ImageObserver imgObs;
    
    public ScoreView(Game game, Graphics buf, Image img, ImageObserver obs){
	model=game;
	buffer=buf;
	image=img;
	imgObs=obs;
    }
    
    public void refresh(){
	buffer.setColor(Color.white);
	buffer.drawString("Score: "+model.getScore(),50,20);
	buffer.drawString("Level: "+model.getLevel(),136,20);
	buffer.drawString("Lives: ",198,20);
	// Draws one icon fewer than the lives count, 25 pixels apart: with 3 lives, icons go at x=228
	// and x=253.
	for(int i=0;i<model.getLives()-1;++i){
	    buffer.drawImage(image,228+i*25,4,imgObs);
	}
	// Sets the color back to black so later drawing on the shared buffer is not white.
	buffer.setColor(Color.black);
    }
}
