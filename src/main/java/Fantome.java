/*
 * Ghost model: holds a state object, switches it between hunting, panic and zombie, adjusts speed
 * on each switch, and sends observers a number string for the image to show: the direction when
 * hunting, direction plus 4 in panic, plus 8 as a zombie. The game calls step with the pacman's
 * point each tick, then checkHit and act.
 */
import java.awt.Point;

class Fantome extends AnimatedObject
{

	// position du pacman

	Point pacpos;
	Point pacEval;

	int panicTime;
	int change;
	

	// constructeur
	
	public Fantome(Position p, int s, int d, Game g)
	{

		super(p, s, d, g);
		state = new FAlive();
		panicTime = 600;
		change = 0;
	}

	public void live()
	{
		// Undoes the speed change of the state being left: speed 5 becomes 2 in panic, 7 as a
		// zombie, and 5 again here.
		if (getState().startsWith("FPanic"))
			speed += 3;
		if (getState().startsWith("FZombie"))
			speed -= 2;
		state = new FAlive();
		panicTime = 400;
		setChanged();

		notifyObservers(""+dir);
	}

	public int time()
	{
		// Pre-decrement, so callers see the already reduced count.
		return --panicTime;
	}
	
	public void setPanicTime(int t)
	{
		panicTime = t;
	}

	public void panic()
	{
		speed -= 3;
		change = 0;
		state = new FPanic();

		setChanged();

		notifyObservers(""+(dir + 4));
	}

	public void zombie()
	{
		speed += 5;
		state = new FZombie();
		
		setChanged();

		notifyObservers(""+(dir + 8));
	}

	public void blink()
	{
		// Shows the normal image for speed calls, then one panic image, so the flash rate follows
		// the ghost's speed.
		if (change == speed)
		{
			setChanged();

			notifyObservers(""+(dir + 4));
			change = 0;
		
		}
		else
		{
			setChanged();

			notifyObservers(""+dir);
			change++;
		
		}
	}

	public void setDir(int d)
	{
		dir = d;

		if (getState().startsWith("FPanic"))
		{
			setChanged();

			notifyObservers(""+(dir + 4));
		}

		if (getState().startsWith("FZombie"))
		{
			setChanged();

			notifyObservers(""+(dir + 8));
		}

		if (getState().startsWith("FAlive"))
		{		
			setChanged();
	
			notifyObservers(""+dir);
		}
	}



	// step envoi la position du pacman
	public void step(Point p, Point eval)
	{
		// Stored before the state step, so the direction choice and checkHit both use this tick's
		// pacman point.
		pacpos = p;
		pacEval = eval;
		super.step();
	}

	public Point getPacPos()
	{
		return pacEval;
	}

	// Verifie si le pacman a ete pris

	public boolean checkHit()
	{
		// A hit counts when the two centres are within 8 px.
		if (Math.sqrt(Math.pow(pacpos.x - pos.getPos().x, 2)
				+ Math.pow(pacpos.y - pos.getPos().y, 2)) <= 8)
			return true;
		else
			return false;
	}
	

}
