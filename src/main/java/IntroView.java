/*
 * Paints the static title screen onto a buffer: a black fill of the whole area, then lines of text
 * and three images at fixed pixel positions.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

class IntroView
{
	Graphics buffer;
	/**
	 * Needs at least three entries, since refresh draws the first three.
	 */
	Image[] images;
	ImageObserver imgObs;
	
	
	public IntroView(Graphics buffer, Image[] images, ImageObserver imgObs)
	{
		this.buffer = buffer;
		this.imgObs = imgObs;
		this.images = images;
	}
	
	public void refresh()
	{
		// Filled first so nothing drawn earlier shows through the text and images.
		buffer.setColor(Color.black);
		buffer.fillRect(0,0,527,428);
		buffer.setColor(Color.white);
		buffer.drawString("all rights reserved - copyright (c) 1998",165,100);
		buffer.drawString("Paul Martin",205,85);
		buffer.drawString("author@mail.example",190,115);
		buffer.drawImage(images[0],30,150,imgObs);
		buffer.drawImage(images[1],380,170,imgObs);
		buffer.drawImage(images[2],420,300,imgObs);
		// Each setColor applies to every drawString after it until the next change.
		buffer.setColor(Color.yellow);
		buffer.drawString("This new realease contains",195,185);
		buffer.setColor(Color.blue);
		buffer.drawString("*",255,200);
		buffer.drawString("Extra level",230,215);
		buffer.drawString("Original Sounds",215,230);
		buffer.drawString("Enhanced animations",205,245);
		buffer.drawString("*",255,260);
		buffer.setColor(Color.red);
		buffer.drawString("Press 'P' to play",215,275);
		buffer.drawString("Press 'S' to turn sound on/off",190,290);
		buffer.drawString("Press '+' to speed up",210,305);
		buffer.drawString("Press '-' to slow down",208,320);
		buffer.setColor(Color.yellow);
		buffer.drawString("Enjoy!",245,350);
	}

		
}
